/*
 * Binds SetSecondPasswordActivity's title, both password fields and the submit button with
 * Butterknife, and attaches a debounced click handler that calls submit. unbind nulls every bound
 * field, removes the listener and then hands over to the base binding. It may be called only once.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.secondarypwd;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsOnKeyboardActivity_ViewBinding;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

public class SetSecondPasswordActivity_ViewBinding extends AbsOnKeyboardActivity_ViewBinding {
    private SetSecondPasswordActivity target;

    private View submitView;

    public SetSecondPasswordActivity_ViewBinding(final SetSecondPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password_1, "field 'mPassword'", ClearEditText.class);
        target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_password_2, "field 'mConfirmPassword'", ClearEditText
                .class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submit'");
        // The same looked-up view is cast for the mBtnSubmit field and kept in submitView so that
        // unbind can detach its listener.
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", MlwButton.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        SetSecondPasswordActivity target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.mPassword = null;
        target.mConfirmPassword = null;
        target.mBtnSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;

        // Called after this class's own cleanup, so the base binding releases its views last.
        super.unbind();
    }
}
