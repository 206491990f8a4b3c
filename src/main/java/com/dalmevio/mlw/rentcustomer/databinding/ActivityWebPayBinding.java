/*
 * Base binding for a layout with a single WebView, exposed as the public final field webView that
 * the subclass supplies from its mapped views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebPayBinding extends ViewDataBinding {
  public final WebView webView;

  protected ActivityWebPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
