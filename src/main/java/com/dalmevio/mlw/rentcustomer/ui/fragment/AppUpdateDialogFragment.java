/*
 * Shows an app update prompt built from an UpdateInfoEntity passed in the arguments under
 * "update_entity". The view shows the title, version and scrollable notes. When force is 1, the
 * cancel button is hidden and outside touches and key-down events are consumed, so those cannot
 * dismiss it. Confirming either downloads the APK after a storage-permission check
 * (updateFromStore 0) or opens the URL in a browser chooser, and a non-forced dialog then closes.
 * Every dismissal stores the start of the next day under the expiration key, together with the
 * version shown.
 */
package com.dalmevio.mlw.rentcustomer.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalmevio.mlw.rentcustomer.component.SPManager;
import com.dalmevio.mlw.rentcustomer.model.UpdateInfoEntity;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.DownloadUtils;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Calendar;

import rx.functions.Action1;

/**
 * 版本更新弹窗
 */


public class AppUpdateDialogFragment extends DialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_update_info)
    TextView tvUpdateInfo;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm_update)
    Button btnConfirmUpdate;
    Unbinder unbinder;

    /**
     * Set in onCreate from the arguments. onStart, onViewCreated, onDismiss and the click handler
     * dereference it, so the arguments must carry an entity.
     */
    private UpdateInfoEntity updateInfo;
    /**
     * Host activity captured in onAttach. It is used for downloads, intents, permission requests
     * and tips.
     */
    private Activity activity;

    public static AppUpdateDialogFragment newInstance(UpdateInfoEntity updateInfoEntity) {
        AppUpdateDialogFragment appUpdateDialogFragment = new AppUpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("update_entity", updateInfoEntity);
        appUpdateDialogFragment.setArguments(bundle);
        return appUpdateDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast requires the dialog to be attached to an Activity.
        activity = (Activity) context;
    }

    /**
     * 更新应用
     *
     * @param url 下载地址
     */
    private void downloadApk(String url) {
        DownloadUtils downloadUtils = new DownloadUtils(activity);
        // The file name carries the version; for example, version 2.1 gives HomeRent_2.1.apk.
        String fileName = "HomeRent_" + updateInfo.getVersion() + ".apk";
        downloadUtils.startDownload(url, fileName);
    }

    /**
     * 在浏览器中打开链接
     *
     * @param url 链接地址
     */
    private void openUrlInBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // resolveActivity returns null when no app handles ACTION_VIEW for this URI. In that case
        // a toast is shown instead of the chooser.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtil.showShort("请下载浏览器");
        }
    }

    /**
     * 检查存储权限
     *
     * @param url 下载地址
     */
    private void checkStoragePermission(final String url) {
        // Runtime permission requests exist only from API 23. Earlier versions hold the permission
        // from install, so the download starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            // If the permission is denied, a tip explains why storage is needed
                            // and no download starts.
                            if (granted) {
                                downloadApk(url);
                            } else {
                                TipTool.showTip(activity,
                                        activity.getString(R.string.need_storage_permission_desc, "晨光家园"),
                                        TipTool.Status.WRONG);


                            }
                        }
                    });
        } else {
            downloadApk(url);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, updateInfo stays null.
        if (getArguments() == null) {
            return;
        }
        // This key must match the one written in newInstance.
        updateInfo = (UpdateInfoEntity) (getArguments().get("update_entity"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.layout_app_update, container, false);
        // Binds the views to this layout. The Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Computes the next midnight in the device's time zone. For example, if dismissed at
        // 15:30, the fields reset to 00:00:00.000 of the same day, and adding one day gives 00:00
        // of the following day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, 1);        //得到第二天
        Long next_show_time = calendar.getTimeInMillis();//获取第二天的时间点

        // Stored as epoch milliseconds. Both values are written on every dismissal, whether it
        // comes from cancel, confirm or any other path that dismisses the dialog.
        SPManager.getInstance().putValue("update_dialog_expiration_time", next_show_time);
        SPManager.getInstance().putValue("current_version_code", updateInfo.getVersion());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forced update: outside touches are disabled, and keys are blocked by the listener below.
        if (1 == updateInfo.getForce()) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming every ACTION_DOWN means the dialog never begins handling back, so
                    // it stays open; up events are passed on.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        // Sets a fixed width of 267dp converted to pixels, and replaces the window background with
        // the transparent color.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DisplayUtil.dp2px(267);
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm_update:
                // updateFromStore 0 downloads directly; any other value opens the URL in a browser
                // instead.
                if (updateInfo.getUpdateFromStore() == 0) {
                    checkStoragePermission(updateInfo.getUrl());
                } else {
                    openUrlInBrowser(updateInfo.getUrl());
                }
                // A forced dialog stays open after confirm. Only force 0 dismisses it here.
                if (updateInfo.getForce() == 0) {
                    dismiss();
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvTitle.setText(updateInfo.getTitle());
        // Shown as, for example, "(V2.1)" for version 2.1.
        tvVersion.setText("(V" + updateInfo.getVersion() + ")");
        tvUpdateInfo.setText(updateInfo.getAndroidIntroduction());
        tvUpdateInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Cancel is hidden only when force is exactly 1; any other value shows it.
        if (1 == updateInfo.getForce()) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
        }
    }
}
