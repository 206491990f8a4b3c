/*
 * Binds the partner-info form: the click listener reaches the confirm button and the first, fourth
 * and sixth rows, and the text listener reaches all six rows. setClickListener sets dirty bit 0x1
 * and notifies id 15, and setTextChangedListener sets 0x2 and notifies id 4. invalidateAll sets
 * 0x4, and every one of these requests a rebind. executeBindings copies and clears the flags under
 * the lock, then reapplies a listener group only when its own bit or the full bit is present.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityPartnerInfoBindingImpl extends ActivityPartnerInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and scroll view are found by id at slots 8 and 9; slots 1 to 7 are tagged
        // views and slot 0 is the ConstraintLayout root.
        sViewsWithIds.put(R.id.tbv, 8);
        sViewsWithIds.put(R.id.sv, 9);
    }
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityPartnerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPartnerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 1 is thirdEditItem, slot 2 firstEditItem and
        // slot 3 secondEditItem, while slots 4 to 6 match the fourth to sixth rows.
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[7]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[3]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[1]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[4]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[5]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[6]
            , (android.widget.ScrollView) bindings[9]
            , (com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView) bindings[8]
            );
        this.confirmButton.setTag(null);
        // The root here is cast to ConstraintLayout, so this cast has to follow any change to the
        // layout's root element.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstEditItem.setTag(null);
        this.secondEditItem.setTag(null);
        this.thirdEditItem.setTag(null);
        this.fourthEditItem.setTag(null);
        this.fifthEditItem.setTag(null);
        this.sixthEditItem.setTag(null);
        // Tags on all eight tagged views are already cleared before the root is tagged and the
        // first invalidation runs.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 covers only the click group, so a click-only change skips resetting the six
            // text listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // The field is read only when the scheduled pass runs, so two calls before it runs apply
        // just the last value.
        super.requestRebind();
    }
    @Override
    public void setTextChangedListener(com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener TextChangedListener) {
        this.mTextChangedListener = TextChangedListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 goes to the click setter and id 4 to the text setter; any other id returns false
        // and changes nothing.
        if (15 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setTextChangedListener((com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener) variable);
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
            // Copy and clear happen together under the lock, so flags a setter sets after this
            // point wait for the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener textChangedListener = mTextChangedListener;
        // Mask 0x5 is 0x1|0x4; flags of 0x2 from a text-only change give 0x2 & 0x5 = 0, so the
        // click listeners stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
            this.firstEditItem.setOnClickListener(clickListener);
            this.fourthEditItem.setOnClickListener(clickListener);
            this.sixthEditItem.setOnClickListener(clickListener);
        }
        // Mask 0x6 is 0x2|0x4; the first, fourth and sixth rows get both listeners, and the other
        // rows get only this one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.firstEditItem.setEditTextChangedListener(textChangedListener);
            this.secondEditItem.setEditTextChangedListener(textChangedListener);
            this.thirdEditItem.setEditTextChangedListener(textChangedListener);
            this.fourthEditItem.setEditTextChangedListener(textChangedListener);
            this.fifthEditItem.setEditTextChangedListener(textChangedListener);
            this.sixthEditItem.setEditTextChangedListener(textChangedListener);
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
            // Assigning 0x4 rather than OR-ing it in drops any pending partial bits, which loses
            // nothing because 0x4 triggers both groups.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
