/*
 * Broadcast receiver that reads nothing from the intent. On each broadcast it receives, it builds
 * a WeChat API object with no app id and signature checking off, then registers the app id with
 * WeChat.
 */
package com.dalmevio.mlw.rentcustomer.component.pay.wx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI wxApi= WXAPIFactory.createWXAPI(context, null, false);
        //将该app注册到微信
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
    }
}
