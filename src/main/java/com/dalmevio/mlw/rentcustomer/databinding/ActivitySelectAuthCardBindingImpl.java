/*
 * Binds the auth-card selection screen and attaches one click listener to its four item views
 * through a reusable forwarding object. mapBindings fills six slots: the root and the four items
 * are found by tag, and the toolbar by id. setClickListener sets dirty bit 0x1 and invalidateAll
 * sets 0x2, and executeBindings reads and clears these bits before wrapping the listener and
 * applying it to all four items.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class ActivitySelectAuthCardBindingImpl extends ActivitySelectAuthCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because no included layouts carry their own bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id; slots 0 to 4 hold tagged views.
        sViewsWithIds.put(R.id.tbv, 5);
    }

    // views
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListener;

    public ActivitySelectAuthCardBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    private ActivitySelectAuthCardBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Items do not sit in slot order: itemFirst comes from slot 4, while itemSecond, itemThird
        // and itemFourth come from slots 1, 2 and 3.
        super(bindingComponent, root, 0
                , (MlwItemView) bindings[4]
                , (MlwItemView) bindings[1]
                , (MlwItemView) bindings[2]
                , (MlwItemView) bindings[3]
                , (ToolBarView) bindings[5]
        );
        // Clears the tags mapBindings used to find these views, freeing them now that the fields
        // hold the references.
        this.itemFirst.setTag(null);
        this.itemSecond.setTag(null);
        this.itemThird.setTag(null);
        this.itemFourth.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is accepted, and it goes to setClickListener; other ids return
        // false.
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
        synchronized (this) {
            // Reading and zeroing under the lock lets a setter running after this point set a new
            // bit and trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerImpl = null;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // wrap the listener in a reused forwarding instance
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            OnClickListenerImpl listenerImpl = mClickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mClickListener = listenerImpl;
            }
            clickListenerImpl = listenerImpl.setListener(clickListener);
        }

        // Mask 0x3 covers both the listener bit 0x1 and the invalidate bit 0x2, so the first
        // rebind after construction also applies the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemFirst.setOnClickListener(clickListenerImpl);
            this.itemSecond.setOnClickListener(clickListenerImpl);
            this.itemThird.setOnClickListener(clickListenerImpl);
            this.itemFourth.setOnClickListener(clickListenerImpl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2; the next executeBindings still applies the
            // listener because 0x2 is inside the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // The field is written before the bit is set, so the scheduled rebind sees the new value.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 15, then schedules executeBindings to attach the wrapper.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards clicks to whatever listener it currently holds, so one instance can stay installed
     * on the views while its target changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so the caller installs no wrapper that would forward
            // to nothing; onClick therefore always sees a non-null target while installed.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
