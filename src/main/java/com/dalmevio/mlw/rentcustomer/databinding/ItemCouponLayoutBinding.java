/*
 * Defines the coupon row's binding. It holds typed references to the row's status area, check and
 * info images, amount, unit, title and expiry views, plus six boolean display switches that a
 * subclass turns into visibility and checked states. The switches start false until their setters
 * are called. inflate builds the row from its layout resource, and the short form uses the default
 * binding component.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.AutoTextSizeTextView;
import com.dalmevio.mlw.rentcustomer.ui.view.CheckableImageView;
import com.jinxuan.rentcustomer.R;

public abstract class ItemCouponLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final CheckableImageView infoRightCheckView;

  @NonNull
  public final ImageView infoRightBgView;

  @NonNull
  public final CheckableImageView checkView;

  @NonNull
  public final TextView expiryDateView;

  @NonNull
  public final AutoTextSizeTextView moneyView;

  @NonNull
  public final AutoTextSizeTextView moneyDescView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView expiryView;

  /**
   * When true, the subclass shows an icon view that only the subclass holds; when false, that view
   * is GONE.
   */
  protected boolean mShowIcon;

  /**
   * Shows or hides statusLayout and a companion view held by the subclass together.
   */
  protected boolean mShowStatus;

  /**
   * Controls whether infoRightBgView is VISIBLE or GONE.
   */
  protected boolean mShowInfoIcon;

  /**
   * Controls checkView's visibility only; its checked state comes from mSelected.
   */
  protected boolean mShowCheck;

  /**
   * Inverted into the checked state of a check image held by the subclass, so an unavailable
   * coupon has it checked.
   */
  protected boolean mAvailable;

  /**
   * When true, checks checkView, hides unitView and shows expiryView; when false, the reverse.
   */
  protected boolean mSelected;

  protected ItemCouponLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout statusLayout, CheckableImageView infoRightCheckView, ImageView infoRightBgView,
      CheckableImageView checkView, ConstraintLayout couponInfoLayout, ConstraintLayout moneyLayout,
      TextView expiryDateView, AutoTextSizeTextView moneyView, AutoTextSizeTextView moneyDescView,
      TextView titleView, TextView unitView, TextView expiryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusLayout = statusLayout;
    this.infoRightCheckView = infoRightCheckView;
    this.infoRightBgView = infoRightBgView;
    this.checkView = checkView;
    this.expiryDateView = expiryDateView;
    this.moneyView = moneyView;
    this.moneyDescView = moneyDescView;
    this.titleView = titleView;
    this.unitView = unitView;
    this.expiryView = expiryView;
  }

  public abstract void setShowIcon(boolean showIcon);

  public abstract void setShowStatus(boolean showStatus);

  public abstract void setShowInfoIcon(boolean showInfoIcon);

  public abstract void setShowCheck(boolean showCheck);

  public abstract void setAvailable(boolean available);

  public abstract void setSelected(boolean selected);

  /**
   * With a null root the row is inflated detached, as with LayoutInflater. attachToRoot only
   * matters when a parent is given.
   */
  @NonNull
  public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal always inflates item_coupon_layout, and the cast relies on that layout's
    // binding being of this type.
    return (ItemCouponLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon_layout, root, attachToRoot, component);
  }
}
