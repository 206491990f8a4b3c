/*
 * Connects the list, error-tip and refresh-layout fields of ServiceOrderListFragment to the
 * inflated fragment view by id. Each view is cast to its field's type, and binding fails if any
 * view is missing. unbind releases all five references so the fragment no longer holds the view
 * hierarchy, and it can be called only once.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ServiceOrderListFragment_ViewBinding implements Unbinder {
    private ServiceOrderListFragment target;

    public ServiceOrderListFragment_ViewBinding(ServiceOrderListFragment target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRlErrorTip = Utils.findRequiredViewAsType(source, R.id.rl_error_tip, "field 'mRlErrorTip'", LinearLayout.class);
        target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
        target.mIvErrorTip = Utils.findRequiredViewAsType(source, R.id.iv_error_tip, "field 'mIvErrorTip'", ImageView.class);
        target.mPtrRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtrRefresh'", PtrFrameLayout.class);
    }

    @Override
    public void unbind() {
        // The target is detached before its fields are cleared, so a repeated unbind throws the
        // IllegalStateException below instead of running again.
        ServiceOrderListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvList = null;
        target.mRlErrorTip = null;
        target.mTvErrorTip = null;
        target.mIvErrorTip = null;
        target.mPtrRefresh = null;
    }
}
