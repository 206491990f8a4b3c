/*
 * Exposes some views of a pending-bill header (its header layout, a description, an amount and an
 * icon text) so callers can fill them directly. The subclass finds all nine views and passes them
 * in.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPendingBillHeaderBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView moneyView;
    @NonNull
    public final TextView moneyIconView;

    /**
     * Only four of the nine views are kept; the rest can be reached only by walking the root.
     */
    protected LayoutPendingBillHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout headerLayout, TextView descriptionLabelView, TextView descriptionView, TextView moneyLabelView, TextView moneyView, TextView moneyOtherIconView, TextView moneyIconView, TextView titleView, TextView typeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.descriptionView = descriptionView;
        this.moneyView = moneyView;
        this.moneyIconView = moneyIconView;
    }

}
