/*
 * Maps the coupon-history layout's root and three id-marked views into a four-slot array and
 * passes them to the parent. Nothing is data-bound, so a rebind only clears the dirty flags.
 * invalidateAll sets a bit and schedules a rebind, and hasPendingBindings stays true until
 * executeBindings has run.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import com.jinxuan.rentcustomer.R;

public class ActivityCouponHistoryListBindingImpl extends ActivityCouponHistoryListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 come from this table and slot 0 is the root, which gives the array size of
        // 4 used by the constructor.
        sViewsWithIds.put(R.id.ll_no_coupons, 1);
        sViewsWithIds.put(R.id.tbv, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    public ActivityCouponHistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCouponHistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rv at slot 3 becomes recyclerView, and tbv at slot 2 goes last, following the parent's
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id returns false, including 15, which the coupon-list binding routes to its click
        // listener.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings
            // clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The layout binds nothing to the click listener.
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {}

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
