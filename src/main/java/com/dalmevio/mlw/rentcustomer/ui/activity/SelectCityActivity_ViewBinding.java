/*
 * Assigns SelectCityActivity's list, back icon and no-data text fields from views found by id in
 * the given source view, and clears them on unbind. Each lookup throws if the view is missing or
 * of another type. unbind throws if the bindings were already cleared, so it may run only once.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    target.mRvCitys = Utils.findRequiredViewAsType(source, R.id.rv_citys, "field 'mRvCitys'", RecyclerView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'mIvClose'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCitys = null;
    target.mIvClose = null;
    target.mTvNoData = null;
  }
}
