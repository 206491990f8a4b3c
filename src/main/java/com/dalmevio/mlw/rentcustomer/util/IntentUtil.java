/*
 * Starts other activities for common user actions. showCallDialog asks the user to confirm a
 * number and then hands it to callPhone, which requests CALL_PHONE through RxPermissions and
 * places the call directly once it is granted. openInBrowser hands a URL to a viewer app, and
 * copyIntentData moves extras and data from one Intent into another.
 */
package com.dalmevio.mlw.rentcustomer.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class IntentUtil {

    /**
     * 拨打电话（直接拨打）, 需要传打电话的activity
     *
     * @param mActivity
     * @param mTelPhoneStr
     */
    public static void callPhone(final Activity mActivity, final String mTelPhoneStr) {
        //得到RxPermissions对象
        final RxPermissions rxPermissions = new RxPermissions(mActivity);
        // The grant result arrives asynchronously in the subscriber. A grant with a null number
        // does nothing, and a denial shows a WRONG-status tip.
        rxPermissions.request(Manifest.permission.CALL_PHONE).
                subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            if (mTelPhoneStr != null) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTelPhoneStr));
                                mActivity.startActivity(intent);
                            }
                        } else {
                            // Oups permission denied
                            TipTool.showTip(mActivity, "未允许示例租房获取权限，请在设置中开启权限后重试", TipTool.Status.WRONG);
                        }
                    }
                });
    }

    /**
     * 展示拨打电话的dialog
     *
     * @param activity
     * @param mTelPhoneStr
     */
    public static void showCallDialog(final Activity activity, final String mTelPhoneStr) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The permission prompt appears only after the user presses the positive button; the
        // negative button just dismisses the dialog.
        builder.setTitle("拨打电话")
                .setMessage(mTelPhoneStr)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IntentUtil.callPhone(activity, mTelPhoneStr);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 在浏览器中打开
     *
     * @param context
     * @param url     网址
     */
    public static void openInBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // If no app can view the URI, startActivity throws ActivityNotFoundException, which is not
        // caught here.
        context.startActivity(intent);
    }

    public static void copyIntentData(Intent source, Intent target) {
        // A null source leaves target unchanged, and empty extras or a null data URI are skipped
        // so they don't overwrite what target already holds; target must be non-null whenever
        // source is.
        if (source != null) {
            if (source.getExtras() != null && !source.getExtras().isEmpty()) {
                target.putExtras(source.getExtras());
            }
            if (source.getData() != null) {
                target.setData(source.getData());
            }
        }
    }
}
