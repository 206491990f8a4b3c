/*
 * Binds a layout whose root FrameLayout holds a second FrameLayout containing the included
 * error-tip layout, alongside a pull-to-refresh view and a SwipeRecyclerView that are reached only
 * by id. The layout declares no variables, so the only binding work belongs to the included
 * listErrorTip binding, and invalidation, pending checks and execution are all forwarded to it.
 * The constructor maps five views, stores them, registers the include as a child, then invalidates
 * so the first pass binds.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class FragmentPendingBillBindingImpl extends FragmentPendingBillBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 5 equals the slot count given to mapBindings; slot 1 hosts the include, and
        // its binding is stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"list_error_tip"}, new int[]{2}, new int[]{R.layout.list_error_tip});
        sViewsWithIds = new SparseIntArray();
        // The pull-to-refresh view and the list have ids but no expressions, so they are mapped by
        // id into slots 3 and 4.
        sViewsWithIds.put(R.id.ptr_refresh, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;

    public FragmentPendingBillBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPendingBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dalmevio.mlw.rentcustomer.databinding.ListErrorTipBinding) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.MyPullToRefreshView) bindings[3]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[4]
            );
        // Without this registration, the include would not be rebound or given a lifecycle through
        // this binding.
        setContainedBinding(this.listErrorTip);

        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation; the child binding gets its own
                // invalidation right after.
                mDirtyFlags = 0x2L;
        }
        listErrorTip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent is only settled once the include is settled too.
        if (listErrorTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected with false.
        boolean variableSet = true;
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
        // After the flags are cleared under the lock, the include's pending bindings are run.
        executeBindingsOn(listErrorTip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listErrorTip
        flag 1 (0x2L): null
    flag mapping end*/
}
