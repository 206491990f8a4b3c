/*
 * Binds an ExitHomeInfoEntity and a click listener to the dismissal-contract layout. All ten child
 * views are found by their binding tags, since there is no id table, and the private constructor
 * passes them to the parent in its parameter order. Each setter stores its value, sets its own
 * dirty bit and schedules a rebind. executeBindings then copies seven entity fields into the rows'
 * right text, derives the renew-sign visibility from isRenewSign, and attaches the listener to the
 * two action rows, each group only when its bit or the invalidate-all bit is set.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

public class ActivityDismissalContractInfoBindingImpl extends ActivityDismissalContractInfoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Every bound view carries a binding tag, so mapBindings needs no id table.
        sViewsWithIds = null;
    }

    public ActivityDismissalContractInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus the ten tagged views at slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityDismissalContractInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout tags (itemClientName at 1, itemClientTel at 2, itemActionSecond
        // at 10), while the arguments follow the parent constructor. For example, layoutRenewSign
        // comes first but sits at slot 8.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[8]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[3]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[7]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[6]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[5]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[4]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[1]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[2]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[9]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[10]
        );
        // Clears the binding tags that mapBindings used to find each view.
        this.itemActionFirst.setTag(null);
        this.itemActionSecond.setTag(null);
        this.itemAddress.setTag(null);
        this.itemApplicationTime.setTag(null);
        this.itemCardNumber.setTag(null);
        this.itemCardType.setTag(null);
        this.itemCheckOutTime.setTag(null);
        this.itemClientName.setTag(null);
        this.itemClientTel.setTag(null);
        this.layoutRenewSign.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setExitHomeInfo(com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity ExitHomeInfo) {
        this.exitHomeInfo = ExitHomeInfo;
        synchronized(this) {
            // Bit 0x1 selects the entity-dependent blocks, which are guarded by mask 0x5 in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 selects only the listener block (mask 0x6), so changing the listener does
            // not rewrite the row texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 routes to the entity setter and 15 to the listener setter, and any other id returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setExitHomeInfo((com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity) variable);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter call during binding sets a new
        // bit and schedules its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity exitHomeInfo = this.exitHomeInfo;
        android.view.View.OnClickListener clickListener = mClickListener;
        // These defaults apply when exitHomeInfo is null: no renew sign, and null for every text.
        boolean isRenewSign = false;
        java.lang.String exitHomeInfoClientName = null;
        int exitHomeInfoIsRenewSignViewGONEViewVISIBLE = 0;
        java.lang.String exitHomeInfoAddress = null;
        java.lang.String exitHomeInfoCardNumber = null;
        java.lang.String exitHomeInfoCardType = null;
        java.lang.String exitHomeInfoClientTel = null;
        java.lang.String exitHomeInfoApplicationTime = null;
        java.lang.String exitHomeInfoCheckOutTime = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null entity the defaults stay, so layoutRenewSign becomes VISIBLE and each
            // row gets null text.
            if (exitHomeInfo != null) {
                exitHomeInfoClientName = exitHomeInfo.client_name;
                exitHomeInfoCardNumber = exitHomeInfo.card_number;
                exitHomeInfoCardType = exitHomeInfo.card_type;
                exitHomeInfoClientTel = exitHomeInfo.client_tel;
                exitHomeInfoApplicationTime = exitHomeInfo.application_time;
                exitHomeInfoCheckOutTime = exitHomeInfo.check_out_time;
                isRenewSign = exitHomeInfo.isRenewSign();
                exitHomeInfoAddress = exitHomeInfo.address;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Records in the local copy which way isRenewSign went: flag 4 for true, flag 3
                // for false.
                dirtyFlags |= isRenewSign ? 0x10L : 0x8L;
            }
            // renewed contracts hide the renew-sign block
            exitHomeInfoIsRenewSignViewGONEViewVISIBLE = isRenewSign ? View.GONE : View.VISIBLE;
        }
        // Example: construction leaves 0x4, setExitHomeInfo adds 0x1 and setClickListener adds
        // 0x2, so the first pass sees 0x7 and runs both blocks. A later setClickListener alone
        // gives 0x2, which misses mask 0x5 and leaves the rows untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.layoutRenewSign.setVisibility(exitHomeInfoIsRenewSignViewGONEViewVISIBLE);
            this.itemCardType.setRightText(exitHomeInfoCardType);
            this.itemCheckOutTime.setRightText(exitHomeInfoCheckOutTime);
            this.itemApplicationTime.setRightText(exitHomeInfoApplicationTime);
            this.itemAddress.setRightText(exitHomeInfoAddress);
            this.itemCardNumber.setRightText(exitHomeInfoCardNumber);
            this.itemClientName.setRightText(exitHomeInfoClientName);
            this.itemClientTel.setRightText(exitHomeInfoClientTel);
        }
        // Both action rows share one listener, so a listener that needs to tell them apart has to
        // check the clicked view.
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemActionFirst.setOnClickListener(clickListener);
            this.itemActionSecond.setOnClickListener(clickListener);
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
            // Bit 0x4 lies within both masks, 0x5 and 0x6, so a full invalidation refreshes the
            // rows, the visibility and the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exitHomeInfo
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): exitHomeInfo.isRenewSign() is false
        flag 4 (0x10L): exitHomeInfo.isRenewSign() is true
    flag mapping end*/
}
