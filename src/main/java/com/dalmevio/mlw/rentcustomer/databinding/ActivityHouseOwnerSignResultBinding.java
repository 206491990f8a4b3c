/*
 * Declares the sign-result screen binding. It has no variables and exposes its return button as a
 * public field that callers wire up themselves.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

abstract public class ActivityHouseOwnerSignResultBinding extends ViewDataBinding {
    public final MlwButton mButtonReturn;

    protected ActivityHouseOwnerSignResultBinding(Object bindingComponent, View root, int localFieldCount
        , MlwButton ButtonReturn
        , ToolBarView tbv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mButtonReturn = ButtonReturn;
    }
}
