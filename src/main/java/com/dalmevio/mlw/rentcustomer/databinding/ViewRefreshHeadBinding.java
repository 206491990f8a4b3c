/*
 * Keeps the refresh header's ImageView in a final field set by the subclass constructor. The
 * static inflate builds the header from view_refresh_head through the default binding component,
 * so callers get it already typed.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

/**
 * Pull-to-refresh header: the loading animation image. No variables are bound.
 */
public abstract class ViewRefreshHeadBinding extends ViewDataBinding {
  public final ImageView imageView;

  protected ViewRefreshHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Inflates view_refresh_head with the default binding component.
   */
  @NonNull
  public static ViewRefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: true adds the header to root, while false uses root
    // only for layout parameters.
    return (ViewRefreshHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_refresh_head, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
