/*
 * Binds the return-money record screen's root and three id-mapped views, and it has no bindable
 * variables. mapBindings fills a four-slot array that the private constructor passes to the
 * superclass. The dirty-flag methods only track whether a rebind is due, and executeBindings
 * simply clears them.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class ActivityReturnMoneyRecordBindingImpl extends ActivityReturnMoneyRecordBinding {

    /**
     * Null because the layout includes no sub-layouts with their own bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the toolbar, refresh layout and recycler take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbv_title_bar, 1);
        sViewsWithIds.put(R.id.swiperefresh, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // views
    private final LinearLayout mboundView0;

    public ActivityReturnMoneyRecordBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // The size 4 covers slots 0 to 3, and every mapped index must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private ActivityReturnMoneyRecordBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Casts are listed in the superclass's parameter order: recycler from slot 3, refresh
        // layout from slot 2, toolbar from slot 1.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
                , (ToolBarView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, so the flags become 0x1 and stay non-zero
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable id is accepted; every call returns false.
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
            // Nothing depends on a variable, so clearing the flags completes the rebind.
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
            // A single bit is enough to report pending work until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;
}
