/*
 * Shares to QQ or Qzone through the Tencent SDK, choosing the target from sceneId: 3 sends to a QQ
 * chat, 4 sends to Qzone, and any other id does nothing. Both paths log an analytics event and
 * pack the title, summary, target URL and an image into a Bundle. They then give the SDK a
 * listener that reports the outcome. onActivityResult passes activity results on to the Tencent
 * instance.
 */
package com.dalmevio.mlw.rentcustomer.component.share.way;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.component.share.ShareManager;
import com.dalmevio.mlw.rentcustomer.component.share.info.IShareInfo;
import com.jinxuan.rentcustomer.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class QQShareImpl extends BaseShareWay {

    private Tencent tencent;

    public QQShareImpl(int iconResId, String nickName, int sceneId) {
        super(iconResId, nickName, sceneId);
        // Created once per way, using ShareManager.getTitle() and the application instance.
        tencent = Tencent.createInstance(ShareManager.getTitle(), App.getInstance());
    }

    private void shareToQq(final Activity activity, String title, String desc, String targetUrl, String img) {
        MobclickAgent.onEvent(App.getInstance(), "SHARE_QQ");
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", targetUrl);
        params.putString("appName", ShareManager.getContentImageUrl());
        // When the share has no image URL, ShareManager.getTargetUrl() is used instead; if that is
        // also empty, no imageUrl key is added.
        img = !TextUtils.isEmpty(img) ? img : ShareManager.getTargetUrl();
        if (!TextUtils.isEmpty(img)) {
            params.putString("imageUrl", img);
        }
        // Cancelling is ignored. An error goes to a registered callback with code -1, or to a
        // toast when only EMPTY is set. Completion reports code 0 with no message, which EMPTY
        // ignores.
        tencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(UiError paramb) {
                // The message is the localized failure text, then a space, then the SDK's error
                // message.
                String s = activity.getString(R.string.msg_share_fail) + " "
                        + paramb.errorMessage;
                if (callback != ShareResultCallback.EMPTY)
                    callback.onResult(-1, s);
                else
                    Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(Object paramObject) {
                callback.onResult(0, null);
            }
        });
    }

    private void shareToQzone(final Activity activity, String title, String desc, String targetUrl, String img) {
        MobclickAgent.onEvent(App.getInstance(), "SHARE_QZONE");
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", targetUrl);
        params.putString("appName", ShareManager.getContentImageUrl());
        // Qzone takes a list of image URLs. The list holds the share's image, or else
        // ShareManager.getTargetUrl(); if both are empty, the empty list is still put.
        ArrayList<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(img)) {
            urls.add(img);
        } else if (!TextUtils.isEmpty(ShareManager.getTargetUrl())) {
            urls.add(ShareManager.getTargetUrl());
        }
        params.putStringArrayList("imageUrl", urls);
        tencent.shareToQzone(activity, params, new IUiListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(UiError paramb) {
                String s = activity.getString(R.string.msg_share_fail) + " "
                        + paramb.errorMessage;
                if (callback != ShareResultCallback.EMPTY)
                    callback.onResult(-1, s);
                else
                    Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(Object paramObject) {
                callback.onResult(0, null);
            }
        });
    }

    @Override
    public void share(Activity activity, IShareInfo product) {
        // 3: QQ，4: QQ空间
        switch (sceneId) {
            case 3:
                shareToQq(activity, product.getTitle(), product.getDescription(),
                        product.getTargetUrl(), product.getImageUrl());
                break;
            case 4:
                shareToQzone(activity, product.getTitle(), product.getDescription(),
                        product.getTargetUrl(), product.getImageUrl());
                break;
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (tencent != null) {
            // Passes the result on so the SDK can call the listener given to shareToQq or
            // shareToQzone.
            tencent.onActivityResult(requestCode, resultCode, data);
        }
    }
}
