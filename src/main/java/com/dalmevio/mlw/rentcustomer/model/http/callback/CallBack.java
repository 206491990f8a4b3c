/*
 * Runs as an RxJava Subscriber over Retrofit results and checks first the HTTP status, then the
 * business code in the body. Code 0 posts an UpdateEvent on RxBus when update data is present,
 * then passes getData() to onSuccess. INVALID_TOKEN posts a LogoutEvent and rewrites the
 * description before onError. Other codes go straight to onError. A non-200 status goes to
 * onHttpError, which is empty here and overridden in ApiCallBack.
 */
package com.dalmevio.mlw.rentcustomer.model.http.callback;

import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.event.LogoutEvent;
import com.dalmevio.mlw.rentcustomer.model.event.UpdateEvent;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.util.LogUtils;

import java.net.HttpURLConnection;

import retrofit2.Response;

import rx.Subscriber;

import static com.dalmevio.mlw.rentcustomer.model.http.common.ApiConstant.INVALID_TOKEN;

public abstract class CallBack<T> extends Subscriber<Response<BaseResponse<T>>> {
    protected static final String TAG = "CALLBACK--->";

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public abstract void onSuccess(T response);

    public abstract void onError(BaseResponse response);

    @Override
    public void onStart() {
        super.onStart();
    }

    protected void onHttpError(int httpCode) {

    }

    @Override
    public void onNext(Response<BaseResponse<T>> response) {
        int code = response.code();
        // Only 200 counts; other 2xx statuses take the onHttpError path.
        if (code == HttpURLConnection.HTTP_OK) {
            LogUtils.logError(TAG, "HTTP SUCCESS");
            BaseResponse<T> baseResponse = response.body();
            int resultCode = baseResponse.getCode();
            // 0 表示业务请求成功
            if (resultCode == 0) {
                LogUtils.logError(TAG, "REQUEST SUCCESS");
                // The update event is posted before onSuccess runs, so its subscribers are
                // notified first.
                if (baseResponse.getUpdate() != null) {
                    RxBus.getInstance().post(new UpdateEvent(baseResponse.getUpdate()));
                }
                onSuccess(baseResponse.getData());
            } else if (resultCode == INVALID_TOKEN) {
                LogUtils.logError(TAG, "TOKEN 失效");
                LogoutEvent logoutEvent = new LogoutEvent();
                RxBus.getInstance().post(logoutEvent);
                // The server's own description is replaced, so the user always sees the re-login
                // message for this code.
                baseResponse.setDesc("登录过期，请重新登录");
                onError(baseResponse);
            } else {
                LogUtils.logDebug(TAG, String.format("REQUEST ERROR : %s", response.raw().request().url()));
                onError(baseResponse);
            }
        } else {
            LogUtils.logDebug(TAG, String.format("HTTP ERROR : %s", response.raw().request().url()));
            // The HTTP status is passed on without the body; subclasses decide what it means.
            onHttpError(code);
        }
    }

}
