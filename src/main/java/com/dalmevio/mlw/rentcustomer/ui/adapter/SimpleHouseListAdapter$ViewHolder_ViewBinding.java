/*
 * Binds the five views of a SimpleHouseListAdapter row holder: cover image, title, description,
 * price and the short rent tag. Each lookup throws if the row layout lacks that id or it has
 * another view type. unbind nulls all five after clearing its target, so calling it twice throws
 * IllegalStateException.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class SimpleHouseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimpleHouseListAdapter.ViewHolder target;

  public SimpleHouseListAdapter$ViewHolder_ViewBinding(SimpleHouseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvHousePic = Utils.findRequiredViewAsType(source, R.id.iv_house_pic, "field 'mIvHousePic'", ImageView.class);
    target.mTvHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'mTvHouseTitle'", TextView.class);
    target.mTvHouseDes = Utils.findRequiredViewAsType(source, R.id.tv_house_des, "field 'mTvHouseDes'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The short rent tag is read from id tag_short, so that view must be a TextView in the layout.
    target.mTvShortTag = Utils.findRequiredViewAsType(source, R.id.tag_short, "field 'mTvShortTag'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleHouseListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHousePic = null;
    target.mTvHouseTitle = null;
    target.mTvHouseDes = null;
    target.mTvPrice = null;
    target.mTvShortTag = null;
  }
}
