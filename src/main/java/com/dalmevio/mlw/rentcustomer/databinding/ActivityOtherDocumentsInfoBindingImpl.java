/*
 * Binds the other-documents form: the click listener goes to the confirm button and the third and
 * fourth rows, and the text listener goes to all four rows. Each setter stores its value, sets its
 * own dirty bit (click 0x1, text 0x2), notifies observers and requests a rebind, while
 * invalidateAll sets 0x4. executeBindings snapshots and clears the flags, then reapplies only the
 * listener groups whose own bit or the full-invalidation bit is set.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityOtherDocumentsInfoBindingImpl extends ActivityOtherDocumentsInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id (slot 6); slots 1 to 5 are found through their layout
        // binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.tbv_title_bar, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;

    public ActivityOtherDocumentsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOtherDocumentsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 3 is firstEditItem, slot 1 secondEditItem,
        // slot 4 thirdEditItem and slot 2 fourthEditItem.
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[5]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[3]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[1]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[4]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView) bindings[6]
            );
        // Clears the binding tags once mapping is done, so the views no longer carry the layout
        // marker.
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstEditItem.setTag(null);
        this.secondEditItem.setTag(null);
        this.thirdEditItem.setTag(null);
        this.fourthEditItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setTextChangedListener(com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener TextChangedListener) {
        this.mTextChangedListener = TextChangedListener;
        synchronized(this) {
            // Bit 0x2 marks only the text listener group as stale.
            mDirtyFlags |= 0x2L;
        }
        // Id 4 is the same id that setVariable routes here, so observers of this variable hear of
        // the change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 4 or 15 returns false and leaves both listeners untouched.
        if (4 == variableId) {
            setTextChangedListener((com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener) variable);
        }
        else if (15 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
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
            // Snapshot-and-clear under the lock keeps a setter call that lands mid-pass for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so all views in a group get the same value during this pass.
        android.view.View.OnClickListener clickListener = mClickListener;
        com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener textChangedListener = mTextChangedListener;
        // 0x5 is the click bit 0x1 plus the full bit 0x4; after setClickListener alone the flags
        // are 0x1, so this block runs and the 0x6 block does not.
        if ((dirtyFlags & 0x5L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
            this.thirdEditItem.setOnClickListener(clickListener);
            this.fourthEditItem.setOnClickListener(clickListener);
        }
        // 0x6 is the text bit 0x2 plus 0x4; the first and second rows get only this listener,
        // never the click listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.firstEditItem.setEditTextChangedListener(textChangedListener);
            this.secondEditItem.setEditTextChangedListener(textChangedListener);
            this.thirdEditItem.setEditTextChangedListener(textChangedListener);
            this.fourthEditItem.setEditTextChangedListener(textChangedListener);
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
            // 0x4 matches both masks, so a full invalidation reapplies every listener, including
            // null ones that were never set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
