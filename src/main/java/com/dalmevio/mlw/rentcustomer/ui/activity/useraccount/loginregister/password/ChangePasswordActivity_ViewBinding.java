/*
 * ButterKnife binding for ChangePasswordActivity. It finds the title, both password fields and the
 * submit button, keeps the button so its listener can be removed later, and routes clicks to
 * target.submit. unbind clears all four fields and the listener, then calls the parent unbind. A
 * second unbind call throws IllegalStateException.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsOnKeyboardActivity_ViewBinding;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

public class ChangePasswordActivity_ViewBinding extends AbsOnKeyboardActivity_ViewBinding {
  private ChangePasswordActivity target;

  private View viewBtnSubmit;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // et_password_1 is the old-password field and et_password_2 is the new one; swapping these ids
    // would swap which length rule each field gets.
    target.mOlderPwd = Utils.findRequiredViewAsType(source, R.id.et_password_1, "field 'mOlderPwd'", ClearEditText.class);
    target.mNewPwd = Utils.findRequiredViewAsType(source, R.id.et_password_2, "field 'mNewPwd'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", MlwButton.class);
    viewBtnSubmit = view;
    // The debouncing listener stops a quick double tap from sending changePassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Null here means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mOlderPwd = null;
    target.mNewPwd = null;
    target.mBtnSubmit = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    // The parent bindings are released after this class's own.
    super.unbind();
  }
}
