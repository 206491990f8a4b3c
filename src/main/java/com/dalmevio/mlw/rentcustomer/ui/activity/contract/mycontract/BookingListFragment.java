/*
 * Hosts the booking record list. It builds the adapter and list wiring for the base list fragment
 * and opens a booking's detail when an item is tapped. When the view model delivers a booking
 * detail result, it either starts certification or shows a timeout tip.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.mycontract;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.base.fresh.AbsMVVMListFragment;
import com.dalmevio.mlw.rentcustomer.base.fresh.NewAbsListBuilder;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentBookingListBinding;
import com.dalmevio.mlw.rentcustomer.model.BookingDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.booking.BookingInformationActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.MyRealNameCertificationActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.mycontract.viewmodel.BookingListViewModel;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;

public class BookingListFragment
        extends AbsMVVMListFragment<BookingDetailEntity, FragmentBookingListBinding, BookingListViewModel>
{

    private BookingListAdapter adapter5;

    @Override
    protected NewAbsListBuilder createBuilder() {
        // binding and viewModel are read here, so the base class must create both before it asks
        // for the builder; the same view model reaches the adapter's sign buttons.
        adapter5 = new BookingListAdapter(context, binding.recyclerView, viewModel);
        NewAbsListBuilder builder =
                new NewAbsListBuilder(binding.recyclerView, adapter5);
        builder.setPullToRefresh(binding.refreshView);
        builder.setContainer((ViewGroup) binding.errorTip.getRoot());
        // The empty state reuses the error tip views for its text and image.
        builder.setEmptyTextView(binding.errorTip.tvErrorTip, "您暂时还没任何预定记录~");
        builder.setEmptyImage(binding.errorTip.ivErrorTip);
        builder.setDividerRes(R.drawable.recyclerview_no_divider);
        return builder;
    }

    @Override
    protected void onItemClick(RecyclerView rv, int position, View view) {
        BookingInformationActivity.startBookingInformationWithTransition(
                getActivity(), null, adapter5.getItem(position).receive_id);

    }

    @Override
    protected void observeData() {
        super.observeData();
        // Observation is tied to the view lifecycle, so results delivered after the view is
        // destroyed are not handled.
        viewModel.getBookingDetailEntityResult.observe(getViewLifecycleOwner(), bookingDetailEntity ->
                onEntityLoaded(bookingDetailEntity));
    }

    private void onEntityLoaded(BookingDetailEntity bookingDetailEntity) {
        navigateToSign(bookingDetailEntity);
    }

    private void navigateToSign(BookingDetailEntity bookingDetailEntity) {
        // The deadline is compared with the entity's own current_time, not the device clock. For
        // example, 1000 − 400 = 600 > 0 opens certification, while equal times already count as
        // timed out.
        if (bookingDetailEntity.sign_end_time - bookingDetailEntity.current_time > 0) {
            MyRealNameCertificationActivity.start(context, 1, bookingDetailEntity);
        } else {
            TipTool.showStatusRes(context, R.string.order_has_timed_out, TipTool.Status.WRONG);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booking_list;
    }

}
