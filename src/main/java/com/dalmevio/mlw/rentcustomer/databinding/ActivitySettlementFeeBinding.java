/*
 * Declares the settlement-fee screen's binding contract: public final references to the confirm
 * button and two text views, plus protected exit-home data and a click listener. A subclass stores
 * these through the two abstract setters and must pass the views to the constructor in the
 * declared order.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;

public abstract class ActivitySettlementFeeBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's setter can store the entity and its rebind can read it.
     */
    protected ExitHomeInfoEntity mExitHomeInfo;
    protected View.OnClickListener mClickListener;
    public final MlwButton btnConfirm;

    public final TextView tvFee;
    public final TextView tvAmount;

    /**
     * Positional parameters; since tvFee and tvAmount share a type, swapping them would still
     * compile but show each value in the wrong view.
     */
    protected ActivitySettlementFeeBinding(Object bindingComponent, View root, int localFieldCount
        , MlwButton btnConfirm
        , LinearLayout llContainer
        , TextView tvFee
        , TextView tvAmount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.tvFee = tvFee;
        this.tvAmount = tvAmount;
    }

    public abstract void setExitHomeInfo(ExitHomeInfoEntity exitHomeInfo);

    public abstract void setClickListener(View.OnClickListener clickListener);

}
