package com.dalmevio.mlw.rentcustomer.model.http.interceptor;

import com.dalmevio.mlw.rentcustomer.util.NetWorkUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        // The raw header value is used as a number of seconds, so "600" becomes "max-age=600".
        String cacheControl = request.header("Cache-Control");
        Response.Builder builder = originalResponse.newBuilder();
        builder.removeHeader("Pragma");
        builder.removeHeader("Cache-Control");
        // Connectivity is checked after the response arrives, not when the request was made.
        if (NetWorkUtil.isNetworkConnected()) {
            //有网络时 设置缓存超时时间3个小时
            if (!StringUtil.isBlank(cacheControl)) {
                builder.header("Cache-Control", "max-age=" + cacheControl);
            } else {
                builder.header("Cache-Control", "max-age=" + 60 * 60 * 3);
            }
        } else {
            //无网络时，设置超时为1周
            builder.header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7);
        }
        return builder.build();
    }
}
