/*
 * Base binding for a form layout of eleven MlwItemView rows and one MlwButton. The binding exposes
 * them as final fields and leaves click wiring to a subclass through setClickListener.
 * mClickListener holds the listener that the subclass applies.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;

public abstract class ActivitySignContractInformationBinding extends ViewDataBinding {
    /**
     * The subclass gives this one listener to several rows and the button, so one handler serves
     * all of them.
     */
    protected View.OnClickListener mClickListener;

    public final MlwItemView endDateItem;
    public final MlwItemView partyItem;
    public final MlwItemView houseAddressItem;
    public final MlwItemView leaseDateItem;
    public final MlwItemView managementFeeItem;
    public final MlwItemView extraItem;
    public final MlwItemView paymentMethodsItem;
    public final MlwItemView rentalItem;
    public final MlwItemView roomNumberItem;
    public final MlwButton nextButton;
    public final MlwItemView activityItem;
    public final MlwItemView contactItem;

    /**
     * Arguments follow this field order, not the slot order of the view array, so the subclass's
     * casts must line up with this list.
     */
    protected ActivitySignContractInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MlwItemView endDateItem
        , MlwItemView partyItem
        , MlwItemView houseAddressItem
        , MlwItemView leaseDateItem
        , MlwItemView managementFeeItem
        , MlwItemView extraItem
        , MlwItemView paymentMethodsItem
        , MlwItemView rentalItem
        , MlwItemView roomNumberItem
        , MlwButton nextButton
        , MlwItemView activityItem
        , MlwItemView contactItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endDateItem = endDateItem;
        this.partyItem = partyItem;
        this.houseAddressItem = houseAddressItem;
        this.leaseDateItem = leaseDateItem;
        this.managementFeeItem = managementFeeItem;
        this.extraItem = extraItem;
        this.paymentMethodsItem = paymentMethodsItem;
        this.rentalItem = rentalItem;
        this.roomNumberItem = roomNumberItem;
        this.nextButton = nextButton;
        this.activityItem = activityItem;
        this.contactItem = contactItem;
    }

    /**
     * The implementation shown records the listener and schedules a rebind.
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
