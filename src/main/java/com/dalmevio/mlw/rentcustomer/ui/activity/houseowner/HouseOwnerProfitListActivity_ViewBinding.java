/*
 * Butter Knife binding for HouseOwnerProfitListActivity. The constructor assigns the list, the
 * empty-state views and the refresh layout from the source view by id. It throws if any of them is
 * missing or has the wrong type. unbind nulls those fields and the reference to the activity, and
 * a repeated call throws.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.houseowner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HouseOwnerProfitListActivity_ViewBinding implements Unbinder {
  private HouseOwnerProfitListActivity target;

  public HouseOwnerProfitListActivity_ViewBinding(HouseOwnerProfitListActivity target,
      View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRlErrorTip = Utils.findRequiredViewAsType(source, R.id.rl_error_tip, "field 'mRlErrorTip'", LinearLayout.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mIvErrorTip = Utils.findRequiredViewAsType(source, R.id.iv_error_tip, "field 'mIvErrorTip'", ImageView.class);
    target.mPtrRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtrRefresh'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    HouseOwnerProfitListActivity target = this.target;
    // A null target means the bindings were already cleared, so the repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRlErrorTip = null;
    target.mTvErrorTip = null;
    target.mIvErrorTip = null;
    target.mPtrRefresh = null;
  }
}
