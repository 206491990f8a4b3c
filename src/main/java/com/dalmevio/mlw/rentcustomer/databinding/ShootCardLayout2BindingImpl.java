/*
 * Holds the views of a photo card layout that has no data variables. The static id map places each
 * view in a fixed slot, and the constructor hands those slots to the base class. Because nothing
 * is bound, executeBindings only clears the dirty flags.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ShootCardLayout2BindingImpl extends ShootCardLayout2Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot: iv_photo to 1 (photo), iv_icon_camera to 2 (iconCamera),
        // tv_desc to 3 (desc) and tv_shoot_success to 4 (shootSuccess). Slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo, 1);
        sViewsWithIds.put(R.id.iv_icon_camera, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_shoot_success, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShootCardLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShootCardLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only makes hasPendingBindings true until the next executeBindings call.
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
        // No variables exist in this layout, so every id is rejected.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind. Clearing the flags is the only effect, and it makes hasPendingBindings
        // return false.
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
