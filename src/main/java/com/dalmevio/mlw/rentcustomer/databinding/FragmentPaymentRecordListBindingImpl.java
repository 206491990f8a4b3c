/*
 * Binds a layout whose root LinearLayout holds a FrameLayout containing the included error-tip
 * layout, plus a pull-to-refresh view and a RecyclerView that are reached only by id. The layout
 * declares no variables, so the real binding work happens in the included errorTip binding, and
 * this class forwards invalidation, pending checks and execution to it. Construction maps five
 * views into an array, hands them to the parent's fields, registers errorTip as a contained
 * binding, then invalidates so the first frame binds.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class FragmentPaymentRecordListBindingImpl extends FragmentPaymentRecordListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 5 matches the five slots mapBindings fills; slot 1 (the FrameLayout) hosts
        // the include, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"list_error_tip"}, new int[]{2}, new int[]{R.layout.list_error_tip});
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no expressions are listed here so that mapBindings can still place
        // them, at slots 3 and 4.
        sViewsWithIds.put(R.id.ptr_refresh, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;

    public FragmentPaymentRecordListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dalmevio.mlw.rentcustomer.databinding.ListErrorTipBinding) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.MyPullToRefreshView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Registering the include makes it a child of this binding, so it follows this binding's
        // rebinds and lifecycle.
        setContainedBinding(this.errorTip);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x2 marks this layout fully dirty, and the child is invalidated
                // separately on the next line, so both bind on the next pass.
                mDirtyFlags = 0x2L;
        }
        errorTip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so a caller that waits for bindings to settle
        // covers both levels.
        if (errorTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted because the layout declares none, so this always reports
        // false.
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
        // Own flags are cleared first, then the include's pending bindings run in the same pass.
        executeBindingsOn(errorTip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorTip
        flag 1 (0x2L): null
    flag mapping end*/
}
