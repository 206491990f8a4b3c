/*
 * Base binding type for the add-tenant screen. It keeps final references to the submit button, two
 * edit items and the container. It declares a click-listener variable and a text-change-listener
 * variable; the generated subclass stores their values in the protected fields and pushes them to
 * the views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityAddTenantBinding extends ViewDataBinding {
  public final MlwButton submitButton;

  public final MlwEditTextItemView editItem1;

  public final MlwEditTextItemView editItem2;

  public final ConstraintLayout container;

  /**
   * Set by the subclass's setClickListener and read when bindings execute; it ends up only on the
   * submit button, through a wrapper.
   */
  protected View.OnClickListener mClickListener;

  protected MlwEditTextItemView.EditTextChangedListener mTextChangedListener;

  protected ActivityAddTenantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MlwButton submitButton, MlwEditTextItemView editItem1, MlwEditTextItemView editItem2,
      ConstraintLayout container, ToolBarView toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.editItem1 = editItem1;
    this.editItem2 = editItem2;
    this.container = container;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setTextChangedListener(MlwEditTextItemView.EditTextChangedListener textChangedListener);
}
