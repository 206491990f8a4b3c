/*
 * Connects a HouseGoodAdapter.ViewHolder to its row layout by finding tv_name and iv_item in the
 * source view and storing them in the holder's fields. unbind later clears those fields. Calling
 * unbind a second time throws IllegalStateException because target has already been set to null.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class HouseGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HouseGoodAdapter.ViewHolder target;

    public HouseGoodAdapter$ViewHolder_ViewBinding(HouseGoodAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'mIvItem'", ImageView.class);
    }

    @Override
    public void unbind() {
        HouseGoodAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mIvItem = null;
    }
}
