/*
 * Fills house owner profit rows in a paged list with address, layout pattern, amount, contract
 * period and an underlined detail link. The paged base class calls createItemViewHolder to inflate
 * each row and bindItem to fill it, using the context it inherits.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevio.mlw.rentcustomer.model.HouseOwnerProfitEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.PagedAdapter;
import com.jinxuan.rentcustomer.R;

public class HouseOwnerProfitAdapter extends PagedAdapter<HouseOwnerProfitEntity, HouseOwnerProfitAdapter.ViewHolder> {
    public HouseOwnerProfitAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    protected void bindItem(HouseOwnerProfitEntity item, HouseOwnerProfitAdapter.ViewHolder holder, int position) {
        // The item is dereferenced without a check, so a null entry throws NullPointerException.
        holder.tvHouseAddress.setText(item.getAddress());
        holder.tvHouseDesc.setText(item.getPattern());
        // The amount is shown with 元 appended, so an amount of 1500 reads 1500元.
        holder.tvHouseProfit.setText(item.getAmount() + "元");
        holder.tvContractPeriod.setText(item.getTime_section());
        // setFlags replaces every paint flag with just underline and anti-alias, so any other flag
        // on this paint is cleared; repeating it on each rebind gives the same result.
        holder.tvViewDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected HouseOwnerProfitAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_house_owner_profit, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_house_address)
        TextView tvHouseAddress;
        @BindView(R.id.tv_house_desc)
        TextView tvHouseDesc;
        @BindView(R.id.tv_profit_amount)
        TextView tvHouseProfit;
        @BindView(R.id.tv_contract_period)
        TextView tvContractPeriod;
        @BindView(R.id.tv_view_detail)
        TextView tvViewDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
