/*
 * Exposes the four selectable items of the auth-card screen and holds a click listener that the
 * subclass stores and applies to them.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivitySelectAuthCardBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's setter can store it and its rebind can read it.
     */
    protected View.OnClickListener clickListener;

    public final MlwItemView itemFirst;
    public final MlwItemView itemSecond;
    public final MlwItemView itemThird;
    public final MlwItemView itemFourth;

    /**
     * Positional parameters: the subclass must pass the four items in first-to-fourth order,
     * followed by the toolbar.
     */
    protected ActivitySelectAuthCardBinding(Object bindingComponent, View root,
            int localFieldCount, MlwItemView itemFirst, MlwItemView itemSecond,
            MlwItemView itemThird, MlwItemView itemFourth, ToolBarView tbv) {
        super(bindingComponent, root, localFieldCount);
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
        this.itemFourth = itemFourth;
    }

    /**
     * Implementations store the listener and schedule a rebind that attaches it.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}
