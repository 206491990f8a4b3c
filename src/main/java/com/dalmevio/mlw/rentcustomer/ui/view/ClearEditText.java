/*
 * An EditText that draws an icon at its right edge and acts on a touch there: for most input types
 * the icon clears the text, and for type 1 (password) it toggles whether the text is masked.
 * setType picks the input settings, maximum length and default hint for each type code. For type 2
 * a text watcher regroups the digits as "xxx xxxx xxxx" on every edit. The icon shows only while
 * the trimmed text is non-empty and the field has focus, and setShowClear has no effect while
 * clearing is disabled. The icon bitmaps are recycled on detach and decoded again on attach.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义输入框
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Width of the right-edge zone handed to DisplayUtil.dp2px. The icon is centred in this zone, and
     * touches inside it act on the icon.
     */
    private static int defaultPadding = 44;
    private static int clearIconRes = R.drawable.ic_clear_input;
    private static int showPasswordIconRes = R.drawable.display;
    private static int hidePasswordIconRes = R.drawable.hide;

    /**
     * clearIconShown decides whether the icon is drawn and whether touches reach it, and
     * clearIconLeft is the x coordinate from which a touch counts as hitting it.
     */
    private boolean clearEnabled;
    private boolean clearIconShown;
    private float clearIconLeft;
    private Bitmap clearBitmap;
    private Context context;
    private int clearPadding;

    /**
     * Type codes as handled by setType: 0 plain text, 1 password, 2 phone, 3
     * NumberEnglishKeyListener.
     */
    private int inputType;
    /**
     * Only enforced when inputType is non-zero, through applyFilters.
     */
    private int maxLength = Integer.MAX_VALUE;

    private boolean passwordVisible;
    private Bitmap showPasswordBitmap;
    private Bitmap hidePasswordBitmap;

    private OnTextChangedListener textChangedListener;

    public ClearEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void updateClearIcon() {
        // The text is trimmed, so whitespace alone hides the icon.
        String s = getText().toString().trim();
        if ("".equals(s) || s.length() <= 0) {
            setShowClear(false);
        } else {
            setShowClear(true);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        setShowClear(false);
        setClearEnable(true);

        clearPadding = defaultPadding;
        clearBitmap = BitmapFactory.decodeResource(getResources(), clearIconRes);

        if (attrs != null) {
            // Attribute index 0 holds the type code. Without attrs, setType is not called here, so
            // no filters are installed.
            TypedArray ta = this.context.obtainStyledAttributes(attrs, com.dalmevio.mlw.rentcustomer.R.styleable.ATTRS_7F04011A);
            inputType = ta.getInt(0, 0);
            setType(inputType);
            ta.recycle();
        }

        addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the nested setText from phone regrouping, so
                // the listener may be told more than once for one keystroke.
                updateClearIcon();
                if (textChangedListener != null) {
                    textChangedListener.onTextUpdated();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // phone type: keep the text grouped as "xxx xxxx xxxx"
                if (inputType != 2 || s == null || s.length() == 0) {
                    return;
                }

                // Drops spaces except at positions 3 and 8, and puts a space in front of the 4th
                // and 9th kept characters. Example: "1381" becomes "138 1", and "13812345678"
                // becomes "138 1234 5678", 13 characters, matching the type-2 maximum length.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }

                // setText below runs this watcher again, but the regrouped text then matches
                // itself, so the recursion stops after one pass.
                if (!sb.toString().equals(s.toString())) {
                    // Cursor placement after regrouping. It goes one past the edit. When typing it
                    // skips forward over an inserted space, and when deleting it steps back over
                    // one. After a single-character deletion it moves back one. A paste or setText
                    // leaves it after the last inserted digit.
                    int index = start + 1;
                    if (count > 1) {
                        index = StringUtil.indexAfterDigits(sb.toString(),
                                s.subSequence(0, start + count).toString().replace(" ", "").length());
                    } else if (start < sb.length() && sb.charAt(start) == ' ') {
                        // Example: typing the 4th digit turns "1381" (start 3) into "138 1".
                        // Position 3 is now a space and nothing was deleted, so the cursor goes to
                        // 5, after the new digit.
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    setText(sb.toString());
                    // Clamped because the regrouped text can be shorter than the computed
                    // position.
                    setSelection(Math.min(index, length()));
                }
            }
        });

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    updateClearIcon();
                } else {
                    setShowClear(false);
                }
            }
        });
    }

    /**
     * The pattern's \s* alternative also matches empty, so find succeeds on any non-null text and
     * replaceAll removes all whitespace. Null gives "".
     */
    private String removeBlanks(String text) {
        String des = "";
        if (text != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(text);
            if (m.find()) {
                des = m.replaceAll("");
            }
        }
        return des;
    }

    private void applyFilters() {
        List<InputFilter> filters = new ArrayList<InputFilter>();
        filters.add(new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                // Compares the whole inserted source, so only a lone space or newline is dropped.
                // Pasted text that contains spaces passes.
                if (" ".equals(source.toString()) || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        });

        // setFilters replaces the whole filter array, so the length limit exists only for non-zero
        // types.
        if (inputType != 0) {
            filters.add(new InputFilter.LengthFilter(maxLength));
        }
        setFilters(filters.toArray(new InputFilter[0]));
    }

    private void setShowClear(boolean show) {
        if (clearEnabled) {
            clearIconShown = show;
            invalidate();
        }
    }

    public boolean isClearIconShown() {
        if (!clearEnabled) {
            return false;
        } else {
            return clearIconShown;
        }
    }

    /**
     * Example: "138 1234 5678" returns "13812345678".
     */
    public String getTextNoBlank() {
        Editable en = getText();
        if (!TextUtils.isEmpty(en)) {
            return removeBlanks(en.toString());
        } else {
            return "";
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The clear icon is always restored. The password icons are restored only if a type-1
        // setup had created them.
        if (clearBitmap == null || clearBitmap.isRecycled()) {
            clearBitmap = BitmapFactory.decodeResource(getResources(), clearIconRes);
        }
        if (showPasswordBitmap != null && showPasswordBitmap.isRecycled()) {
            showPasswordBitmap = BitmapFactory.decodeResource(getResources(), showPasswordIconRes);
        }
        if (hidePasswordBitmap != null && hidePasswordBitmap.isRecycled()) {
            hidePasswordBitmap = BitmapFactory.decodeResource(getResources(), hidePasswordIconRes);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Recycled here and decoded again in onAttachedToWindow, so the icons are only usable
        // while the view is attached.
        if (clearBitmap != null && !clearBitmap.isRecycled()) {
            clearBitmap.recycle();
        }

        if (showPasswordBitmap != null && !showPasswordBitmap.isRecycled()) {
            showPasswordBitmap.recycle();
        }

        if (hidePasswordBitmap != null && !hidePasswordBitmap.isRecycled()) {
            hidePasswordBitmap.recycle();
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制图片
        Bitmap drawable = null;
        // Password type shows the show or hide icon according to passwordVisible, and every other
        // type shows the clear icon.
        if (clearIconShown) {
            if (1 != inputType) {
                drawable = clearBitmap;
            } else {
                if (passwordVisible) {
                    drawable = showPasswordBitmap;
                } else {
                    drawable = hidePasswordBitmap;
                }
            }
        }
        if (drawable != null) {
            int top = getHeight() / 2 - drawable.getHeight() / 2;
            // The icon is centred vertically and placed with its centre half the touch zone's
            // width in from the right edge.
            float left = getWidth() - DisplayUtil.dp2px(context, clearPadding) / 2 - drawable.getWidth() / 2;
            canvas.drawBitmap(drawable, left, top, new Paint());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The touch zone is the rightmost defaultPadding-wide strip of the measured width.
        clearIconLeft = getMeasuredWidth() - DisplayUtil.dp2px(context, clearPadding);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        int action = event.getAction();
        // Only the down event inside the zone is consumed. Later move and up events fail the
        // action test and go to the superclass.
        if ((action == MotionEvent.ACTION_DOWN && isClearIconShown()) && x > clearIconLeft) {
            if (1 != inputType) {
                // Emptying the text fires the watcher, which hides the icon again.
                setText("");
            } else {
                if (passwordVisible) {
                    passwordVisible = false;
                    setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordVisible = true;
                    setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                invalidate();
            }
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Disabling hides the icon at once, while enabling shows nothing until the next text or focus
     * update.
     */
    public void setClearEnable(boolean clearEnable) {
        clearEnabled = clearEnable;
        if (!clearEnable) {
            clearIconShown = false;
            invalidate();
        }
    }

    /**
     * Has no effect for type 0. For types 1 and 2, a later setType overwrites it with 16 or 13.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        applyFilters();
    }

    public void setOnTextChangedListener(OnTextChangedListener OnTextChangedListener) {
        this.textChangedListener = OnTextChangedListener;
    }

    /**
     * Sets the per-type settings and then rebuilds the filters with the resulting maxLength. A
     * hint is only filled in when none is set.
     */
    public void setType(int type) {
        inputType = type;
        switch (type) {
            case 1:
                // password with a visibility toggle icon
                showPasswordBitmap = BitmapFactory.decodeResource(getResources(), showPasswordIconRes);
                hidePasswordBitmap = BitmapFactory.decodeResource(getResources(), hidePasswordIconRes);
                passwordVisible = false;
                setTransformationMethod(PasswordTransformationMethod.getInstance());
                setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                maxLength = 16;
                if (getHint() == null || TextUtils.isEmpty(getHint().toString())) {
                    setHint(context.getString(R.string.input_pwd));
                }
                break;
            case 2:
                // phone number
                setInputType(InputType.TYPE_CLASS_PHONE);
                // 11 digits plus the two grouping spaces.
                maxLength = 13;
                if (getHint() == null || TextUtils.isEmpty(getHint().toString())) {
                    setHint(context.getString(R.string.input_phone));
                }
                break;
            case 3:
                setKeyListener(new NumberEnglishKeyListener());
                break;
            default:
                setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
        applyFilters();
    }

    public interface OnTextChangedListener {
        void onTextUpdated();
    }
}
