/*
 * Picks the cache policy of a request before it is sent. With no network, the request is forced to
 * the cache, so OkHttp answers from the cache or fails with 504 when nothing is stored. With a
 * network, a request whose Cache-Control header is exactly "0" is forced to the network. All other
 * requests pass through unchanged.
 */
package com.dalmevio.mlw.rentcustomer.model.http.interceptor;

import com.dalmevio.mlw.rentcustomer.util.NetWorkUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LocalCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetWorkUtil.isNetworkConnected()) {
            Request.Builder builder = request.newBuilder();
            builder.cacheControl(CacheControl.FORCE_CACHE);
            request = builder.build();
        } else {
            String cacheControl = request.header("Cache-Control");
            // cacheControl(FORCE_NETWORK) replaces the "0" header with "no-cache", so later stages
            // no longer see "0".
            if (!StringUtil.isBlank(cacheControl) && "0".equals(cacheControl)) {
                Request.Builder builder = request.newBuilder();
                builder.cacheControl(CacheControl.FORCE_NETWORK);
                request = builder.build();
            }
        }
        return chain.proceed(request);
    }
}
