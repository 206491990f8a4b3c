package com.dalmevio.mlw.rentcustomer.ui.view.captchaview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of one-digit boxes for an SMS code or a numeric password. A typed digit moves the focus to
 * the next box, delete on an empty box goes back one, and a pasted run of digits fills the boxes
 * that follow. Once every box holds a digit the listener gets the whole code.
 */
public class CaptchaView extends LinearLayout {

    /** Boxes in the row: android:maxLength of the layout (4 for an SMS code, 6 for a lock password). */
    private final int itemCount;

    private final List<CaptchaItem> items = new ArrayList<>();
    private OnInputCompletedListener onInputCompletedListener;

    public CaptchaView(Context context) {
        this(context, null);
    }

    public CaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        itemCount = attrs == null ? 6
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        for (int i = 0; i < itemCount; i++) {
            CaptchaItem item = new CaptchaItem(context, i);
            items.add(item);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.leftMargin = params.rightMargin = DisplayUtil.dp2px(context, 4);
            addView(item, params);
        }
    }

    public interface OnInputCompletedListener {
        void onInputCompleted(String captcha);
    }

    public void setOnInputCompletedListener(OnInputCompletedListener listener) {
        this.onInputCompletedListener = listener;
    }

    public CaptchaItem getItem(int index) {
        return items.get(index);
    }

    /** The digits entered so far, in box order. */
    public String getText() {
        StringBuilder builder = new StringBuilder();
        for (CaptchaItem item : items) {
            builder.append(item.getmEtCaptcha().getText());
        }
        return builder.toString();
    }

    /** Empties every box and puts the focus on the first. */
    public void clearAll() {
        for (CaptchaItem item : items) {
            item.getmEtCaptcha().setText("");
        }
        items.get(0).getmEtCaptcha().requestFocus();
    }

    private void onItemFilled(int index) {
        if (index < itemCount - 1) {
            items.get(index + 1).getmEtCaptcha().requestFocus();
        }
        String text = getText();
        if (text.length() == itemCount && onInputCompletedListener != null) {
            onInputCompletedListener.onInputCompleted(text);
        }
    }

    /**
     * One box of the row.
     */
    public class CaptchaItem extends FrameLayout {

        private final EditText mEtCaptcha;

        CaptchaItem(Context context, final int index) {
            super(context);
            mEtCaptcha = new EditText(context);
            mEtCaptcha.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEtCaptcha.setGravity(Gravity.CENTER);
            mEtCaptcha.setTextColor(Color.parseColor("#333333"));
            mEtCaptcha.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            mEtCaptcha.setSingleLine(true);
            addView(mEtCaptcha, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mEtCaptcha.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 0) {
                        return;
                    }
                    if (s.length() > 1) {
                        // One digit stays here (the delete comes back through this method as a
                        // filled box); the rest moves on to the next box.
                        String rest = s.subSequence(1, s.length()).toString();
                        s.delete(1, s.length());
                        if (index < itemCount - 1) {
                            items.get(index + 1).getmEtCaptcha().setText(rest);
                        }
                        return;
                    }
                    onItemFilled(index);
                }
            });
            mEtCaptcha.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && mEtCaptcha.getText().length() == 0 && index > 0) {
                        EditText previous = items.get(index - 1).getmEtCaptcha();
                        previous.setText("");
                        previous.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
        }

        public EditText getmEtCaptcha() {
            return mEtCaptcha;
        }
    }
}
