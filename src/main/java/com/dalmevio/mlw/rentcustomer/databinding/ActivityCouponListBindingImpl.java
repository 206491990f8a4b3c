/*
 * Wires one click listener from the coupon-list binding into the layout. mapBindings fills seven
 * slots: three from layout tags (toolbar, action text, action button), three from the id table and
 * the root. setVariable or setClickListener stores the listener and sets bit 0x1. executeBindings
 * copies and clears the flags, and when the listener bit or the invalidate-all bit is set, it
 * hands the listener to the button, the text and the toolbar's right-click setter.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import com.jinxuan.rentcustomer.R;

public class ActivityCouponListBindingImpl extends ActivityCouponListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-mapped views use slots 4 to 6 because slots 1 to 3 belong to the tagged views,
        // giving an array size of 7.
        sViewsWithIds.put(R.id.ll_no_coupons, 4);
        sViewsWithIds.put(R.id.ll_coupon_list, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }

    public ActivityCouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (android.view.View) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to locate the three tagged views.
        this.btnAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolBar.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Example: the flags are 0x2 after construction and become 0x3. The next executeBindings
        // finds a bit within mask 0x3 and reapplies the listener to all three targets.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // All three targets receive the same listener instance, and a null listener is passed
        // through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAction.setOnClickListener(clickListener);
            this.toolBar.setOnRightClick(clickListener);
            this.tvAction.setOnClickListener(clickListener);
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
            // Bit 0x2 lies within the 0x3 mask in executeBindings, so a full invalidation
            // reapplies the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
