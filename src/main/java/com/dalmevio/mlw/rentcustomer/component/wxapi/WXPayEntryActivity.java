/*
 * Receives payment results from the WeChat SDK and turns them into calls on the callback held by
 * the WXPay singleton. WXPay.handleIntent parses the intent and calls back into onReq or onResp
 * here. onNewIntent swaps in the new intent first, so a reused activity handles the latest result.
 * For pay responses, errCode -2 maps to onCancel, 0 to onSuccess and any other code to onFailure
 * with the SDK's error string, and the activity then finishes.
 */
package com.dalmevio.mlw.rentcustomer.component.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalmevio.mlw.rentcustomer.component.pay.wx.WXPay;
import com.dalmevio.mlw.rentcustomer.util.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private String TAG = "WXPayEntryActivity";
    /**
     * Fetched in onCreate and reused by onNewIntent, which assumes onCreate has already run.
     */
    private WXPay wxPay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxPay = WXPay.getInstance();
        wxPay.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxPay.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are only logged with their transaction id.
        LogUtils.logDebug("WXPayEntryActivity onReq", req.transaction);
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.logDebug(TAG, "WXPayEntryActivity = " + resp.errCode);
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                // With no callback registered, the result is dropped and the activity closes.
                if (wxPay.getPayCallBack() == null) {
                    finish();
                    return;
                }
                switch (resp.errCode) {
                    case -2://用户取消
                        //用户放弃支付
                        wxPay.getPayCallBack().onCancel();
                        break;
                    case 0:
                        //支付成功
                        wxPay.getPayCallBack().onSuccess();
                        break;
                    default:
                        //支付失败
                        wxPay.getPayCallBack().onFailure(resp.errStr);
                        break;
                }
                finish();
                break;
            // Responses of any other type return here without calling finish(), so the activity
            // stays open.
            default:
                return;
        }
    }
}
