/*
 * Binds one activity row in which the item's activity_type goes into typeView and its activity_tag
 * goes into tagView. setActivityItem stores the item, sets dirty bit 0x1, notifies and requests a
 * rebind; executeBindings later reads both fields and writes the texts whenever bit 0x1 or the
 * full-invalidation bit 0x2 is set. A null item writes null to both views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HouseDetailActivityItemBindingImpl extends HouseDetailActivityItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, all three slots come from views that carry
        // expressions: the root, typeView and tagView.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;

    public HouseDetailActivityItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HouseDetailActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeView.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls under the 0x3 mask tested in executeBindings, so both texts are
                // rewritten.
                mDirtyFlags = 0x2L;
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
    public void setActivityItem(com.dalmevio.mlw.rentcustomer.model.RentDetailEntity.ActivityItemEntity ActivityItem) {
        this.mActivityItem = ActivityItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 5 is notified, which is also the only id accepted by setVariable.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is rejected with false, and the current item is left unchanged.
        if (5 == variableId) {
            setActivityItem((com.dalmevio.mlw.rentcustomer.model.RentDetailEntity.ActivityItemEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and clearing them under the lock keeps a concurrent setItem from being
        // dropped; its bit is seen on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalmevio.mlw.rentcustomer.model.RentDetailEntity.ActivityItemEntity activityItem = mActivityItem;
        java.lang.String activityTagActivityItem = null;
        java.lang.String activityTypeActivityItem = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // When the item is null, both strings stay null and the two views are set to null
                // text.
                if (activityItem != null) {
                    activityTagActivityItem = activityItem.activity_tag;
                    activityTypeActivityItem = activityItem.activity_type;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, activityTypeActivityItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, activityTagActivityItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityItem
        flag 1 (0x2L): null
    flag mapping end*/
}
