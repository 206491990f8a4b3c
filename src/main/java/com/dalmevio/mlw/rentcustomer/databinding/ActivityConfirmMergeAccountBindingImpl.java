/*
 * Binds the account merge confirmation layout, whose single variable is a click listener given
 * directly to the confirm and cancel buttons. Bit 0x1 marks the listener as changed and bit 0x2 a
 * full refresh. executeBindings clears both under the lock and reapplies the listener when either
 * was set. The listener is not wrapped, so a null value reaches the buttons as it is and clears
 * their handlers.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityConfirmMergeAccountBindingImpl extends ActivityConfirmMergeAccountBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 8 are found by id. Slots 0 to 2, the root and the two buttons, are found
        // through their layout tags.
        sViewsWithIds.put(R.id.tbv_title_bar, 3);
        sViewsWithIds.put(R.id.ll_account_tip, 4);
        sViewsWithIds.put(R.id.iv_same_avatar, 5);
        sViewsWithIds.put(R.id.tv_same_account, 6);
        sViewsWithIds.put(R.id.tv_same_regist_time, 7);
        sViewsWithIds.put(R.id.ll_only_tip, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityConfirmMergeAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the array size, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmMergeAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnConfirm is slot 2 and btnCancel slot 1, so parameter order does not follow slot
        // order.
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.btnConfirm.setTag(null);
        this.btnCancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which alone satisfies the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Ids other than 15 are reported as not set and leave the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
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
            // Clearing inside the lock keeps a concurrent setClickListener from being wiped out;
            // its bit lands after this snapshot and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Example: a fresh binding with a listener set has flags 0x3, and 0x3 & 0x3 is nonzero, so
        // both buttons receive the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnConfirm.setOnClickListener(clickListener);
            this.btnCancel.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
