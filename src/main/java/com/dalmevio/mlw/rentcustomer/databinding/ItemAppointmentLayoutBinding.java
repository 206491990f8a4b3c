/*
 * Hands a subclass the views of one appointment row through a constructor whose argument order
 * matches the field order, and leaves storing and applying item and showAction to the abstract
 * setters. The constructor only assigns fields; all binding work happens in the subclass.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.AppointmentHouseEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.CustomRoundAngleImageView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;

/**
 * Base binding of one appointment row: the cover image, the texts and the cancel button, driven by
 * the item and showAction variables that the subclass binds.
 */
public abstract class ItemAppointmentLayoutBinding extends ViewDataBinding {
    public final MlwButton go;
    public final CustomRoundAngleImageView coverImage;
    public final FrameLayout llBottomRight;
    public final TextView one;
    public final TextView three;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tvActivityCount;
    public final TextView tvPriceNum;
    public final TextView tvPriceUnit;
    public final TextView tvRentUnit;
    public final TextView tvState;
    public final TextView tvStateDesc;
    /**
     * Current row entity; null until setItem is first called.
     */
    protected AppointmentHouseEntity mItem;
    /**
     * False until setShowAction(true) is called; as a primitive it has no unset state distinct
     * from false.
     */
    protected boolean mShowAction;

    /**
     * Ten arguments share the TextView type, so a reordered caller still compiles but fills the
     * wrong fields.
     */
    protected ItemAppointmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MlwButton go
        , CustomRoundAngleImageView coverImage
        , FrameLayout llBottomRight
        , TextView one
        , TextView three
        , TextView tv1
        , TextView tv2
        , TextView tvActivityCount
        , TextView tvPriceNum
        , TextView tvPriceUnit
        , TextView tvRentUnit
        , TextView tvState
        , TextView tvStateDesc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.go = go;
        this.coverImage = coverImage;
        this.llBottomRight = llBottomRight;
        this.one = one;
        this.three = three;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvActivityCount = tvActivityCount;
        this.tvPriceNum = tvPriceNum;
        this.tvPriceUnit = tvPriceUnit;
        this.tvRentUnit = tvRentUnit;
        this.tvState = tvState;
        this.tvStateDesc = tvStateDesc;
    }

    /**
     * The field it updates starts as null, so subclass binding code sees null until the first
     * call.
     */
    public abstract void setItem(AppointmentHouseEntity item);

    public abstract void setShowAction(boolean showAction);
}
