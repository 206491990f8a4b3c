/*
 * Account-settings screen that shows the WeiXin, phone and email rows and routes their taps.
 * initData subscribes to change events and requests account info and change-phone status.
 * onViewModelReady wires six LiveData results to handlers that fill itemFirst (WeiXin), itemSecond
 * (phone) and itemFourth (email). Two fields carry state between callbacks and clicks. weiXinBound
 * picks unbind versus auth on the WeiXin row, and changePhoneStatus picks which change-phone page
 * opens. Binding goes through the WeiXinAuth singleton: its code reaches onSuccess, then
 * viewModel.bindWeiXin, then onWeiXinBound.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.component.wxapi.WeiXinAuth;
import com.dalmevio.mlw.rentcustomer.databinding.ActivitySettingAccountBinding;
import com.dalmevio.mlw.rentcustomer.model.ChangePhoneStatusEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.WeiXinBindResult;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.ChangePhoneActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password.ChangePasswordActivity;
import com.dalmevio.mlw.rentcustomer.ui.dialog.UnbindWeiXinDialog;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 账户设置
 */
public class AccountSettingActivity extends BaseMVVMActivity<ActivitySettingAccountBinding, AccountSettingViewModel> implements View.OnClickListener, WeiXinAuth.WeiXinAuthCallback {
    /**
     * @return 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_account;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Subscribes to email and phone change events, so edits finished in other screens update
        // the rows here without a reload.
        viewModel.registEvents();
        viewModel.getAccountInfo();
        viewModel.getChangePhoneApply();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Every clickable row in the layout reports to onClick through this listener.
        binding.setClickListener(this);
    }


    /**
     * 监听 ViewModel 返回的数据
     */
    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        // The email and phone results come from bus events. The account-info result refreshes all
        // three rows at once.
        viewModel.getEmailResult.observe(this, this::onEmailResult);
        viewModel.getPhoneResult.observe(this, this::onPhoneResult);
        viewModel.getAccountInfoResult.observe(this, this::onAccountInfo);
        viewModel.getChangePhoneApplyResult.observe(this, this::onChangePhoneApply);
        viewModel.bindWeiXinResult.observe(this, this::onWeiXinBound);
        viewModel.unbindWeiXinResult.observe(this, this::onWeiXinUnbound);
    }




    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.miv_change_phone) {
            // null until getChangePhoneApply succeeds, so taps before that, or after a failed
            // request, do nothing.
            if (changePhoneStatus != null) {
                // A status of 0 opens the processing-result page. Any other value starts flow 1 at
                // the old-phone input page.
                if (changePhoneStatus.getStatus() != 0) {
                    Bundle data = new Bundle();
                    data.putInt("CHANGE_PHONE_FLOW", 1);
                    ChangePhoneActivity.start(this, "FRAGMENT_INPUT_OLD_PHONE", false, data);
                } else {
                    ChangePhoneActivity.start(this, "FRAGMENT_MANUAL_RESULT_PROCESSING", false, null);
                }
            }
        } else if (v.getId() == R.id.miv_password) {
            //修改密码
            startActivity2(ChangePasswordActivity.class);
            MobclickAgent.onEvent(activity, "MY_USER_SETTING_RESET_PASSWORD");
        } else if (v.getId() == R.id.miv_email) {
            //邮箱
            EditUserInfoActivity.start(activity, 2);
            MobclickAgent.onEvent(activity, "MY_USER_SETTING_EMAIL");
        } else if (v.getId() == R.id.miv_bind_weixin) {
            //微信
            if (weiXinBound) {
                showUnbindWeiXinDialog();
            } else {
                WeiXinAuth weiXinAuth = WeiXinAuth.getInstance();
                // The callback is set on the shared instance before the request, so the result
                // arrives at this activity's onSuccess or onFail.
                weiXinAuth.setCallback(this);
                weiXinAuth.sendAuthRequest();
            }
        } else if (v.getId() == R.id.miv_close_account) {
            showCloseAccountDialog();
        }
    }

    private void showCloseAccountDialog() {
        // The message formats close_account_dialog_tips with the app_phone string. The null button
        // listener means the button only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.close_account_dialog_tips, getString(R.string.app_phone)))
                .setPositiveButton(R.string.i_see, null);
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the shared WeiXinAuth instance so a late auth result does not
        // reach a destroyed screen.
        WeiXinAuth.getInstance().setCallback(null);
    }

    /**
     * Stays false until account info or a bind result sets it.
     */
    private boolean weiXinBound = false;

    @Override
    public void onFail(String errMsg) {
        showError(errMsg);
    }

    @Override
    public void onSuccess(String authCode) {
        viewModel.bindWeiXin(authCode);
    }

    private void setPhoneText(String phone) {
        binding.itemSecond.setRightText(StringUtil.maskPhone(phone));
    }

    /**
     * 微信界面更新微信信息
     *
     * @param weiXinInfo 微信信息
     */
    private void updateWeiXinInfo(UserEntity.WeiXinInfo weiXinInfo) {
        // A null WeiXinInfo means not bound, and the nickname is read only when it is present.
        weiXinBound = weiXinInfo != null;
        refreshWeiXinItem(weiXinBound ? weiXinInfo.getWx_nick_name() : null);
    }

    /**
     * 清除微信界面
     */
    private void clearWeiXinInfo() {
        weiXinBound = false;
        refreshWeiXinItem(null);
    }

    /**
     * 展示解绑微信询问弹框
     */
    private void showUnbindWeiXinDialog() {
        UnbindWeiXinDialog unbindWeiXinDialog = new UnbindWeiXinDialog(this);
        unbindWeiXinDialog.setCallback(new Runnable() {
            @Override
            public void run() {
                // Unbinding is requested only after the user confirms in the dialog. The result
                // returns through unbindWeiXinResult.
                viewModel.unbindWeiXin();
            }
        });
        unbindWeiXinDialog.showDialog();
    }

    /**
     * 刷新微信界面
     *
     * @param weiXinNickname
     */
    private void refreshWeiXinItem(String weiXinNickname) {
        // Callers set weiXinBound before calling, since it picks the branch. The nickname is
        // ignored when unbound.
        if (weiXinBound) {
            //已绑定
            binding.itemFirst.setRightTextColor(R.color.base_text_color);
            binding.itemFirst.setRightText(weiXinNickname);
        } else {
            //未绑定
            binding.itemFirst.setRightTextColor(R.color.base_text_color_grey);
            binding.itemFirst.setRightText(R.string.not_yet_bind_weixin);
        }
    }

    private ChangePhoneStatusEntity changePhoneStatus;

    /**
     * 设置当前手机号修改状态
     *
     * @param changePhoneStatus
     */
    private void setChangePhoneStatus(ChangePhoneStatusEntity changePhoneStatus) {
        this.changePhoneStatus = changePhoneStatus;
    }

    private void onWeiXinBound(WeiXinBindResult nickname) {
        applyWeiXinBound(nickname);
    }

    private void onWeiXinUnbound(Boolean unbound) {
        // The Boolean value is not read. Any emission clears the row.
        clearWeiXinInfo();
    }


    private void onEmailResult(String email) {
        updateEmailItem(email);
    }

    private void onPhoneResult(String s) {
        setPhoneText(s);
    }


    private void onAccountInfo(UserEntity accountInfo) {
        showAccountInfo(accountInfo);
    }

    private void onChangePhoneApply(ChangePhoneStatusEntity changePhoneApply) {
        setChangePhoneStatus(changePhoneApply);
    }

    /**
     * 绑定微信
     *
     * @param nickname 微信绑定结果
     */
    private void applyWeiXinBound(WeiXinBindResult nickname) {
        weiXinBound = true;
        // The parameter is the whole bind result, and only its nickname is shown.
        refreshWeiXinItem(nickname.getNickname());
    }

    /**
     * 展示账户信息
     *
     * @param accountInfo 账户信息
     */
    private void showAccountInfo(UserEntity accountInfo) {
        // One UserEntity refreshes all three rows in a single pass.
        updateEmailItem(accountInfo.getEmail());
        setPhoneText(accountInfo.getPhone());
        updateWeiXinInfo(accountInfo.getWechat_info());
    }

    /**
     * 刷新邮箱界面效果
     *
     * @param email
     */
    private void updateEmailItem(String email) {
        // A value StringUtil.isBlank reports as blank shows the to_set prompt in grey. Otherwise
        // the address appears in the normal text color.
        if (StringUtil.isBlank(email)) {
            binding.itemFourth.setRightText(getResources().getString(R.string.to_set));
            binding.itemFourth.setRightTextColor(R.color.base_text_color_grey);
        } else {
            binding.itemFourth.setRightText(email);
            binding.itemFourth.setRightTextColor(R.color.base_text_color);
        }
    }
}
