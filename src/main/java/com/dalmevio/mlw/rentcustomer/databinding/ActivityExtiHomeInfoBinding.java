/*
 * Declares the view fields and two variables, an ExitHomeInfoEntity and a click handler, for a
 * layout that shows entity details in item rows, fee and settlement views, a submit button and a
 * tool bar. The constructor sets the public final view fields exactly once, from views the
 * subclass has already mapped, and they stay fixed for the binding's life. setEntity and
 * setClickHandler are left to the subclass, which stores the value, marks it dirty and rebinds.
 * The subclass decides which entity field reaches which row.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityExtiHomeInfoBinding extends ViewDataBinding {
    /**
     * Holds the entity last passed to setEntity; when it is null the subclass hides the scroll
     * container and the settlement hint.
     */
    protected ExitHomeInfoEntity mEntity;
    protected View.OnClickListener mClickHandler;
    public final MlwButton submitButton;
    public final ScrollView scrollContainer;
    /**
     * The subclass makes this VISIBLE only when the entity's showFees() is true, and GONE
     * otherwise.
     */
    public final LinearLayout feesContainer;
    public final MlwItemView cardTypeItem;
    public final MlwItemView checkOutTimeItem;
    public final MlwItemView applicationTimeItem;
    public final MlwItemView addressItem;
    public final MlwItemView cardNumberItem;
    public final MlwItemView clientNameItem;
    public final MlwItemView clientTelItem;
    public final MlwItemView expectCheckoutDateItem;
    public final LinearLayout contentLayout;
    public final ToolBarView toolBar;
    public final TextView settlementHintView;
    /**
     * receivePaymentView and settlementAmountView get no bound value, so any text they show has to
     * be set through these fields.
     */
    public final TextView receivePaymentView;
    public final TextView settlementAmountView;
    protected ActivityExtiHomeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MlwButton submitButton, ScrollView scrollContainer, LinearLayout feesContainer, MlwItemView cardTypeItem
        , MlwItemView checkOutTimeItem, MlwItemView applicationTimeItem, MlwItemView addressItem
        , MlwItemView cardNumberItem, MlwItemView clientNameItem, MlwItemView clientTelItem
        , MlwItemView expectCheckoutDateItem, LinearLayout contentLayout, ToolBarView toolBar
        , TextView settlementHintView, TextView receivePaymentView, TextView settlementAmountView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.scrollContainer = scrollContainer;
        this.feesContainer = feesContainer;
        this.cardTypeItem = cardTypeItem;
        this.checkOutTimeItem = checkOutTimeItem;
        this.applicationTimeItem = applicationTimeItem;
        this.addressItem = addressItem;
        this.cardNumberItem = cardNumberItem;
        this.clientNameItem = clientNameItem;
        this.clientTelItem = clientTelItem;
        this.expectCheckoutDateItem = expectCheckoutDateItem;
        this.contentLayout = contentLayout;
        this.toolBar = toolBar;
        this.settlementHintView = settlementHintView;
        this.receivePaymentView = receivePaymentView;
        this.settlementAmountView = settlementAmountView;
    }
    public abstract void setEntity(ExitHomeInfoEntity Entity);
    public abstract void setClickHandler(android.view.View.OnClickListener ClickHandler);
}
