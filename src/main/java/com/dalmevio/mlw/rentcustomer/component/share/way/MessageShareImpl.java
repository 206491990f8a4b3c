/*
 * Shares by SMS. It records an analytics event, then opens an SMS composer whose body is the
 * description followed by the target URL.
 */
package com.dalmevio.mlw.rentcustomer.component.share.way;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.component.share.info.IShareInfo;
import com.umeng.analytics.MobclickAgent;

public class MessageShareImpl extends BaseShareWay {

    public MessageShareImpl(int iconResId, String nickName, int sceneId) {
        super(iconResId, nickName, sceneId);
    }

    @Override
    public void share(Activity activity, IShareInfo product) {
        MobclickAgent.onEvent(App.getInstance(), "SHARE_SMS");
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.putExtra("address", "");
            // No separator is added, so description "abc" with URL "xyz" gives the body "abcxyz".
            sendIntent.putExtra("sms_body", product.getDescription() + product.getTargetUrl());
            sendIntent.setType("vnd.android-dir/mms-sms");
            // Started for a result with request code 1, but the inherited onActivityResult ignores
            // any result that reaches this way.
            activity.startActivityForResult(sendIntent, 1);
        } catch (Exception e) {
            Uri smsToUri = Uri.parse("smsto:");
            Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            mIntent.putExtra("sms_body", product.getDescription() + product.getTargetUrl());
            activity.startActivityForResult(mIntent, 1);
        }
    }
}
