/*
 * Binds one listener variable onto five text-entry item views under a LinearLayout root. The
 * constructor pulls six views out of the inflated tree with mapBindings, clears their tags and
 * calls invalidateAll, which sets the full-rebind bit and schedules a pass.
 * setEditTextChangedListener, or setVariable with id 16, stores the listener, sets bit 0x2 and
 * requests a rebind. executeBindings then takes and clears mDirtyFlags under the object lock and
 * hands the one listener to all five item views. The setters and the binding pass share
 * mDirtyFlags, and these methods touch it only inside synchronized(this).
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityExitHomeAddBankCardBindingImpl extends ActivityExitHomeAddBankCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    private final LinearLayout mboundView0;

    public ActivityExitHomeAddBankCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are requested: slot 0 is cast to the root LinearLayout and slots 1 to 5 to
        // item views by the private constructor.
        this(bindingComponent, root, 
mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityExitHomeAddBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[3]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[5]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[1]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[4]
            );
        // The views found through layout tags have those tags cleared once they are mapped.
        this.itemViewFirst.setTag(null);
        this.itemViewSecond.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemViewThird.setTag(null);
        this.itemViewFourth.setTag(null);
        this.itemViewFifth.setTag(null);
        setRootTag(root);
        // Starts with everything pending, so the first pass pushes whatever listener has been set
        // by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and executeBindings tests mask 0x6, so this bit
                // alone re-applies the listener (0x4 & 0x6 = 0x4, non-zero).
                mDirtyFlags = 0x4L;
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
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
    }
    /**
     * 监听
     */
    @Override
    public void setEditTextChangedListener(com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener EditTextChangedListener) {
        // The field is stored before the flag is set, so the pass triggered by the flag reads the
        // new listener; a null is stored as-is and then pushed to all five item views.
        this.mEditTextChangedListener = EditTextChangedListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified under id 16, the same id that setVariable accepts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 16 returns false, which tells the caller that this layout does not own
        // the variable.
        boolean variableSet = true;
        if (16 == variableId) {
            setEditTextChangedListener((com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener) variable);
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
        // The flags are copied and zeroed in one locked step, so a setter that runs afterward sets
        // fresh bits and schedules its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener mEditTextChangedListener = this.mEditTextChangedListener;

        // Mask 0x6 covers the listener bit 0x2 and the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemViewFirst.setEditTextChangedListener(mEditTextChangedListener);
            this.itemViewSecond.setEditTextChangedListener(mEditTextChangedListener);
            this.itemViewThird.setEditTextChangedListener(mEditTextChangedListener);
            this.itemViewFourth.setEditTextChangedListener(mEditTextChangedListener);
            this.itemViewFifth.setEditTextChangedListener(mEditTextChangedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
