/*
 * Declares the typed view references and the click-listener slot for the house-owner layout, and
 * leaves rebinding to a subclass. The subclass maps the inflated layout and passes the views into
 * the protected constructor in a fixed positional order. It also implements setClickListener(), so
 * that a later bind pass attaches the stored listener to the clickable views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwLinearLayout;

public abstract class FragmentHouseOwnerBinding extends ViewDataBinding{
    /**
     * Holds the listener last given to setClickListener(); the subclass reads it during its bind
     * pass instead of attaching it at once.
     */
    protected View.OnClickListener clickListener;
    public final MlwButton firstButton;
    public final MlwButton secondButton;
    public final MlwButton thirdButton;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final MlwLinearLayout linearLayout;
    public final ImageView thirdImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    /**
     * Arguments are positional: the subclass casts each mapped slot to the type at that position,
     * so reordering here without reordering there would swap views or throw ClassCastException.
     */
    protected FragmentHouseOwnerBinding(Object bindingComponent, View root, int localFieldCount
            , MlwButton firstButton
            , MlwButton secondButton
            , MlwButton thirdButton
            , ImageView image
            , ImageView firstImage
            , ImageView secondImage
            , MlwLinearLayout linearLayout
            , LinearLayout llOther
            , ImageView thirdImage
            , TextView tvHouseOwnerJoin
            , TextView tvHouseOwnerSignTip
            , TextView firstText
            , TextView tvJoinTip
            , TextView secondText
            , TextView thirdText
            , TextView fourthText
            , TextView fifthText
            , View viewDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.linearLayout = linearLayout;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    /**
     * Implementations store the listener, mark it dirty and request a rebind, so the views receive
     * it on the next bind pass rather than immediately.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}
