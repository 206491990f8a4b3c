/*
 * Binds one click listener to the reset button and the upload text of the ID failure layout.
 * setClickListener records bit 0x1 and requests a rebind. executeBindings then wraps the listener
 * in a reused OnClickListenerImpl and installs it on both views, or installs null when no listener
 * is set. There are no included layouts and no other variables.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

public class ActivityAuthenticationResultIdFailureLayoutBindingImpl extends ActivityAuthenticationResultIdFailureLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; four views are found only by id, in slots 3 to 6 of the
        // 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_hint, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
    }
    // listeners
    private OnClickListenerImpl mOnClickListener;
    // dirty bits: 0x1 click listener, 0x2 invalidate all
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;

    public ActivityAuthenticationResultIdFailureLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAuthenticationResultIdFailureLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: there are no observable fields to watch.
        super(bindingComponent, root, 0
            , (MlwButton) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.authReset.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUpload.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the listener block to run even if no listener was ever set, which
                // installs null on both views.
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
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is accepted; any other id returns false.
        if (15 == variableId) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OnClickListenerImpl clickListenerAndroidDatabindingAdaptersViewBindingAdapterOnClickAtttributeOnClickListener1 = null;
        View.OnClickListener clickListener = mClickListener;

        // 0x3 means the listener changed or a full refresh was asked. The wrapper is prepared only
        // for a non-null listener; otherwise the local stays null.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            OnClickListenerImpl onClickListener = this.mOnClickListener;
            if (onClickListener == null) {
                onClickListener = new OnClickListenerImpl();
                this.mOnClickListener = onClickListener;
            }
            clickListenerAndroidDatabindingAdaptersViewBindingAdapterOnClickAtttributeOnClickListener1 = onClickListener.setListener(clickListener);
        }
        // Both views share one wrapper, so the listener has to tell them apart by the View it is
        // given.
        if ((dirtyFlags & 0x3L) != 0) {
            this.authReset.setOnClickListener(clickListenerAndroidDatabindingAdaptersViewBindingAdapterOnClickAtttributeOnClickListener1);
            this.tvUpload.setOnClickListener(clickListenerAndroidDatabindingAdaptersViewBindingAdapterOnClickAtttributeOnClickListener1);
        }
    }
    // Forwards clicks to the bound listener
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Target listener, replaced on each bind.
         */
        private View.OnClickListener value;
        /**
         * Returns this wrapper for a non-null listener and null otherwise, so the caller installs
         * null on the views when the listener was cleared.
         */
        public OnClickListenerImpl setListener(View.OnClickListener value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click unchanged to the current target.
            this.value.onClick(arg0);
        }
    }
}
