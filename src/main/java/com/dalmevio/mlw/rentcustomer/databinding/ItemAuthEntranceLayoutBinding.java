/*
 * Declares the view-holding base for an entry row with an icon, a title and a subtitle. It keeps
 * final references to the three views and the four bound values, and leaves each setter abstract
 * so a subclass stores the value and schedules the affected views to be refreshed.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAuthEntranceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  protected Drawable mIconDrawable;

  protected String mSubtitleText;

  protected String mTitleText;

  /**
   * Colour for the subtitle text. When bindings run, a value of 0 counts as unset and the
   * base_text_color resource is used in its place.
   */
  protected int mTextColor;

  /**
   * The views arrive in icon, title, subtitle order, and a subclass must pass its slots in that
   * same order.
   */
  protected ItemAuthEntranceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  public abstract void setTextColor(int textColor);

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setSubtitleText(@Nullable String subtitleText);
}
