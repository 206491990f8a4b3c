/*
 * Starts WeChat login authorization and reports the outcome to a single registered callback.
 * sendAuthRequest sends the request through the SDK. The response comes back through
 * WXEntryActivity.onResp, which passes it to onAuthResp on this same singleton. onAuthResp turns
 * the SDK error code into either onSuccess with the authorization code or onFail with a message.
 * The callback must be set before the response arrives, or the result goes to the do-nothing EMPTY
 * callback.
 */
package com.dalmevio.mlw.rentcustomer.component.wxapi;

import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXinAuth {
    private IWXAPI api;
    /**
     * Never null: it starts as EMPTY and setCallback replaces null with EMPTY, so onAuthResp can
     * call it without a check.
     */
    private WeiXinAuthCallback callback = WeiXinAuthCallback.EMPTY;

    private WeiXinAuth() {
        api = WXAPIFactory.createWXAPI(App.getInstance(), "YOUR_WECHAT_APP_ID", false);
    }

    /**
     * The holder class is initialized, and the instance built, only on the first getInstance()
     * call; JVM class initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        private static WeiXinAuth instance = new WeiXinAuth();
    }

    public static WeiXinAuth getInstance() {
        return SingletonHolder.instance;
    }

    public void onAuthResp(SendAuth.Resp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                callback.onSuccess(resp.code);
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                callback.onFail("用户取消");
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_BAN:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            // Every code other than success and cancel lands here. For example, ERR_BAN with a
            // blank errStr reports "BAN" through toErrorName, while a code that toErrorName does
            // not know gives null.
            default:
                String message = resp.errStr;
                if (StringUtil.isBlank(message)) {
                    message = WeiXinUtils.toErrorName(resp.errCode);
                }
                callback.onFail(message);
        }
    }

    /**
     * 调起微信授权
     */
    public void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "randomxxx";
        api.sendReq(req);
    }

    public interface WeiXinAuthCallback {
        /**
         * Shared no-op implementation used whenever no real callback is set; results delivered to
         * it are dropped.
         */
        WeiXinAuthCallback EMPTY = new WeiXinAuthCallback() {
            @Override
            public void onSuccess(String code) {

            }

            @Override
            public void onFail(String message) {

            }
        };

        void onSuccess(String code);

        void onFail(String message);
    }

    public void setCallback(WeiXinAuthCallback callback) {
        if (callback == null) {
            this.callback = WeiXinAuthCallback.EMPTY;
        } else {
            this.callback = callback;
        }
    }


}
