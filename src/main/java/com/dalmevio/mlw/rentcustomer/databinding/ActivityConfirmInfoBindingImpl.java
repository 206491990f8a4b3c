/*
 * Binds the confirm information layout, keeping one dirty bit per listener plus one for a full
 * refresh: 0x1 for the click listener, 0x2 for the text-change listener and 0x4 for invalidateAll.
 * executeBindings snapshots the bits and updates each group of views only when its own bit or the
 * full-refresh bit is set. Changing one listener therefore leaves the other group's views
 * untouched. Construction maps six view slots, clears the tags of the tagged views and schedules
 * the first pass.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityConfirmInfoBindingImpl extends ActivityConfirmInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the hint text is found by id, at slot 5. Slots 0 to 4 are found through their
        // layout tags.
        sViewsWithIds.put(R.id.tv_hints, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl clickListenerImpl;

    public ActivityConfirmInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the array size, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order: inputFieldFirst is slot 3, inputFieldSecond slot 1 and
        // inputFieldThird slot 2, with the button in slot 4.
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[3]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[1]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[2]
            );
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputFieldFirst.setTag(null);
        this.inputFieldSecond.setTag(null);
        this.inputFieldThird.setTag(null);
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
            // 0x4 alone satisfies both masks used in executeBindings, so a full refresh reapplies
            // both listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setEditTextChangedListener(com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener editTextChangedListener) {
        this.editTextChangedListener = editTextChangedListener;
        synchronized(this) {
            // Sets only the text-change bit and leaves the click bit as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 routes to the text-change listener and id 15 to the click listener, matching the
        // ids each setter passes to notifyPropertyChanged.
        if (4 == variableId) {
            setEditTextChangedListener((com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener) variable);
        }
        else if (15 == variableId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl wrappedClickListener = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener editTextChangedListener = this.editTextChangedListener;

        // Mask 0x5 covers the click bit and full refresh. Example: after only
        // setEditTextChangedListener the flags are 0x2, and 0x2 & 0x5 is 0, so the click listeners
        // are not reapplied.
        if ((dirtyFlags & 0x5L) != 0 && clickListener != null) {
            clickListenerImpl = clickListenerImpl == null ? new OnClickListenerImpl() : clickListenerImpl;
            wrappedClickListener = clickListenerImpl.setListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The submit button and the third input field share one wrapper, so both forward to
            // the same click listener.
            this.btnSubmit.setOnClickListener(wrappedClickListener);
            this.inputFieldThird.setOnClickListener(wrappedClickListener);
        }
        // Mask 0x6 covers the text-change bit and full refresh. With flags 0x2 it is nonzero, so
        // all three fields receive the current listener, even when that listener is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.inputFieldFirst.setEditTextChangedListener(editTextChangedListener);
            this.inputFieldSecond.setEditTextChangedListener(editTextChangedListener);
            this.inputFieldThird.setEditTextChangedListener(editTextChangedListener);
        }
    }
    // Forwards clicks to the wrapped listener
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            // A null target yields null, so the views are cleared instead of given a forwarder
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
