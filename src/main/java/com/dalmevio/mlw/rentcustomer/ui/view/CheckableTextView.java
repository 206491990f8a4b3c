/*
 * TextView implementing Checkable, where the checked flag maps to android's state_checked in the
 * drawable state, so state-list backgrounds and text colors can react. The starting value is read
 * from the checked XML attribute, and an optional listener is told each time the flag actually
 * flips.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义控件
 */
public class CheckableTextView extends AppCompatTextView implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private static final int[] CHECKED_ATTR_SET = new int[]{com.jinxuan.rentcustomer.R.attr.checked};
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public CheckableTextView(Context context) {
        this(context, null);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableTextView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray ta = context.obtainStyledAttributes(attrs, CHECKED_ATTR_SET);
        // This runs before any listener can be registered, so the initial value never triggers a
        // callback; false leaves the field unchanged.
        setChecked(ta.getBoolean(0, false));
        ta.recycle();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {

        // One extra slot is reserved for the merged state_checked entry.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (isChecked()) {

            mergeDrawableStates(drawableState, CHECKED_STATE_SET);

        }

        return drawableState;

    }

    @Override
    public void setChecked(boolean checked) {

        // Equal values return early, leaving the drawable state and the listener untouched.
        if (checked != this.checked) {

            this.checked = checked;

            // Re-runs onCreateDrawableState so that drawables and colors pick up the new checked
            // state.
            refreshDrawableState();

            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, this.checked);
            }

        }

    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }


    @Override
    public void toggle() {

        // Inverts the flag through setChecked, so the listener is notified of the change.
        setChecked(!checked);

    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableTextView View, boolean isChecked);
    }
}
