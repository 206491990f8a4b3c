/*
 * Finds the five views of a house owner profit row by ID, stores them in
 * HouseOwnerProfitAdapter.ViewHolder, and nulls them again on unbind; ButterKnife.bind in the
 * holder constructor creates it.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class HouseOwnerProfitAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HouseOwnerProfitAdapter.ViewHolder holder;

    /**
     * A missing ID, or a view of another class, makes the lookup throw an exception that names the
     * quoted field.
     */
    public HouseOwnerProfitAdapter$ViewHolder_ViewBinding(HouseOwnerProfitAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.tvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tvHouseAddress'", TextView.class);
        holder.tvHouseDesc = Utils.findRequiredViewAsType(source, R.id.tv_house_desc, "field 'tvHouseDesc'", TextView.class);
        holder.tvHouseProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit_amount, "field 'tvHouseProfit'", TextView.class);
        holder.tvContractPeriod = Utils.findRequiredViewAsType(source, R.id.tv_contract_period, "field 'tvContractPeriod'", TextView.class);
        holder.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        HouseOwnerProfitAdapter.ViewHolder holder = this.holder;
        // Calling unbind twice throws because the first call already cleared the holder reference.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;
        holder.tvHouseAddress = null;
        holder.tvHouseDesc = null;
        holder.tvHouseProfit = null;
        holder.tvContractPeriod = null;
        holder.tvViewDetail = null;
    }
}
