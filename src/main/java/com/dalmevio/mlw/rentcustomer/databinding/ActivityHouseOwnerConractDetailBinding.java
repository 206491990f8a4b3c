/*
 * Declares the owner contract detail binding: the views it exposes and its two variables, a click
 * listener and a contract detail entity. The concrete subclass implements the setters and applies
 * both variables to the views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

abstract public class ActivityHouseOwnerConractDetailBinding extends ViewDataBinding {
    /**
     * These two views are public, so callers can reach the submit button and the contract item
     * directly; both are assigned once in the constructor.
     */
    public final MlwButton mButtonSubmit;
    public final MlwItemView mItemViewContract;
    protected View.OnClickListener mClickHandler;
    protected HouseOwnerContractDetailEntity mDetailEntity;

    protected ActivityHouseOwnerConractDetailBinding(Object bindingComponent, View root, int localFieldCount
        , MlwButton ButtonSubmit
        , MlwItemView ItemViewContract
        , ScrollView sv
        , ToolBarView tbv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mButtonSubmit = ButtonSubmit;
        this.mItemViewContract = ItemViewContract;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setClickHandler(View.OnClickListener ClickHandler);
    public abstract void setDetailEntity(HouseOwnerContractDetailEntity DetailEntity);
}
