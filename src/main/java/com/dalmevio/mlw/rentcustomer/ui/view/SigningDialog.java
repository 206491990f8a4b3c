/*
 * Centred dialog for entering an SMS or voice verification code before a signing step. Builder
 * collects the activity, phone number, hint text resource and three click listeners; build calls
 * the private constructor, which inflates the data-bound layout and sets up the views, then copies
 * the listeners onto the dialog. Tapping the SMS or voice control starts a 60 second countdown,
 * greys out and disables both send controls and calls the matching listener, and the countdown's
 * finish callback re-enables them. The confirm button stays disabled until the typed code passes
 * the four-digit check.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.databinding.DialogViewContractBinding;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.SimpleTextWatcher;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

import java.util.concurrent.TimeUnit;

public class SigningDialog extends Dialog implements View.OnClickListener {

    private DialogViewContractBinding binding;
    private String phone;
    private int titleRes;
    private Activity activity;
    private View.OnClickListener nextListener;
    private View.OnClickListener captchaListener;
    private View.OnClickListener voiceCodeListener;


    /**
     * Private so dialogs are made only through Builder, which assigns the listeners after
     * construction.
     */
    private SigningDialog(Activity activity,
                          String phone,
                          int res) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.dialog_view_contract, null, false);
        setContentView(binding.getRoot());

        // 设置弹窗居中显示
        Window window = getWindow();
        // Horizontal inset of 13% of the screen width on each side; for a 1080 px screen,
        // (int)(1080 * 0.13) = 140, leaving an 800 px wide dialog under MATCH_PARENT width.
        int padding = (int) ((double) DisplayUtil.getScreenWidth(activity) * 0.13);
        window.getDecorView().setPadding(padding, 0, padding, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        this.phone = phone;
        this.titleRes = res;

        initViews();
    }

    private void initViews() {
        setCanceledOnTouchOutside(true);

        // The layout's click bindings route to onClick below, which picks the action by view id.
        binding.setClickListener(this);
        binding.hintText.setText(titleRes);

        binding.captchaInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.confirmButton.setEnabled(StringUtil.isFourDigits(s.toString()));
            }
        });
        // Starts disabled because afterTextChanged has not run before anything is typed.
        binding.confirmButton.setEnabled(false);
        // The countdown view fills the remaining seconds into this pattern.
        binding.countDownText.setFormatText("%ss后重新获取");
        // When the countdown ends, the countdown text and the send button both return to the
        // primary colour and are enabled again so a new code can be requested.
        binding.countDownText.setFinishCall(new CountDownTextView.CountDownFinishCall() {
            @Override
            public void call() {
                binding.countDownText.setText("获取验证码");
                binding.countDownText.setTextColor(ContextCompat.getColor(activity,R.color.primary_color));
                binding.countDownText.setEnabled(true);
                binding.sendButton.setTextColor(ContextCompat.getColor(activity,R.color.primary_color));
                binding.sendButton.setEnabled(true);

            }
        });
        // Keeps the first three and last four characters and masks the middle, so "13800001234"
        // becomes "138****1234"; phone must be non-null and at least four characters long,
        // otherwise substring throws.
        binding.phoneText.setText(String.format("短信验证码将发送至\n%s****%s", phone.substring(0,3), phone.substring(phone.length()-4)));
    }

    /**
     * Ends any running countdown through the view's onFinish and clears the typed code, returning
     * the dialog to its starting state before it is shown again.
     */
    public void reset() {
        binding.countDownText.onFinish();
        binding.captchaInput.setText("");
    }

    public String getInputCode() {
        return binding.captchaInput.getText().toString();
    }

    /**
     * The SMS and voice branches call their listener directly, so the builder must have been given
     * the matching listener before either control can be tapped.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            this.dismiss();
        } else if (id == R.id.cdtv_get_captcha) {
            // 开始发送验证码
            binding.countDownText.startCountDown(60, TimeUnit.SECONDS, "ss");
            binding.countDownText.setTextColor(ContextCompat.getColor(activity,R.color.base_text_color_grey));
            binding.countDownText.setEnabled(false);
            binding.sendButton.setEnabled(false);
            binding.sendButton.setTextColor(ContextCompat.getColor(activity,R.color.base_text_color_grey));
            captchaListener.onClick(view);
        } else if (id == R.id.btn_next) {
            // The listener runs before dismiss, so it can still read the code through
            // getInputCode.
            nextListener.onClick(view);
            this.dismiss();
        } else if (id == R.id.btn_voice_code) {
            // 开始发送验证码
            binding.countDownText.startCountDown(60, TimeUnit.SECONDS, "ss");
            binding.countDownText.setTextColor(ContextCompat.getColor(activity,R.color.base_text_color_grey));
            binding.countDownText.setEnabled(false);
            binding.sendButton.setEnabled(false);
            binding.sendButton.setTextColor(ContextCompat.getColor(activity,R.color.base_text_color_grey));
            voiceCodeListener.onClick(view);
        }
    }

    public static class Builder {
        private Activity activity;
        private String phone;
        private int titleRes;
        private View.OnClickListener nextListener;
        private View.OnClickListener captchaListener;
        private View.OnClickListener voiceCodeListener;

        public Builder(Activity activity,
                       String phone,
                       int res) {
            this.activity = activity;
            this.phone = phone;
            this.titleRes = res;
        }

        /**
         * Listeners are assigned after construction; they are used only from onClick, which cannot
         * fire before the dialog is shown.
         */
        public SigningDialog build() {
            SigningDialog dialog = new SigningDialog(activity, phone, titleRes);
            dialog.nextListener = nextListener;
            dialog.captchaListener = captchaListener;
            dialog.voiceCodeListener = voiceCodeListener;
            return dialog;
        }

        /**
         * Each setter returns this for chaining; a listener never set stays null on the built
         * dialog.
         */
        public Builder setNextClickListener(View.OnClickListener listener) {
            nextListener = listener;
            return this;
        }

        public Builder setCaptchaClickListener(View.OnClickListener listener) {
            captchaListener = listener;
            return this;
        }

        public Builder setVoiceCodeClickListener(View.OnClickListener listener) {
            voiceCodeListener = listener;
            return this;
        }
    }
}
