/*
 * Binds a constraint-layout screen whose only bound behaviour is the submit button's click
 * listener. mapBindings fills five slots. The root and the button are tagged at 0 and 1, and the
 * icon, title and description come from ids at slots 2 to 4. setClickListener, or setVariable with
 * id 15, sets dirty bit 0x1 and requests a rebind. executeBindings wraps the listener in
 * OnClickListenerImpl and sets it on the button. Dirty flags are guarded by this object's lock.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityAuthenticationResultSuccessLayoutBindingImpl extends ActivityAuthenticationResultSuccessLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the id-only views to slots 2, 3 and 4 of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first non-null listener, then reused with its target swapped.
     */
    private OnClickListenerImpl mClickListenerImpl;

    public ActivityAuthenticationResultSuccessLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: two tagged views plus three id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAuthenticationResultSuccessLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags read by mapBindings.
        this.submitButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind so the button's listener state is set from the start.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True until executeBindings zeroes the flags.
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 requests a full rebind and overwrites the all-ones start value.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setClickListener(android.view.View.OnClickListener Listener) {
        this.mClickListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires property id 15, the id setVariable maps to this setter.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 is the only accepted variable. Any other id returns false.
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
        // Nothing observable is bound, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps bits set by concurrent setters for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;

        // Mask 0x3: a listener change (0x1) or a full rebind (0x2) rewires the button.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null listener leaves the local null, so the button's listener is cleared.
                if (clickListener != null) {
                    if (mClickListenerImpl == null) {
                        mClickListenerImpl = new OnClickListenerImpl();
                    }
                    clickListenerAndroidViewViewOnClickListener = mClickListenerImpl.setListener(clickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.submitButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Listener that receives forwarded clicks.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Null in, null out, so a null listener clears the view's listener instead of
            // installing an empty wrapper.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with its view.
            this.value.onClick(arg0);
        }
    }
}
