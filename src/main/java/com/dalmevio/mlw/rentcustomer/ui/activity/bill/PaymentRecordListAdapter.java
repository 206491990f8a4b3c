/*
 * Binds paid-bill rows for one payment-record tab. After the shared BaseBillAdapter binding, it
 * hides the icon, status view and pay button and shows the actual payment date. It also makes the
 * money symbol the tap target that passes the row's bill to the registered button listener. Only
 * pageType 3 changes this.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.bill;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.databinding.ItemBillLayoutBinding;
import com.dalmevio.mlw.rentcustomer.model.BillEntity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.BaseBillAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBindingViewHolder;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

public class PaymentRecordListAdapter extends BaseBillAdapter {

    /**
     * Tab type taken from PaymentRecordActivity's tabs (1, 2 or 3) by way of the fragment; it is
     * fixed at construction.
     */
    private int pageType;

    public PaymentRecordListAdapter(Context context, RecyclerView recyclerView, int pageType) {
        super(context, recyclerView);
        this.pageType = pageType;
    }

    /**
     * Calls buttonClickListener only when one is set; the clicked view is not used.
     */
    private void onButtonClick(BillEntity item, View view) {
        if (buttonClickListener != null) {
            buttonClickListener.onButtonClick(item);
        }
    }

    /**
     * 数据重新绑定到item布局上
     *
     * @param item            bill to bind
     * @param holder          ViewHolder
     * @param adapterPosition position in the adapter
     */
    @Override
    protected void bindItem(BillEntity item, RecyclerViewBindingViewHolder holder, int adapterPosition) {
        super.bindItem(item, holder, adapterPosition);
        ItemBillLayoutBinding binding = (ItemBillLayoutBinding) holder.getBinding();
        binding.billIconView.setVisibility(View.GONE);
        binding.statusView.setVisibility(View.GONE);
        binding.infoRow3Binding.setLeftText("实付款日：");
        binding.infoRow3Binding.setRightText(DateUtil.formatSecondsAsDate(item.pay_time));
        binding.goPayButton.setVisibility(View.GONE);
        // Set visible on every bind because rows are recycled, so a row hidden by the type 3 rule
        // below would otherwise stay hidden for the next bill.
        binding.moneySymbolView.setVisibility(View.VISIBLE);
        binding.moneySymbolView.setOnClickListener(v -> onButtonClick(item, v));
        // For type 3, a blank pay_amount or one that formats to "0.00" hides the symbol, and with
        // it the only tap target on the row.
        if (3 == pageType) {
            if (StringUtil.isBlank(item.pay_amount) || "0.00".equals(StringUtil.formatTwoDecimalsOrZero(item.pay_amount))) {
                binding.moneySymbolView.setVisibility(View.GONE);
            }
        }
    }
}
