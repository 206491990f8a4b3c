/*
 * Binds a constraint-layout screen whose submit button and clickable text view share one click
 * listener. mapBindings fills a six-slot array. Slots 0 to 2 come from tagged views and slots 3 to
 * 5 from the ids in sViewsWithIds. setClickListener, or setVariable with id 15, stores the
 * listener, sets a dirty bit and requests a rebind. executeBindings then wraps the listener in
 * OnClickListenerImpl and sets it on both views. Dirty flags are guarded by this object's lock.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityAuthenticationResultManualProcessingLayoutBindingImpl extends ActivityAuthenticationResultManualProcessingLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the icon, title and description fixed slots 3, 4 and 5, because they carry ids rather
     * than binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once on the first non-null listener and then reused, with only its wrapped listener
     * replaced.
     */
    private OnClickListenerImpl mClickListenerImpl;

    public ActivityAuthenticationResultManualProcessingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: root, clickable text and submit button at 0 to 2, plus the three id-mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAuthenticationResultManualProcessingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.ClickableTextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the binding tags that located these views.
        this.submitButton.setTag(null);
        this.clickableTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Triggers the initial bind so both views get a listener state even without a setter call.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Reports pending work while any dirty bit remains, such as bit 0x2 set in the
                // constructor.
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2, the full-rebind bit, which replaces the all-ones start value.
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
        // Publishes the change under property id 15, matching the id that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is accepted. Other ids return false.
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
        // No observable fields are bound, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them atomically leaves bits set by concurrent setters for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches either the listener bit or the full-rebind bit. After construction the
        // flags are 0x2, 0x2 & 0x3 is non-zero, and the views are wired.
        if ((dirtyFlags & 0x3L) != 0) {



                // If no listener is set the wrapper stays null and both views lose their click
                // listener.
                if (clickListener != null) {
                    if (mClickListenerImpl == null) {
                        mClickListenerImpl = new OnClickListenerImpl();
                    }
                    clickListenerAndroidViewViewOnClickListener = mClickListenerImpl.setListener(clickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views receive the same wrapper, so a single listener tells them apart by the
            // View argument.
            this.submitButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.clickableTextView.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of forwarded clicks.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Yields null for a null value, so setOnClickListener clears the listener instead of
            // installing a wrapper around null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the wrapped listener.
            this.value.onClick(arg0);
        }
    }
}
