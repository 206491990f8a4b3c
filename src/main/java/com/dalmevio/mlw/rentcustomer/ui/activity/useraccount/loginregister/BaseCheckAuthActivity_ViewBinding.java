/*
 * Wires BaseCheckAuthActivity's title, input and submit views from a layout root and routes submit
 * clicks to clickSubmit, after the parent binding has done its own views. unbind reverses this,
 * finishing with the parent, and may be called only once.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsOnKeyboardActivity_ViewBinding;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

public class BaseCheckAuthActivity_ViewBinding extends AbsOnKeyboardActivity_ViewBinding {
    private BaseCheckAuthActivity target;

    private View viewSubmit;

    public BaseCheckAuthActivity_ViewBinding(BaseCheckAuthActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", ClearEditText.class);
        // The submit view is looked up once and kept, both for the field cast and so unbind can
        // detach its listener.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'clickSubmit'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", MlwButton.class);
        viewSubmit = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not
        // run doSubmit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        BaseCheckAuthActivity target = this.target;
        // target is cleared right after this check, so a second unbind throws instead of nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtInput = null;
        target.mBtnSubmit = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        super.unbind();
    }
}
