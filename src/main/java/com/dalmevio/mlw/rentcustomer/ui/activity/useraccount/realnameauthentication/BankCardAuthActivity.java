/*
 * Collects a debit card's number, bank name, reserved phone and related fields, checks them as the
 * user edits, and submits them for bank-card verification. The launch intent carries a merge flag
 * and an optional name and ID number. initData reads them and asks the view model for the
 * recognized identity; onViewModelReady's observers route each view-model result to the fill or
 * handle method. Leaving the card or phone field, or hiding the keyboard while in it, validates
 * that field, and a long enough card number triggers a bank lookup that fills the bank name. Each
 * text change or save-choice result recomputes the submit button, and a successful verification
 * opens the captcha screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityBankCardAuthBinding;
import com.dalmevio.mlw.rentcustomer.model.BankNameEntity;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.VerifyBankCardInfoResult;
import com.dalmevio.mlw.rentcustomer.ui.activity.SingleChooseActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.CardNumUtils;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.viewmodel.BankCardAuthViewModel;
import com.dalmevio.mlw.rentcustomer.ui.dialog.CommonAlertDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.KeyboardHelper;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置储蓄卡
 */
public class BankCardAuthActivity extends BaseMVVMActivity<ActivityBankCardAuthBinding,BankCardAuthViewModel>
        implements View.OnClickListener, MlwEditTextItemView.EditTextChangedListener{

    /**
     * Latest recognized-identity result; it stays null until checkRecognizedResult fires, and
     * until then the tip icons in onClick show nothing.
     */
    private UserAuthenticationResultEntity authResult;
    private boolean isFromMerge;
    /**
     * accountName and idCardNumber come from the launch intent; when present they take precedence
     * over the on-screen name and ID fields at submit time.
     */
    private String accountName;
    private String idCardNumber;

    public static void launch(Activity activity, boolean fromMerge, String name, String idcard) {
        activity.startActivity(createIntent(activity, fromMerge, name, idcard));
    }

    /**
     * Name and ID are added together and only when the name is non-empty, so an empty name leaves
     * both extras absent and initData reads both as null.
     */
    public static Intent createIntent(Activity activity, boolean fromMerge, String name, String idcard) {
        Intent intent = new Intent(activity, BankCardAuthActivity.class);
        intent.putExtra("IS_FROM_MERGE", fromMerge);
        if (!TextUtils.isEmpty(name)) {
            intent.putExtra("account_name", name);
            intent.putExtra("id_card_number", idcard);
        }
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        isFromMerge = getIntent().getBooleanExtra("IS_FROM_MERGE", false);
        accountName = getIntent().getStringExtra("account_name");
        idCardNumber = getIntent().getStringExtra("id_card_number");

        // The answer arrives through checkRecognizedResult, observed in onViewModelReady, and ends
        // in fillAuthResult.
        viewModel.checkRecognized();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setClickListener(this);
        binding.setTextChangedListener(this);

        // The helper's single listener is swapped by focus: the card field installs
        // cardNumberKeyboardListener and the phone field phoneKeyboardListener, so hiding the
        // keyboard validates only the focused field.
        keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.start();
        binding.secondInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboardHelper.setOnKeyboardStatusChangeListener(cardNumberKeyboardListener);
                } else {
                    // The listener is cleared before checking; if the keyboard is still up, the
                    // check runs here, because a later keyboard hide would no longer reach this
                    // field's listener.
                    keyboardHelper.setOnKeyboardStatusChangeListener(null);
                    if (keyboardHelper.isKeyboardShown()) {
                        checkBankCardNumber();
                    }
                }
            }
        });
        binding.thirdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboardHelper.setOnKeyboardStatusChangeListener(phoneKeyboardListener);
                } else {
                    keyboardHelper.setOnKeyboardStatusChangeListener(null);
                    if (keyboardHelper.isKeyboardShown()) {
                        checkPhoneNumber();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_auth;
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        viewModel.checkRecognizedResult.observe(this, new Observer<UserAuthenticationResultEntity>() {
            @Override
            public void onChanged(UserAuthenticationResultEntity result) {
                fillAuthResult(result);
            }
        });
        viewModel.getPhoneResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                fillPhone(s);
            }
        });
        viewModel.simpleChackBankCardResult.observe(this,new Observer<BankNameEntity>() {
            @Override
            public void onChanged(BankNameEntity bankNameEntity) {
                fillBankName(bankNameEntity);
            }
        });
        viewModel.verifyBankCardInfoResult.observe(this,new Observer<VerifyBankCardInfoResult>() {
            @Override
            public void onChanged(VerifyBankCardInfoResult result) {
                handleVerifyResult(result);
            }
        });
    }

    private KeyboardHelper keyboardHelper;

    /**
     * Runs checkBankCardNumber when the keyboard hides while the card-number field has focus;
     * nothing happens when it is shown.
     */
    private KeyboardHelper.OnKeyboardStatusChangeListener cardNumberKeyboardListener =
            new KeyboardHelper.OnKeyboardStatusChangeListener() {
                @Override
                public void onKeyboardShown(int keyboardHeight) {

                }

                @Override
                public void onKeyboardHidden(int keyboardHeight) {
                    checkBankCardNumber();
                }
            };
    /**
     * Same pattern for the phone field: hiding the keyboard while it has focus runs
     * checkPhoneNumber.
     */
    private KeyboardHelper.OnKeyboardStatusChangeListener phoneKeyboardListener =
            new KeyboardHelper.OnKeyboardStatusChangeListener() {
                @Override
                public void onKeyboardShown(int keyboardHeight) {

                }

                @Override
                public void onKeyboardHidden(int keyboardHeight) {
                    checkPhoneNumber();
                }
            };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, so data is only read after
        // RESULT_OK.
        if (requestCode != CHOOSE_SAVE_BANK_CARD_CODE || resultCode != Activity.RESULT_OK) {
            return;
        }
        // The chosen option text goes into the save-choice field, and the button state is then
        // recomputed with it.
        String bankCardSave = data.getStringExtra("PARAM_KEY_SELECTED");
        binding.sixthInput.setEditText(bankCardSave);
        updateSubmitButton();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tbv:
                WebActivity.start(this, "http://m.rental.example/electronic/faq");
                break;
            case R.id.meiv_bank_card_num:
                MobclickAgent.onEvent(activity, "BANKCARDVERIFICATION_BANKCARDNUMBER_CLICK_ICON");
                // Tip texts come from the recognition result, so tapping the icon before that
                // result arrives does nothing.
                if (authResult != null) {
                    showTipDialog(authResult.getText().getBank_tips());
                }
                break;
            case R.id.meiv_bank_card_phone:
                MobclickAgent.onEvent(activity, "BANKCARDVERIFICATION_RESERVEDMOBILENUMBER_CLICK_ICON");
                if (authResult != null) {
                    showTipDialog(authResult.getText().getCard_phone_tips());
                }
                break;
            case R.id.meiv_save_to_bank_card_list:
                // The field's current text is looked up in yesNoOptions to preselect it; the
                // picker's answer comes back in onActivityResult under CHOOSE_SAVE_BANK_CARD_CODE.
                int selectIndex = CommonUtil.indexOfObject(yesNoOptions, binding.sixthInput.getText());
                SingleChooseActivity.startForResultWithArray(this, getString(R.string.save_bank_card_to_list),
                        yesNoOptions, selectIndex, CHOOSE_SAVE_BANK_CARD_CODE);
                break;
            case R.id.bt_next:
                submitBankCardVerify();
                break;
        }
    }

    private static final int CHOOSE_SAVE_BANK_CARD_CODE = 100;
    /**
     * Index 0 is read as "save" at submit time; any other text means false.
     */
    private String[] yesNoOptions = new String[]{"是", "否"};

    private void showTipDialog(String msg) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
        builder.setTitle(R.string.tip_titile);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.i_see, null);
        builder.create().show();
    }

    @Override
    public void onEditTextChanged(View view, String text) {
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        // All seven checks must pass. For example, valid name, ID, card number, bank name, seventh
        // field and phone but an empty save choice still leaves the button disabled.
        boolean canEnable = !StringUtil.isBlank(binding.fifthInput.getText())
                && CardNumUtils.isValidCardNumber("身份证", binding.fourthInput.getText())
                && StringUtil.isLongString(binding.secondInput.getText())
                && !StringUtil.isBlank(binding.firstInput.getText())
                && !StringUtil.isBlank(binding.seventhInput.getText())
                && StringUtil.isPhoneNumber(binding.thirdInput.getText())
                && !StringUtil.isBlank(binding.sixthInput.getText());

        binding.submitButton.setEnabled(canEnable);
    }

    /**
     * Stored for the tip dialogs, then used to prefill the name and ID fields and the binding's
     * confirmation text.
     */
    private void fillAuthResult(UserAuthenticationResultEntity authResult) {
        this.authResult = authResult;

        binding.fifthInput.setEditText(authResult.getCard_account_name());
        binding.fourthInput.setEditText(authResult.getCard_number());

        binding.setText(authResult.getText().getYl_confirm());
    }

    private void fillPhone(String phoneNumber) {
        binding.thirdInput.setEditText(phoneNumber);
    }

    /**
     * Numbers failing isLongString only show a tip; others go to simpleChackBankCardInfo, whose
     * answer returns through simpleChackBankCardResult to fillBankName.
     */
    private void checkBankCardNumber(){
        String number = binding.secondInput.getText();
        if(StringUtil.isLongString(number)){
            viewModel.simpleChackBankCardInfo(number);
        } else {
            TipTool.showTip(activity, "请输入正确银行卡号", TipTool.Status.WRONG);
        }
    }

    private void fillBankName(BankNameEntity entity) {
        // Only a debit card fills the bank name; otherwise firstInput is left as it was, so an
        // empty bank name keeps submit disabled.
        if(entity.isDebitCard()){
            binding.firstInput.setEditText(entity.bankName);
        } else {
            TipTool.showTip(activity, "请输入承租合同签约人的储蓄卡", TipTool.Status.WRONG);
        }
    }

    /**
     * Only warns; the button itself is gated by updateSubmitButton.
     */
    private  void checkPhoneNumber(){
        String number = binding.thirdInput.getText();
        if(!StringUtil.isPhoneNumber(number)){
            TipTool.showTip(activity, "请输入正确手机号", TipTool.Status.WRONG);
        }
    }

    private void submitBankCardVerify() {
        // Position 0 means the first yes/no option was chosen, sent as the final boolean of
        // verifyBankCardInfo.
        int positon = CommonUtil.indexOfObject(yesNoOptions, binding.sixthInput.getText());
        // accountName and idCardNumber are null when the screen was opened without a name; the
        // validated name and ID fields are sent instead.
        viewModel.verifyBankCardInfo(isFromMerge,
                accountName != null ? accountName : binding.fifthInput.getText(),
                idCardNumber != null ? idCardNumber : binding.fourthInput.getText(),
                binding.secondInput.getText(), binding.firstInput.getText(),
                binding.seventhInput.getText(), binding.thirdInput.getText(), positon == 0);
    }

    /**
     * Success passes the entered phone, the server log id and the merge flag to the captcha step;
     * failure is shown by AuthUtils' dialog.
     */
    private void handleVerifyResult(VerifyBankCardInfoResult result) {
        if (result.isSuccess()) {
            BankCardAuthCaptchaActivity.start(activity, binding.thirdInput.getText(), result.getLog_id(), isFromMerge);
        } else {
            AuthUtils.showBankCardVerifyDialog(this, result);
        }
    }
}
