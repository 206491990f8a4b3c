/*
 * Maps a house owner contract screen's toolbar, web view and button from the layout without
 * bindable data. The single dirty bit only marks a pending pass. executeBindings just clears it,
 * because no view takes values from expressions.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class ActivityViewHouseOwnerContractBindingImpl extends ActivityViewHouseOwnerContractBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All three views are found by id, in slots 1 to 3, with the root ConstraintLayout in slot
        // 0.
        sViewsWithIds.put(R.id.tbv_title_bar, 1);
        sViewsWithIds.put(R.id.wv, 2);
        sViewsWithIds.put(R.id.bt_next, 3);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ActivityViewHouseOwnerContractBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the toolbar, the web view and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityViewHouseOwnerContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MlwButton) bindings[3]
            , (ToolBarView) bindings[1]
            , (WebView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind.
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
        // No variables exist for this layout, so any id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the mask completes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
