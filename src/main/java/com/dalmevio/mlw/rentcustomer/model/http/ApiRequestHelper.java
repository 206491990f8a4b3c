/*
 * Lazily creates one shared helper that builds Retrofit service proxies. Each createService call
 * makes a new Retrofit over the header-adding OkHttpClient, with Gson for bodies and the RxJava
 * adapter so service methods return Observables. A second client without the interceptor is
 * available for plain requests.
 */
package com.dalmevio.mlw.rentcustomer.model.http;

import com.dalmevio.mlw.rentcustomer.model.http.interceptor.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit的请求帮助类
 */

public class ApiRequestHelper {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ApiRequestHelper INSTANCE;

    private OkHttpClient okHttpClient;
    private OkHttpClient simpleOkHttpClient;

    private ApiRequestHelper() {
    }

    /**
     * With isSimple true the HeaderInterceptor is left out. Connect, write and read timeouts are
     * each 60 seconds.
     */
    private OkHttpClient buildOkHttpClient(boolean isSimple) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        client.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        client.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);

        if (!isSimple) {
            client.addInterceptor(new HeaderInterceptor());
        }

        return client.build();
    }

    public static ApiRequestHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (ApiRequestHelper.class) {
                // Rechecks under the lock so that two threads which both saw null cannot each
                // create an instance.
                if (INSTANCE == null)
                    INSTANCE = new ApiRequestHelper();
            }
        }

        return INSTANCE;
    }

    public <S> S createService(Class<S> serviceClass) {
        // Uses the rentcustomer.api.url system property when it is set. Retrofit rejects a base
        // URL whose path lacks a trailing slash.
        return createService(serviceClass, System.getProperty("rentcustomer.api.url", "https://api.rental.example/"));
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient != null)
            return okHttpClient;
        // Built on the first call and then reused, so every service shares one connection pool.
        okHttpClient = buildOkHttpClient(false);
        return okHttpClient;
    }

    public OkHttpClient getSimpleOkHttpClient() {
        if (simpleOkHttpClient != null)
            return simpleOkHttpClient;
        simpleOkHttpClient = buildOkHttpClient(true);
        return simpleOkHttpClient;
    }

    public <S> S createService(Class<S> serviceClass, String url) {
        Retrofit retrofit = new Retrofit.Builder().client(
                getOkHttpClient()).
                addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(
                        url)
                .build();

        return retrofit.create(serviceClass);
    }
}
