/*
 * Splits OkHttp's Callback into two hooks: onSuccess receives the raw Response for status 200, and
 * onFailure receives a text message for I/O errors and for every other status.
 */
package com.dalmevio.mlw.rentcustomer.model.http.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class BaseOkHttpCallback implements Callback {

    /**
     * 请求失败
     *
     */
    public abstract void onFailure(String e);

    @Override
    public final void onFailure(Call call, IOException e) {
        onFailure(e.getMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int status = response.code();
        // Only exactly 200 counts as success; 204 or 206 go to onFailure.
        if (status == 200) {
            onSuccess(response);
        } else {
            String message = "HTTP ERROR, httpCode :" + status;
            String url = ", url :" + response.request().url();
            // The response is closed here because onFailure gets only text; on success, closing is
            // left to onSuccess.
            response.close();
            onFailure(message+url);
        }
    }
    /**
     * 请求成功
     *
     */
    public abstract void onSuccess(Response response);
}
