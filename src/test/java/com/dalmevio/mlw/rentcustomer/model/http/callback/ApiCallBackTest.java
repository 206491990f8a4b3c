/*
 * Drives ApiCallBack directly, with no network, to pin down how it sorts outcomes. Thrown
 * transport and parsing errors become client-side codes and messages. A Retrofit Response is split
 * by HTTP status and by the envelope's code into onSuccess, onError, or onError together with a
 * LogoutEvent on RxBus.
 */
package com.dalmevio.mlw.rentcustomer.model.http.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.event.LogoutEvent;
import com.dalmevio.mlw.rentcustomer.model.http.common.ApiConstant;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class ApiCallBackTest {

    /**
     * Records whichever callback fired, so each case can assert which path ran; a fresh Recorder
     * per case keeps earlier results out.
     */
    private static class Recorder extends ApiCallBack<String> {
        String data;
        BaseResponse error;

        @Override
        public void onSuccess(String result) {
            data = result;
        }

        @Override
        public void onError(BaseResponse response) {
            error = response;
        }
    }

    /**
     * Passes the throwable to ApiCallBack's own onError(Throwable), which converts it and reaches
     * the overridden onError(BaseResponse); the result is null if that never happens.
     */
    private static BaseResponse failWith(Throwable e) {
        Recorder r = new Recorder();
        r.onError(e);
        return r.error;
    }

    @Test
    public void transportFailuresBecomeClientCodes() {
        BaseResponse timeout = failWith(new SocketTimeoutException());
        assertEquals(ApiConstant.SERVER_ERROR, timeout.getCode());
        assertEquals("请求超时", timeout.getDesc());
        // ConnectException and UnknownHostException both map to the no-network case; one is
        // checked by its code and the other by its message.
        assertEquals(ApiConstant.NETWORK_ERROR, failWith(new ConnectException()).getCode());
        assertEquals("无网络连接", failWith(new UnknownHostException()).getDesc());
        assertEquals(ApiConstant.JSON_SERIALIZATION_ERROR, failWith(new JsonSyntaxException("x")).getCode());
        // An exception outside the listed kinds, here IllegalStateException, maps to
        // UNKNOWN_ERROR.
        assertEquals(ApiConstant.UNKNOWN_ERROR, failWith(new IllegalStateException()).getCode());
    }

    @Test
    public void envelopeCodesDecideSuccessErrorOrLogout() {
        BaseResponse<String> ok = new Gson().fromJson("{\"code\":0,\"data\":\"d\"}",
                new TypeToken<BaseResponse<String>>() { }.getType());
        Recorder r = new Recorder();
        r.onNext(Response.success(ok));
        assertEquals("d", r.data);
        assertNull(r.error);

        List<Object> events = new ArrayList<>();
        // The subscription is taken just before the expired response and dropped just after it, so
        // the count of one covers exactly that onNext.
        Subscription s = RxBus.getInstance().toObservable(LogoutEvent.class).subscribe(events::add);
        BaseResponse<String> expired = new BaseResponse<>();
        expired.setCode(ApiConstant.INVALID_TOKEN);
        r = new Recorder();
        r.onNext(Response.success(expired));
        s.unsubscribe();
        assertEquals(1, events.size());
        assertEquals("登录过期，请重新登录", r.error.getDesc());

        r = new Recorder();
        // An empty text body is enough, since only the status decides the outcome here: 404 and
        // 502 each give their own message.
        r.onNext(Response.<BaseResponse<String>>error(404, ResponseBody.create(MediaType.parse("text/plain"), "")));
        assertEquals(ApiConstant.SERVER_ERROR, r.error.getCode());
        assertEquals("未找到资源", r.error.getDesc());
        r = new Recorder();
        r.onNext(Response.<BaseResponse<String>>error(502, ResponseBody.create(MediaType.parse("text/plain"), "")));
        assertEquals("服务器错误", r.error.getDesc());
        assertTrue(r.data == null);
    }
}
