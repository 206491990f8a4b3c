/*
 * Binds a variable-free list layout. The only work is finding the views and keeping the included
 * error-tip binding in step: invalidation, the pending check and execution all extend to that
 * child. Its own dirty state is only the 0x2 bit from invalidateAll.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.jinxuan.rentcustomer.R;

public class FragmentContractListBindingImpl extends FragmentContractListBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        // Five slots: 0 is the root, 1 the FrameLayout that wraps the include, 2 the error-tip
        // binding, and 3 and 4 the views mapped by id below.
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
    
    public FragmentContractListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private FragmentContractListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // There are no variables, so every id yields false.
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
        // Only the child has work to apply, so it is flushed here in the same pass.
        executeBindingsOn(errorTip);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while either this binding or the error tip still has dirty state.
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
        // The child is reset as well, so the next pass covers the error tip too.
        errorTip.invalidateAll();
        requestRebind();
    }
}
