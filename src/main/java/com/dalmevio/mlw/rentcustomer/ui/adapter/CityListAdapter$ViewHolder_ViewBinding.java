/*
 * Binds the city row holder's name text and confirm icon from its item view and clears both
 * references on unbind.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class CityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityListAdapter.ViewHolder holder;

  public CityListAdapter$ViewHolder_ViewBinding(CityListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup fails with the quoted field name in its message if the id is missing or the view
    // is not of the given class.
    holder.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    holder.mIvConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'mIvConfirm'", ImageView.class);
  }

  @Override
  public void unbind() {
    CityListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      // A second unbind throws, because the first one set holder to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvName = null;
    holder.mIvConfirm = null;
  }
}
