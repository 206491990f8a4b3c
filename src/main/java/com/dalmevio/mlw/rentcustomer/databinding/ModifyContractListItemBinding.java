/*
 * Exposes the views of one modify-contract list row and three bindable variables: a click handler,
 * the row's item and a selected flag. A subclass resolves the views and passes them to the
 * constructor. The abstract setters are where that subclass stores each variable and schedules a
 * rebind.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.ModifyContractFragment;
import com.dalmevio.mlw.rentcustomer.ui.view.ClickableTextView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;

public abstract class ModifyContractListItemBinding extends ViewDataBinding {
  public final MlwButton actionButton;

  public final LinearLayout containerLayout;

  public final ClickableTextView clickableText;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView labelText;

  /**
   * The implementation reads this handler when a click happens, so replacing it takes effect
   * without reattaching the view listeners.
   */
  protected ModifyContractFragment.MyOnClickListner clickHandler;

  /**
   * Holds the item last passed to setItem. The implementation reads its title, longMsg and
   * shortMsg, and forwards it with each click.
   */
  protected ModifyContractFragment.ModifyContractItem item;

  /**
   * When true, the implementation shows containerLayout and hides subtitleText; when false, it
   * does the reverse.
   */
  protected boolean selected;

  protected ModifyContractListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MlwButton actionButton, LinearLayout containerLayout, ClickableTextView clickableText,
      TextView titleText, TextView subtitleText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.clickableText = clickableText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
  }

  public abstract void setClickListener(ModifyContractFragment.MyOnClickListner clickHandler);

  public abstract void setItem(ModifyContractFragment.ModifyContractItem item);

  public abstract void setSelected(boolean selected);
}
