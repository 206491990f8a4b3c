/*
 * Fetches the list of feedback categories and submits feedback. Both paths start with "/", so
 * Retrofit resolves them against the host root and ignores any path in the base URL.
 * submitFeedback is form-encoded, so its map entries travel in the POST body as fields rather than
 * in the query string.
 */
package com.dalmevio.mlw.rentcustomer.model.http.api;

import com.dalmevio.mlw.rentcustomer.model.AdviceFeedBackEntity;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.StringResponseEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface FeedbackService {


    /**
     * 获取反馈类型列表
     */
    @GET("/FeedbackManage/getSuggestionConfig")
    Observable<Response<BaseResponse<List<AdviceFeedBackEntity>>>> getFeedbackList();

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("/FeedbackManage/addSuggestion")
    Observable<Response<BaseResponse<StringResponseEntity>>> submitFeedback(@FieldMap Map<String,String> map);

}
