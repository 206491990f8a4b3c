/*
 * Connects the five views that MapNearbyListActivity declares with @BindView to the views of a
 * given root, by ID. unbind clears the same fields again.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class MapNearbyListActivity_ViewBinding implements Unbinder {
  private MapNearbyListActivity target;

  /**
   * Each lookup is required and typed, so a missing ID or a view of the wrong class throws instead
   * of leaving the field null.
   */
  public MapNearbyListActivity_ViewBinding(MapNearbyListActivity target, View source) {
    this.target = target;

    target.mSectionContainer = Utils.findRequiredViewAsType(source, R.id.section_container, "field 'mSectionContainer'", LinearLayout.class);
    target.mLoadingFailedImg = Utils.findRequiredViewAsType(source, R.id.loading_failed_img, "field 'mLoadingFailedImg'", ImageView.class);
    target.mLoadFailed = Utils.findRequiredViewAsType(source, R.id.load_failed, "field 'mLoadFailed'", RelativeLayout.class);
    target.mLoadingImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'mLoadingImg'", ImageView.class);
    target.mLoadingRl = Utils.findRequiredViewAsType(source, R.id.loading_rl, "field 'mLoadingRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MapNearbyListActivity target = this.target;
    // Clearing target first makes a second unbind fail fast rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionContainer = null;
    target.mLoadingFailedImg = null;
    target.mLoadFailed = null;
    target.mLoadingImg = null;
    target.mLoadingRl = null;
  }
}
