/*
 * Declares the views and the two bindable variables of a surrender info screen. A subclass
 * supplies the setters and the binding pass. The constructor takes views in a fixed order and
 * keeps eight of them as public fields. The toolbar and tips text are accepted but not stored.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivitySurrenderInfoBinding extends ViewDataBinding {
    public final MlwButton firstButton;
    public final MlwButton secondButton;
    public final MlwItemView itemFive;
    public final MlwItemView itemFour;
    public final MlwItemView itemOne;
    public final MlwItemView itemSix;
    public final MlwItemView itemThree;
    public final ConstraintLayout rootLayout;
    /**
     * Protected so the subclass's binding pass can read the current checkout detail and listener.
     */
    protected CheckoutDetailEntity mCheckoutDetail;
    protected View.OnClickListener mClickListener;

    protected ActivitySurrenderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MlwButton firstButton
        , MlwButton secondButton
        , MlwItemView itemFive
        , MlwItemView itemFour
        , MlwItemView itemOne
        , MlwItemView itemSix
        , MlwItemView itemThree
        , ConstraintLayout rootLayout
        , ToolBarView toolbar
        , TextView tvTips
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.itemFive = itemFive;
        this.itemFour = itemFour;
        this.itemOne = itemOne;
        this.itemSix = itemSix;
        this.itemThree = itemThree;
        this.rootLayout = rootLayout;
    }
    /**
     * Implemented by the subclass, which records a dirty bit and requests a rebind.
     */
    public abstract void setCheckoutDetail(CheckoutDetailEntity checkoutDetail);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
