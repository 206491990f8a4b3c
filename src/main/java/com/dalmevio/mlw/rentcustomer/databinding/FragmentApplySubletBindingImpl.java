/*
 * Binds a form of four MlwEditTextItemView inputs and an MlwButton, inside a ConstraintLayout
 * root, to three variables: an agreed flag, a click listener and a text-changed listener. Each
 * setter stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits were set.
 * The agreed flag controls whether the third and fourth inputs are shown. The click listener
 * reaches the button and the first two inputs through one reused OnClickListenerImpl, and the text
 * listener reaches all four inputs.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentApplySubletBindingImpl extends FragmentApplySubletBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private OnClickListenerImpl clickHandler;

    /**
     * Bits are 0x1 for the text-changed listener, 0x2 for agreed, 0x4 for the click listener and
     * 0x8 for full invalidation. The constructor's invalidateAll replaces the initial -1 with 0x8,
     * so the first pass refreshes everything.
     */
    private long mDirtyFlags = -1;
    
    public FragmentApplySubletBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots, with index 0 as the root. There are no included layouts and
        // no id table, so every bound view is found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }
    private FragmentApplySubletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[5]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[4]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[1]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[3]
            );
        // The tags were only needed to find the views in mapBindings, so they are cleared once
        // each view is held in a field.
        this.submitButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the current variable values
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void setAgreed(boolean agreed) {
        this.mAgreed = agreed;
        // Only the dirty-bit update is under the lock. This matches the snapshot taken under the
        // same lock in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setTextChangedListener(com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener textChangedListener) {
        this.mTextChangedListener = textChangedListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 must carry a non-null Boolean, because null fails when unboxed to boolean. Any id
        // other than 7, 15 or 16 changes nothing and returns false.
        if (7 == variableId) {
            setAgreed((boolean) variable);
        }
        else if (15 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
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
            // The flags are read and zeroed together under the lock. A setter that runs during
            // this pass therefore sets a fresh bit and requests another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;
        com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener textChangedListener = mTextChangedListener;
        int thirdInputVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean agreed = mAgreed;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0xa is agreed (0x2) or full invalidation (0x8). For example, after setAgreed(false) the
        // flags are 0x2, this test passes and the visibility value becomes 8.
        if ((dirtyFlags & 0xaL) != 0) {
                if(agreed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            // the last two inputs are hidden (GONE) unless agreed
            thirdInputVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = ((agreed) ? 0 : 8);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if(clickListener != null) {
                // A null listener skips the wrap and leaves the local null, so the views below
                // have their click listeners cleared. The single OnClickListenerImpl is created on
                // first use and rewrapped on later changes instead of being allocated again.
                clickListenerOnClickAndroidViewViewOnClickListener = (((clickHandler == null) ? (clickHandler = new OnClickListenerImpl()) : clickHandler).wrap(clickListener));
                }
        }

        // Only the submit button and the first two inputs receive clicks; the third and fourth
        // inputs get none.
        if ((dirtyFlags & 0xcL) != 0) {
            this.submitButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.firstInput.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.secondInput.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
        // 0x9 is the text-listener bit plus full invalidation. All four inputs share the same
        // listener instance, null included.
        if ((dirtyFlags & 0x9L) != 0) {
            this.firstInput.setEditTextChangedListener(textChangedListener);
            this.secondInput.setEditTextChangedListener(textChangedListener);
            this.thirdInput.setEditTextChangedListener(textChangedListener);
            this.fourthInput.setEditTextChangedListener(textChangedListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Both inputs take the same value, so the third and fourth fields appear and disappear
            // together.
            this.thirdInput.setVisibility(thirdInputVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.fourthInput.setVisibility(thirdInputVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }

    /*
     * Forwards clicks to the wrapped listener.
     */
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Stores the target and returns this instance. For a null target it returns null, so no
         * wrapper is attached.
         */
        public OnClickListenerImpl wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x8 left by invalidateAll until the next
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR: it replaces any pending bits with 0x8, and 0x8 is part of
            // every mask tested in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
