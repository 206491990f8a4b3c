/*
 * Base for one share target. It holds the label and icon shown in the share grid, the scene id
 * used to pick share content, and the callback that reports results.
 */
package com.dalmevio.mlw.rentcustomer.component.share.way;

import android.app.Activity;
import android.content.Intent;

import com.dalmevio.mlw.rentcustomer.component.share.IShareWay;

public abstract class BaseShareWay implements IShareWay {
    private String name;
    private int iconResId;

    public interface ShareResultCallback {
        /**
         * A no-op default. Share ways compare against this exact instance to decide between
         * calling a callback and showing a toast.
         */
        public static final ShareResultCallback EMPTY = new ShareResultCallback() {
            @Override
            public void onResult(int resultCode, String resultDescription) {
            }
        };

        /**
         * @param resultCode        分享结果，0 为成功，其他为失败
         * @param resultDescription 结果描述，用于提示用户
         */
        void onResult(int resultCode, String resultDescription);
    }

    /**
     * Passed to AbsWarpTemplateShare.getShareInfo to choose the content, and used by subclasses to
     * choose where the share is sent.
     */
    public final int sceneId;

    protected ShareResultCallback callback = ShareResultCallback.EMPTY;

    public BaseShareWay(int iconResId, String nickName, int sceneId) {
        this.sceneId = sceneId;
        setIconResId(iconResId);
        setName(nickName);
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Does nothing by default; ways whose SDK returns results through the activity override it.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

}
