/*
 * Converts every failure of a Retrofit call into a BaseResponse, so subclasses handle business
 * errors, HTTP errors and exceptions through a single onError(BaseResponse) hook.
 * onError(Throwable) maps the exception type to an error code and a Chinese message. onHttpError
 * maps a non-200 status to SERVER_ERROR. Both finish by calling the abstract
 * onError(BaseResponse).
 */
package com.dalmevio.mlw.rentcustomer.model.http.callback;

import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.util.LogUtils;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import static com.dalmevio.mlw.rentcustomer.model.http.common.ApiConstant.JSON_SERIALIZATION_ERROR;
import static com.dalmevio.mlw.rentcustomer.model.http.common.ApiConstant.NETWORK_ERROR;
import static com.dalmevio.mlw.rentcustomer.model.http.common.ApiConstant.SERVER_ERROR;
import static com.dalmevio.mlw.rentcustomer.model.http.common.ApiConstant.UNKNOWN_ERROR;

public abstract class ApiCallBack<T> extends CallBack<T> {

    @Override
    public abstract void onSuccess(T result);

    @Override
    public abstract void onError(BaseResponse response);

    @Override
    public void onError(Throwable e) {
        BaseResponse response = new BaseResponse();
        // Timeouts get SERVER_ERROR rather than NETWORK_ERROR, while connection and host-lookup
        // failures share NETWORK_ERROR.
        if (e instanceof SocketTimeoutException) {
            LogUtils.logDebug(TAG, "请求超时");
            response.setCode(SERVER_ERROR);
            response.setDesc("请求超时");
        } else if (e instanceof ConnectException) {
            LogUtils.logDebug(TAG, "连接异常");
            response.setCode(NETWORK_ERROR);
            response.setDesc("连接异常");
        } else if (e instanceof UnknownHostException) {
            LogUtils.logDebug(TAG, "无网络连接");
            response.setCode(NETWORK_ERROR);
            response.setDesc("无网络连接");
        } else if (e instanceof JsonSyntaxException) {
            LogUtils.logDebug(TAG, "JsonSyntaxException");
            response.setCode(JSON_SERIALIZATION_ERROR);
            response.setDesc("json解析失败");
        } else {
            response.setCode(UNKNOWN_ERROR);
            LogUtils.logDebug(TAG, String.format("抛出异常 : %s", e.toString()));
            response.setDesc("请求失败");
        }
        // The stack trace is printed for every branch before the hand-off.
        e.printStackTrace();
        onError(response);
    }

    @Override
    protected void onHttpError(int httpCode) {
        BaseResponse response = new BaseResponse();
        response.setCode(SERVER_ERROR);
        // For example, 404 gets "未找到资源" and 503 gets "服务器错误". A code below 400, such as 304, keeps
        // SERVER_ERROR but gets no description.
        if (httpCode >= 400 && httpCode < 500) {
            response.setDesc("未找到资源");
        } else if (httpCode >= 500) {
            response.setDesc("服务器错误");
        }
        onError(response);
    }
}
