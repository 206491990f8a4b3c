/*
 * Holds the views of a house detail layout that has no data variables. The layout has image and
 * text views for the house, the room and a move-in date section. A static id map assigns the
 * sixteen views to slots 1 to 16, and the constructor passes them to the base class. Callers fill
 * the views themselves, so executeBindings only clears the dirty flags.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ViewDetailHouseInfoBindingImpl extends ViewDetailHouseInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order: house views take 1 to 6, the room section 7 to 12 and
        // the move-in section 13 to 16. Slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_house_info, 1);
        sViewsWithIds.put(R.id.tv_house_info, 2);
        sViewsWithIds.put(R.id.tv_house_type, 3);
        sViewsWithIds.put(R.id.tv_house_space, 4);
        sViewsWithIds.put(R.id.tv_house_area, 5);
        sViewsWithIds.put(R.id.tv_house_level, 6);
        sViewsWithIds.put(R.id.rl_room_info, 7);
        sViewsWithIds.put(R.id.iv_room_info, 8);
        sViewsWithIds.put(R.id.tv_room_info, 9);
        sViewsWithIds.put(R.id.tv_room_size, 10);
        sViewsWithIds.put(R.id.tv_room_type, 11);
        sViewsWithIds.put(R.id.tv_room_orientation, 12);
        sViewsWithIds.put(R.id.layout_livein, 13);
        sViewsWithIds.put(R.id.iv_date_info, 14);
        sViewsWithIds.put(R.id.tv_livein_date_title, 15);
        sViewsWithIds.put(R.id.tv_livein_date, 16);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ViewDetailHouseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root plus the sixteen id-mapped views. This count must match the highest
        // slot number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewDetailHouseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order. For example, slot 14
        // (iv_date_info) comes first and slot 1 second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once the root is held.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only keeps hasPendingBindings true until executeBindings runs.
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
        // No variables exist, so every id is rejected.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind. Clearing the flags is the only effect.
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
