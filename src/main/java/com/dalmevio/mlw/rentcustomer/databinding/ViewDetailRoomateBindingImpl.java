/*
 * Looks up the ten views of one roommate room card with a single tree walk. Nine go to
 * ViewDetailRoomateBinding, and the LinearLayout root is kept privately. No variables are
 * declared: setVariable rejects every id, onFieldChange reports no change, and executeBindings
 * only clears the dirty bit that invalidateAll set. The card's texts are left entirely to the code
 * that uses the fields.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ViewDetailRoomateBindingImpl extends ViewDetailRoomateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the bindings indices cast in the private constructor, from
        // tv_room_code at slot 1 up to tv_stay_period at 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_room_code, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_rent_area, 3);
        sViewsWithIds.put(R.id.tv_direction, 4);
        sViewsWithIds.put(R.id.ll_rent_info, 5);
        sViewsWithIds.put(R.id.tv_price_or_gender, 6);
        sViewsWithIds.put(R.id.tv_view_detail, 7);
        sViewsWithIds.put(R.id.ll_roommate_info, 8);
        sViewsWithIds.put(R.id.tv_stay_period, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ViewDetailRoomateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: index 0 holds the root, which has no id in the map, and indices 1 to 9 hold
        // the views above. A view missing from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewDetailRoomateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Returns false for every id, because this layout has no variables to set.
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
