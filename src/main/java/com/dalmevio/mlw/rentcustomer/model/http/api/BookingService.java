package com.dalmevio.mlw.rentcustomer.model.http.api;

import com.dalmevio.mlw.rentcustomer.model.BookingDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.BookingOrderCostDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 预定模块请求
 */

public interface BookingService {

    /**
     * 获取预定单的列表
     */
    @GET("contract/getReceiveOrders")
    @Headers("Cache-Control:0")
    Observable<Response<BaseResponse<PageListResponse<BookingDetailEntity>>>> getDeposits(@QueryMap HashMap<String, String> map);

    /**
     * 获取单个预定单的详细信息
     * receive_id : 预定单id
     */
    @GET("contract/getReceiveOrderDetail")
    Observable<Response<BaseResponse<BookingDetailEntity>>> getReceiveOrderDetail(@Query("receive_id") String receiveId);

    /**
     * 取消预定单
     * reserve_id : 预定单的id
     */
    @POST("contract/cancelReserveOrder")
    Observable<Response<BaseResponse<Object>>> cancelReserveOrder(@Query("reserve_id") String reserve_id);

    /**
     * 获取预定单缴费单
     * reserve_id : 预定单id
     */
    @GET("contract/getReservePaymentOrder")
    Observable<Response<BaseResponse<BookingOrderCostDetailEntity>>> getReservePaymentOrder(@Query("reserve_id") String reserveId);

    /**
     * 预定单签名
     */
    @POST("contract/signReceiveOrder")
    Observable<Response<BaseResponse<Object>>> signReceiveOrder(@QueryMap Map<String, String> map);
}
