/*
 * Retrofit calls for service and repair orders: listing orders by status, fetching one order's
 * detail, cancelling, loading repair categories, submitting an online repair request and rating an
 * order. Each returns an Observable of the full Response, so the HTTP status is checked before the
 * BaseResponse envelope.
 */
package com.dalmevio.mlw.rentcustomer.model.http.api;

import com.dalmevio.mlw.rentcustomer.model.RepairGoodsCategoryEntity;
import com.dalmevio.mlw.rentcustomer.model.ServiceOrderDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.ServiceOrderEntity;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ServiceOrderService {


    /**
     * Only the status filter is sent. Unlike the map-based lists elsewhere, no page or page size
     * parameter is passed.
     */
    @GET("apply/myOrderList")
    Observable<Response<BaseResponse<PageListResponse<ServiceOrderEntity>>>> getServiceOrderList(@Query("client_order_status") String client_order_status);

    @GET("apply/myOrderDetail")
    Observable<Response<BaseResponse<ServiceOrderDetailEntity>>> getOrderDetail(@Query("id") String id);

    @FormUrlEncoded
    @Headers("Cache-Control:0")
    @POST("apply/cancelRepairOrder")
    Observable<Response<BaseResponse<Object>>> cancelServiceOrder(@Field("id") String id, @Field("cancel_reason") String cancel_reason);

    /**
     * Returns a plain List inside the envelope rather than a PageListResponse, so all categories
     * come back in one response.
     */
    @GET("apply/getCategoryItems")
    Observable<Response<BaseResponse<List<RepairGoodsCategoryEntity>>>> getRepairCategoryItems();

    /**
     * Each map entry is sent as a URL query parameter on a POST with an empty body, so large
     * values make the URL longer. A null key or value makes Retrofit throw.
     */
    @POST("apply/applyOnlineRepair")
    Observable<Response<BaseResponse<Object>>> applyOnlineRepair(@QueryMap HashMap<String,String> map);

    /**
     * All six values are form fields, including the three scores, which are passed as strings. A
     * null field is left out of the body.
     */
    @FormUrlEncoded
    @POST("apply/customerEvaluate")
    Observable<Response<BaseResponse<Object>>> ratingOrder(@Field("id") String id, @Field("evaluate_type") String evaluate_type, @Field("customer_evaluate_response_speed") String customer_evaluate_response_speed, @Field("customer_evaluate_service_quality") String customer_evaluate_service_quality, @Field("customer_evaluate_service_attitude") String customer_evaluate_service_attitude, @Field("customer_evaluate_content") String customer_evaluate_content);

}
