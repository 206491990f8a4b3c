package com.dalmevio.mlw.rentcustomer.ui.view.filter;

import com.dalmevio.mlw.rentcustomer.model.filter.SelectionEntity;

import java.util.List;

/**
 * Callback for filter results: a tab change with its titles and selected state, and the list of
 * more-filter results.
 */
public interface OnFilterDoneListener {
    void onTabChanged(FilterTabItem item, String titles, boolean selected);

    /**
     * 筛选回调
     * @param results 筛选结果
     */
    void onMoreFilterChanged(List<SelectionEntity> results);
}
