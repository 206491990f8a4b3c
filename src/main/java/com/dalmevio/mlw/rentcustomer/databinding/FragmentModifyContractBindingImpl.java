package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentModifyContractBindingImpl extends FragmentModifyContractBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public FragmentModifyContractBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the RecyclerView is the root at index 0, so no id map or includes are needed.
        this(bindingComponent, root, x(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    static {
        // Both stay null because no view beyond the root is looked up.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private FragmentModifyContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        C(root);

        u();
    }

    @Override
    protected void h() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean s() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void u() {
        synchronized (this) {
            // With no bound variables, this single bit only keeps s() true until h() clears it.
            mDirtyFlags = 0x1L;
        }
        A();
    }

}
