/*
 * ImageView that takes its width from the measure spec and sets its height from the drawable's
 * aspect ratio; without a drawable it measures normally.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 通过限定控件宽度按比例调整控件高度的ImageView
 */

public class AdaptiveHeightImageView extends AppCompatImageView {
    Drawable drawable = getDrawable();
    public AdaptiveHeightImageView(Context context) {
        this(context, null);
    }

    public AdaptiveHeightImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AdaptiveHeightImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        drawable = getDrawable();
        if (drawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height rounds up and ignores the height spec. For example, a width of 1080 with
            // a 600 by 400 drawable gives ceil(1080 * 400 / 600) = 720.
            int height = (int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        }
    }


}
