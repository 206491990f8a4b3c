/*
 * Base binding type for the add-bank-card screen. It keeps final references to the submit button,
 * six edit items, the container and the toolbar. It declares three bindable variables: a click
 * listener, a text-change listener and a text string. The generated subclass stores each value in
 * the protected fields below and applies them to the views when bindings execute.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityAddBankCardBinding extends ViewDataBinding {
  public final MlwButton submitButton;

  public final MlwEditTextItemView editItem1;

  public final MlwEditTextItemView editItem2;

  public final MlwEditTextItemView editItem3;

  public final MlwEditTextItemView editItem4;

  public final MlwEditTextItemView editItem5;

  public final MlwEditTextItemView editItem6;

  public final ConstraintLayout container;

  public final ToolBarView toolBar;

  protected View.OnClickListener mClickListener;

  /**
   * The subclass applies this one listener to all six edit items.
   */
  protected MlwEditTextItemView.EditTextChangedListener mTextChangedListener;

  /**
   * Shown in a separate text view owned by the subclass, not in any of the fields above.
   */
  protected String mText;

  protected ActivityAddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MlwButton submitButton, MlwEditTextItemView editItem1, MlwEditTextItemView editItem2,
      MlwEditTextItemView editItem3, MlwEditTextItemView editItem4,
      MlwEditTextItemView editItem5, MlwEditTextItemView editItem6,
      ConstraintLayout container, ToolBarView toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.editItem1 = editItem1;
    this.editItem2 = editItem2;
    this.editItem3 = editItem3;
    this.editItem4 = editItem4;
    this.editItem5 = editItem5;
    this.editItem6 = editItem6;
    this.container = container;
    this.toolBar = toolBar;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setTextChangedListener(MlwEditTextItemView.EditTextChangedListener textChangedListener);

  public abstract void setText(String text);
}
