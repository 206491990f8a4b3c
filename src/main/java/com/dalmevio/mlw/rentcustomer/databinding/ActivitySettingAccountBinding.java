/*
 * Exposes the five item rows of the account settings screen and a protected click listener that
 * the subclass stores and applies to them.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;

public abstract class ActivitySettingAccountBinding extends ViewDataBinding {

    /**
     * Protected so that the subclass's setter writes it and its rebind reads it.
     */
    protected View.OnClickListener clickListener;

    public final MlwItemView itemFirst;
    public final MlwItemView itemSecond;
    public final MlwItemView itemThird;
    public final MlwItemView itemFourth;
    public final MlwItemView itemFifth;

    /**
     * Positional parameters: the two LinearLayouts come first, then the items in first-to-fifth
     * order. Because all five items share a type, a swapped argument would still compile but wire
     * the wrong row.
     */
    protected ActivitySettingAccountBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout llCloseAccount
        , LinearLayout llEmail
        , MlwItemView itemFirst
        , MlwItemView itemSecond
        , MlwItemView itemThird
        , MlwItemView itemFourth
        , MlwItemView itemFifth
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
        this.itemFourth = itemFourth;
        this.itemFifth = itemFifth;
    }

    /**
     * Implementations store the listener and schedule a rebind that applies it.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}
