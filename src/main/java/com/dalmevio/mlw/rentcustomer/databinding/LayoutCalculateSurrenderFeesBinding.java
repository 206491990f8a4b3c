/*
 * Declares the surrender-fee panel: nine fee item views plus two bindable variables. One variable
 * is a CheckoutDetailEntity whose fee strings fill the items; the other is a click listener for
 * some item icons. Setting either one through the abstract setters schedules a rebind in the
 * subclass, and the views change on that pass.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;

public abstract class LayoutCalculateSurrenderFeesBinding extends ViewDataBinding {
    @NonNull
    public final MlwItemView cleaningFeeItem;
    @NonNull
    public final MlwItemView activeFeeItem;
    @NonNull
    public final MlwItemView contractBreakFeeItem;
    @NonNull
    public final MlwItemView overdueFeeItem;
    @NonNull
    public final MlwItemView houseDepositItem;
    @NonNull
    public final MlwItemView rentFeeItem;
    @NonNull
    public final MlwItemView managementFeeItem;
    @NonNull
    public final MlwItemView rentCouponFeeItem;
    @NonNull
    public final MlwItemView manageCouponFeeItem;
    /**
     * The last value given to setDetail, read when a pass recomputes fee texts; null until it is
     * set.
     */
    protected CheckoutDetailEntity mDetail;
    /**
     * The last listener given to setClickListener, attached to the right icons on the next pass.
     */
    protected View.OnClickListener mClickListener;

    protected LayoutCalculateSurrenderFeesBinding(Object _bindingComponent, View _root, int _localFieldCount, MlwItemView cleaningFeeItem, MlwItemView activeFeeItem, MlwItemView contractBreakFeeItem, MlwItemView overdueFeeItem, MlwItemView houseDepositItem, MlwItemView rentFeeItem, MlwItemView managementFeeItem, MlwItemView rentCouponFeeItem, MlwItemView manageCouponFeeItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cleaningFeeItem = cleaningFeeItem;
        this.activeFeeItem = activeFeeItem;
        this.contractBreakFeeItem = contractBreakFeeItem;
        this.overdueFeeItem = overdueFeeItem;
        this.houseDepositItem = houseDepositItem;
        this.rentFeeItem = rentFeeItem;
        this.managementFeeItem = managementFeeItem;
        this.rentCouponFeeItem = rentCouponFeeItem;
        this.manageCouponFeeItem = manageCouponFeeItem;
    }

    /**
     * Implementations store the entity and mark it dirty. The views update on the next binding
     * pass, not at once.
     */
    public abstract void setDetail(@Nullable CheckoutDetailEntity detail);

    /**
     * Null is accepted and handed on to the icons as it is.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
