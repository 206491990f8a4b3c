package com.dalmevio.mlw.rentcustomer.ui.view.filter;

import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.model.filter.MoreFilterSectionEntity;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.jinxuan.rentcustomer.R;

public class FilterSelectionTitleViewHolderManager extends BaseViewHolderManager<MoreFilterSectionEntity> {

    public FilterSelectionTitleViewHolderManager() {
        m(4);
        l(false);
    }

    @Override
    protected int b() {
        return R.layout.holder_title;
    }

    /**
     * The cast requires tv_Title in holder_title to be a TextView. The section title is rebound on
     * every call.
     */
    @Override
    public void i(BaseViewHolder holder, MoreFilterSectionEntity item) {
        ((TextView) f(holder, R.id.tv_Title)).setText(item.getTitle());
    }
}
