/*
 * Retrofit declarations for the tenant-side rental endpoints: listing and filtering rooms, one
 * room's details, favourites, viewing reservations and browsing history. Each method returns an
 * Observable that sends its request only when subscribed and emits the whole Response. Callers
 * therefore check the HTTP status first and then the BaseResponse envelope. Most calls pass
 * city_id alongside the item id.
 */
package com.dalmevio.mlw.rentcustomer.model.http.api;

import com.dalmevio.mlw.rentcustomer.model.AppointmentHouseEntity;
import com.dalmevio.mlw.rentcustomer.model.BrowsingHouseHistoryEntity;
import com.dalmevio.mlw.rentcustomer.model.RentDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.RentHouseListEntity;
import com.dalmevio.mlw.rentcustomer.model.StringResult;
import com.dalmevio.mlw.rentcustomer.model.filter.FilterConfigEntity;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.DataCodeResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface HouseService {

    /**
     * Filter and paging values go in the map as query parameters. A null key or value makes
     * Retrofit throw, so unset filters should be left out rather than set to null.
     */
    @GET("customer/getRentRoomList")
    Observable<Response<BaseResponse<PageListResponse<RentHouseListEntity>>>> getRentRoomList(@QueryMap Map<String, String> map);

    @GET("customer/getRentRoomDetails")
    @Headers("Cache-Control:0")
    Observable<Response<BaseResponse<RentDetailEntity>>> getHouseDetail(@Query("document_id") String id, @Query("city_id") String city_id);

    /**
     * This POST carries only query parameters, so its request body is empty. The same call is used
     * both to add and to cancel a favourite.
     */
    @POST("customer/addRentRoomFavorite")
    Observable<Response<BaseResponse<DataCodeResponse>>> addOrCancelCollect(@Query("document_id") String id, @Query("city_id") String city_id);
    /* 清空租房收藏记录*/

    @POST("customer/deleteRentFavorite")
    Observable<Response<BaseResponse<Object>>> clearRentFavorite(@Query("uid") String id, @Query("city_id") String city_id);

    /**
     * This header value is spelled differently from the "Cache-Control:0" used by the other calls
     * in this interface.
     */
    @GET("customer/getSearchConfig")
    @Headers("Cache-Control: noCache")
    Observable<Response<BaseResponse<FilterConfigEntity>>> getSearchConfig(@Query("city_id") String city_id);

    /**
     * Form-encoded body. The long values date and time_id are written as their decimal text, and a
     * null city_id or document_id is left out of the body.
     */
    @FormUrlEncoded
    @POST("customer/reserveHouse")
    Observable<Response<BaseResponse<StringResult>>> appointToVisit(@Field("city_id") String city_id, @Field("document_id") String document_id,
                                                                    @Field("date") long date, @Field("time_id") long time_id);

    @GET("customer/reservehouselist")
    Observable<Response<BaseResponse<PageListResponse<AppointmentHouseEntity>>>> getAppointmentHouseList(@QueryMap Map<String, String> map);

    @GET("customer/reserveHouseCancel")
    Observable<Response<BaseResponse<Object>>> cancelAppointment(@Query("id") String id, @Query("city_id") String city_id);

    /**
     * Paging is passed as strings. A null page, page_size or last_id is left out of the query, so
     * a first request can go without last_id.
     */
    @GET("customer/getRentRoomFavorite")
    @Headers("Cache-Control:0")
    Observable<Response<BaseResponse<PageListResponse<RentHouseListEntity>>>> getRentRoomFavorite(@Query("city_id") String city_id, @Query("page") String page, @Query("page_size") String page_size, @Query("last_id") String last_id);

    @GET("Customizedhouse/addBrowsingHistory")
    Observable<Response<BaseResponse<BrowsingHouseHistoryEntity>>> addHouseBrowsingHistory(@Query("document_id") String document_id, @Query("city_id") String city_id);

    /**
     * Sends no parameters at all, not even city_id.
     */
    @GET("Customizedhouse/clearBrowsingHistory")
    Observable<Response<BaseResponse<Object>>> clearBrowsingHistory();
}
