/*
 * Binds the tv_name TextView and the iv_confirm ImageView of a SimpleArrayAdapter row holder, and
 * unbind nulls both after clearing its target. Each lookup throws if its id is missing or of
 * another view type, and a second unbind throws IllegalStateException.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class SimpleArrayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimpleArrayAdapter.ViewHolder target;

  public SimpleArrayAdapter$ViewHolder_ViewBinding(SimpleArrayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'mIvConfirm'", ImageView.class);
  }

  @Override
  public void unbind() {
    SimpleArrayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvConfirm = null;
  }
}
