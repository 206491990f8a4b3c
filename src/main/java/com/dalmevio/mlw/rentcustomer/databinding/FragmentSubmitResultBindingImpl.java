/*
 * Binds the submit-result layout, in which a single click listener variable is attached to both
 * the submit button and the view in slot 1. setClickListener stores the listener, sets dirty bit
 * 0x1, notifies and requests a rebind; executeBindings later wraps the listener in one reused
 * OnClickListenerImpl and sets it on both views. The icon and the two id-only text views carry no
 * expressions and are only exposed as fields. Bit 0x2 marks a full invalidation, so either bit
 * triggers the listener update.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class FragmentSubmitResultBindingImpl extends FragmentSubmitResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so null is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 hold views with ids only; slots 1 and 2 are the two views that take the
        // click expression.
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_msg, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // reused wrapper around the bound click listener
    private OnClickListenerImpl mboundView0AndroidViewViewOnClickListener;

    public FragmentSubmitResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSubmitResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.submitButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests mask 0x3, so this bit alone makes the listener be applied
                // again.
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
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Only the field and a dirty bit change here; the views see the listener after the
        // requested rebind runs executeBindings.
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
        // Id 15 is the only variable this layout knows, matching the id notified in
        // setClickListener.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter call made during execution sets
        // bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // This stays null when no listener is set, and the views then receive null, which removes
        // their click handling.
        OnClickListenerImpl mboundView0AndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (clickListener != null) {
                    // One wrapper instance is created lazily and reused, so rebinding with a new
                    // listener only swaps its target.
                    mboundView0AndroidViewViewOnClickListener = (((this.mboundView0AndroidViewViewOnClickListener == null) ? (this.mboundView0AndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mboundView0AndroidViewViewOnClickListener).wrap(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share the same wrapper, so a click on either reaches the same listener.
            this.submitButton.setOnClickListener(mboundView0AndroidViewViewOnClickListener);
            this.titleView.setOnClickListener(mboundView0AndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to whichever listener was most recently passed to wrap.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl wrap(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target makes the caller set no listener instead of a
            // wrapper that forwards to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
