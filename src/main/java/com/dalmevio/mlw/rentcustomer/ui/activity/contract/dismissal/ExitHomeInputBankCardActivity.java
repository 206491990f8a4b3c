/*
 * Collects the bank card that a checkout refund goes to, then confirms it with an SMS code before
 * returning to the main screen. On start it asks the view model for the user's phone and identity
 * details. The phone builds the code dialog, and the identity result chooses one of two view
 * holders inflated into a ViewStub: one picks a saved card, the other fills a new-card form.
 * Confirm clicks go to whichever holder is active, and both paths end in the signing dialog. Its
 * confirm sends the code, checkout id and card id for checking, and a positive result navigates to
 * MainActivity.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityExitHomeAddBankCardBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityExitHomeInputBankCardBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityExitHomeSelectBankCardBinding;
import com.dalmevio.mlw.rentcustomer.model.BankCardBean;
import com.dalmevio.mlw.rentcustomer.model.BankInfoConfirmEntity;
import com.dalmevio.mlw.rentcustomer.model.BankNameEntity;
import com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.UserIdCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.bankcardlist.BankCardListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.SigningDialog;
import com.dalmevio.mlw.rentcustomer.util.KeyboardHelper;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;

public class ExitHomeInputBankCardActivity extends BaseMVVMActivity<ActivityExitHomeInputBankCardBinding, ExitHomeInputBankCardViewModel>
        implements View.OnClickListener {

    /**
     * Identity details from the view model, set in setUserIdCardInfo before any holder is built;
     * this order matters because both holder constructors read getAccountName from it.
     */
    private UserIdCardInfoEntity userIdCardInfo;
    /**
     * Checkout id taken from the launch intent; it is sent with the bank info submission, the
     * previous-info lookup and the code check.
     */
    private String checkoutId;
    /**
     * Code-entry dialog, built only once the phone number arrives in showCaptchaDialog;
     * showSigningDialog and onConfirmCaptchaClick rely on it having been built first.
     */
    private SigningDialog signingDialog;

    /**
     * Checkout details from the launch intent; its client_tel prefills the phone field when no
     * earlier bank info is returned.
     */
    private ExitHomeInfoEntity exitHomeInfo;

    /**
     * Holder for whichever bank card layout the identity card type selected; null until the
     * identity result arrives.
     */
    private ViewHolder viewHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exit_home_input_bank_card;
    }

    /**
     * Starts this screen with the two extras that initData reads back, the entity through
     * getSerializableExtra.
     */
    public static void launch(Context context, String checkoutId, ExitHomeInfoEntity entity) {
        Intent intent = new Intent(context, ExitHomeInputBankCardActivity.class);
        intent.putExtra("CHECKOUT_ID", checkoutId);
        intent.putExtra("entity", entity);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        checkoutId = getIntent().getStringExtra("CHECKOUT_ID");
        exitHomeInfo = (ExitHomeInfoEntity) getIntent().getSerializableExtra("entity");
        // Both requests are started here; the phone result builds the code dialog and the identity
        // result builds the view holder, through the observers registered in onViewModelReady.
        viewModel.getPhone();
        viewModel.getCertificationInfo();
    }

    private String getAccountName() {
        return userIdCardInfo.card_account_name;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setClickHandler(this);
        // Stays disabled until the active holder's validation enables it.
        binding.submitButton.setEnabled(false);
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        viewModel.getPhoneResult.observe(this, this::onPhoneResult);
        viewModel.getVoiceCaptchaResult.observe(this, this::onVoiceCaptchaResult);
        viewModel.checkMessageCodeResult.observe(this, this::onCheckMessageCodeResult);
        // The add-card holder registers its own three observers separately in observeData once it
        // is built.
        viewModel.getUserRealNameResult.observe(this, this::onUserRealNameResult);
    }

    /**
     * 获取手机号码回调
     * @param phone 手机号码
     */
    private void onPhoneResult(String phone) {
        // Each phone value builds a new dialog, replacing any earlier signingDialog.
        showCaptchaDialog(phone);
    }

    /**
     * 获取个人身份信息
     * @param entity 个人身份信息
     */
    private void onUserRealNameResult(UserIdCardInfoEntity entity) {
        // On a null identity result no holder is built and the submit button stays disabled.
        if (entity != null) {
            setUserIdCardInfo(entity);
        }
    }

    /**
     * 获取语音验证码结果
     * @param result 是否成功
     */
    private void onVoiceCaptchaResult(Boolean result) {
        // Only a successful voice request re-shows the dialog; a resent text code posts nothing
        // back here.
        if (result) {
            showSigningDialog();
        }
    }

    /**
     * 验证码验证结果
     * @param result 验证结果
     */
    private void onCheckMessageCodeResult(Boolean result) {
        // Only true is ever posted; a failed check reports through errorMessageResult instead.
        if (result) {
            navigateToMain();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the shared confirm button is handled, and the active holder decides what it means:
        // the select holder opens the signing dialog, while the add holder submits the form.
        if (v.getId() == R.id.btn_confirm_info) {
            viewHolder.onClick(v);
        }
    }

    /**
     * 重新获取验证码
     */
    private void onResendCaptchaClick(View v) {
        // false requests a text code; the voice variant passes true so that its success re-opens
        // the dialog.
        viewModel.getCaptcha(false);
    }

    /**
     * 获取语音验证码
     */
    private void onVoiceCaptchaClick(View v) {
        viewModel.getCaptcha(true);
    }

    /**
     * 验证身份
     */
    private void onConfirmCaptchaClick(View v) {
        String _checkoutId = checkoutId;
        String msgCode = signingDialog.getInputCode();
        // On the add-card path getBankCardId returns null, so the id argument is null there.
        viewModel.checkMessageCode(msgCode, _checkoutId, viewHolder.getBankCardId());
    }

    /**
     * 跳转主页
     */
    private void navigateToMain() {
        MainActivity.launchWithIntent(activity, 3, null);
    }

    /**
     * 创建验证码输入对话框
     *
     * @param phone 手机号码
     */
    private void showCaptchaDialog(String phone) {
        // The three dialog buttons map to resend text code, request voice code and confirm; the
        // dialog is built here but shown only after a card is chosen or submitted.
        SigningDialog.Builder builder = new SigningDialog.Builder(activity,
                phone, R.string.signing_dialog_exit_home_captcha_hint);
        builder.setCaptchaClickListener(this::onResendCaptchaClick);
        builder.setVoiceCodeClickListener(this::onVoiceCaptchaClick);
        builder.setNextClickListener(this::onConfirmCaptchaClick);
        signingDialog = builder.build();
    }

    /**
     * Base for the two layouts: the constructor inflates the given layout into the activity's
     * ViewStub, takes its generated binding and calls observeData. Because this runs inside the
     * superclass constructor, observeData executes before subclass field initializers, so
     * overrides must not depend on subclass fields.
     */
    private abstract class ViewHolder<DataBinding extends ViewDataBinding> implements View.OnClickListener {

        protected DataBinding binding;

        /**
         * 构建
         *
         * @param layoutId 视图布局id值
         */
        public ViewHolder(int layoutId) {
            // The layout must be set before inflate, and a ViewStub inflates only once.
            ExitHomeInputBankCardActivity.this.binding.viewStub.getViewStub().setLayoutResource(layoutId);
            ExitHomeInputBankCardActivity.this.binding.viewStub.getViewStub().inflate();
            //noinspection unchecked
            binding = (DataBinding) ExitHomeInputBankCardActivity.this.binding.viewStub.getBinding();
            observeData();
        }

        /**
         * 获取银行卡唯一ID
         *
         * @return String
         */
        public abstract String getBankCardId();

        /**
         * 监听数据变化
         */
        protected abstract void observeData();

        protected void setToolbarTitle(int titleId) {
            ExitHomeInputBankCardActivity.this.binding.toolBar.setTitle(titleId);
        }
    }

    /**
     * 选择银行卡视图管理器
     */
    private class SelectBankCardViewHolder extends ViewHolder<ActivityExitHomeSelectBankCardBinding> {

        /**
         * Card returned from the card list, held so that getBankCardId can read it; null until
         * onActivityResult delivers one.
         */
        private BankCardBean selectedBankCard;

        /**
         * 构造器
         */
        public SelectBankCardViewHolder() {
            super(R.layout.activity_exit_home_select_bank_card);
            binding.setClickHandler(this);
            // Account name shown in the secondary field; together with a chosen card it enables
            // submit.
            binding.secondaryItemView.setEditText(getAccountName());
            setToolbarTitle(R.string.select_bank_card);
        }

        /**
         * 更新确定按钮可点击状态
         */
        private void updateConfirmButton() {
            // Enabled only when the account name field is non-empty and a card number is shown;
            // before any card is picked the primary field is blank, so submit stays disabled.
            boolean enable =
                    !TextUtils.isEmpty(binding.secondaryItemView.getText()) &&
                            !StringUtil.isBlank(binding.primaryItemView.getText());
            ExitHomeInputBankCardActivity.this.binding.submitButton.setEnabled(enable);
        }

        /**
         * 设置选中的银行卡
         *
         * @param card 银行卡
         */
        private void setSelectedBankCard(BankCardBean card) {
            selectedBankCard = card;
            // The field shows the card number after maskLastFour and formatCardNumber, while the
            // full bean stays in selectedBankCard for getBankCardId.
            binding.primaryItemView.setEditText(
                    StringUtil.formatCardNumber(
                            StringUtil.maskLastFour(card.getBank_card_no())
                    )
            );
            updateConfirmButton();
        }

        @Override
        protected void observeData() {
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.mtv_bank_card_num) {
                // Request code 100 is matched in onActivityResult to route the picked card back to
                // this holder.
                BankCardListActivity.startBankCardListForResult(ExitHomeInputBankCardActivity.this, 100);
            } else if (id == R.id.btn_confirm_info) {
                // A saved card needs no submission, so confirm goes straight to the code dialog.
                showSigningDialog();
            }
        }

        @Override
        public String getBankCardId() {
            // Concatenating an empty string turns the id into text; for example, 42 becomes "42".
            return selectedBankCard.getId() + "";
        }
    }

    /**
     * 显示签署弹窗
     */
    private void showSigningDialog() {
        signingDialog.show();
    }

    /**
     * 添加银行卡视图管理器
     */
    private class AddBankCardViewHolder extends ViewHolder<ActivityExitHomeAddBankCardBinding>
            implements MlwEditTextItemView.EditTextChangedListener {

        /**
         * Tracks soft keyboard visibility for the whole activity; the focus listeners below swap
         * which single status listener is attached.
         */
        private KeyboardHelper keyboardHelper;
        /**
         * Attached while the card number field has focus, so hiding the keyboard validates the
         * number and looks up its bank.
         */
        private KeyboardHelper.OnKeyboardStatusChangeListener cardNumberKeyboardListener = new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                checkBankCardNumber();
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {

            }
        };
        /**
         * Attached while the phone field has focus, so hiding the keyboard validates the phone
         * number.
         */
        private KeyboardHelper.OnKeyboardStatusChangeListener phoneKeyboardListener = new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                validatePhone();
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {

            }
        };

        /**
         * 构造器
         */
        public AddBankCardViewHolder() {
            super(R.layout.activity_exit_home_add_bank_card);
            binding.setClickListener(this);
            binding.setEditTextChangedListener(this);
            keyboardHelper = new KeyboardHelper(ExitHomeInputBankCardActivity.this);
            keyboardHelper.start();
            // On focus gain this field's listener is attached. On focus loss it is removed, and if
            // the keyboard is still up the check runs now, because the later hide event will no
            // longer reach it.
            binding.itemViewSecond.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        keyboardHelper.setOnKeyboardStatusChangeListener(cardNumberKeyboardListener);
                    } else {
                        keyboardHelper.setOnKeyboardStatusChangeListener(null);
                        if (keyboardHelper.isKeyboardShown()) {
                            checkBankCardNumber();
                        }
                    }
                }
            });
            // Same pattern as the card number field, validating the phone instead.
            binding.itemViewFifth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        keyboardHelper.setOnKeyboardStatusChangeListener(phoneKeyboardListener);
                    } else {
                        keyboardHelper.setOnKeyboardStatusChangeListener(null);
                        if (keyboardHelper.isKeyboardShown()) {
                            validatePhone();
                        }
                    }
                }
            });
            setToolbarTitle(R.string.add_bank_card);
            // The result observer was already registered by observeData in the base constructor,
            // so the prefill result reaches onLastSubmitResult.
            viewModel.getLastSubmitBankCardInfo(checkoutId);
        }

        /**
         * 更新提交按钮是否可点击
         */
        private void updateSubmitButton() {
            // All five must hold: name, bank and address non-blank, the card number passing
            // isLongString and the phone passing isPhoneNumber; editing any field re-runs this
            // through onEditTextChanged.
            boolean enable = !StringUtil.isBlank(binding.itemViewFirst.getText()) &&
                    StringUtil.isLongString(binding.itemViewSecond.getText()) &&
                    !StringUtil.isBlank(binding.itemViewThird.getText()) &&
                    !StringUtil.isBlank(binding.itemViewFourth.getText()) &&
                    StringUtil.isPhoneNumber(binding.itemViewFifth.getText());
            ExitHomeInputBankCardActivity.this.binding.submitButton.setEnabled(enable);
        }

        /**
         * 检查手机号码格式是否正确
         */
        private void validatePhone() {
            if (!StringUtil.isPhoneNumber(binding.itemViewFifth.getText())) {
                TipTool.showTip(activity, "请输入正确手机号", TipTool.Status.WRONG);
            }
        }

        /**
         * 监听上一次提交网络结果
         */
        private void onLastSubmitResult(BankInfoConfirmEntity entity) {
            fillBankInfo(entity);
        }

        /**
         * 监听银行卡提交结果
         */
        private void onSubmitResult(Boolean result) {
            // Only true is posted; submission failures show through errorMessageResult.
            if (result) {
                showSigningDialog();
            }
        }

        /**
         * 银行卡查询结果
         */
        private void onSimpleCheckResult(BankNameEntity entity) {
            // A null lookup leaves the bank name field untouched.
            if (entity != null) {
                fillDebitBankName(entity);
            }
        }

        /**
         * 填充银行卡信息
         */
        private void fillBankInfo(BankInfoConfirmEntity entity) {
            // A null entity means no earlier submission was returned, and the lookup's error path
            // also posts null; in that case only the masked account name and the checkout's client
            // phone are prefilled.
            if (entity != null) {
                binding.itemViewFirst.setEditText(entity.bank_username);
                binding.itemViewThird.setEditText(entity.bank_name);
                binding.itemViewFourth.setEditText(entity.bank_address);
                binding.itemViewSecond.setEditText(entity.bank_card_no);
                binding.itemViewFifth.setEditText(entity.bank_tel);
            } else {
                binding.itemViewFirst.setEditText(StringUtil.maskAllButLast(getAccountName()));
                binding.itemViewFifth.setEditText(exitHomeInfo.client_tel);
            }
        }

        /**
         * 填充银行名称
         */
        private void fillDebitBankName(BankNameEntity entity) {
            // Only debit cards fill the bank name; other cards leave the field as is and show a
            // wrong-status tip.
            if (entity.isDebitCard()) {
                binding.itemViewThird.setEditText(entity.bankName);
            } else {
                TipTool.showTip(activity, "请输入承租合同签约人的储蓄卡", TipTool.Status.WRONG);
            }
        }

        /**
         * 校验银行卡号，通过后查询所属银行
         */
        private void checkBankCardNumber() {
            String cardNo = binding.itemViewSecond.getText();
            // Only numbers passing isLongString are looked up; otherwise a tip is shown and no
            // request is made.
            if (StringUtil.isLongString(cardNo)) {
                viewModel.simpleChackBankCardInfo(cardNo);
            } else {
                TipTool.showTip(activity, "请输入正确银行卡号", TipTool.Status.WRONG);
            }
        }

        @Override
        protected void observeData() {
            // The activity is the lifecycle owner, so these observers last as long as the
            // activity.
            viewModel.getLastSubmitBankCardResult.observe(ExitHomeInputBankCardActivity.this, this::onLastSubmitResult);
            viewModel.bankCardInfoSubmitResult.observe(ExitHomeInputBankCardActivity.this, this::onSubmitResult);
            viewModel.simpleChackBankCardResult.observe(ExitHomeInputBankCardActivity.this, this::onSimpleCheckResult);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_confirm_info) {
                // The name sent is the account name from the identity info, not the text of
                // itemViewFirst, which only has to be non-blank to enable submit.
                viewModel.committed(checkoutId, getAccountName(),
                        binding.itemViewThird.getText(),
                        binding.itemViewFourth.getText(),
                        binding.itemViewSecond.getText(),
                        binding.itemViewFifth.getText());
            }
        }

        @Override
        public void onEditTextChanged(View view, String text) {
            // Any field change re-evaluates the submit button.
            updateSubmitButton();
        }

        @Override
        public String getBankCardId() {
            // No saved card exists on this path, so the code check receives null as the card id.
            return null;
        }
    }

    /**
     * 构造视图管理器
     */
    private void setUserIdCardInfo(UserIdCardInfoEntity entity) {
        userIdCardInfo = entity;
        // The identity-card type literal gets the saved-card picker; any other type, including
        // null, gets the new-card form.
        if (TextUtils.equals("身份证", entity.card_type)) {
            viewHolder = new SelectBankCardViewHolder();
        } else {
            viewHolder = new AddBankCardViewHolder();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for request 100 is handled; a cancelled list changes nothing.
        if (resultCode == RESULT_OK && requestCode == 100) {
            BankCardBean selectedBankCard = (BankCardBean) data.getSerializableExtra("SELECTED_BANK_CARD");
            ((SelectBankCardViewHolder)viewHolder).setSelectedBankCard(selectedBankCard);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
