/*
 * Binds the modify-contract layout, which has no variables. It maps three slots (the linear root,
 * the tool bar and a fragment container) and passes the last two to the superclass. A binding pass
 * only clears the dirty flag, so any change to these views is made by callers through the exposed
 * tool bar field.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class ActivityModifyContractBindingImpl extends ActivityModifyContractBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tool bar goes to slot 1 and the fragment container to slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.tbv, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public ActivityModifyContractBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots, matching slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityModifyContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container comes first, from slot 2, because that is the superclass parameter order.
        super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (ToolBarView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One pending bit is enough when nothing has partial updates.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // There are no variables, so every id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending bit, which is the whole of the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
