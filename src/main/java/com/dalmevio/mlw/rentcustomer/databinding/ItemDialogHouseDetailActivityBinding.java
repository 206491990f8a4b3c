/*
 * Declares the binding for a list entry in a house-detail dialog. It holds a content area, a check
 * image, and title and subtitle views, together with one bound VisualListItem whose abstract
 * setter a subclass implements.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.HouseDetailActivityViewController;
import com.dalmevio.mlw.rentcustomer.ui.view.CheckableImageView;

public abstract class ItemDialogHouseDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CheckableImageView checkView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The item last passed to setVisualListItem. It may be null, since the setter accepts null.
   */
  protected HouseDetailActivityViewController.VisualListItem mVisualListItem;

  /**
   * Each view argument is stored in the matching final field, in the same order it is passed.
   */
  protected ItemDialogHouseDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, CheckableImageView checkView,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.checkView = checkView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setVisualListItem(@Nullable HouseDetailActivityViewController.VisualListItem visualListItem);
}
