/*
 * Base binding for a layout with a confirm button, two included card-layout bindings, a toolbar
 * and two hint texts. Click handling is left to a subclass through the abstract setter. The front
 * and back card fields are whole child bindings, not plain views, so callers reach those views
 * through them.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityShootingOtherDocumentBinding extends ViewDataBinding {
    /**
     * Holds the listener last passed to setClickListener; the subclass reads it when applying
     * bindings.
     */
    protected View.OnClickListener mClickListener;

    public final MlwButton confirmButton;
    public final ShootCardLayout2Binding frontCardLayout;
    public final ShootCardLayout2Binding backCardLayout;
    public final ToolBarView toolBar;
    public final TextView hintOne;
    public final TextView hintTwo;

    protected ActivityShootingOtherDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MlwButton confirmButton
        , ShootCardLayout2Binding frontCardLayout
        , ShootCardLayout2Binding backCardLayout
        , ToolBarView toolBar
        , TextView hintOne
        , TextView hintTwo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.frontCardLayout = frontCardLayout;
        this.backCardLayout = backCardLayout;
        this.toolBar = toolBar;
        this.hintOne = hintOne;
        this.hintTwo = hintTwo;
    }

    /**
     * The implementation shown here stores the listener and schedules a rebind rather than
     * applying it at once.
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
