/*
 * Declares the views and a click-handler variable for a layout with two EditText fields, three
 * nested ShootCardLayout2Binding sections, a tool bar, a hint text and a submit button. The
 * constructor stores these views in public final fields, and setClickHandler is left to the
 * subclass.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityHoldIdCardLayoutBinding extends ViewDataBinding {
    protected View.OnClickListener mClickHandler;
    public final MlwButton submitButton;
    public final EditText nameEditText;
    public final EditText idNumberEditText;
    /**
     * Each card section is a full nested binding, so its inner views and variables are reached
     * through these fields rather than through views declared here.
     */
    public final ShootCardLayout2Binding idCardFrontBinding;
    public final ShootCardLayout2Binding idCardBackBinding;
    public final ShootCardLayout2Binding idCardHoldBinding;
    public final ToolBarView toolBar;
    public final TextView hintView;
    protected ActivityHoldIdCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MlwButton submitButton, EditText nameEditText, EditText idNumberEditText
        , ShootCardLayout2Binding idCardFrontBinding, LinearLayout frontCardContainer
        , ShootCardLayout2Binding idCardBackBinding, ShootCardLayout2Binding idCardHoldBinding
        , RelativeLayout firstRelativeLayout, RelativeLayout secondRelativeLayout, ToolBarView toolBar
        , TextView hintView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.nameEditText = nameEditText;
        this.idNumberEditText = idNumberEditText;
        this.idCardFrontBinding = idCardFrontBinding;
        this.idCardBackBinding = idCardBackBinding;
        this.idCardHoldBinding = idCardHoldBinding;
        this.toolBar = toolBar;
        this.hintView = hintView;
    }
    /**
     * Implementations store the handler in mClickHandler and decide which views receive it.
     */
    public abstract void setClickHandler(android.view.View.OnClickListener ClickHandler);
}
