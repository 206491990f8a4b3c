/*
 * Declares the views of a user info screen whose only bindable variable is a click listener. The
 * constructor takes the views in a fixed order and keeps seven of them as public fields. The
 * ImageView parameter is accepted but not stored.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    public final LinearLayout llNameItem;
    public final LinearLayout llPortraitItem;
    public final MlwItemView lowCase;
    public final MlwItemView queryForgetIdCard;
    public final MlwItemView queryForgetIdCardPwd;
    public final TextView tvValue;
    public final MlwItemView updateQueryPwd;
    /**
     * Read by the subclass's binding pass, which attaches it to every clickable row.
     */
    protected View.OnClickListener mClickListener;

    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDrawableRight
        , LinearLayout llNameItem
        , LinearLayout llPortraitItem
        , MlwItemView lowCase
        , MlwItemView queryForgetIdCard
        , MlwItemView queryForgetIdCardPwd
        , TextView tvValue
        , MlwItemView updateQueryPwd
    ) {
        // _localFieldCount is passed through to the base class, which uses it to size its
        // field-tracking state.
        super(_bindingComponent, _root, _localFieldCount);
        this.llNameItem = llNameItem;
        this.llPortraitItem = llPortraitItem;
        this.lowCase = lowCase;
        this.queryForgetIdCard = queryForgetIdCard;
        this.queryForgetIdCardPwd = queryForgetIdCardPwd;
        this.tvValue = tvValue;
        this.updateQueryPwd = updateQueryPwd;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
}
