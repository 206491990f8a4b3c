/*
 * Root of the ButterKnife binding chain for keyboard screens. It binds the toolbar and clears it
 * on unbind, and throws if unbind is called twice. Subclass bindings call this constructor first
 * and this unbind last.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class AbsOnKeyboardActivity_ViewBinding implements Unbinder {
  private AbsOnKeyboardActivity target;

  public AbsOnKeyboardActivity_ViewBinding(AbsOnKeyboardActivity target, View source) {
    this.target = target;

    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", ToolBarView.class);
  }

  @Override
  public void unbind() {
    AbsOnKeyboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
  }
}
