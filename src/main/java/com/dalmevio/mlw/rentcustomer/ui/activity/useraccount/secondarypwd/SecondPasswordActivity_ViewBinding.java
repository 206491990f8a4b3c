/*
 * Binds SecondPasswordActivity's views with Butterknife and later undoes the binding. The
 * constructor fills mPassword and mlwButton from the source view and attaches debounced click
 * handlers that call submit and forgetPassword. unbind clears those fields and listeners, then
 * lets the base binding release its own.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.secondarypwd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsOnKeyboardActivity_ViewBinding;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

public class SecondPasswordActivity_ViewBinding extends AbsOnKeyboardActivity_ViewBinding {
    private SecondPasswordActivity target;

    private View submitView;

    private View forgetPasswordView;

    public SecondPasswordActivity_ViewBinding(final SecondPasswordActivity target, View source) {
        // The base binding runs first, so its fields are in place before this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        // A required lookup throws if the layout lacks the id or the view has another type, and
        // names the field in the message.
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", ClearEditText.class);
        // One lookup serves both the mlwButton field and the submit handler. The view is kept in
        // submitView so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mlwButton' and method 'submit'");
        target.mlwButton = Utils.castView(view, R.id.btn_submit, "field 'mlwButton'", MlwButton.class);
        submitView = view;
        // Debounced so that rapid repeated taps do not call submit several times in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetPassword'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgetPassword();
            }
        });
    }

    @Override
    public void unbind() {
        SecondPasswordActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of clearing
        // the views twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPassword = null;
        target.mlwButton = null;

        submitView.setOnClickListener(null);
        submitView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;

        // The base unbind runs last, after this class has released its own fields and listeners.
        super.unbind();
    }
}
