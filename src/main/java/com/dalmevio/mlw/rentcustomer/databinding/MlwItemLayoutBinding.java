/*
 * Exposes the views of one item row as final public fields: a ConstraintLayout content area,
 * icons, several text views and a divider. A subclass resolves them from the inflated layout and
 * passes them to the constructor. With no bindable variables, any content change goes through
 * these view references.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MlwItemLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout content;

  public final View dividerLine;

  public final ImageView ivDrawableLeft;

  public final ImageView ivDrawableRight;

  public final TextView tvAsterisk;

  public final TextView tvLeft;

  public final TextView tvRight;

  public final TextView tvTag;

  /**
   * Stores each view once. Parameter order is fixed, so subclasses must pass the views in exactly
   * this sequence.
   */
  protected MlwItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, View dividerLine, ImageView ivDrawableLeft,
      ImageView ivDrawableRight, TextView tvAsterisk, TextView tvLeft, TextView tvRight,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.dividerLine = dividerLine;
    this.ivDrawableLeft = ivDrawableLeft;
    this.ivDrawableRight = ivDrawableRight;
    this.tvAsterisk = tvAsterisk;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTag = tvTag;
  }
}
