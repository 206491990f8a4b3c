/*
 * Connects HouseListFragment's bound fields to views found by id under the given root view. It
 * also routes clicks on iv_back and tv_search to the fragment's onViewClicked through
 * DebouncingOnClickListener, which suppresses rapid repeat clicks. Every lookup is required, so a
 * missing view or a view of the wrong type throws while the constructor runs, and the message
 * names the field. unbind nulls every field it set and removes both click listeners. It uses
 * target == null to reject a second call.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.DropDownMenu;
import com.jinxuan.rentcustomer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HouseListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private HouseListFragment target;

  /**
   * backView and searchView are kept only so unbind can remove their click listeners.
   */
  private View backView;
  private View searchView;

  public HouseListFragment_ViewBinding(final HouseListFragment target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // A plain lookup followed by castView lets the same view serve as both the field value and the
    // click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // Clicks are forwarded to the fragment, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlErrorTip = Utils.findRequiredViewAsType(source, R.id.rl_error_tip, "field 'mRlErrorTip'", LinearLayout.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mIvErrorTip = Utils.findRequiredViewAsType(source, R.id.iv_error_tip, "field 'mIvErrorTip'", ImageView.class);
    target.mPtrRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtrRefresh'", PtrFrameLayout.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    // The search view gets the same handler; onViewClicked tells the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'container'", FrameLayout.class);
    target.flListContainer = Utils.findRequiredViewAsType(source, R.id.fl_list_container, "field 'flListContainer'", FrameLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.rvActivityTag = Utils.findRequiredViewAsType(source, R.id.rv_activity_tag, "field 'rvActivityTag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mIvBack = null;
    target.mRlErrorTip = null;
    target.mTvErrorTip = null;
    target.mIvErrorTip = null;
    target.mPtrRefresh = null;
    target.mLayoutSearch = null;
    target.tvSearch = null;
    target.container = null;
    target.flListContainer = null;
    target.dropDownMenu = null;
    target.rvActivityTag = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment held by the
    // views.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
