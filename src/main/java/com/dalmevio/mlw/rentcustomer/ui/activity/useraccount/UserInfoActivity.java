/*
 * Runs the user account screen: each onResume asks the view model to check real-name
 * authentication and reads the image cache size, and the view model's checkRecognizedResult
 * LiveData feeds showAuthStatus, which stores the result and updates the auth row. Clicks route to
 * the settings, authentication, qualification and bank-card screens, while cache clearing and
 * logout first ask for confirmation in a dialog. navigateAuth depends on the authResult stored by
 * the last showAuthStatus call, so a tap before any result arrives does nothing.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityUserInfoBinding;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.TransferActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.bankcardlist.BankCardListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.AuthInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.AuthenticationResultActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.SelectDocumentsActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings.AccountSettingActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings.QualificationInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings.UserInfoSettingActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.viewmodel.UserInfoViewModel;
import com.jinxuan.rentcustomer.R;
import com.m7.imkfsdk.utils.FileUtils;
import com.umeng.analytics.MobclickAgent;

public class UserInfoActivity extends BaseMVVMActivity<ActivityUserInfoBinding, UserInfoViewModel> implements View.OnClickListener {

    /**
     * Last authentication result delivered by the view model; null until the first check returns
     * or when the check yields null, and read later by navigateAuth.
     */
    private UserAuthenticationResultEntity authResult;

    /**
     * Opens this screen with a plain intent that carries no extras.
     */
    public static void start2(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Hands this activity to the layout binding, so every clickable row ends up in onClick
        // below.
        binding.setClickListener(this);
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        // Observing with this activity as lifecycle owner means results only reach showAuthStatus
        // while the screen is active.
        viewModel.checkRecognizedResult.observe(this, new Observer<UserAuthenticationResultEntity>() {
            @Override
            public void onChanged(UserAuthenticationResultEntity result) {
                showAuthStatus(result);
            }
        });
    }

    /**
     * Order of checks: a recognized result wins, null counts as never authenticated, and only then
     * is manual_check_result examined. For example, a result with isRecognized false and
     * manual_check_result 1 shows the processing text in orange.
     */
    public void showAuthStatus(UserAuthenticationResultEntity result) {
        this.authResult = result;
        if (authResult != null && authResult.isRecognized()) {
            binding.lowCase.setRightText(getString(R.string.authentication_success));
            binding.lowCase.setRightTextColor(R.color.base_text_color);
        } else if (authResult == null) {
            binding.lowCase.setRightText(getString(R.string.authentication_never));
            binding.lowCase.setRightTextColor(R.color.base_text_color_grey);
        } else {
            // Values other than 0, 1 and -1 match no case, so the row keeps whatever text and
            // colour it had before.
            switch (authResult.getManual_check_result()) {
                case 0://未认证
                    binding.lowCase.setRightText(getString(R.string.authentication_never));
                    binding.lowCase.setRightTextColor(R.color.base_text_color_grey);
                    break;
                case 1://人工处理中
                    binding.lowCase.setRightText(getString(R.string.authentication_processing));
                    binding.lowCase.setRightTextColor(R.color.orange);
                    break;
                case -1://人工处理失败
                    binding.lowCase.setRightText(getString(R.string.authentication_failure));
                    binding.lowCase.setRightTextColor(R.color.primary_color);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_setting_account) {//账户设置
            startActivity2(AccountSettingActivity.class);
        } else if (id == R.id.ll_setting_user_info) {//个人信息设置
            UserInfoSettingActivity.start(this);
        } else if (id == R.id.miv_auth_info) {//实名认证
            navigateAuth();
        } else if (id == R.id.miv_qualifications) {//资质信息
            QualificationInfoActivity.startFromUserInfo(this);
        } else if (id == R.id.miv_bank_card) {//银行卡列表
            BankCardListActivity.startBankCardList(activity);
        } else if (id == R.id.miv_cache) {//清理缓存
            // Cancel only dismisses the dialog; the cache is touched only through the confirm
            // button.
            new AlertDialog.Builder(activity)
                    .setMessage("确定要清除缓存吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearCache();//清理缓存
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        } else if (id == R.id.miv_logout) {//退出登录
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("确定要退出吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The view model logs out before finish closes this screen.
                            viewModel.logout();
                            finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
            // The analytics event is sent as soon as the dialog is shown, whether or not the user
            // confirms.
            MobclickAgent.onEvent(activity, "MY_USER_SETTING_LOGOUT");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both values are re-read on every return to this screen, so changes made in the screens
        // opened from here show up without a manual refresh.
        refreshRecognizedStatus();
        refreshCacheSize();
    }

    /**
     * 刷新认证状态
     */
    private void refreshRecognizedStatus() {
        // The answer arrives asynchronously through checkRecognizedResult, not as a return value.
        viewModel.checkRecognized();
    }


    /**
     * 清理缓存
     */
    private void clearCache() {
        // resumeRequests runs on the calling UI thread, while pauseRequests runs on the worker
        // thread started below.
        ImageLoaderUtil.getInstance().resumeRequests(this);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ImageLoaderUtil.getInstance().pauseRequests(UserInfoActivity.this);
                // The size label is a view, so the refresh is posted back to the UI thread once
                // the worker's call has returned.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshCacheSize();
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * 认证
     */
    private void navigateAuth() {
        // With no stored result nothing opens, so the auth row does nothing until the first check
        // has answered.
        if (authResult != null) {
            if (authResult.isRecognized()) {
                //已认证成功
                TransferActivity.startTransfer(this, AuthInfoActivity.createIntent(this));
            } else {
                // Only 1, -1 and 0 navigate; any other manual check value leaves the user on this
                // screen.
                switch (authResult.getManual_check_result()) {
                    case 1://人工审核中
                        // The in-review case passes 2 to the result screen and the failed case
                        // below passes 3, both with no extra data.
                        Intent intent = AuthenticationResultActivity.createIntentBackToFrom(activity, 2, null);
                        TransferActivity.startTransfer(activity, intent);
                        break;
                    case -1://人工审核失败
                        Intent intentFailure = AuthenticationResultActivity.createIntentBackToFrom(activity, 3, null);
                        TransferActivity.startTransfer(activity, intentFailure);
                        break;
                    case 0://未认证
                        // When two-element verification has already passed, this case goes to the
                        // same info screen as a recognized user; otherwise it starts at document
                        // selection.
                        if (authResult.isTwoElementPassed()) {//二要素核验已通过
                            TransferActivity.startTransfer(this, AuthInfoActivity.createIntent(this));
                        } else {
                            TransferActivity.startTransfer(activity, new Intent(activity, SelectDocumentsActivity.class));
                        }
                        break;
                }
            }
        }
    }


    /**
     * Reads the cache size in bytes from the image loader, formats it as readable text and shows
     * it on the updateQueryPwd row.
     */
    private void refreshCacheSize() {
        long size = ImageLoaderUtil.getInstance().getCacheSize(this);
        String cacheSize = FileUtils.formatFileLength(size);
        binding.updateQueryPwd.setRightText(cacheSize);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

}
