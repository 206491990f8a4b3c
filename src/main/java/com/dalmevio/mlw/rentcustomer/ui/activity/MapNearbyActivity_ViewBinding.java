/*
 * Wires MapNearbyActivity's views and click handlers by id. The constructor looks up each required
 * view in source and stores it into the activity's field. For the seven clickable views, it also
 * keeps its own reference and installs a listener that calls the matching activity method. unbind
 * reverses all of this, and calling it a second time throws IllegalStateException.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jinxuan.rentcustomer.R;

public class MapNearbyActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private MapNearbyActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners it installed.
   */
  private View backView;
  private View gotoListView;
  private View busIconView;
  private View trainIconView;
  private View schoolIconView;
  private View shopIconView;
  private View hospitalIconView;

  public MapNearbyActivity_ViewBinding(final MapNearbyActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup fail at once. The description
    // string is used in that error message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'goBack'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener filters a rapid repeat tap, so a double tap on back calls goBack
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_list, "field 'mGotoList' and method 'gotoList'");
    target.mGotoList = Utils.castView(view, R.id.goto_list, "field 'mGotoList'", ImageView.class);
    gotoListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoList();
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_icon, "field 'mBusIcon' and method 'goToBus'");
    target.mBusIcon = Utils.castView(view, R.id.bus_icon, "field 'mBusIcon'", RelativeLayout.class);
    busIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToBus();
      }
    });
    view = Utils.findRequiredView(source, R.id.train_icon, "field 'mTrainIcon' and method 'goToTrain'");
    target.mTrainIcon = Utils.castView(view, R.id.train_icon, "field 'mTrainIcon'", RelativeLayout.class);
    trainIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTrain();
      }
    });
    view = Utils.findRequiredView(source, R.id.school_icon, "field 'mSchoolIcon' and method 'goToSchool'");
    target.mSchoolIcon = Utils.castView(view, R.id.school_icon, "field 'mSchoolIcon'", RelativeLayout.class);
    schoolIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSchool();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_icon, "field 'mShopIcon' and method 'goToShop'");
    target.mShopIcon = Utils.castView(view, R.id.shop_icon, "field 'mShopIcon'", RelativeLayout.class);
    shopIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.hospital_icon, "field 'mHospitalIcon' and method 'goToHospital'");
    target.mHospitalIcon = Utils.castView(view, R.id.hospital_icon, "field 'mHospitalIcon'", RelativeLayout.class);
    hospitalIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHospital();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MapNearbyActivity target = this.target;
    // target is nulled right after the check, so any second call fails here instead of touching
    // the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mBack = null;
    target.mGotoList = null;
    target.mBusIcon = null;
    target.mTrainIcon = null;
    target.mSchoolIcon = null;
    target.mShopIcon = null;
    target.mHospitalIcon = null;
    target.mTvTitle = null;

    // The anonymous listeners capture the activity. Removing them stops taps from reaching it
    // after unbind.
    backView.setOnClickListener(null);
    backView = null;
    gotoListView.setOnClickListener(null);
    gotoListView = null;
    busIconView.setOnClickListener(null);
    busIconView = null;
    trainIconView.setOnClickListener(null);
    trainIconView = null;
    schoolIconView.setOnClickListener(null);
    schoolIconView = null;
    shopIconView.setOnClickListener(null);
    shopIconView = null;
    hospitalIconView.setOnClickListener(null);
    hospitalIconView = null;
  }
}
