/*
 * Binds a list layout that has no variables. It finds the views, owns the included error-tip
 * binding, and forwards invalidation, pending checks and execution to that child. Its own dirty
 * state is only the 0x2 bit set by invalidateAll.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.jinxuan.rentcustomer.R;

public class FragmentAppointmentListBindingImpl extends FragmentAppointmentListBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        // Five slots: 0 is the root, 1 the FrameLayout holding the include, 2 the list_error_tip
        // binding, and 3 and 4 views found by id.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(
            1, new String[] {"list_error_tip"}, new int[] {2}, new int[] {R.layout.list_error_tip});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ptr_refresh, 3);
        viewIds.put(R.id.rv_list, 4);
    }
    private final FrameLayout rootLayout;
    private final FrameLayout footerLayout;

    private long mDirtyFlags = -1;
    
    public FragmentAppointmentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private FragmentAppointmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ListErrorTipBinding) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.MyPullToRefreshView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Links the included binding to this one as its container.
        setContainedBinding(this.errorTip);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (FrameLayout) bindings[1];
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, so the error tip is current when
        // this returns.
        executeBindingsOn(errorTip);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included error tip still has dirty state.
        if (errorTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass refresh the error tip, not only this
        // layout.
        errorTip.invalidateAll();
        requestRebind();
    }
}
