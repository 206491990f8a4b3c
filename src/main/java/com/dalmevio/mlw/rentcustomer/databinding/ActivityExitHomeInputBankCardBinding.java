/*
 * Declares the view fields and the click-handler variable for a layout that holds a submit button,
 * a ConstraintLayout content area, a tool bar and a ViewStub. The subclass assigns the public view
 * fields once in the constructor and implements setClickHandler.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityExitHomeInputBankCardBinding extends ViewDataBinding {
    protected View.OnClickListener mClickHandler;
    public final MlwButton submitButton;
    public final ConstraintLayout contentLayout;
    public final ToolBarView toolBar;
    /**
     * This field wraps a ViewStub, so the stub's layout and binding exist only after the stub is
     * inflated.
     */
    public final ViewStubProxy viewStub;
    protected ActivityExitHomeInputBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MlwButton submitButton, ConstraintLayout contentLayout, ToolBarView toolBar, ViewStubProxy viewStub
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.toolBar = toolBar;
        this.viewStub = viewStub;
    }
    /**
     * Implementations store the handler in mClickHandler and schedule a rebind.
     */
    public abstract void setClickHandler(android.view.View.OnClickListener ClickHandler);
}
