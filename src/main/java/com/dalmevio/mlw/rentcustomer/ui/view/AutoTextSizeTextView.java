/*
 * Single-line TextView that, while drawing, searches for the largest text size whose measured
 * width fits the content width, capped at a maximum size. setText, setTextSize and
 * setMaxTextSizePx raise the needsResize flag, while onLayout and onMeasure record whether the
 * view has been laid out with an exact width. onDraw runs the search only when all of these hold,
 * then clears the flag. The search moves in multiples of stepSizePx: first three steps at a time,
 * then one step at a time.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

/**
 * 单行自适应大小文本
 */

public class AutoTextSizeTextView extends AppCompatTextView implements Handler.Callback {
    private float minTextSizePx;
    /**
     * Pixel size of the dimen_sp_1 resource; every size change in the search is a multiple of it.
     */
    private int stepSizePx;
    private float maxTextSizePx;
    private boolean needsResize;
    private Handler handler;
    private boolean isExactWidth;
    private boolean laidOut;

    public AutoTextSizeTextView(Context context) {
        this(context, null);
    }

    public AutoTextSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoTextSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler(this);
        stepSizePx = context.getResources().getDimensionPixelSize(R.dimen.dimen_sp_1);
        setSingleLine();
        // Reads the first attribute of this styleable array as the maximum size, defaulting to the
        // current text size.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.dalmevio.mlw.rentcustomer.R.styleable.ATTRS_7F040228);
        maxTextSizePx = ta.getDimension(0, getTextSize());
        ta.recycle();
        setMaxTextSizePx(maxTextSizePx);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

        }
        return true;
    }

    public void setMaxTextSizePx(float maxTextSizePx) {
        this.maxTextSizePx = maxTextSizePx;
        // The floor is one step unless the maximum is smaller. With a 3px step and a 42px maximum,
        // sizes never drop below 3px.
        minTextSizePx = Math.min(maxTextSizePx, stepSizePx);
        needsResize = true;
        invalidate();
    }

    @Override
    @Deprecated
    public void setTextSize(int unit, float size) {
        needsResize = true;
        super.setTextSize(unit, size);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        needsResize = true;
        super.setText(text, type);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        autoSizeText();
        super.onDraw(canvas);
    }

    private void autoSizeText() {
        // return quickly when we don't need to
        if (!canAutoSize()) {
            return;
        }

        final int widthLimit = getWidthLimit();

        final float originalTextSize = getTextSize();
        // Starts from the current size, lowered to the maximum if it is above it.
        float currentTextSize = Math.min(originalTextSize, maxTextSizePx);


        float lastMeasuredWidth = measureTextWidth(currentTextSize);


        // Example with a 3px step and a 300px limit: at 30px the text measures 250, so the size
        // grows to 39px. That measures 325, which is too wide, and one step back to 36px measures
        // 300 and fits.
        if (lastMeasuredWidth < widthLimit) {


            do {
                currentTextSize += (stepSizePx * 3);
                currentTextSize = (currentTextSize > maxTextSizePx) ? maxTextSizePx : currentTextSize;
                lastMeasuredWidth = measureTextWidth(currentTextSize);


                // Stops at the maximum if the text still fits there, or on an exact fit. After an
                // overshoot it backs off one step at a time, at most three times, until the text
                // fits.
                if (currentTextSize == maxTextSizePx && lastMeasuredWidth <= widthLimit || lastMeasuredWidth == widthLimit) {
                    break;
                } else if (lastMeasuredWidth > widthLimit) {
                    for (int i = 0; i < 3; i++) {
                        currentTextSize -= stepSizePx;
                        lastMeasuredWidth = measureTextWidth(currentTextSize);
                        if (lastMeasuredWidth <= widthLimit) {
                            break;
                        }
                    }
                    break;
                }


            } while (true);


        } else if (lastMeasuredWidth > widthLimit) {

            do {
                currentTextSize -= (stepSizePx * 3);
                // Sizes at or below zero are replaced by the minimum.
                currentTextSize = (currentTextSize <= 0) ? minTextSizePx : currentTextSize;
                lastMeasuredWidth = measureTextWidth(currentTextSize);

                // Stops at the minimum even if the text is still too wide, or on an exact fit.
                // Once the text becomes narrower, it grows back one step at a time, up to three
                // times, and keeps the last size that fits.
                if (currentTextSize == minTextSizePx && lastMeasuredWidth >= widthLimit || lastMeasuredWidth == widthLimit) {
                    break;
                } else if (lastMeasuredWidth < widthLimit) {
                    for (int i = 0; i < 3; i++) {
                        currentTextSize += stepSizePx;
                        lastMeasuredWidth = measureTextWidth(currentTextSize);
                        if (lastMeasuredWidth > widthLimit) {
                            currentTextSize -= stepSizePx;
                            break;
                        }
                    }
                    break;
                }


            } while (true);


        }

        // Final clamps keep the result above zero and no larger than maxTextSizePx.
        currentTextSize = currentTextSize <= 0 ? minTextSizePx : currentTextSize;
        currentTextSize = Math.min(currentTextSize, maxTextSizePx);


        // setTextSize raises needsResize again, so the reset below must come after it. Skipping
        // the call when the size is unchanged avoids a needless relayout and redraw.
        if (currentTextSize != originalTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
        }


        // Reset force resize flag
        needsResize = false;
    }

    private float measureTextWidth(float texSize) {
        final CharSequence text = getText();
        // Empty text measures as zero width.
        if (TextUtils.isEmpty(text)) {
            return 0f;
        }
        float textWidth = StringUtil.measureTextWidth(texSize, text.toString());
        return textWidth;
    }

    /**
     * Width available for the text: the view width minus left and right padding.
     */
    private int getWidthLimit() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private boolean canAutoSize() {
        // Do not resize if the view does not have dimensions or if autosize has not
        // been initialized yet.
        if (!laidOut) {
            return false;
        }

        // Do not resize if invalidate has not been called
        boolean result = true;
        if (!needsResize) {
            result = false;
        } else if (!isExactWidth) {
            result = false;
        } else if (getMaxLines() != 1) {
            result = false;
        } else if (TextUtils.isEmpty(getText())) {
            result = false;
        }
        return result;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // From here on getWidth holds a real size, so the search has a usable limit.
        laidOut = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Recorded on every measure pass, so a change of layout params takes effect at the next
        // measure.
        isExactWidth = (widthMode == MeasureSpec.EXACTLY);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending messages or callbacks on the handler once the view leaves the window.
        handler.removeCallbacksAndMessages(null);
    }

}
