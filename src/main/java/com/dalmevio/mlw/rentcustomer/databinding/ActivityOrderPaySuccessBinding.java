/*
 * Abstract base that exposes the payment-success screen's views as public final fields: two
 * buttons and five item rows for amount, date, home address, number and period. A subclass looks
 * the views up and casts them, then passes them in this fixed order. The local field count is
 * handed to ViewDataBinding unchanged.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOrderPaySuccessBinding extends ViewDataBinding {
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwButton backButton;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwButton showDetailButton;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView amountItem;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView dateItem;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView homeAddressItem;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView numberItem;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView periodItem;
    /**
     * Order must match the subclass's casts; the two MlwButton and five MlwItemView arguments
     * share types, so a swap would compile and silently bind the wrong view.
     */
    protected ActivityOrderPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton backButton
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton showDetailButton
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView amountItem
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView dateItem
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView homeAddressItem
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView numberItem
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView periodItem
        , com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView tbvTitleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.showDetailButton = showDetailButton;
        this.amountItem = amountItem;
        this.dateItem = dateItem;
        this.homeAddressItem = homeAddressItem;
        this.numberItem = numberItem;
        this.periodItem = periodItem;
    }
}
