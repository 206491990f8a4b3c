/*
 * Static WeChat helpers: one checks whether the WeChat app is installed, and one turns SDK error
 * codes into short names.
 */
package com.dalmevio.mlw.rentcustomer.component.wxapi;

import com.dalmevio.mlw.rentcustomer.App;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXinUtils {
    /**
     * Created lazily on the first isWxInstalled call with a null app id, then shared by every
     * later call.
     */
    private static IWXAPI api;

    /**
     * 是否安装了微信
     */
    public static boolean isWxInstalled() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(App.getInstance(), null, false);
        }
        return api.isWXAppInstalled();
    }

    /**
     * 错误码转文字
     */
    public static String toErrorName(int errCode) {
        switch (errCode) {
            case BaseResp.ErrCode.ERR_OK:
                return "OK";
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                return "USER_CANCEL";
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                return "AUTH_DENIED";
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                return "UNSUPPORT";
            case BaseResp.ErrCode.ERR_COMM:
                return "COMM";
            case BaseResp.ErrCode.ERR_BAN:
                return "BAN";
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                return "SENT_FAILED";
            default:
                break;
        }
        // Codes not listed above fall through to null, so callers must handle a null name.
        return null;
    }

}
