/*
 * Holds typed references to the views of a contract list row and offers inflate factories that
 * build the row from its layout resource. The row declares no bindable variables, so callers fill
 * the views directly. The three-argument inflate supplies the default binding component and defers
 * to the four-argument one, which inflates the layout and casts the result to this type.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

public abstract class ItemContractListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MlwButton nextButton;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView hintsView;

  @NonNull
  public final TextView numberingView;

  @NonNull
  public final TextView rentDepositView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView typeView;

  protected ItemContractListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MlwButton nextButton, ImageView photoView, LinearLayout rootLayout,
      TextView dateView, TextView hintsView, TextView numberingView, TextView rentDepositView,
      TextView titleView, TextView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.photoView = photoView;
    this.dateView = dateView;
    this.hintsView = hintsView;
    this.numberingView = numberingView;
    this.rentDepositView = rentDepositView;
    this.titleView = titleView;
    this.typeView = typeView;
  }

  /**
   * With a null root the row is inflated detached, as with LayoutInflater. A non-null root
   * supplies layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static ItemContractListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContractListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal always inflates item_contract_list_item_layout, and the cast relies on that
    // layout's binding being of this type.
    return (ItemContractListItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_contract_list_item_layout, root, attachToRoot, component);
  }
}
