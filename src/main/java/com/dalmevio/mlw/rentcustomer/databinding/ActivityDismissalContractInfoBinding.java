/*
 * Declares the typed views of the dismissal-contract layout and two bindable variables, an
 * ExitHomeInfoEntity and a click listener, whose abstract setters the implementation fills in. The
 * implementation reads exitHomeInfo to fill the item rows' right-hand text and to show or hide
 * layoutRenewSign. It also attaches the listener to the two action rows.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity;

public abstract class ActivityDismissalContractInfoBinding extends ViewDataBinding {

    protected View.OnClickListener mClickListener;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemActionFirst;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemActionSecond;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemAddress;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemApplicationTime;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemCardNumber;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemCardType;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemCheckOutTime;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemClientName;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemClientTel;
    public final android.widget.LinearLayout layoutRenewSign;
    /**
     * Last value passed to setExitHomeInfo. It may be null, in which case the implementation makes
     * layoutRenewSign visible and passes null to each row's text.
     */
    protected ExitHomeInfoEntity exitHomeInfo;

    /**
     * The parameter order differs from the field order. The implementation's casts follow this
     * parameter order, so reordering it means reordering those casts.
     */
    protected ActivityDismissalContractInfoBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout layoutRenewSign
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemCardType
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemCheckOutTime
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemApplicationTime
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemAddress
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemCardNumber
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemClientName
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemClientTel
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemActionFirst
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemActionSecond
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemActionFirst = itemActionFirst;
        this.itemActionSecond = itemActionSecond;
        this.itemAddress = itemAddress;
        this.itemApplicationTime = itemApplicationTime;
        this.itemCardNumber = itemCardNumber;
        this.itemCardType = itemCardType;
        this.itemCheckOutTime = itemCheckOutTime;
        this.itemClientName = itemClientName;
        this.itemClientTel = itemClientTel;
        this.layoutRenewSign = layoutRenewSign;
    }

    /**
     * The implementation stores the entity and sets bit 0x1; the rows update on the next
     * executeBindings.
     */
    public abstract void setExitHomeInfo(ExitHomeInfoEntity exitHomeInfo);

    /**
     * The implementation stores the listener and sets bit 0x2, so only the two action rows are
     * rewired.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
