/*
 * Binds the contract list layout, which has no variables. It maps four slots (the root, the tool
 * bar, the tabs and the pager) and gives the tabs and pager to the superclass fields. A binding
 * pass only clears the dirty flag, and setVariable returns false for every id.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.google.android.material.tabs.TabLayout;
import com.jinxuan.rentcustomer.R;

public class ActivityMyContractBindingImpl extends ActivityMyContractBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots are 1 tool bar, 2 tab layout and 3 view pager, with slot 0 the root.
        sViewsWithIds.put(R.id.tbv, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.vp, 3);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public ActivityMyContractBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots, 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: tabs, tool bar, pager.
        super(bindingComponent, root, 0
        , (TabLayout) bindings[2]
        , (ToolBarView) bindings[1]
        , (ViewPager) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit; it just marks that a pass is pending.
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
        // There are no variables, so every id is rejected.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending bit; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
