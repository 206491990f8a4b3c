/*
 * Holds typed references to the views of a bill row, each assigned once in the constructor: a pay
 * button, an icon, three nested info-row bindings and four text views. The row declares no
 * bindable variables, so callers write into these views directly.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;

public abstract class ItemBillLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MlwButton goPayButton;

  @NonNull
  public final ImageView billIconView;

  /**
   * The nested binding for the first included info row. The subclass gives it a fixed left label
   * on a full refresh.
   */
  @NonNull
  public final ItemHorizontalInfo2Binding addressInfoBinding;

  @NonNull
  public final ItemHorizontalInfo2Binding infoRow2Binding;

  @NonNull
  public final ItemHorizontalInfo2Binding infoRow3Binding;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView moneyView;

  @NonNull
  public final TextView moneySymbolView;

  @NonNull
  public final TextView showProofView;

  /**
   * The subclass must pass its slots in exactly this parameter order, since each argument is
   * assigned by position.
   */
  protected ItemBillLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MlwButton goPayButton, ImageView billIconView, ItemHorizontalInfo2Binding addressInfoBinding,
      ItemHorizontalInfo2Binding infoRow2Binding, ItemHorizontalInfo2Binding infoRow3Binding,
      TextView statusView, TextView moneyView, TextView titleView, TextView moneySymbolView,
      TextView showProofView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goPayButton = goPayButton;
    this.billIconView = billIconView;
    this.addressInfoBinding = addressInfoBinding;
    this.infoRow2Binding = infoRow2Binding;
    this.infoRow3Binding = infoRow3Binding;
    this.statusView = statusView;
    this.moneyView = moneyView;
    this.moneySymbolView = moneySymbolView;
    this.showProofView = showProofView;
  }
}
