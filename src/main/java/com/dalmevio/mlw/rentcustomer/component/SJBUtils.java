/*
 * Supports a face-verification flow. It requests camera and storage permissions and, only if both
 * are granted, asks CDPDataApi to check the user. Failures and a successful check are passed to
 * the caller's listener. getResultMessage turns the face SDK's numeric result codes into Chinese
 * messages.
 */
package com.dalmevio.mlw.rentcustomer.component;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jinxuan.rentcustomer.R;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import library.cdpdata.com.cdplibrary.CDPDataApi;
import library.cdpdata.com.cdplibrary.bean.BaseModel;
import library.cdpdata.com.cdplibrary.bean.CheckUserModel;
import library.cdpdata.com.cdplibrary.call.CallBackListener;
import library.cdpdata.com.cdplibrary.util.GsonUtils;
import library.cdpdata.com.cdplibrary.util.IntentUtils;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class SJBUtils {
    /* 照片路径 */
    public static final String PHOTO_PATH = IntentUtils.PHOTO_DIR + "0.jpg";
    /* 人脸识别sdk需要的权限 */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 获取相应的返回码对应的错误信息
     *
     * @param resultCode 相应的返回码
     * @return 错误信息
     */
    public static String getResultMessage(int resultCode) {
        // Unlisted codes fall through to a generic text: 99 gives "resultCode:99".
        switch (resultCode) {
            case 23:
                return "人脸遮挡";
            case 22:
                return "参数设置无效";
            case 21:
                return "检测为HACK";
            case 20:
                return "人脸远近参数设置无效";
            case 19:
                return "网络超时";
            case 18:
                return "授权文件绑定的包名出错";
            case 17:
                return "未找到授权文件";
            case 16:
                return "检测失败";
            case 15:
                return "参数配制出错/人脸状态错误";
            case 14:
                return "服务器错误";
            case 0:
                return "您已取消人脸识别";
            case 13:
                return "模型过期";
            case 12:
                return "API KEY不合法";
            case 11:
                return "模型文件没找到";
            case 10:
                return "platform不支持";
            case 9:
                return "超时错误";
            case 8:
                return "License授权文件跟SDk版本不匹配";
            case 7:
                return "授权文件过期";
            case 6:
                return "model文件校验不通过";
            case 5:
                return "授权文件校验不通过";
            case 4:
                return "调用接口出错";
            case -1:
                return "正常检测运行";
        }
        return "resultCode:" + resultCode;
    }

    public static void requestCameraPermissions(final Activity activity, final CallBackListener listener) {
        // requestEach emits one Permission per requested name, and buffer groups them into one
        // list so a single granted-or-not decision is made.
        new RxPermissions(activity)
                .requestEach(PERMISSIONS)
                .buffer(PERMISSIONS.length)
                .flatMap(new Func1<List<Permission>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<Permission> permissions) {
                        boolean allGranted = true;
                        // Stops at the first denied permission, so the listener gets at most one
                        // failure message, chosen by which permission was denied.
                        for (Permission p : permissions) {
                            if (!p.granted) {
                                if (TextUtils.equals(Manifest.permission.CAMERA, p.name)) {
                                    listener.onFailure(activity.getString(R.string.need_camera_permission_to_face_verify));
                                } else if (TextUtils.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, p.name)) {
                                    listener.onFailure(activity.getString(R.string.need_storage_permission_desc, "示例租房"));
                                }
                                allGranted = false;
                                break;
                            }
                        }
                        return Observable.just(allGranted);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // Only the all-granted case goes on; a denial ends the chain after the
                            // failure callback. The application context is passed on, not the
                            // activity.
                            verifyUser(activity.getApplicationContext(), listener);
                        }
                    }
                });
    }

    private static void verifyUser(Context context, final CallBackListener listener) {
        CDPDataApi.getInstance().checkUser(context, "YOUR_CDP_APP_KEY", new CallBackListener() {
            @Override
            public void onFailure(String s) {
                listener.onFailure(s);
            }

            @Override
            public void onSuccess(String s) {
                // The response JSON is parsed as CheckUserModel. Success is forwarded only when
                // resultList has at least one item, so an empty or unparsable result calls neither
                // listener method.
                BaseModel baseModel = GsonUtils.getInstance().fromJson(s, CheckUserModel.class);
                if (baseModel != null && baseModel.data != null) {
                    CheckUserModel checkUserModel = (CheckUserModel) baseModel.data;
                    if (checkUserModel.resultList != null && checkUserModel.resultList.size() > 0) {
                        listener.onSuccess(s);
                    }

                    if (checkUserModel.detailList != null) {
                        checkUserModel.detailList.size();
                    }
                }
            }
        });
    }
}
