/*
 * Shows after-sales service orders as rows in a paged RecyclerView list. createItemViewHolder
 * inflates each row, and its holder binds the views. bindItem copies the order's type, status
 * label, time caption and value, and service address into those views, tinting the status by its
 * label.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevio.mlw.rentcustomer.model.ServiceOrderEntity;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsListBaseContract;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.PagedAdapter;
import com.jinxuan.rentcustomer.R;

public class AfterSalesServiceOrderListAdapter extends PagedAdapter<ServiceOrderEntity, AfterSalesServiceOrderListAdapter.AfterServiceOrderHolder> {

    public AfterSalesServiceOrderListAdapter(Context context, RecyclerView recyclerView, AbsListBaseContract.Presenter presenter) {
        super(context, recyclerView);
    }

    @Override
    protected void bindItem(ServiceOrderEntity data, AfterServiceOrderHolder holder, int position) {
        holder.tvOrderType.setText(data.getClient_order_type());
        holder.tvOrderStatus.setText(data.getClient_order_status_label());
        holder.tvTimeTitle.setText(data.getClient_time_text());
        holder.tvArrivalTime.setText(data.getClient_show_time());
        holder.tvServiceAddress.setText(data.getService_address());
        // Only the labels 已完成 (completed) and 已取消 (cancelled) get the dark grey colour; any other
        // label, including null, gets the primary colour. Both branches set a colour because
        // holders are reused for other orders, so a grey left from a finished order would
        // otherwise stick.
        if ("已完成".equals(data.getClient_order_status_label()) || "已取消".equals(data.getClient_order_status_label())) {
            holder.tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.base_text_color_dark_grey));
        } else {
            holder.tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.primary_color));
        }
    }

    @Override
    protected AfterServiceOrderHolder createItemViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.item_after_sales_service_order, parent, false);
        return new AfterServiceOrderHolder(view);
    }

    /**
     * Holds the row's five text views, which the matching ViewBinding class fills when the
     * constructor calls ButterKnife.bind.
     */
    public static class AfterServiceOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_time_title)
        TextView tvTimeTitle;
        @BindView(R.id.tv_timestamp)
        TextView tvArrivalTime;
        @BindView(R.id.tv_service_address)
        TextView tvServiceAddress;

        public AfterServiceOrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
