/*
 * Binds the surrender form to a click listener and a text-changed listener. Each setter stores its
 * value, sets a dirty bit (0x1 for click, 0x2 for text) and requests a rebind. executeBindings
 * takes and clears the bits under the lock and reapplies only the affected listeners. Clicks reach
 * the button and the first, second and fourth inputs through a reused OnClickListenerImpl, while
 * the text listener reaches all four inputs.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentApplySurrenderBindingImpl extends FragmentApplySurrenderBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private OnClickListenerImpl clickHandler;

    private long mDirtyFlags = -1;
    
    public FragmentApplySurrenderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the root ConstraintLayout and 1 to 5 are the bound views. They are
        // found by tag, since there is neither an include table nor an id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }
    private FragmentApplySurrenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: button is slot 5, firstInput slot 2, secondInput
        // slot 4, thirdInput slot 1 and fourthInput slot 3.
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[5]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[4]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[1]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[3]
            );
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4, so the first pass applies both listeners whether or
        // not they are null.
        invalidateAll();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setTextChangedListener(com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener textChangedListener) {
        this.mTextChangedListener = textChangedListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 15 and 16 are accepted; any other id returns false and changes nothing. A value
        // of the wrong type throws ClassCastException.
        if (15 == variableId) {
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
            // Reading and zeroing the bits together means a setter that runs during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener textChangedListener = mTextChangedListener;

        // 0x5 is the click bit plus full invalidation. For example, after only
        // setTextChangedListener the flags are 0x2 and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                if(clickListener != null) {
                clickListenerOnClickAndroidViewViewOnClickListener = (((clickHandler == null) ? (clickHandler = new OnClickListenerImpl()) : clickHandler).wrap(clickListener));
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The third input gets no click listener. When the listener is null, the listeners on
            // these four views are cleared.
            this.button.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.firstInput.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.secondInput.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.fourthInput.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
        // 0x6 is the text bit plus full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            this.firstInput.setEditTextChangedListener(textChangedListener);
            this.secondInput.setEditTextChangedListener(textChangedListener);
            this.thirdInput.setEditTextChangedListener(textChangedListener);
            this.fourthInput.setEditTextChangedListener(textChangedListener);
        }
    }

    /*
     * Forwards clicks to the wrapped listener.
     */
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl wrap(android.view.View.OnClickListener value) {
            // Keeps the latest target and returns null for a null target, so no wrapper is
            // attached.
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
            // Any remaining bit, including the 0x4 from invalidateAll, counts as pending.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
