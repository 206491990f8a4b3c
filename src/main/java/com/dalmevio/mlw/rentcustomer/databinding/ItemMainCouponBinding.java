/*
 * Holds typed references to the views of a coupon list item so callers can reach them without
 * findViewById. The concrete subclass finds the views in the inflated tree and passes them in, and
 * the four fields are fixed at construction. No data variables are declared, so callers fill the
 * views directly.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.AutoTextSizeTextView;

public abstract class ItemMainCouponBinding extends ViewDataBinding {
    @NonNull
    public final TextView expiryDateView;
    @NonNull
    public final AutoTextSizeTextView moneyView;
    @NonNull
    public final AutoTextSizeTextView moneyDescView;
    @NonNull
    public final TextView titleView;

    /**
     * Passes the binding component, root and observed-field count to ViewDataBinding, then keeps
     * only the four views that the public fields expose.
     */
    protected ItemMainCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, View lineView, LinearLayout couponInfoLayout, ConstraintLayout moneyLayout, TextView expiryDateView, AutoTextSizeTextView moneyView, AutoTextSizeTextView moneyDescView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expiryDateView = expiryDateView;
        this.moneyView = moneyView;
        this.moneyDescView = moneyDescView;
        this.titleView = titleView;
    }

}
