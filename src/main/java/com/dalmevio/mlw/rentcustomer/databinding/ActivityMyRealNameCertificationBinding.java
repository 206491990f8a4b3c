/*
 * Declares the real-name certification screen binding. It exposes an ID-card button, a hint text,
 * an ID-card identification view, four item views and a tip text as public fields, and it takes
 * the tool bar as a constructor argument. There are no variables or setters, so callers configure
 * these views directly through the fields.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.dalmevio.mlw.rentcustomer.ui.view.idcard.IdentificationIDCard;

abstract public class ActivityMyRealNameCertificationBinding extends ViewDataBinding {
    public final MlwButton mButtonIdCard;
    public final TextView mTextViewHint;
    public final IdentificationIDCard mViewIdcard;
    public final MlwItemView mViewName;
    public final MlwItemView mViewRade;
    public final MlwItemView mViewSelectDate;
    public final MlwItemView mViewValidDate;
    public final TextView mTvTip;

    protected ActivityMyRealNameCertificationBinding(Object bindingComponent, View root, int localFieldCount
        , MlwButton ButtonIdCard
        , TextView TextViewHint
        , IdentificationIDCard ViewIdcard
        , MlwItemView ViewName
        , MlwItemView ViewRade
        , MlwItemView ViewSelectDate
        , MlwItemView ViewValidDate
        , ToolBarView tbv
        , TextView TvTip
    ) {
        // localFieldCount is passed straight to the base class; the concrete subclass chooses its
        // value.
        super(bindingComponent, root, localFieldCount);
        this.mButtonIdCard = ButtonIdCard;
        this.mTextViewHint = TextViewHint;
        this.mViewIdcard = ViewIdcard;
        this.mViewName = ViewName;
        this.mViewRade = ViewRade;
        this.mViewSelectDate = ViewSelectDate;
        this.mViewValidDate = ViewValidDate;
        this.mTvTip = TvTip;
    }
}
