/*
 * Base binding that exposes an IdentificationIDCard view and a ToolBarView from its layout as
 * final fields, set once by the constructor, and declares no bindable variables.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.dalmevio.mlw.rentcustomer.ui.view.idcard.IdentificationIDCard;

public abstract class ActivityShootingIdCardBinding extends ViewDataBinding {

    public final IdentificationIDCard identificationIdCard;
    public final ToolBarView toolBar;

    /**
     * _localFieldCount is passed on to ViewDataBinding, which sizes its observed-field tracking
     * from it.
     */
    protected ActivityShootingIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IdentificationIDCard identificationIdCard
        , ToolBarView toolBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.identificationIdCard = identificationIdCard;
        this.toolBar = toolBar;
    }
}
