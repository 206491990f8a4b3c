/*
 * Looks up the edit screen's title bar, type label, input field, clear icon and confirm button by
 * id in a source view and stores them in the activity's fields. It fails fast when a required view
 * is absent or has the wrong type. The clear icon and the confirm button also get click listeners
 * that forward to the activity's onViewClicked and confirm. unbind reverses all of this and can
 * succeed only once per binding.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  /**
   * Kept so that unbind can still detach the clear icon's listener after the activity's field has
   * been set to null.
   */
  private View imgClearView;

  private View btnConfirmView;

  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tbvTitleBar = Utils.findRequiredViewAsType(source, R.id.tbv_title_bar, "field 'tbvTitleBar'", ToolBarView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    // A debouncing listener ignores a click that comes before the previous click's re-enable has
    // run on the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", MlwButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbvTitleBar = null;
    target.tvType = null;
    target.editInput = null;
    target.imgClear = null;
    target.btnConfirm = null;

    imgClearView.setOnClickListener(null);
    imgClearView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
