/*
 * Data binding implementation for the add-bank-card screen. The constructor finds all ten views by
 * binding tag, passes them to the base class, clears their tags and marks everything dirty. Each
 * of the three setters stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings reads and clears the bits under the lock and updates only the views whose inputs
 * changed. The click listener reaches the submit button through a reusable OnClickListenerImpl
 * wrapper, but goes directly to the edit items' right icons and the toolbar.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityAddBankCardBindingImpl extends ActivityAddBankCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, so every bound view is located by its binding tag.
        sViewsWithIds = null;
    }
    /**
     * Created on first use and reused on later passes, so the submit button keeps one listener
     * object whose target is swapped.
     */
    private OnClickListenerImpl mClickListenerClickAndroidViewViewOnClickListener;
    private final android.widget.TextView mboundView8;

    public ActivityAddBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 is the container, 1 the toolbar, 2 to 7 the edit items, 8 the unnamed text
        // view and 9 the submit button. The edit items are not in field order; for example,
        // editItem1 is slot 5 and editItem3 slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[9]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[5]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[4]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[7]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[3]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView) bindings[1]
            );
        this.submitButton.setTag(null);
        // This text view has no field in the base class; only setText feeds it.
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.editItem1.setTag(null);
        this.editItem2.setTag(null);
        this.editItem3.setTag(null);
        this.editItem4.setTag(null);
        this.editItem5.setTag(null);
        this.editItem6.setTag(null);
        this.container.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the everything-changed flag; assigning it, rather than ORing, discards
                // single bits that it already covers.
                mDirtyFlags = 0x8L;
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
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setTextChangedListener(com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener TextChangedListener) {
        this.mTextChangedListener = TextChangedListener;
        synchronized(this) {
            // Bits: 0x1 is the text-change listener, 0x2 the text and 0x4 the click listener. Each
            // setter sets only its own bit, so executeBindings touches only the views that depend
            // on that value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setText(java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 15, 16 and 24 route to the three setters; any other id returns false and leaves
        // state untouched.
        if (15 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setTextChangedListener((com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener) variable);
        }
        else if (24 == variableId) {
            setText((java.lang.String) variable);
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
        com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener textChangedListener = mTextChangedListener;
        java.lang.String text = mText;
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerClickAndroidViewViewOnClickListener = null;

        // 0xc is the click bit plus the full-rebind bit. When the listener is null, the wrapper is
        // not touched and submitButton gets null.
        if ((dirtyFlags & 0xcL) != 0) {
                // read clickListener -> clickListener::onClick
                clickListenerClickAndroidViewViewOnClickListener = ((clickListener) == null) ? null : (((mClickListenerClickAndroidViewViewOnClickListener == null) ? (mClickListenerClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerClickAndroidViewViewOnClickListener).setValue(clickListener));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // submitButton gets the wrapper while the other three views take the raw listener, so
            // after this pass all four reach the same target.
            this.submitButton.setOnClickListener(clickListenerClickAndroidViewViewOnClickListener);
            this.editItem2.setRightIconOnClickListener(clickListener);
            this.editItem3.setRightIconOnClickListener(clickListener);
            this.toolBar.setOnRightClick(clickListener);
        }
        // 0xa is the text bit plus full rebind. For example, setText("x") alone leaves the flags
        // at 0x2, so only this block runs and neither listener block does.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, text);
        }
        // 0x9 is the text-change bit plus full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            this.editItem1.setEditTextChangedListener(textChangedListener);
            this.editItem2.setEditTextChangedListener(textChangedListener);
            this.editItem3.setEditTextChangedListener(textChangedListener);
            this.editItem4.setEditTextChangedListener(textChangedListener);
            this.editItem5.setEditTextChangedListener(textChangedListener);
            this.editItem6.setEditTextChangedListener(textChangedListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller pass null straight to
            // setOnClickListener instead of a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to whichever listener setValue stored last.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textChangedListener
        flag 1 (0x2L): text
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
