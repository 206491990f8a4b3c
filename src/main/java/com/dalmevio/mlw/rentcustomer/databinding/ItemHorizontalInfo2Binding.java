/*
 * Base type for a two-text row that exposes the left and right text views and declares two text
 * variables, which the subclass writes into those views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHorizontalInfo2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvLeft;
    @NonNull
    public final android.widget.TextView tvRight;
    /**
     * Held here for the subclass to read in its binding pass; they change only through the setters
     * below.
     */
    protected CharSequence leftText;
    protected CharSequence rightText;

    protected ItemHorizontalInfo2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvLeft
        , android.widget.TextView tvRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }
    /**
     * Each setter marks only its own dirty bit, so setting one text rewrites only its view.
     */
    public abstract void setLeftText(@Nullable CharSequence leftText);
    public abstract void setRightText(@Nullable CharSequence rightText);
}
