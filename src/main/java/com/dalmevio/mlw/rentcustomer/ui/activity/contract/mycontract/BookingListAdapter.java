/*
 * Shows a paged list of booking records and picks one of four holder subclasses from each item's
 * receive status. getItemViewType turns the status string into a view type, createItemViewHolder
 * inflates the shared item layout and picks the holder for that type, and bindItem hands the item
 * at that position to the holder. The base holder fills the common fields, and each subclass then
 * sets the status label, hint line and action button. The sign button passes its request to the
 * view model, the pay button opens the payment detail screen, and both record an analytics event.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.mycontract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.model.BookingDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.booking.BookingDepositOrderCostDetailsActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.mycontract.viewmodel.BookingListViewModel;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.PagedAdapter;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class BookingListAdapter extends PagedAdapter<BookingDetailEntity, BookingListAdapter.BaseHolder> {

    /**
     * The same view model the hosting fragment observes; unsigned bookings forward their sign
     * click to it.
     */
    private BookingListViewModel viewModel;

    public BookingListAdapter(Context context, RecyclerView recyclerView, BookingListViewModel viewModel) {
        super(context, recyclerView);
        this.viewModel = viewModel;
    }

    @Override
    protected void bindItem(BookingDetailEntity entity, BaseHolder holder, int position) {
        // The item is re-read by position, and types outside 4097..4100 bind nothing, so a holder
        // only receives entities whose status it handles.
        int type = getItemViewType(position);
        BookingDetailEntity item = getItem(position);
        switch (type) {
            case 4097:
            case 4098:
            case 4099:
            case 4100:
                holder.bindEntity(item);
                break;
        }
    }

    @Override
    protected BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // All four types inflate the same layout and differ only in how their holder fills it.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_scheduled_record_layout, parent, false);
        switch (viewType) {
            case 4097:
                return new UnBookingHolder(view);
            case 4098:
                return new UnPayHolder(view);
            case 4099:
                return new BookedHolder(view);
            case 4100:
                return new CancelledHolder(view);
        }
        return null;
    }

    // receive_status "0".."3" map to the view types 4097..4100
    @Override
    public int getItemViewType(int position) {
        BookingDetailEntity item = getItem(position);
        if (item != null) {
            switch (item.receive_status) {
                case "0":
                    return 4097;
                case "1":
                    return 4098;
                case "2":
                    return 4099;
                case "3":
                    return 4100;
            }
        }
        // Null items and statuses other than "0".."3" get the base adapter's type.
        return super.getItemViewType(position);
    }

    abstract class BaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_hints)
        TextView tvHints;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_numbering)
        TextView tvNumbering;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_rent_deposit)
        TextView tvRentDeposit;
        @BindView(R.id.btn_next)
        MlwButton btnCommit;
        /**
         * Taken from the item view so image loading and drawables use the view's own context.
         */
        protected Context context;

        /**
         * Kept so click handlers read the entity most recently bound to this holder.
         */
        protected BookingDetailEntity entity;

        public BaseHolder(View itemView) {
            super(itemView);
            // Binding has to run before any annotated field is used, because it fills them from
            // itemView through the generated binder.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();

        }

        public void bindEntity(BookingDetailEntity entity) {
            this.entity = entity;
            tvTitle.setText(entity.title);
            ImageLoaderUtil.getInstance().loadImageWithError(context, entity.cover_photo_url, ivPhoto, 6);
            tvNumbering.setText(entity.receive_code);
            // Both dates use yyyy-MM-dd and are joined by the range separator 至.
            tvDate.setText(String.format("%s 至 %s",
                    DateUtil.formatTimestamp(entity.rent_start_date, "yyyy-MM-dd"),
                    DateUtil.formatTimestamp(entity.rent_end_date, "yyyy-MM-dd")));
            // Rent goes through formatTwoDecimalsOrZero and is followed by the payment
            // description. The line reads: price, per-month unit, two spaces, then the payment
            // text.
            tvRentDeposit.setText(String.format("%s元/月  %s",
                    StringUtil.formatTwoDecimalsOrZero(entity.rent_price), entity.payment_desc));
        }

        @Override
        public void onClick(View v) {

        }

    }

    class CancelledHolder extends BaseHolder {

        public CancelledHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindEntity(BookingDetailEntity entity) {
            super.bindEntity(entity);
            // Cancelled bookings hide the action button and switch the label to the gray rounded
            // background. The hint shows the cancel time, this time with the year.
            btnCommit.setVisibility(View.GONE);
            tvType.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_left_round_40_gray));
            tvType.setText("已取消");
            tvHints.setText(String.format("预定关闭时间：%s", DateUtil.formatTimestamp(entity.cancel_time, "yyyy年MM月dd日")));
        }

    }

    class BookedHolder extends BaseHolder {

        public BookedHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindEntity(BookingDetailEntity entity) {
            super.bindEntity(entity);
            // Booked items show neither hint nor button, only the label.
            tvHints.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);
            tvType.setText("已预定");
        }

    }

    class UnPayHolder extends BaseHolder {

        public UnPayHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindEntity(BookingDetailEntity entity) {
            super.bindEntity(entity);
            tvType.setText("待支付");
            tvHints.setVisibility(View.VISIBLE);
            String content = String.format("请在 %s 前完成付款", DateUtil.formatTimestamp(entity.payment_end_time, "MM月dd日 HH:mm"));
            // The span offsets are counted from the template, which has a two-character prefix and
            // a five-character suffix. With a 12-character time the string has 2 + 1 + 12 + 1 + 5
            // = 21 characters, so the offsets are 2 and 16. Any change to the template wording
            // must update them.
            tvHints.setText(StringUtil.applyPrimaryColorSpan(content, 2, content.length() - 5, context));
            btnCommit.setVisibility(View.VISIBLE);
            btnCommit.setText(R.string.go_pay);
            // The holder itself is the listener, so the click reaches onClick below and uses the
            // entity stored at bind time.
            btnCommit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Opens the payment cost detail for this booking's receive_id, then records the
            // list-pay analytics event.
            BookingDepositOrderCostDetailsActivity.start(context, entity.receive_id, "0");
            MobclickAgent.onEvent(context, "reserve_click_listpaypage");
        }

    }

    class UnBookingHolder extends BaseHolder implements View.OnClickListener {

        public UnBookingHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindEntity(BookingDetailEntity entity) {
            super.bindEntity(entity);
            tvType.setText("待签约");
            tvHints.setVisibility(View.VISIBLE);
            String content = String.format("请在 %s 前完成签约", DateUtil.formatTimestamp(entity.sign_end_time, "MM月dd日 HH:mm"));
            // Same offsets as the pay hint: the sign template also has a two-character prefix and
            // a five-character suffix.
            tvHints.setText(StringUtil.applyPrimaryColorSpan(content, 2, content.length() - 5, context));
            btnCommit.setVisibility(View.VISIBLE);
            btnCommit.setText(R.string.go_booking);
            btnCommit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // No screen is opened here; the view model receives only the receive_id, and the next
            // step happens wherever its result is observed.
            viewModel.goBookingRequest(entity.receive_id);
            MobclickAgent.onEvent(context, "reserve_click_listsign");
        }

    }
}
