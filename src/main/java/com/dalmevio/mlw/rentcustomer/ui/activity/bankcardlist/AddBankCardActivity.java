/*
 * Screen where a user adds a bank card, driving a chain of requests through AddBankCardViewModel
 * and reacting to the LiveData results it publishes. On start it loads the recognized account and
 * fills the name and ID fields. It then fetches plaintext ID info, which must match the account's
 * card type before anything can be verified. While the bank card number field has focus, showing
 * the keyboard or leaving the field looks up the bank and fills in its name for debit cards. The
 * next button first verifies the card with the server; only on success does it add the card,
 * return RESULT_OK and close.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.bankcardlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAddBankCardBinding;
import com.dalmevio.mlw.rentcustomer.model.BankNameEntity;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.UserIdCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.VerifyBankCardInfoResult;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.CardNumUtils;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.AuthUtils;
import com.dalmevio.mlw.rentcustomer.ui.dialog.CommonAlertDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.util.KeyboardHelper;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Acts as both the click listener and the text-change listener of the layout binding, and both are
 * registered in initView.
 */
public class AddBankCardActivity extends BaseMVVMActivity<ActivityAddBankCardBinding,AddBankCardViewModel> implements View.OnClickListener, MlwEditTextItemView.EditTextChangedListener {


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.meiv_bank_card_num) {
            MobclickAgent.onEvent(activity, "ADDBANKCARD_BANKCARDNUMBER_CLICK_ICON");
            // The tip texts come from the account result, so until checkRecognized answers, taps
            // on these icons do nothing.
            if (userAuthResultEntity != null) {
                showTipDialog(userAuthResultEntity.getText().getBank_tips());
            }

        } else if (viewId == R.id.meiv_bank_card_phone) {
            MobclickAgent.onEvent(activity, "ADDBANKCARD_RESERVEDMOBILENUMBER_CLICK_ICON");
            if (userAuthResultEntity != null) {
                showTipDialog(userAuthResultEntity.getText().getCard_phone_tips());
            }

        } else if (viewId == R.id.tbv) {
            WebActivity.start(this, "http://m.app.example/electronic/faq");

        } else if (viewId == R.id.bt_next) {
            verifyBankCard();
        }
    }

    /**
     * Created and started in initView and stopped in onDestroy, so onDestroy relies on initView
     * having run.
     */
    private KeyboardHelper keyboardHelper;

    /**
     * Set when the account result arrives; until then it is null, and that null check is what
     * keeps the tip dialogs from opening.
     */
    private UserAuthenticationResultEntity userAuthResultEntity;
    /**
     * Stays null until plaintext ID info with a matching card type arrives. verifyBankCard refuses
     * to go on while it is null, and getIdCardNumber and getAccountName read it without a check.
     */
    private UserIdCardInfoEntity plaintextUserIdCardInfo;

    /**
     * Attached only while the bank card number field has focus, so a keyboard opening for any
     * other field starts no lookup.
     */
    private KeyboardHelper.OnKeyboardStatusChangeListener keyboardStatusListener = new KeyboardHelper.OnKeyboardStatusChangeListener() {

        @Override
        public void onKeyboardShown(int keyboardHeight) {

            checkBankCardNumber();
        }

        @Override
        public void onKeyboardHidden(int oldKeyboardHeight) {
        }
    };

    /**
     * Fills the name and ID fields from the account result, then chains the plaintext ID request.
     * That result comes back through getPlaintextUserIdCardInfoResult and is passed to
     * verifyCardType.
     */
    private void showAuthResult(UserAuthenticationResultEntity resultEntity) {
        this.userAuthResultEntity = resultEntity;
        binding.editItem5.setEditText(resultEntity.getCard_account_name());
        binding.editItem4.setEditText(resultEntity.getCard_number());
        binding.setText(resultEntity.getText().getYl_confirm());

        viewModel.getPlaintextUserIdCardInfo();
    }

    private void setPhone(String phone) {
        binding.editItem3.setEditText(phone);
    }

    // The plaintext ID card info must belong to the same card type as the recognized account.
    private void verifyCardType(UserIdCardInfoEntity user_id_card_info) {
        // TextUtils.equals treats two nulls as equal, so an account and ID info that both lack a
        // card type pass. Any other difference shows an error tip and the info is not kept.
        if (!TextUtils.equals(user_id_card_info.card_type, userAuthResultEntity.getCard_type())) {
            TipTool.showTip(activity, "证件信息与认证信息不一致", TipTool.Status.WRONG);
            return;
        }
        // Keeping the info here is what lets verifyBankCard proceed.
        this.plaintextUserIdCardInfo = user_id_card_info;
    }

    private void fillBankName(BankNameEntity bankName) {
        // Only a debit card fills the bank name field. For any other card the field keeps its
        // previous text and an error tip is shown, so a blank bank name keeps the next button
        // disabled.
        if (bankName.isDebitCard()) {
            binding.editItem1.setEditText(bankName.bankName);
        } else {
            TipTool.showTip(activity, "请输入承租合同签约人的储蓄卡", TipTool.Status.WRONG);
        }
    }

    private void showTipDialog(String content) {
        CommonAlertDialog.Builder dialog = new CommonAlertDialog.Builder(this);
        dialog.setTitle3(R.string.tip_titile);
        dialog.setMessage2(content);
        dialog.setPositiveButton3(R.string.i_see, null);
        dialog.create3().show();
    }

    private void checkBankCardNumber() {
        String text = binding.editItem2.getText();
        // Text rejected by StringUtil.isLongString sends no request, so short or empty input never
        // reaches the server.
        if (StringUtil.isLongString(text)) {
            viewModel.simpleChackBankCardInfo(text);
        }
    }

    /**
     * Opened for a result; the caller gets RESULT_OK from onAddSuccess once the card is added.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddBankCardActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void submitBankCard() {

        // Reached only after a successful verification. The ID number and name come from the
        // plaintext ID info, not from the editable editItem4 and editItem5 fields.
        viewModel.addBankCard(getAccountName(), getIdCardNumber(),
                binding.editItem2.getText(), binding.editItem1.getText(),
                binding.editItem6.getText(), binding.editItem3.getText());
    }

    private void verifyBankCard() {
        // The ID number and account name come from plaintextUserIdCardInfo, so verification waits
        // until verifyCardType has accepted it.
        if (plaintextUserIdCardInfo == null) {
            TipTool.showTip(activity, "身份信息获取中，请稍后重试", TipTool.Status.WRONG);
            return;
        }

        viewModel.checkBankCardInfo(binding.editItem2.getText(), getAccountName(),
                binding.editItem3.getText(), getIdCardNumber(), binding.editItem6.getText());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyboardHelper.stop();
    }

    @Override
    public void onEditTextChanged(View editText, String newText) {
        updateNextButton();
    }

    private void updateNextButton() {
        // Recomputed on every text change of a listened field, and all six checks must hold. For
        // example, a valid ID number with a blank bank name still leaves the button disabled.
        boolean isNextEnable = !StringUtil.isBlank(binding.editItem5.getText())
                && CardNumUtils.isValidCardNumber("身份证", binding.editItem4.getText())
                && StringUtil.isLongString(binding.editItem2.getText())
                && !StringUtil.isBlank(binding.editItem1.getText())
                && !StringUtil.isBlank(binding.editItem6.getText())
                && StringUtil.isPhoneNumber(binding.editItem3.getText());

        binding.submitButton.setEnabled(isNextEnable);
    }

    private String getIdCardNumber() {
        return plaintextUserIdCardInfo.card_number;
    }

    private String getAccountName() {
        return plaintextUserIdCardInfo.card_account_name;
    }

    private void onAddSuccess() {
        TipTool.showTip(activity, "添加成功", TipTool.Status.RIGHT);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts the chain that ends with plaintextUserIdCardInfo being set.
        viewModel.checkRecognized();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.start();

        binding.setClickListener(this);
        binding.setTextChangedListener(this);

        // Entering the field arms the keyboard listener. Leaving it disarms the listener and runs
        // one lookup with the final text.
        binding.editItem2.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboardHelper.setOnKeyboardStatusChangeListener(keyboardStatusListener);
                } else {
                    keyboardHelper.setOnKeyboardStatusChangeListener(null);
                    checkBankCardNumber();
                }
            }
        });

    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        viewModel.simpleChackBankCardResult.observe(this, new Observer<BankNameEntity>() {
            @Override
            public void onChanged(BankNameEntity bankNameEntity) {
                // A null bank result is ignored, so the bank name field keeps its text.
                if (bankNameEntity != null){
                    fillBankName(bankNameEntity);
                }
            }
        });
        viewModel.checkBankCardInfoResult.observe(this, new Observer<VerifyBankCardInfoResult>() {
            @Override
            public void onChanged(VerifyBankCardInfoResult verifyBankCardInfoResult) {
                handleVerifyResult(verifyBankCardInfoResult);
            }
        });
        viewModel.addResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // addResult holds a Boolean that may be null, and only an explicit true finishes
                // the screen.
                if (aBoolean != null && aBoolean){
                    onAddSuccess();
                }
            }
        });
        viewModel.checkRecognizedResult.observe(this, new Observer<UserAuthenticationResultEntity>() {
            @Override
            public void onChanged(UserAuthenticationResultEntity userAuthenticationResultEntity) {
                showAuthResult(userAuthenticationResultEntity);
            }
        });

        // Each phone value posted by the view model overwrites the reserved phone field.
        viewModel.phone.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                setPhone(s);
            }
        });

        viewModel.getPlaintextUserIdCardInfoResult.observe(this, new Observer<UserIdCardInfoEntity>() {
            @Override
            public void onChanged(UserIdCardInfoEntity userIdCardInfoEntity) {
                verifyCardType(userIdCardInfoEntity);
            }
        });

    }

    /**
     * On success the card is added straight away. On failure AuthUtils shows the verification
     * dialog and nothing is submitted.
     */
    private void handleVerifyResult(VerifyBankCardInfoResult resultEntity) {

        if (resultEntity.isSuccess()) {
            TipTool.showTip(activity, "校验成功", TipTool.Status.RIGHT);

            submitBankCard();
        } else {
            AuthUtils.showBankCardVerifyDialog(this, resultEntity);
        }
    }

    /**
     * Back does not close the screen directly: a dialog asks first, and only its give-up button
     * calls finish, while the continue button passes no action.
     */
    @Override
    public void onBackPressed() {

        CommonAlertDialog.Builder dialog = new CommonAlertDialog.Builder(this);
        dialog.setMessage2("仅差一步即可添加银行卡确认放弃吗");
        dialog.setNeutralButton2("确认放弃", new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
        dialog.setPositiveButton2("继续添加", null);
        dialog.create3().show();
    }

}
