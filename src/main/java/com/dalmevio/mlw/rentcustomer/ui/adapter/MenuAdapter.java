/*
 * Supplies filter tabs, builds a view per tab, and maps a tab to its index.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.view.View;

import com.dalmevio.mlw.rentcustomer.ui.view.filter.FilterTabItem;

public interface MenuAdapter {
    View createTabView(FilterTabItem tabItem);

    FilterTabItem[] getTabs();

    int getTabIndex(FilterTabItem tabItem);
}
