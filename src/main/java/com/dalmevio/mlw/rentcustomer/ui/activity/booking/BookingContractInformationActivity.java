/*
 * Shows the contract terms of a booking passed in as an intent extra and lets the user pick how
 * many people will live there before continuing. initData asks the presenter to load, reads the
 * BookingDetailEntity extra, then fills the views, which also sets personCount, room_count and
 * intentionType on that entity. The presenter reports a picked count through
 * showContractInformation, which writes it back into the entity. The next button reads that
 * entity: a transfer reservation goes to the contract view, and any other goes to the deposit cost
 * screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.booking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.BookingDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.event.NumberChangeEvent;
import com.dalmevio.mlw.rentcustomer.presenter.BookingContractInformationPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.BookingContractInformationContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.SingleChooseActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.ViewContractInformationActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

/**
 * 订单合同信息界面
 */
public class BookingContractInformationActivity extends BaseMVPActivity<BookingContractInformationContract.Presenter> implements BookingContractInformationContract.View {

    @BindView(R.id.biv_house_address)
    MlwItemView bivHouseAddress;
    @BindView(R.id.biv_room_number)
    MlwItemView bivRoomNumber;
    @BindView(R.id.biv_rental)
    MlwItemView bivRental;
    @BindView(R.id.biv_management_fee)
    MlwItemView bivManagementFee;
    @BindView(R.id.biv_payment_methods)
    MlwItemView bivPaymentMethods;
    @BindView(R.id.biv_lease_date)
    MlwItemView bivLeaseDate;
    @BindView(R.id.biv_end_date)
    MlwItemView bivEndDate;
    @BindView(R.id.biv_number_of_residents)
    MlwItemView bivNumberOfResidents;
    @BindView(R.id.btn_next)
    MlwButton btnCommit;
    @BindView(R.id.miv_activity)
    MlwItemView mivActivity;
    /**
     * Intent extra mutated by this screen: personCount, room_count and the picked count are
     * written into it and read by the next button.
     */
    private BookingDetailEntity bookingDetail;
    /**
     * "rentIntention" when reserve_type is 0, otherwise "transferIntention"; set in fillViews.
     */
    private String intentionType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_booking_contract_information;
    }

    @Override
    protected void initData() {
        // If the presenter answers before the extra is read below, showContractInformation skips
        // updating the entity and only sets the text.
        presenter.loadContractInformation();
        bookingDetail = (BookingDetailEntity) getIntent().getSerializableExtra("BookingDetailEntity");
        fillViews();
    }

    @Override
    protected void initRouter() {
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bookingDetail != null) {
                    // Transfer reservations pass code, if_lianyou and title on to the contract
                    // view; rent reservations pass only id and resident count to the cost screen.
                    if ("transferIntention".equals(intentionType)) {
                        ViewContractInformationActivity.startReserve(activity, bookingDetail.receive_id, bookingDetail.personCount, intentionType, bookingDetail.receive_code, bookingDetail.if_lianyou, bookingDetail.title);
                    } else {
                        BookingDepositOrderCostDetailsActivity.start(activity, bookingDetail.receive_id, bookingDetail.personCount);
                    }
                }
            }
        });
    }

    @Override
    public void showContractInformation(String chooseNum) {
        if (bookingDetail != null) {
            bookingDetail.personCount = chooseNum;
        }
        bivNumberOfResidents.setRightText(chooseNum);
    }

    @Override
    protected BookingContractInformationContract.Presenter createPresenter() {
        return new BookingContractInformationPresenter();
    }


    public static void start(Activity context, BookingDetailEntity bookingDetail) {
        Intent intent = new Intent();
        intent.putExtra("BookingDetailEntity", bookingDetail);
        BaseBaseActivity.launchActivity(context, BookingContractInformationActivity.class, intent);
    }


    private void fillViews() {
        bivHouseAddress.setRightText(bookingDetail.title);
        bivRoomNumber.setRightText(bookingDetail.room_number);
        bivRental.setRightText(StringUtil.formatTwoDecimalsOrZero(bookingDetail.rent_price));

        // Version 1 contracts always use the 服务费 label; otherwise if_lianyou equal to 1 picks 服务费
        // and any other value picks 管理费.
        if (bookingDetail.contract_version == 1) {
            bivManagementFee.setLeftText("服务费(元/天)");

        } else {

            bivManagementFee.setLeftText(bookingDetail.if_lianyou == 1 ? "服务费(元/天)" : "管理费(元/天)");
        }
        bivManagementFee.setRightText(StringUtil.formatTwoDecimalsOrZero(bookingDetail.management_unit_fee));


        bivPaymentMethods.setRightText(bookingDetail.payment_desc);
        bivLeaseDate.setRightText(DateUtil.formatTimestamp(bookingDetail.rent_start_date, "yyyy-MM-dd"));
        bivEndDate.setRightText(DateUtil.formatTimestamp(bookingDetail.rent_end_date, "yyyy-MM-dd"));
        //TODO 占住人数问题
        if ("整租".equals(bookingDetail.room_number)) {
            bookingDetail.personCount = "1";
        } else {
            bookingDetail.personCount = "1";
            bookingDetail.room_count = 1;
        }
        bivNumberOfResidents.setRightText(bookingDetail.personCount);
        bivNumberOfResidents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers "1" up to twice room_count. Example: room_count 3 gives size 6 and
                // choices "1" to "6".
                int size = bookingDetail.room_count * 2;
                String[] nums = new String[size];
                for (int i = 1; i <= size; i++) {
                    nums[i - 1] = i + "";
                }

                // Preselects the entry matching the current count.
                int chosen = CommonUtil.indexOfObject(nums, bookingDetail.personCount);
                SingleChooseActivity.startWithArray(activity, "居住人数", nums, chosen, new NumberChangeEvent());
            }
        });
        // Any reserve_type other than 0 counts as a transfer.
        if (bookingDetail.reserve_type == 0) {
            intentionType = "rentIntention";
        } else {
            intentionType = "transferIntention";
        }
        mivActivity.setRightText(bookingDetail.preferential_activity);
    }


}
