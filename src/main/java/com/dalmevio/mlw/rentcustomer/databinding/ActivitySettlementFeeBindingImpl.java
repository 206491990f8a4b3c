/*
 * Binds a layout's views to an ExitHomeInfoEntity and a click listener, and drives one included
 * layout binding as a child. Setters record each change as a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits, clears them, and applies only the affected
 * updates. It then runs the child binding's own pending work. invalidateAll marks everything dirty
 * on both this binding and the child, and the constructor calls it so the first pass sets every
 * value.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

public class ActivitySettlementFeeBindingImpl extends ActivitySettlementFeeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total. Slot 1 (the ScrollView) contains the included
        // layout_surrender_fees layout, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"layout_surrender_fees"},
                new int[]{3},
                new int[]{R.layout.layout_surrender_fees});
        // These views are found by resource id rather than by tag: the bottom bar, payment text
        // and amount text go to slots 4, 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 4);
        sViewsWithIds.put(R.id.tv_receive_payment_tx, 5);
        sViewsWithIds.put(R.id.tv_settlement_amount, 6);
    }
    private final LinearLayout mboundView0;
    private final ScrollView mboundView1;
    private final LayoutSurrenderFeesBinding mboundView3;
    private OnClickListenerImpl mAndroidViewViewOnClickListener;

    public ActivitySettlementFeeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 7-element array. The private
        // constructor then casts each slot to its view type, so the slot numbers here must match
        // the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettlementFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MlwButton) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // The button is slot 2. Tags on bound views are cleared once the views have been taken
        // from the array.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LayoutSurrenderFeesBinding) bindings[3];
        // The included binding is registered as a child so this binding can drive its pending
        // work.
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pushes every value, including
        // nulls.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here too, since executeBindings
        // flushes it.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit. It falls inside both masks tested in executeBindings
            // (0x6 and 0x5), so every view update runs on the next pass.
            mDirtyFlags = 4;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }


    @Override
    public void setExitHomeInfo(ExitHomeInfoEntity exitHomeInfo) {
        this.mExitHomeInfo = exitHomeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 makes the next pass reapply exitHomeInfo to the included layout. The notify and
        // rebind calls inform observers and schedule that pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 5 and 15 are the only variables accepted. Any other id changes nothing and returns
        // false, so the caller can tell it was ignored.
        if (5 == variableId) {
            setExitHomeInfo((ExitHomeInfoEntity) variable);
        }
        else if (15 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setter running during this pass
        // sets fresh bits for another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ExitHomeInfoEntity exitHomeInfo = mExitHomeInfo;
        android.view.View.OnClickListener clickListener = mClickListener;
        OnClickListenerImpl clickListenerAndroidViewViewOnClickListenerImpl = null;

        // Mask 0x6 covers the listener bit and the full-refresh bit. Example: after only
        // setClickListener the flags are 0x2, so this block runs and the 0x5 block does not.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener leaves the wrapper null, which removes the button's handler.
            // Otherwise one wrapper instance is reused and repointed at the new listener.
            if (clickListener != null) {
                if (mAndroidViewViewOnClickListener == null) {
                    mAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                clickListenerAndroidViewViewOnClickListenerImpl = mAndroidViewViewOnClickListener.setValue(clickListener);
            }

            this.btnConfirm.setOnClickListener(clickListenerAndroidViewViewOnClickListenerImpl);
            this.mboundView3.setClickListener(clickListener);
        }
        // Mask 0x5 covers the entity bit and the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView3.setExitHomeInfo(exitHomeInfo);
        }
        // Flushes the included layout right away, after it has received its new values.
        ViewDataBinding.executeBindingsOn(this.mboundView3);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns itself for a non-null listener and null otherwise, so the result can go straight
         * to setOnClickListener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click to the listener most recently set.
            this.value.onClick(arg0);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;    /* flag mapping
        flag 0 (0x1L): exitHomeInfo
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
