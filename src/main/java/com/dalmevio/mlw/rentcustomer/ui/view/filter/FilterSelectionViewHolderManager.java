/*
 * Binds each SelectionEntity to a one-span cell whose CheckableTextView shows the title and
 * mirrors isChecked. The checked state is read only at bind time, so a changed entity shows its
 * new state only after the row is bound again.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter;

import com.dalmevio.mlw.rentcustomer.model.filter.SelectionEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.CheckableTextView;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.jinxuan.rentcustomer.R;

public class FilterSelectionViewHolderManager extends BaseViewHolderManager<SelectionEntity> {

    public FilterSelectionViewHolderManager() {
        setSpanSize(1);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SelectionEntity item) {
        CheckableTextView view = (CheckableTextView) getView(holder, R.id.tv_item);
        view.setText(item.getTitle());
        view.setChecked(item.isChecked());
    }
}
