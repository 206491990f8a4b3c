/*
 * Attaches a single click handler to the first of two item views inside a LinearLayout. Three
 * views are mapped, and the second item view, which has no binding expression, is located through
 * its resource id in sViewsWithIds. setClickHandler, or setVariable with id 15, stores the handler
 * and sets bit 0x1, while invalidateAll sets 0x2. executeBindings acts when either bit of mask 0x3
 * is set and wraps a non-null handler in a reused OnClickListenerImpl.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityExitHomeSelectBankCardBindingImpl extends ActivityExitHomeSelectBankCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is filled by id lookup, which is why the private constructor clears no tag on
        // secondaryItemView.
        sViewsWithIds.put(R.id.mtv_name, 2);
    }
    
    // views
    private final LinearLayout mboundView0;
    private OnClickListenerImpl mClickHandlerAndroidViewViewOnClickListener;

    public ActivityExitHomeSelectBankCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 
mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityExitHomeSelectBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[1]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[2]
            );
        // Only the views that carried layout tags have them cleared: primaryItemView and the root.
        this.primaryItemView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // This only schedules the pass; the bindings stay pending until executeBindings clears the
        // flags.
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
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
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
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (clickHandler != null) {
                // The wrapper is created on the first non-null handler and kept for later passes.
                if (mClickHandlerAndroidViewViewOnClickListener == null) { 
                    mClickHandlerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // For example, setting handler A and then handler B leaves the same wrapper on
                // primaryItemView, now forwarding to B.
                mClickHandlerAndroidViewViewOnClickListener.setValue(clickHandler);
                clickHandlerAndroidViewViewOnClickListener = mClickHandlerAndroidViewViewOnClickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the local is null, so this removes any listener set earlier;
            // setting a non-null listener on a View also makes it clickable.
            this.primaryItemView.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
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
