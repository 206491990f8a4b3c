/*
 * ImageView implementing Checkable: its checked flag adds android's state_checked to the drawable
 * state, so state-list drawables can show a checked look. The initial value comes from the checked
 * XML attribute, and a listener hears only real changes of the flag.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckableImageView extends AppCompatImageView implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private static final int CHECKED_ATTR_SET[] = new int[]{com.jinxuan.rentcustomer.R.attr.checked};
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public CheckableImageView(Context context) {
        this(context, null);
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableImageView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray ta = context.obtainStyledAttributes(attrs, CHECKED_ATTR_SET);
        // No listener exists yet during construction, so this sets the state without a callback; a
        // false value changes nothing.
        setChecked(ta.getBoolean(0, false));
        ta.recycle();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {

        // Asks for one extra slot so that state_checked can be merged in without overflowing the
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (isChecked()) {

            mergeDrawableStates(drawableState, CHECKED_STATE_SET);

        }

        return drawableState;

    }

    @Override
    public void setChecked(boolean checked) {

        // Setting the same value again does nothing, so the listener never fires twice for one
        // state.
        if (checked != this.checked) {

            this.checked = checked;

            // Makes the view rebuild its drawable state through onCreateDrawableState.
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

        // Goes through setChecked, so the drawable refresh and the listener both follow.
        setChecked(!checked);

    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableImageView imageView, boolean isChecked);
    }
}
