/*
 * Binds a MoreFilterSectionEntity to a heading row that shows its title and cannot be clicked; its
 * span size of 4, against 1 for the option cells from FilterSelectionViewHolderManager, makes it
 * four times as wide as an option.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter;

import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.model.filter.MoreFilterSectionEntity;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.jinxuan.rentcustomer.R;

public class FilterSelectionTitleViewHolderManager extends BaseViewHolderManager<MoreFilterSectionEntity> {

    public FilterSelectionTitleViewHolderManager() {
        setSpanSize(4);
        setClickable(false);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_title;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MoreFilterSectionEntity item) {
        ((TextView) getView(holder, R.id.tv_Title)).setText(item.getTitle());
    }
}
