/*
 * Appends the shared parameters from RequestParamKeeper to the query of each outgoing OkHttp
 * request. They arrive as one ampersand-joined string, which is split into key/value pairs here;
 * only the URL of the request is replaced.
 */
package com.dalmevio.mlw.rentcustomer.model.http.interceptor;

import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common request parameters of RequestParamKeeper (token, version, device ...) to the
 * query of every request.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        for (String pair : RequestParamKeeper.getInstance().getCommonParams().split("&")) {
            int index = pair.indexOf('=');
            // A pair with no '=' (index -1) or with an empty key (index 0) is dropped. Only the
            // first '=' splits, so "a=b=c" gives key "a" and value "b=c".
            if (index > 0) {
                urlBuilder.addQueryParameter(pair.substring(0, index), pair.substring(index + 1));
            }
        }
        return chain.proceed(request.newBuilder().url(urlBuilder.build()).build());
    }
}
