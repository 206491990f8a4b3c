/*
 * Assigns the SimpleDialog's mLayoutContent field from the given root view and clears it again on
 * unbind; a missing or mistyped layout_content view makes the constructor throw.
 */
package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class SimpleDialog_ViewBinding implements Unbinder {
  private SimpleDialog target;

  public SimpleDialog_ViewBinding(SimpleDialog target, View source) {
    this.target = target;

    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SimpleDialog target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContent = null;
  }
}
