/*
 * Retrofit calls for moving files and text: a streamed download from any URL, a feedback
 * submission, and a multipart avatar upload.
 */
package com.dalmevio.mlw.rentcustomer.model.http.api;

import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface UploadService {

    @GET
    @Streaming
    Observable<Response<ResponseBody>> downloadFile(@Url String url);


    @POST("feedbackManage/add")
    Observable<Response<BaseResponse<Object>>> getFeedBackManage(@Query("source") int source, @Query("content") String content, @Query("tel") String tel, @Query("city_id") String city_id);


    /**
     * The part name carries a filename, producing Content-Disposition: form-data; name="file";
     * filename="avatar.jpg", so the server receives it as a file.
     */
    @Multipart
    @POST("data/uploadImage")
    Observable<Response<BaseResponse<UploadImageResponse>>> uploadAvatarImage(@Part("file\"; filename=\"avatar.jpg\"") RequestBody file);

}
