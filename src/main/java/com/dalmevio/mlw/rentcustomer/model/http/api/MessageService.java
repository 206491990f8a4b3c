/*
 * Retrofit calls for push-notification messages: unread counts, a typed and paged message list, an
 * owner contract tip, and marking a message read or deleting it. Every method carries the
 * "Cache-Control:0" header as written. Each returns an Observable of the full Response, so both
 * the status and the envelope can be checked.
 */
package com.dalmevio.mlw.rentcustomer.model.http.api;

import com.dalmevio.mlw.rentcustomer.model.Message;
import com.dalmevio.mlw.rentcustomer.model.MessageSummary;
import com.dalmevio.mlw.rentcustomer.model.MessageTipEntity;
import com.dalmevio.mlw.rentcustomer.model.OwnerContractTipEntity;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;

import java.util.HashMap;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MessageService {

    @GET("Pushnotification/unreadCount")
    @Headers("Cache-Control:0")
    Observable<Response<BaseResponse<MessageSummary>>> getLatestMessage();

    /**
     * The parameter is declared as HashMap, not Map, so callers must pass a HashMap. Each entry
     * becomes a query parameter, and a null key or value makes Retrofit throw.
     */
    @GET("Pushnotification/pushManagement")
    @Headers("Cache-Control:0")
    Observable<Response<BaseResponse<PageListResponse<Message>>>> getMessageListByType(@QueryMap HashMap<String, String> map);

    @GET("owners/getContractMsg")
    @Headers("Cache-Control:0")
    Observable<Response<BaseResponse<OwnerContractTipEntity>>> getHouseOwnerContractTip();

    /**
     * type and push_id go in a form body, and a null value is left out rather than sent empty.
     * Delete below takes the same pair.
     */
    @FormUrlEncoded
    @Headers("Cache-Control:0")
    @POST("Pushnotification/readStatusModify")
    Observable<Response<BaseResponse<Object>>> setMessageRead(@Field("type") String type, @Field("push_id") String push_id);

    @FormUrlEncoded
    @Headers("Cache-Control:0")
    @POST("Pushnotification/notificationDelete")
    Observable<Response<BaseResponse<Object>>> deleteMessage(@Field("type") String type, @Field("push_id") String push_id);

    @GET("Pushnotification/unreadAllCount")
    @Headers("Cache-Control:0")
    Observable<Response<BaseResponse<MessageTipEntity>>> getUnreadMessageCount();
}
