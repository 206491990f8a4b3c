/*
 * Receives callbacks that the WeChat SDK delivers to this activity, forwards each result to the
 * app component that started the request, and then closes. onCreate and onNewIntent both hand the
 * current intent to the SDK handler, which calls back into onReq or onResp on this activity. Share
 * results go to two share ways from ShareManager, authorization results to the WeiXinAuth
 * singleton, and mini-program launch results to WXPay. Every path through onReq and onResp ends
 * with finish().
 */
package com.dalmevio.mlw.rentcustomer.component.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalmevio.mlw.rentcustomer.component.pay.wx.WXPay;
import com.dalmevio.mlw.rentcustomer.component.share.ShareManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created and registered in onCreate; handleIntent relies on it already being set.
     */
    private IWXAPI api;

    private void handleIntent() {
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        handleIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the new intent, so handleIntent and the intent copies
        // in onResp see it rather than the launch intent.
        setIntent(intent);
        handleIntent();
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are not acted on; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                // Each share way receives its own copy of the intent, so changes made by the first
                // cannot reach the second.
                Intent localIntent = new Intent(getIntent());
                ShareManager.getShareWay(this, 1).onActivityResult(this, 0, 0, localIntent);
                localIntent = new Intent(getIntent());
                ShareManager.getShareWay(this, 2).onActivityResult(this, 0, 0, localIntent);
                break;

            case ConstantsAPI.COMMAND_SENDAUTH:
                WeiXinAuth.getInstance().onAuthResp((SendAuth.Resp) resp);
                break;

            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                WXPay.getInstance().onPayResponse(this, (WXLaunchMiniProgram.Resp) resp);
                break;

            default:
                break;
        }
        finish();
    }
}
