/*
 * Maps a pager, a button and a LinearLayout by resource id under a ConstraintLayout root, and
 * binds no variables. The three child views come from sViewsWithIds at slots 1 to 3; only the root
 * at slot 0 is found through its layout tag, and that tag is cleared. invalidateAll,
 * hasPendingBindings and executeBindings track only the single 0x1 flag, and executeBindings just
 * clears it because no view depends on it.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityGuideBindingImpl extends ActivityGuideBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_guide, 1);
        sViewsWithIds.put(R.id.btn_next, 2);
        sViewsWithIds.put(R.id.ll_point, 3);
    }
    
    // views
    private final ConstraintLayout mboundView0;

    public ActivityGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 
mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The result is always false: this layout declares no variables, so every id is rejected.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; without it hasPendingBindings would keep reporting
        // true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
