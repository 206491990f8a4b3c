/*
 * Base binding for a layout with two buttons in an action row, five item rows, a content area and
 * a hint text. It has two bindable variables: a SubletDetailEntity and a click listener. A
 * subclass implements both setters and uses the protected fields to push their values into the
 * views. Every view reference is final and set once in the constructor.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.SubletDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivitySubletInfoBinding extends ViewDataBinding {
    /**
     * Holds the entity last passed to setSubletDetail; it is null until set.
     */
    protected SubletDetailEntity mSubletDetail;
    /**
     * Holds the listener last passed to setClickListener; it is null until set.
     */
    protected View.OnClickListener mClickListener;

    public final MlwButton firstButton;
    public final MlwButton secondButton;
    public final LinearLayout actionLayout;
    public final MlwItemView itemOne;
    public final MlwItemView itemTwo;
    public final MlwItemView itemThree;
    public final MlwItemView itemFour;
    public final MlwItemView itemFive;
    public final ConstraintLayout contentLayout;
    public final TextView hintText;

    // The tool bar view is accepted but not kept as a field.
    protected ActivitySubletInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MlwButton firstButton
        , MlwButton secondButton
        , LinearLayout actionLayout
        , MlwItemView itemOne
        , MlwItemView itemTwo
        , MlwItemView itemThree
        , MlwItemView itemFour
        , MlwItemView itemFive
        , ConstraintLayout contentLayout
        , ToolBarView toolBar
        , TextView hintText
        ) {
        // Each view parameter goes to the final field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.actionLayout = actionLayout;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
    }

    /**
     * Setter for the entity the subclass binds into the views; nothing in this class applies it.
     */
    public abstract void setSubletDetail(SubletDetailEntity subletDetail);

    /**
     * Setter for the listener the subclass attaches to its clickable views.
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
