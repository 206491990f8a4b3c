/*
 * Declares the confirm information screen's submit button, hint text and three editable item
 * views, along with two variables: a click listener and a text-change listener. A subclass locates
 * the views and passes them to the protected constructor. Either listener can be replaced through
 * the two abstract setters, after which the subclass reapplies it to the views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;

public abstract class ActivityConfirmInfoBinding extends ViewDataBinding {
  public final MlwButton btnSubmit;
  public final TextView tvHints;
  public final MlwEditTextItemView inputFieldFirst;
  public final MlwEditTextItemView inputFieldSecond;
  public final MlwEditTextItemView inputFieldThird;
  protected View.OnClickListener clickListener;
  /**
   * Text-change listener that the subclass hands to all three input fields whenever it changes.
   */
  protected MlwEditTextItemView.EditTextChangedListener editTextChangedListener;

  protected ActivityConfirmInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MlwButton btnSubmit, TextView tvHints, MlwEditTextItemView inputFieldFirst,
      MlwEditTextItemView inputFieldSecond, MlwEditTextItemView inputFieldThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.tvHints = tvHints;
    this.inputFieldFirst = inputFieldFirst;
    this.inputFieldSecond = inputFieldSecond;
    this.inputFieldThird = inputFieldThird;
  }

  public abstract void setEditTextChangedListener(MlwEditTextItemView.EditTextChangedListener editTextChangedListener);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
