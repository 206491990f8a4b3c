/*
 * Connects EALLSendLocationActivity to its layout in the way ButterKnife's generated bindings do.
 * The constructor looks up each required view in the source tree, assigns the annotated fields,
 * and installs debouncing click listeners that call the activity's handlers. The views that carry
 * listeners are kept here so that unbind can detach them after it clears the activity's fields.
 * unbind works only once.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.location;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jinxuan.rentcustomer.R;

public class EALLSendLocationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which also marks that the bindings are
   * gone.
   */
  private EALLSendLocationActivity target;

  /**
   * This field and the four below hold the views given click listeners, so unbind can remove those
   * listeners even after the activity's own fields are cleared.
   */
  private View viewTvClear;

  private View viewLlBack;

  private View viewTvSearch;

  private View viewTvRight;

  private View viewBackToLocation;

  /**
   * Each required lookup fails with an exception that names the field or method if the id is
   * absent from source, so a layout missing one of these views fails here at bind time.
   */
  public EALLSendLocationActivity_ViewBinding(final EALLSendLocationActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // tv_clear is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'goToClear'");
    target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    viewTvClear = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap runs
    // goToClear only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToClear();
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.mLvAddress = Utils.findRequiredViewAsType(source, R.id.address_listView, "field 'mLvAddress'", ListView.class);
    target.mLvLocationSearch = Utils.findRequiredViewAsType(source, R.id.location_search, "field 'mLvLocationSearch'", ListView.class);
    target.mCoverView = Utils.findRequiredView(source, R.id.cover_bg, "field 'mCoverView'");
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.loading_rl, "field 'mRlLoading'", RelativeLayout.class);
    // ll_back and the views after it have only click handlers, so nothing is assigned on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'goLlBack'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLlBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'goToSearch'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSearch();
      }
    });
    // tv_right sends the selection; goToSend's own checks decide whether the activity finishes.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'goToSend'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSend();
      }
    });
    // back_to_location restarts locating through goToBackToLocation.
    view = Utils.findRequiredView(source, R.id.back_to_location, "method 'goToBackToLocation'");
    viewBackToLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToBackToLocation();
      }
    });
  }

  @Override
  public void unbind() {
    EALLSendLocationActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after destruction; any later use
    // of these fields throws a NullPointerException.
    target.mTvTitle = null;
    target.mRlContent = null;
    target.mRlSearch = null;
    target.mEtSearch = null;
    target.mTvClear = null;
    target.mMapView = null;
    target.mLvAddress = null;
    target.mLvLocationSearch = null;
    target.mCoverView = null;
    target.mRlLoading = null;

    // Listeners are removed from the views kept in this object, because the activity's references
    // to them are already gone.
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBackToLocation.setOnClickListener(null);
    viewBackToLocation = null;
  }
}
