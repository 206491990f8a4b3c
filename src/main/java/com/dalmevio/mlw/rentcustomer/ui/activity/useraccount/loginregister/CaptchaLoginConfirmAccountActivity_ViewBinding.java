/*
 * Connects the confirm-account screen's two buttons to its click methods on top of the base
 * binding, and undoes that in unbind. Each listener is a ButterKnife DebouncingOnClickListener,
 * and findRequiredView throws if btn_login or btn_regist is absent from the layout.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class CaptchaLoginConfirmAccountActivity_ViewBinding extends BaseConfirmAccountActivity_ViewBinding {

    private CaptchaLoginConfirmAccountActivity target;

    /**
     * Kept only so unbind can detach the listeners.
     */
    private View button1, button2;

    public CaptchaLoginConfirmAccountActivity_ViewBinding(final CaptchaLoginConfirmAccountActivity target, View source) {
        super(target, source);
        this.target = target;

        View view1 = Utils.findRequiredView(source, R.id.btn_login, "method 'loginClick'");
        button1 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginClick();
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.btn_regist, "method 'registClick'");
        button2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.registClick();
            }
        });
    }

    @Override
    public void unbind() {
        CaptchaLoginConfirmAccountActivity target = this.target;
        // A second unbind call finds target already null and throws instead of touching the nulled
        // buttons.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        button1.setOnClickListener(null);
        button1 = null;
        button2.setOnClickListener(null);
        button2 = null;
        // Base bindings are released last, after this class's listeners.
        super.unbind();
    }
}
