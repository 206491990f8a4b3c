/*
 * ButterKnife binding for BasePasswordActivity. The constructor finds the title, the password
 * field and the submit button in the source view and keeps the button so its listener can be
 * removed later. It routes clicks to target.submit. unbind clears every bound field and the
 * listener, then calls the parent unbind. A second unbind call throws IllegalStateException.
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

public class BasePasswordActivity_ViewBinding extends AbsOnKeyboardActivity_ViewBinding {
  private BasePasswordActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View viewBtnSubmit;

  public BasePasswordActivity_ViewBinding(BasePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", ClearEditText.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", MlwButton.class);
    viewBtnSubmit = view;
    // Clicks go through ButterKnife's debouncing listener, so a quick double tap does not call
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    BasePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind hits the guard above.
    this.target = null;

    target.tvTitle = null;
    target.mEtPassword = null;
    target.mBtnSubmit = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    // The parent unbind runs last, after this class's own bindings are released.
    super.unbind();
  }
}
