/*
 * Binds the contract bill list layout, which has no variables of its own and mainly drives the
 * included error-tip binding. The include is registered in sIncludes, so mapping creates a child
 * binding in slot 2 inside the frame in slot 1. The parent then forwards pending checks,
 * invalidation and binding passes to that child.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityContractBillListBindingImpl extends ActivityContractBillListBinding  {

    /**
     * 5 slots, matching the bindings array size passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Places the list_error_tip layout inside slot 1 and stores its binding in slot 2.
        sIncludes.setIncludes(1, new String[] {"list_error_tip"}, new int[] {2}, new int[] {R.layout.list_error_tip});
        sViewsWithIds.put(R.id.ptr_refresh, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;

    public ActivityContractBillListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityContractBillListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.MyPullToRefreshView) bindings[3]
            , (com.dalmevio.mlw.rentcustomer.databinding.ListErrorTipBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes errorTip report to this binding, so a rebind the child requests is handled through
        // the parent.
        setContainedBinding(errorTip);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The layout counts as pending while either this binding or the error tip has work.
        if (errorTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full refresh also rebinds the error tip.
        errorTip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This layout declares no variables, so every id is rejected.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables to apply, the flags are only cleared, never read.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the error tip's pending bindings within this pass.
        executeBindingsOn(errorTip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
