/*
 * Exposes the four text views of an overdue-detail row as final public fields, plus one bindable
 * variable: the OverdueCostBean the row shows. A subclass resolves the views from the inflated
 * layout and implements the setter that stores the bean.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity;

public abstract class OverdueDetailItemBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  /**
   * Holds the bean last given to setOverdueCost; it is stored for the implementing subclass.
   */
  protected CheckoutDetailEntity.OverdueCostBean mOverdueCost;

  protected OverdueDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  /**
   * Implementations store the bean here. The row's texts depend on how that subclass binds the
   * bean's values.
   */
  public abstract void setOverdueCost(CheckoutDetailEntity.OverdueCostBean overdueCost);
}
