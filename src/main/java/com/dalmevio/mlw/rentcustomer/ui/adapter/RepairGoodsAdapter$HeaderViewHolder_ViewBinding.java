/*
 * Binds the title view of a repair goods section header into RepairGoodsAdapter.HeaderViewHolder
 * and nulls it on unbind.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class RepairGoodsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private RepairGoodsAdapter.HeaderViewHolder holder;

    /**
     * Throws, naming mTvTitle, if source has no TextView with that ID.
     */
    public RepairGoodsAdapter$HeaderViewHolder_ViewBinding(RepairGoodsAdapter.HeaderViewHolder holder,
                                                           View source) {
        this.holder = holder;
        holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        RepairGoodsAdapter.HeaderViewHolder holder = this.holder;
        // A second unbind throws because the holder reference is already null.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;
        holder.mTvTitle = null;
    }
}
