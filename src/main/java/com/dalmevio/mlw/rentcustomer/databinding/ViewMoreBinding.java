package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Footer row of a paged list: a progress bar and a tip text. No variables are bound.
 */
public abstract class ViewMoreBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TextView tipText;

  protected ViewMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tipText = tipText;
  }
}
