/*
 * Base type for a header item layout that exposes its profile, settings, orders and bill areas,
 * the avatar, the user block and two text views as public final fields. It declares one binding
 * variable, a click listener, which the subclass applies to the clickable areas. The constructor's
 * parameters come in a fixed order that the subclass fills from its bindings array.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderMyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutProfile;
    @NonNull
    public final android.widget.RelativeLayout layoutSettings;
    @NonNull
    public final android.widget.LinearLayout layoutOrders;
    @NonNull
    public final android.widget.RelativeLayout layoutBill;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwLinearLayout layoutUser;
    @NonNull
    public final android.widget.TextView tvPendingTip;
    @NonNull
    public final android.widget.TextView tvUserName;
    /**
     * Read by the subclass during its binding pass and changed only through setClickListener.
     */
    protected View.OnClickListener clickListener;

    /**
     * The subclass passes views cast from fixed slots of its bindings array in this exact order,
     * so a reordering must be matched there.
     */
    protected ItemHeaderMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutProfile
        , android.widget.RelativeLayout layoutSettings
        , android.widget.LinearLayout layoutOrders
        , android.widget.RelativeLayout layoutBill
        , android.widget.ImageView ivAppointment
        , android.widget.ImageView ivAvatar
        , android.widget.ImageView ivPendingBill
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwLinearLayout layoutUser
        , android.widget.TextView tvPendingTip
        , android.widget.TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutProfile = layoutProfile;
        this.layoutSettings = layoutSettings;
        this.layoutOrders = layoutOrders;
        this.layoutBill = layoutBill;
        this.ivAvatar = ivAvatar;
        this.layoutUser = layoutUser;
        this.tvPendingTip = tvPendingTip;
        this.tvUserName = tvUserName;
    }
    /**
     * Implementations store the listener, raise a dirty bit and schedule a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
