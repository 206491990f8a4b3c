/*
 * Exposes the views of a labeled text-input row (top label, star, edit field, right-side image and
 * bottom line) so callers can configure them directly. The subclass supplies these views after
 * finding them in the inflated tree.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemViewEditTextBinding extends ViewDataBinding {
    @NonNull
    public final View bottomLineView;
    @NonNull
    public final EditText editTextView;
    @NonNull
    public final ImageView drawableRightView;
    @NonNull
    public final TextView starView;
    @NonNull
    public final TextView topView;

    /**
     * Every view passed in is stored, so none is reachable only through the root.
     */
    protected ItemViewEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomLineView, EditText editTextView, ImageView drawableRightView, TextView starView, TextView topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLineView = bottomLineView;
        this.editTextView = editTextView;
        this.drawableRightView = drawableRightView;
        this.starView = starView;
        this.topView = topView;
    }

}
