/*
 * Common shape for every pickable filter item, whether a group with children or a leaf, which can
 * be turned into key/value options with warpEntity.
 */
package com.dalmevio.mlw.rentcustomer.model.filter;

import java.util.List;

/**
 * 筛选实体接口
 */
public interface IFilterEntitySelections {
    List<IFilterEntitySelections> getChildList();

    int getID();

    String getFilterTitle();

    SelectionEntity[] warpEntity();

    int getIcon();

    boolean isCustomEntity();

    void setIcon(int icon);
}
