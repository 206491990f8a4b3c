/*
 * Declares the view handles of the surrender-fee screen: an MlwButton and three MlwItemView rows.
 * It also declares two variables, a CheckoutDetailEntity and a click listener, each written
 * through an abstract setter that the subclass implements. The constructor accepts a tvTips
 * TextView but stores only the button and the three rows in fields.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCalculateSurrenderFeeBinding extends ViewDataBinding {
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwButton button;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView firstItem;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView secondItem;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView thirdItem;
    /**
     * Read by the subclass in executeBindings. It may be null, in which case zero dates are passed
     * to the formatter.
     */
    protected com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity mCheckoutDetail;

    public abstract void setCheckoutDetail(com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity checkoutDetail);
    /**
     * Protected so the subclass can hand it to the button and the included fee layout.
     */
    protected android.view.View.OnClickListener mClickListener;

    protected FragmentCalculateSurrenderFeeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton button
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView firstItem
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView secondItem
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView thirdItem
        , android.widget.TextView tvTips
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
