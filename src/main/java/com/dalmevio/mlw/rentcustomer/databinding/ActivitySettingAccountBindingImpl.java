/*
 * Binds the account settings layout and applies one click listener directly to five item views.
 * mapBindings fills an eight-slot array: the root and the items are found by tag in slots 0 to 5,
 * and the two LinearLayouts by id in slots 6 and 7. setClickListener sets bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings reads and clears them before applying the listener.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.jinxuan.rentcustomer.R;

public class ActivitySettingAccountBindingImpl extends ActivitySettingAccountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by id; slots 0 to 5 hold tagged views.
        sViewsWithIds.put(R.id.ll_email, 6);
        sViewsWithIds.put(R.id.ll_close_account, 7);
    }

    // views
    private final LinearLayout mboundView0;

    public ActivitySettingAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySettingAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Items are not in slot order: first, second, third, fourth and fifth come from slots 2,
        // 1, 5, 4 and 3.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (MlwItemView) bindings[2]
            , (MlwItemView) bindings[1]
            , (MlwItemView) bindings[5]
            , (MlwItemView) bindings[4]
            , (MlwItemView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used to find each view once its field holds the reference.
        this.itemFirst.setTag(null);
        this.itemSecond.setTag(null);
        this.itemThird.setTag(null);
        this.itemFourth.setTag(null);
        this.itemFifth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 15 is the only one accepted and goes to setClickListener; any other id
        // returns false.
        if (15 == variableId) {
            setClickListener((View.OnClickListener) variable);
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
        synchronized(this) {
            // Snapshot and reset under the lock, so a concurrent setter's new bit survives and
            // triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        // Mask 0x3 covers the setter bit 0x1 and the invalidate bit 0x2; a null listener removes
        // click handling from all five items.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemFirst.setOnClickListener(clickListener);
            this.itemSecond.setOnClickListener(clickListener);
            this.itemThird.setOnClickListener(clickListener);
            this.itemFourth.setOnClickListener(clickListener);
            this.itemFifth.setOnClickListener(clickListener);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2, which is still inside the 0x3 mask, so a full
            // rebind reapplies the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Stored before the bit is set, so the rebind reads the new listener.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 15, then schedules executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    // every binding starts out dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
