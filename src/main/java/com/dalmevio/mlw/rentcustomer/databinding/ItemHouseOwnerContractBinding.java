/*
 * Base type for a contract list item that exposes the sign button, time, hint, status, pattern and
 * address views, and declares one variable, the contract entity. The subclass fills the texts,
 * status check and visibilities from that entity. The constructor takes views in the fixed order
 * the subclass reads them from its bindings array.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHouseOwnerContractBinding extends ViewDataBinding {

    @NonNull
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwButton btSign;
    @NonNull
    public final android.widget.TextView tvTimeSection;
    @NonNull
    public final android.widget.TextView tvPendingHint;
    @NonNull
    public final com.dalmevio.mlw.rentcustomer.ui.view.CheckableTextView ctvStatus;
    @NonNull
    public final android.widget.TextView tvPattern;
    @NonNull
    public final android.widget.TextView tvAddress;
    /**
     * Set only through setContract and read by the subclass in each binding pass.
     */
    protected com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractListEntity contractEntity;

    /**
     * The subclass passes views cast from fixed slots in exactly this order, so any reordering
     * must be matched there.
     */
    protected ItemHouseOwnerContractBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton btSign
        , androidx.constraintlayout.widget.Guideline leftGuideline
        , androidx.constraintlayout.widget.Guideline rightGuideline
        , android.widget.TextView tvTimeSection
        , android.widget.TextView tvPendingHint
        , com.dalmevio.mlw.rentcustomer.ui.view.CheckableTextView ctvStatus
        , android.widget.TextView tvPattern
        , android.widget.TextView tvAddress
        , android.widget.TextView tvTotalAmount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSign = btSign;
        this.tvTimeSection = tvTimeSection;
        this.tvPendingHint = tvPendingHint;
        this.ctvStatus = ctvStatus;
        this.tvPattern = tvPattern;
        this.tvAddress = tvAddress;
    }
    /**
     * Implementations store the entity, raise a dirty bit and schedule a rebind.
     */
    public abstract void setContract(@Nullable com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractListEntity contract);
}
