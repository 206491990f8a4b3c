/*
 * A TextView that turns one part of its text into a clickable, coloured, optionally underlined
 * span that forwards clicks to a listener. The part is found by searching the text for
 * clickableText, falling back to a fixed start/end range. Each clickable setter, and setText
 * before the span is in place, posts message 1 to a lazily created Handler. Its callback rebuilds
 * a SpannableStringBuilder from the current text and sets it as the new text. spanApplied stops
 * that final setText from posting again, and the clickable setters reset it.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.jinxuan.rentcustomer.R;

public class ClickableTextView extends AppCompatTextView {
    /**
     * True once a span has been set. While true, setText does not schedule a rebuild.
     */
    private boolean spanApplied = false;
    private Handler handler;

    private String clickableText;
    private int clickableStart;
    private int clickableEnd;
    private View.OnClickListener clickListener;
    private int textColor;
    private boolean showUnderline;
    private SpannableStringBuilder spannableText;
    private ColorStateList colorStateList;
    private MyClickableSpan clickableSpan;

    public ClickableTextView(Context context) {
        this(context, null);
    }

    public ClickableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Indices: 0 text, 3 start, 2 end, 1 colour list, 4 underline (default true).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.dalmevio.mlw.rentcustomer.R.styleable.ATTRS_7F0400A3);
        clickableText = typedArray.getString(0);
        clickableStart = typedArray.getInteger(3, -1);
        clickableEnd = typedArray.getInteger(2, -1);

        colorStateList = typedArray.getColorStateList(1);
        if (colorStateList == null) {
            colorStateList = getResources().getColorStateList(R.color.default_clickable_text_color);
        }

        showUnderline = typedArray.getBoolean(4, true);
        spannableText = new SpannableStringBuilder();
        clickableSpan = new MyClickableSpan();

        // Either call can post a rebuild. A range with a -1 end is ignored.
        setClickableRange(clickableStart, clickableEnd);
        setClickableText(clickableText);
        typedArray.recycle();

        // A transparent highlight means tapping the span leaves no highlight behind.
        setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    private void initHandler() {
        // The Handler is created without a Looper argument, so it is bound to the looper of the
        // thread that first posts.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Clears any queued duplicates, so several requests made in one pass collapse into
                // one rebuild.
                handler.removeMessages(msg.what);
                switch (msg.what) {
                    case 1:
                        applyClickableSpan();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    private void sendHandlerMessage(int what) {
        if (handler == null) {
            initHandler();
        }
        handler.sendEmptyMessage(what);
    }

    private void applyClickableSpan() {
        // Empty text leaves the builder cleared and spanApplied unchanged.
        spannableText.clear();
        CharSequence text = getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        String textStr = text.toString();
        spannableText.append(textStr);
        int start = -1, end = -1;
        if (!TextUtils.isEmpty(clickableText)) {
            // Only the first occurrence is used. Example: "Agree to Terms" with "Terms" gives
            // start 9 and end 14.
            start = textStr.indexOf(clickableText);
            if (start >= 0) {
                end = start + clickableText.length();
            } else {
                start = -1;
            }
        }

        // fall back to the configured range when the clickable text is not found
        if (start == -1 || end == -1) {
            start = clickableStart;
            end = clickableEnd;
        }

        // With neither a match nor a range, nothing changes and spanApplied stays false. A range
        // that does not lie within the current text is skipped the same way.
        if (start >= 0 && start <= end && end <= textStr.length()) {
            // Set before setText so that the override below sees true and does not post another
            // rebuild.
            spanApplied = true;
            spannableText.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setMovementMethod(LinkMovementMethod.getInstance());
            setText(spannableText);
        }
    }

    // 设置颜色
    private void updateTextColor() {
        int[] drawableState = getDrawableState();
        // Falls back to 0 when no state in the list matches.
        int newTextColor = colorStateList.getColorForState(drawableState, 0);
        if (newTextColor != this.textColor) {
            this.textColor = newTextColor;
            // The span reads textColor in updateDrawState, so a redraw picks up the new colour.
            invalidate();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateTextColor();
    }

    public String getClickableText() {
        return clickableText;
    }

    public void setClickableRange(int start, int end) {
        if (start == -1 || end == -1) {
            return;
        }

        spanApplied = false;
        this.clickableStart = start;
        this.clickableEnd = end;
        sendHandlerMessage(1);
    }

    public void setTextWithClickable(String text, String clickableText) {
        setText(text);
        setClickableText(clickableText);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending rebuild. spanApplied stays false, so the next setText schedules it
        // again.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setClickableText(String clickableText) {
        if (TextUtils.isEmpty(clickableText)) {
            return;
        }

        spanApplied = false;
        this.clickableText = clickableText;
        sendHandlerMessage(1);
    }

    // 设置颜色
    public void setClickableTextColor(int color) {
        this.colorStateList = ColorStateList.valueOf(color);
        updateTextColor();
    }

    public void setClickableTextColor(ColorStateList colorStateList) {
        this.colorStateList = colorStateList;
        updateTextColor();
    }

    public void setOnClickTextListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setShowUnderline(boolean show) {
        this.showUnderline = show;
        invalidate();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // After the span is applied, later plain setText calls are not spanned until a clickable
        // setter resets the flag.
        if (!spanApplied) {
            sendHandlerMessage(1);
        }
    }

    private class MyClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (clickListener != null) {
                clickListener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(textColor);
            ds.setUnderlineText(showUnderline);
        }
    }
}
