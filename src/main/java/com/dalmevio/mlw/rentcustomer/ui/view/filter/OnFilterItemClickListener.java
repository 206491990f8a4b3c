package com.dalmevio.mlw.rentcustomer.ui.view.filter;

import android.view.View;

/**
 * DATA is the row's business object, so each list can use its own type.
 */
public interface OnFilterItemClickListener<DATA> {
    /**
     * 条目的点击回调
     * @param view 条目View
     * @param data 对应条目上的业务数据
     * @param pos 对应条目的Position
     */
    void onFilterItemClick(View view, DATA data,int pos);
}
