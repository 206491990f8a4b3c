/*
 * Binds the four views that PropertyHandoverActivity reads by id. The constructor looks each one
 * up in source and assigns it to the activity's field, failing if the view is missing or has the
 * wrong type. unbind clears those fields and the target reference.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.google.android.material.tabs.TabLayout;
import com.jinxuan.rentcustomer.R;

public class PropertyHandoverActivity_ViewBinding implements Unbinder {
  private PropertyHandoverActivity target;

  public PropertyHandoverActivity_ViewBinding(PropertyHandoverActivity target, View source) {
    this.target = target;

    target.btnConfirmationInfo = Utils.findRequiredViewAsType(source, R.id.btn_confirmation_info, "field 'btnConfirmationInfo'", MlwButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tabLayout'", TabLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PropertyHandoverActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirmationInfo = null;
    target.tabLayout = null;
    target.scrollView = null;
    target.llContainer = null;
  }
}
