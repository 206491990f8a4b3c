/*
 * Asks for a lock password in a captcha-style input, titled with a caller-supplied name. The
 * constructor binds the views and makes the background transparent. It also raises the keyboard on
 * the first input cell once the dialog shows. Callers show it with showWithName, set the confirm
 * action, and then read the text with getCaptcha.
 */
package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevio.mlw.rentcustomer.ui.view.captchaview.CaptchaView;
import com.dalmevio.mlw.rentcustomer.util.KeyBoardUtil;
import com.jinxuan.rentcustomer.R;

public class LockPasswordDialog extends Dialog {
    @BindView(R.id.title)
    TextView tvtitle;
    @BindView(R.id.et_captcha)
    CaptchaView etCaptcha;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_determine)
    TextView btnDetermine;

    public LockPasswordDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_lock_password);
        // The dialog is both the field owner and the view source.
        ButterKnife.bind(this, this);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // ARGB 0 is fully transparent, so only the layout's own shapes are drawn.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // A Handler made here posts to the current thread's looper. The keyboard request
                // then runs 50 ms after onShow returns, not inside it.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The keyboard targets the edit field of the first captcha cell.
                        KeyBoardUtil.showSoftKeyboard(etCaptcha.getItem(0).getmEtCaptcha());
                    }
                }, 50);
            }
        });
    }

    public void setDetermineListener(View.OnClickListener clickListener) {
        // The confirm button does nothing until a listener is set here; it does not dismiss the
        // dialog itself.
        btnDetermine.setOnClickListener(clickListener);
    }

    public String getCaptcha() {
        return etCaptcha.getText();
    }

    public void showWithName(String custName) {
        // The name is put into the title template, and earlier input is cleared, before the dialog
        // is shown.
        tvtitle.setText(String.format("自定义%s密码", custName));
        etCaptcha.clearAll();
        super.show();
    }

}
