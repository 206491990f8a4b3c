/*
 * Connects the booking contract screen's annotated view fields to its layout and releases them
 * again. The constructor looks up each id in the source view and stores it, cast to the field's
 * type, on the target activity; unbind clears them all. Butter Knife's findRequiredViewAsType
 * throws when a view is missing or has another type, so a layout without any of these ids fails at
 * bind time. unbind may run only once per binding.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.booking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.jinxuan.rentcustomer.R;

public class BookingContractInformationActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards marks the binding as cleared.
     */
    private BookingContractInformationActivity target;

    public BookingContractInformationActivity_ViewBinding(BookingContractInformationActivity target, View source) {
        this.target = target;

        // The description string names the field in the exception thrown when the id is not found.
        target.bivHouseAddress = Utils.findRequiredViewAsType(source, R.id.biv_house_address, "field 'bivHouseAddress'", MlwItemView.class);
        target.bivRoomNumber = Utils.findRequiredViewAsType(source, R.id.biv_room_number, "field 'bivRoomNumber'", MlwItemView.class);
        target.bivRental = Utils.findRequiredViewAsType(source, R.id.biv_rental, "field 'bivRental'", MlwItemView.class);
        target.bivManagementFee = Utils.findRequiredViewAsType(source, R.id.biv_management_fee, "field 'bivManagementFee'", MlwItemView.class);
        target.bivPaymentMethods = Utils.findRequiredViewAsType(source, R.id.biv_payment_methods, "field 'bivPaymentMethods'", MlwItemView.class);
        target.bivLeaseDate = Utils.findRequiredViewAsType(source, R.id.biv_lease_date, "field 'bivLeaseDate'", MlwItemView.class);
        target.bivEndDate = Utils.findRequiredViewAsType(source, R.id.biv_end_date, "field 'bivEndDate'", MlwItemView.class);
        target.bivNumberOfResidents = Utils.findRequiredViewAsType(source, R.id.biv_number_of_residents, "field 'bivNumberOfResidents'", MlwItemView.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnCommit'", MlwButton.class);
        target.mivActivity = Utils.findRequiredViewAsType(source, R.id.miv_activity, "field 'mivActivity'", MlwItemView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears the field first, so a second unbind call finds
        // null and throws instead of clearing twice.
        BookingContractInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views after unbinding.
        target.bivHouseAddress = null;
        target.bivRoomNumber = null;
        target.bivRental = null;
        target.bivManagementFee = null;
        target.bivPaymentMethods = null;
        target.bivLeaseDate = null;
        target.bivEndDate = null;
        target.bivNumberOfResidents = null;
        target.btnCommit = null;
        target.mivActivity = null;
    }
}
