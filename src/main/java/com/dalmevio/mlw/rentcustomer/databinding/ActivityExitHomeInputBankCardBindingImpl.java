/*
 * Binds one click-handler variable onto the submit button of a layout that also contains a tool
 * bar and a ViewStub. The constructor maps four views, wraps the stub in a ViewStubProxy that is
 * told its containing binding, and marks everything dirty. setClickHandler, or setVariable with id
 * 15, stores the handler and sets bit 0x1. executeBindings wraps a non-null handler in a reused
 * OnClickListenerImpl and sets it on the button, then runs the pending bindings of the stub's
 * inflated layout if there is one.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityExitHomeInputBankCardBindingImpl extends ActivityExitHomeInputBankCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tool bar and the stub have no binding expressions, so they are found by resource id
        // and placed at slots 2 and 3; slots 0 (root) and 1 (button) come from layout tags.
        sViewsWithIds.put(R.id.tbv_title_bar, 2);
        sViewsWithIds.put(R.id.vs, 3);
    }
    
    private OnClickListenerImpl mClickHandlerAndroidViewViewOnClickListener;

    public ActivityExitHomeInputBankCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 
mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityExitHomeInputBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView) bindings[2]
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[3])
            );
        this.submitButton.setTag(null);
        this.contentLayout.setTag(null);
        // This lets the proxy link the stub's binding back to this one once the stub inflates.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and executeBindings' mask 0x3 includes it.
                mDirtyFlags = 0x2L;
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
                // A single wrapper is created lazily and reused for each later handler, so the
                // button keeps the same listener object and only its target changes.
                if (mClickHandlerAndroidViewViewOnClickListener == null) { 
                    mClickHandlerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                mClickHandlerAndroidViewViewOnClickListener.setValue(clickHandler);
                clickHandlerAndroidViewViewOnClickListener = mClickHandlerAndroidViewViewOnClickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the local stays null, so the button's listener is cleared rather
            // than left pointing at an old handler.
            this.submitButton.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
        }
        // The stub's binding is null until inflation; after that it is executed on every pass of
        // this binding, whatever the dirty bits are.
        if (viewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns this for a non-null target and null otherwise; executeBindings ignores the
            // result and relies on its own null check.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
                // Forwards the click to the handler that was stored last.
                this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
