/*
 * Adds a text label above each thumb by moving the track down. getTrackY reserves one line of font
 * spacing plus a gap, and the inherited onMeasure and onDraw use it. Each label is centred over
 * its thumb, kept inside the padding, and pushed apart when the two labels would overlap.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.RangeBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;

/**
 * RangeBar with a label above each thumb, e.g. the prices the two thumbs stand for.
 */
public class RangeTextBar extends RangeBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Space between the labels and the thumbs, and also the smallest space kept between the two
     * labels (6dp).
     */
    private final int textGap;
    private String leftText = "";
    private String rightText = "";

    public RangeTextBar(Context context) {
        this(context, null);
    }

    public RangeTextBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(DisplayUtil.dp2px(context, 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textGap = DisplayUtil.dp2px(context, 6);
    }

    public void setRangeText(String leftText, String rightText) {
        // Null becomes an empty string so that measureText and drawText always receive text.
        this.leftText = leftText == null ? "" : leftText;
        this.rightText = rightText == null ? "" : rightText;
        invalidate();
    }

    @Override
    protected float getTrackY() {
        return getPaddingTop() + textPaint.getFontSpacing() + textGap + thumbRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ascent is negative, so subtracting it puts the top of the text at the top padding.
        float baseline = getPaddingTop() - textPaint.ascent();
        float leftX = getIndexX(getLeftIndex());
        float rightX = getIndexX(getRightIndex());
        // Labels are kept inside the view and apart from each other.
        float leftHalf = textPaint.measureText(leftText) / 2;
        float rightHalf = textPaint.measureText(rightText) / 2;
        leftX = Math.max(leftX, getPaddingLeft() + leftHalf);
        rightX = Math.min(rightX, getWidth() - getPaddingRight() - rightHalf);
        // For example, with two labels 40px wide (halves of 20), thumbs at 100 and 120, and a gap
        // of 6: 120 - 20 = 100 is less than 100 + 20 + 6 = 126. The middle is then 110, so the
        // left label goes to 87 and the right to 133.
        if (rightX - rightHalf < leftX + leftHalf + textGap) {
            float middle = (leftX + rightX) / 2;
            leftX = middle - leftHalf - textGap / 2f;
            rightX = middle + rightHalf + textGap / 2f;
        }
        canvas.drawText(leftText, leftX, baseline, textPaint);
        canvas.drawText(rightText, rightX, baseline, textPaint);
    }
}
