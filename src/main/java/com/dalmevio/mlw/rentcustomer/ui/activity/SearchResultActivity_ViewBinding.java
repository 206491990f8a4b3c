/*
 * Looks up SearchResultActivity's toolbar layout by id in the given view and assigns it to
 * mLayoutBar, throwing if it is absent or not a RelativeLayout. unbind clears that field and
 * throws if called a second time.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.mLayoutBar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutBar = null;
  }
}
