/*
 * Declares the public view fields and the bindable variables of the face-id failure layout; a
 * subclass implements the setters that store each variable and schedule a rebind.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;

public abstract class ActivityAuthResultFaceIdFailureLayoutBinding extends ViewDataBinding {

    /**
     * Binding of the included three-kind auth layout, which receives the result and the click
     * handler.
     */
    public final ThreeKindAuthLayoutBinding threeKindAuth;
    public final TextView tvDesc;
    protected View.OnClickListener mClickListener;
    protected UserAuthenticationResultEntity mUserAuthResult;
    /**
     * Text shown in tvDesc on the next bind.
     */
    protected String mDescription;

    protected ActivityAuthResultFaceIdFailureLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivIcon, ThreeKindAuthLayoutBinding threeKindAuth, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.threeKindAuth = threeKindAuth;
        this.tvDesc = tvDesc;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setUserAuthResult(UserAuthenticationResultEntity userAuthResult);
    public abstract void setDescription(String description);

}
