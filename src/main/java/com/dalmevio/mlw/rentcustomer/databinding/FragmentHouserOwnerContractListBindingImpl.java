/*
 * Implements the contract list binding, which binds no variables of its own and wraps one included
 * error-tip binding. mapBindings() fills a 6-slot array from an include table, which puts the
 * error tip in slot 2 inside the FrameLayout at slot 1, and from an id table covering slots 3 to
 * 5. invalidateAll(), executeBindings() and hasPendingBindings() each forward to the included
 * binding, so the child is reset, bound and reported together with this one.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.MyPullToRefreshView;
import com.jinxuan.rentcustomer.R;

public class FragmentHouserOwnerContractListBindingImpl extends FragmentHouserOwnerContractListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: root 0, frame 1, included error tip 2, and id-mapped views 3 to 5.
        // setIncludes(1, ...) says the include sits under slot 1 and is stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"list_error_tip"},
                new int[]{2},
                new int[]{R.layout.list_error_tip});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbv, 3);
        sViewsWithIds.put(R.id.ptr_refresh, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }

    private long mDirtyFlags = -1L;


    public FragmentHouserOwnerContractListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentHouserOwnerContractListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ListErrorTipBinding) bindings[2]
                , (MyPullToRefreshView) bindings[4]
                , (RecyclerView) bindings[5]
                , (ToolBarView) bindings[3]
        );
        // The included errorTip goes through setContainedBinding() before setRootTag(root) and invalidateAll() run.
        setContainedBinding(this.errorTip);
        // Slots 0 and 1 are the root LinearLayout and the FrameLayout holding the include; in the
        // shown code both are used only to clear their tags.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The included error tip gets executeBindingsOn() on every pass, even when this binding's own flags were
        // already zero.
        executeBindingsOn(this.errorTip);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error tip also counts, so this binding stays dirty until
        // the child has been bound too.
        if (this.errorTip.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings() true until executeBindings() resets it
            // to 0.
            mDirtyFlags = 0x2L;
        }
        // The included binding is reset first, so both are marked before requestRebind() is called.
        this.errorTip.invalidateAll();
        requestRebind();
    }

    private final LinearLayout rootLayout;
    private final FrameLayout frameLayout;
}
