/*
 * A text view used as a button. It takes one of two preset backgrounds and text colours from a
 * styled attribute, and dims to 60% opacity while pressed or disabled. Press dimming is done in
 * onTouchEvent and can be switched off; disabled dimming always happens through setEnabled.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.jinxuan.rentcustomer.R;

public class MlwButton extends AppCompatTextView {
    /**
     * True by default. disableTouchFeedback sets it false, and nothing here sets it back.
     */
    private boolean pressFeedbackEnabled = true;

    public MlwButton(Context context) {
        this(context, null);
    }

    public MlwButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MlwButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.dalmevio.mlw.rentcustomer.R.styleable.ATTRS_7F04006A);
        // The style comes from the first ATTRS_7F04006A attribute. When it is absent, -1 matches no
        // case, so the background from the layout stays.
        int typeStyle = typedArray.getInt(0, -1);
        setBtStyle(typeStyle);
        typedArray.recycle();
    }

    public void disableTouchFeedback() {
        pressFeedbackEnabled = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dims only when enabled with feedback on. UP and CANCEL restore full opacity, and a
        // disabled button keeps the 0.6 from setEnabled. The event always reaches the superclass,
        // so clicks still work.
        if (isEnabled() && pressFeedbackEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setAlpha(0.6f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setAlpha(1.0f);
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Style 1 gives the submit selector with white text, and style 2 a red framed background with
     * the primary colour. Any other value leaves background and text colour as they are.
     */
    public void setBtStyle(int style) {
        switch (style) {
            case 1:
                setBackground(getResources().getDrawable(R.drawable.selector_submit_btn));
                setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                setBackground(getResources().getDrawable(R.drawable.bg_red_frame_corners));
                setTextColor(getResources().getColor(R.color.primary_color));
                break;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Opacity follows the enabled state directly, so this also overrides any press dimming;
        // enabling during a press restores full opacity.
        super.setEnabled(enabled);
        if (enabled) {
            setAlpha(1.0f);
        } else
            setAlpha(0.6f);
    }
}
