/*
 * Looks up the nine views of a house list row by ID and stores each in the matching
 * HouseListAdapter.ViewHolder field, then clears them all again on unbind. ButterKnife.bind in the
 * holder's constructor creates this binder, so a row layout lacking any of these IDs fails as soon
 * as the holder is built.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class HouseListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HouseListAdapter.ViewHolder holder;

    /**
     * Each lookup fails with an exception naming the quoted field if the ID is missing from source
     * or its view is not of the requested class.
     */
    public HouseListAdapter$ViewHolder_ViewBinding(HouseListAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.mIvHousePic = Utils.findRequiredViewAsType(source, R.id.iv_house_pic, "field 'mIvHousePic'", ImageView.class);
        holder.mTvHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'mTvHouseTitle'", TextView.class);
        holder.mTvHouseDes = Utils.findRequiredViewAsType(source, R.id.tv_house_des, "field 'mTvHouseDes'", TextView.class);
        holder.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        holder.mTvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'mTvPriceUnit'", TextView.class);
        holder.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        holder.mTvBookable = Utils.findRequiredViewAsType(source, R.id.tag_bookable, "field 'mTvBookable'", TextView.class);
        holder.tvActivity1 = Utils.findRequiredViewAsType(source, R.id.tag_activity_1, "field 'tvActivity1'", TextView.class);
        holder.tvActivity2 = Utils.findRequiredViewAsType(source, R.id.tag_activity_2, "field 'tvActivity2'", TextView.class);
    }

    @Override
    public void unbind() {
        HouseListAdapter.ViewHolder holder = this.holder;
        // A second unbind throws, since the first one already nulled the holder reference.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;
        holder.mIvHousePic = null;
        holder.mTvHouseTitle = null;
        holder.mTvHouseDes = null;
        holder.mTvPrice = null;
        holder.mTvPriceUnit = null;
        holder.mTvState = null;
        holder.mTvBookable = null;
        holder.tvActivity1 = null;
        holder.tvActivity2 = null;
    }
}
