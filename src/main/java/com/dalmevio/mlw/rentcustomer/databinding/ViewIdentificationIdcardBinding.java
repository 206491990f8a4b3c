package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the front and back slots of the ID card picker: each has its photo, the camera hint shown
 * while empty and the label shown once a photo is set. The click listener is the only variable.
 */
public abstract class ViewIdentificationIdcardBinding extends ViewDataBinding {
    public final TextView iconTvBack;
    public final TextView iconTvFront;
    public final ImageView imgBack;
    public final ImageView imgFront;
    public final TextView tvBack;
    public final TextView tvFront;
    protected View.OnClickListener mClickListener;

    protected ViewIdentificationIdcardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView iconTvBack
        , TextView iconTvFront
        , ImageView imgBack
        , ImageView imgFront
        , TextView tvBack
        , TextView tvFront
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconTvBack = iconTvBack;
        this.iconTvFront = iconTvFront;
        this.imgBack = imgBack;
        this.imgFront = imgFront;
        this.tvBack = tvBack;
        this.tvFront = tvFront;
    }

    /**
     * The listener is set on the front and back slots, which it tells apart by their ids.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
