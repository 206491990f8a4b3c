/*
 * Gives typed access to the views of the item_return_money_record row and inflates that layout.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with that layout id, which returns
 * the concrete binding. Callers then fill the text views directly, since no variables are
 * declared.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public abstract class ItemReturnMoneyRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView returnMoneyView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView timeTitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView weixinView;

    /**
     * Six of the eleven views passed in become fields; the others can be reached only by walking
     * the root view.
     */
    protected ItemReturnMoneyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout timeLayout, ConstraintLayout topLayout, LinearLayout weixinLayout, TextView returnMoneyView, TextView statusView, TextView statusTitleView, TextView timeView, TextView timeTitleView, TextView titleView, TextView weixinView, TextView weixinTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.returnMoneyView = returnMoneyView;
        this.statusView = statusView;
        this.timeView = timeView;
        this.timeTitleView = timeTitleView;
        this.titleView = titleView;
        this.weixinView = weixinView;
    }

    /**
     * Uses the default binding component from DataBindingUtil. root and attachToRoot act as in
     * LayoutInflater.inflate: with attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static ItemReturnMoneyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReturnMoneyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding class registered for this
        // layout id.
        return (ItemReturnMoneyRecordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_return_money_record, root, attachToRoot, component);
    }

}
