/*
 * Starts a WeChat mini-program payment and turns its result into PayCallBack calls. The
 * holder-class singleton is built on the first getInstance, which creates and registers the WeChat
 * API against the App context. launchMiniProgram stores the callback before its checks, so the
 * callback is replaced even when WeChat is missing or too old and nothing is sent. handleIntent
 * forwards a WeChat intent to the given handler. onPayResponse parses the response's extMsg as
 * JSON, calls onSuccess or onFailure, and then opens WebPayActivity.
 */
package com.dalmevio.mlw.rentcustomer.component.pay.wx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.component.pay.PayCallBack;
import com.dalmevio.mlw.rentcustomer.constant.AppConstant;
import com.dalmevio.mlw.rentcustomer.model.WXPayResultEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.WebPayActivity;
import com.google.gson.Gson;
import com.jinxuan.rentcustomer.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPay {
    private Context context;
    private IWXAPI wxApi;
    private PayCallBack payCallBack;

    public static WXPay getInstance() {
        return InitEntityCache.instance;
    }

    public PayCallBack getPayCallBack() {
        return payCallBack;
    }

    public void onPayResponse(Activity activity, WXLaunchMiniProgram.Resp resp) {
        String extMsg = resp.extMsg;
        if (!TextUtils.isEmpty(extMsg)) {
            WXPayResultEntity result = new Gson().fromJson(extMsg, WXPayResultEntity.class);
            // Only a result equal to "success" counts as success; any other value, including null,
            // reports failure with an empty message.
            if ("success".equals(result.getResult())) {
                getPayCallBack().onSuccess();
            } else {
                getPayCallBack().onFailure("");
            }
        }
        // Also reached when extMsg is empty, in which case no callback fires.
        activity.startActivity(new Intent(activity, WebPayActivity.class));
    }

    /**
     * The instance is created when getInstance first reads it, and JVM class initialization makes
     * that happen once.
     */
    private static class InitEntityCache {
        private static WXPay instance = new WXPay();
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        wxApi.handleIntent(intent, handler);
    }

    public void launchMiniProgram(String cybercash, PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
        if (!wxApi.isWXAppInstalled()) {
            // Toasts use the application context, since no Activity is held here.
            Toast.makeText(context, R.string.share_weixin_not_install, Toast.LENGTH_SHORT).show();
            return;
        }
        // 微信版本过低，不支持拉起小程序
        if (wxApi.getWXAppSupportAPI() < 570425345) {
            Toast.makeText(context, R.string.pay_weixin_not_support, Toast.LENGTH_SHORT).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = AppConstant.getPayUrl(cybercash); //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
        req.miniprogramType = 0; // 正式版:0，测试版:1，体验版:2
        wxApi.sendReq(req);
    }

    private WXPay() {
        this.context = App.getInstance();
        this.wxApi = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
    }
}
