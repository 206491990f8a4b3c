/*
 * Binds the goods image and name views of a repair goods item row into
 * RepairGoodsAdapter.ItemViewHolder and nulls both on unbind.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class RepairGoodsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private RepairGoodsAdapter.ItemViewHolder holder;

    /**
     * Each lookup throws, naming its quoted field, if the ID is missing from source or the view
     * has a different class.
     */
    public RepairGoodsAdapter$ItemViewHolder_ViewBinding(RepairGoodsAdapter.ItemViewHolder holder,
                                                         View source) {
        this.holder = holder;
        holder.mIvGoogs = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mIvGoogs'", ImageView.class);
        holder.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    }

    @Override
    public void unbind() {
        RepairGoodsAdapter.ItemViewHolder holder = this.holder;
        // A repeat call throws, since the first call cleared the holder.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;
        holder.mIvGoogs = null;
        holder.mTvName = null;
    }
}
