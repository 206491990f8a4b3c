/*
 * Binds a constraint-layout screen where the action text, the tip text and the upload text all
 * share one click listener. mapBindings fills a seven-slot array. Slots 0 to 3 come from tagged
 * views and slots 4 to 6 from the ids in sViewsWithIds, and the constructor hands them to the
 * superclass. setClickListener, or setVariable with id 15, stores the listener, sets a dirty bit
 * and requests a rebind. executeBindings then wraps the listener in OnClickListenerImpl and
 * attaches it. Dirty flags are only read and written while holding this object's lock.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityAuthenticationResultManualFailureLayoutBindingImpl extends ActivityAuthenticationResultManualFailureLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to fixed slots in the bindings array, so views without binding tags still
     * land at known indexes: icon 4, title 5, description 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created lazily on the first non-null listener and reused afterwards, so later binds only
     * swap the wrapped listener.
     */
    private OnClickListenerImpl mClickListenerImpl;

    public ActivityAuthenticationResultManualFailureLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the four tagged views at indexes 0 to 3, plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAuthenticationResultManualFailureLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.actionTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipTextView.setTag(null);
        this.tvUpload.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the listener state is applied even if setClickListener is
        // never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True while any dirty bit is set, for example from construction (bit 0x2) until
                // executeBindings clears it.
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the rebind-everything bit. Assigning instead of OR-ing also replaces the
            // all-ones start value.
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
        // Notifies property id 15, the same id setVariable routes to this setter, before
        // scheduling the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is handled. Any other id returns false, so the caller knows the variable was
        // not taken.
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
        // This layout binds no observable fields (local field count 0), so no field change ever
        // forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a setter that runs during binding sets
        // fresh bits for the next pass instead of having them cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers the listener bit and the rebind-all bit. For example, after
        // setClickListener the flags are 0x1, 0x1 & 0x3 is non-zero, and the listener is rewired.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no listener the local stays null, so the views below have their click
                // listeners cleared.
                if (clickListener != null) {
                    if (mClickListenerImpl == null) {
                        mClickListenerImpl = new OnClickListenerImpl();
                    }
                    clickListenerAndroidViewViewOnClickListener = mClickListenerImpl.setListener(clickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same wrapper goes to all three views, so one listener handles their clicks and
            // can tell them apart by the View it receives.
            this.actionTextView.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.tipTextView.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.tvUpload.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that clicks are forwarded to.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the result go straight to setOnClickListener to
            // clear a view's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click, with the clicked view, to the wrapped listener.
            this.value.onClick(arg0);
        }
    }
}
