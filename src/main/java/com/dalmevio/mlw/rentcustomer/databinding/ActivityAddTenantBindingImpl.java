/*
 * Data binding implementation for the add-tenant screen. The constructor maps five views, four by
 * binding tag and the toolbar by id, passes them to the base class and marks everything dirty.
 * setClickListener and setTextChangedListener each store a value, set their dirty bit and request
 * a rebind. executeBindings snapshots and clears the bits under the lock and updates only the
 * views that depend on a changed value.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityAddTenantBindingImpl extends ActivityAddTenantBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found by id and placed in slot 4; slots 0 to 3 come from tagged views.
        sViewsWithIds.put(R.id.tbv, 4);
    }
    /**
     * Reusable wrapper around the click listener, created the first time a non-null listener is
     * bound.
     */
    private OnClickListenerImpl mClickListenerClickAndroidViewViewOnClickListener;

    public ActivityAddTenantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the container, 1 and 2 the edit items, 3 the submit button and 4 the
        // toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddTenantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[3]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[1]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView) bindings[4]
            );
        // Only views found by tag have their tags cleared; the toolbar keeps its tag.
        this.submitButton.setTag(null);
        this.editItem1.setTag(null);
        this.editItem2.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag, so the first pass applies both listeners even if
                // neither has been set.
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
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the click listener; only the submit button depends on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setTextChangedListener(com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener TextChangedListener) {
        this.mTextChangedListener = TextChangedListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 15 and 16 map to the two setters; any other id returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener textChangedListener = mTextChangedListener;
        android.view.View.OnClickListener clickListenerClickAndroidViewViewOnClickListener = null;

        // 0x5 is the click bit plus full rebind. For example, setClickListener(l) alone leaves the
        // flags at 0x1, so the wrapper is updated and later set on submitButton, while the 0x6
        // block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                // read clickListener -> clickListener::onClick
                clickListenerClickAndroidViewViewOnClickListener = ((clickListener) == null) ? null : (((mClickListenerClickAndroidViewViewOnClickListener == null) ? (mClickListenerClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerClickAndroidViewViewOnClickListener).setValue(clickListener));
        }
        // 0x6 is the text-change bit plus full rebind; both edit items share the one listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.editItem1.setEditTextChangedListener(textChangedListener);
            this.editItem2.setEditTextChangedListener(textChangedListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.submitButton.setOnClickListener(clickListenerClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null target yields null, so the button is cleared instead of holding an empty
            // wrapper.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the most recently set listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): textChangedListener
        flag 2 (0x4L): null
    flag mapping end*/
}
