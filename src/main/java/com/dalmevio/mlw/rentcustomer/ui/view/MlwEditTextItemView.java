/*
 * A labelled form field: a title, an optional required star, an edit text, an optional right icon
 * and a bottom line, all set up from styled attributes in initView. A text type selects behaviour.
 * Type 1 formats a phone number into 3-4-4 groups in place, type 2 attaches a NumSpaceTextWatcher
 * instead of the inline watcher, type 4 installs NumberEnglishKeyListener, and types 1 to 3 switch
 * to a numeric keyboard. Select mode turns the field into a read-only picker with an arrow. Text
 * changes reach one EditTextChangedListener, either from the inline watcher or relayed through the
 * NumSpaceTextWatcher for type 2.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.databinding.ItemViewEditTextBinding;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.ViewUtils;
import com.jinxuan.rentcustomer.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description: 输入框
 */
public class MlwEditTextItemView extends LinearLayout {
    /**
     * The constructing context, used for inflation, attribute reading and the arrow drawable.
     */
    private Context viewContext;

    /**
     * 文本类型：1 手机号
     */
    private int textType;
    /**
     * 是否为选择模式
     */
    private boolean selectMode = false;
    /**
     * 是否显示必填 *
     */
    private boolean starVisible;
    /**
     * A format with one %s for the title, used outside select mode. With "Enter %s" and title
     * "Name", the hint is "Enter Name".
     */
    private String hintFormat;
    /**
     * 是否可编辑
     */
    private boolean editable;
    private Drawable rightDrawable;
    /**
     * Starts unlimited. The attribute may set it, then types 1 and 2 overwrite it in
     * applyInputType.
     */
    private int maxLength = Integer.MAX_VALUE;
    private ItemViewEditTextBinding binding;
    private String titleText;
    /**
     * Set only for type 2; setEditTextChangedListener forwards to it only when it exists.
     */
    private NumSpaceTextWatcher numSpaceWatcher;


    public MlwEditTextItemView(Context context) {
        this(context, null);
    }

    public MlwEditTextItemView(Context context, AttributeSet atts) {
        this(context, atts, 0);
    }


    public MlwEditTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.viewContext = context;
        initView(attrs);
    }


    /**
     * Numbers passed to typedArray are ATTRS_7F04005E positions. Order matters: selectMode is read
     * before the hint and editable, and maxLength is read before applyInputType so types 1 and 2
     * can overwrite it. Filters are set last so they use the final maxLength.
     */
    private void initView(AttributeSet attrs) {
        // Inflated and attached to this view first, because every setter below works through
        // binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewContext), R.layout.item_view_edit_text, this, true);
        TypedArray typedArray = viewContext.obtainStyledAttributes(attrs, com.dalmevio.mlw.rentcustomer.R.styleable.ATTRS_7F04005E);
        titleText = typedArray.getString(8);
        titleText = titleText == null ? "" : titleText;
        binding.topView.setText(titleText);
        starVisible = typedArray.getBoolean(7, false);
        setStar(starVisible);
        selectMode = typedArray.getBoolean(6, false);
        setSelect(selectMode);
        setBottomLineHidden(typedArray.getBoolean(0, false));
        setViewType(typedArray.getInteger(9, 0));
        hintFormat = typedArray.getString(3);
        // Select mode gives "请选择" plus the title. Otherwise an empty format gives "请输入" plus the
        // title, and a format is filled with the title.
        setHint(selectMode ? "请选择" + titleText : TextUtils.isEmpty(hintFormat) ? "请输入" + titleText : String.format(hintFormat, titleText));
        editable = typedArray.getBoolean(2, true);
        // Select mode forces read-only even when the editable attribute is true.
        if (selectMode) {
            editable = false;
        }
        setEditable(editable);
        textType = typedArray.getInteger(4, -1);
        maxLength = typedArray.getInteger(5, Integer.MAX_VALUE);
        applyInputType();
        rightDrawable = typedArray.getDrawable(1);
        setDrawableRight(rightDrawable);
        typedArray.recycle();
        // Type 2 gets only NumSpaceTextWatcher, so the inline watcher below is never attached for
        // it.
        if (textType == 2) {
            numSpaceWatcher = new NumSpaceTextWatcher(binding.editTextView);
            binding.editTextView.addTextChangedListener(numSpaceWatcher);
        } else {
            if (textType == 4) {
                binding.editTextView.setKeyListener(new NumberEnglishKeyListener());
            }
            binding.editTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Formatting runs only for type 1; other types just reach afterTextChanged.
                    if (textType == 1) {
                        if (s != null && s.length() != 0) {
                            // 手机号按 3-4-4 分组插入空格
                            StringBuilder temp = new StringBuilder();
                            for (int i = 0; i < s.length(); i++) {
                                // Keeps each non-space character, and keeps positions 3 and 8 even
                                // when they are spaces, since those are the separators. On
                                // reaching length 4 or 9 with a non-space last character, a space
                                // goes before it. "13845" becomes "138 4" at the fourth digit,
                                // then "138 45".
                                if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                                    temp.append(s.charAt(i));
                                    if (temp.length() == 4 || temp.length() == 9) {
                                        if (temp.charAt(temp.length() - 1) != ' ') {
                                            temp.insert(temp.length() - 1, ' ');
                                        }
                                    }
                                }
                            }
                            // Rewrites only when the result differs. setText re-enters this
                            // watcher, and the equality check ends that re-entry once the text is
                            // stable.
                            if (!temp.toString().equals(s.toString())) {
                                // The cursor goes just after the changed character. It moves one
                                // further past a space inserted while typing, or one back when
                                // deleting. For example, typing the fourth digit at start 3 gives
                                // "138 4" and cursor 5. A multi-character insert puts it after
                                // its last digit.
                                int index = start + 1;
                                if (count > 1) {
                                    // Passes the formatted text and the count of non-space
                                    // characters up to the end of the inserted text.
                                    index = StringUtil.indexAfterDigits(temp.toString(),
                                            s.subSequence(0, start + count).toString().replace(" ", "").length());
                                } else if (temp.charAt(start) == ' ') {
                                    // before 0 means a character was inserted where a separator
                                    // now sits, so the cursor skips past the space; otherwise a
                                    // deletion at a separator steps back.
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
                                binding.editTextView.setText(temp.toString());
                                // Math.min keeps the cursor inside the text, so index 14 on a
                                // 13-character number becomes 13.
                                binding.editTextView.setSelection(Math.min(index, binding.editTextView.length()));
                            }
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editTextChangedListener != null) {
                        // Reports the displayed text with its spaces, unlike getText.
                        editTextChangedListener.onEditTextChanged(MlwEditTextItemView.this, editable.toString());
                    }
                }
            });
        }
        // Set after applyInputType so the length cap uses its maxLength. The type 1 watcher's own
        // setText passes spaceFilter, because that filter only drops a source that is exactly one
        // space or a newline.
        binding.editTextView.setFilters(new InputFilter[]{spaceFilter, new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 去掉字符串中的空白字符
     */
    private String removeWhitespace(String str) {
        // Null gives "". The \s* branch matches everywhere, so find succeeds on any string and
        // replaceAll strips all whitespace: "138 0013 8000" becomes "13800138000".
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            if (m.find()) {
                dest = m.replaceAll("");
            }
        }
        return dest;
    }

    private void applyInputType() {
        if (textType == 1 || textType == 2 || textType == 3) {
            // 13 fits an 11-digit phone number plus its two spaces. Type 3 keeps the maxLength
            // already read.
            maxLength = (textType == 1 ? 13 : (textType == 2 ? 23 : maxLength));
            if (textType == 1) {
                // Type 1 uses the phone input class and types 2 and 3 the number class; other
                // types keep the layout's input type.
                binding.editTextView.setInputType(3);
            } else {
                binding.editTextView.setInputType(2);
            }
        }
    }

    public void setMultiLine() {
        // Replaces the input type, so types 1 to 3 lose their numeric keyboard if this is called.
        binding.editTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        binding.editTextView.setGravity(Gravity.TOP);
        binding.editTextView.setSingleLine(false);
    }

    /**
     * 获取输入框的值
     */
    public String getText() {
        // Types 1 and 2 remove every whitespace character; other types only trim the ends.
        if (this.textType == 1) {
            return removeWhitespace(binding.editTextView.getText().toString().trim());
        } else if (this.textType == 2) {
            return removeWhitespace(binding.editTextView.getText().toString().trim());
        }
        return binding.editTextView.getText().toString().trim();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With any click listener set, every touch is intercepted, so the edit text and icon get
        // none and the whole row acts as one click target.
        if (this.hasOnClickListeners()) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public void setBottomLineHidden(boolean isHidden) {
        binding.bottomLineView.setVisibility(isHidden ? View.INVISIBLE : View.VISIBLE);
    }

    public void setDrawableRight(Drawable drawable) {
        // A null drawable clears the image but leaves the icon's visibility unchanged.
        if (drawable != null) {
            binding.drawableRightView.setVisibility(View.VISIBLE);
        }
        binding.drawableRightView.setImageDrawable(drawable);
    }

    public void setEditText(String text) {
        binding.editTextView.setText(text);
    }

    private EditTextChangedListener editTextChangedListener;

    public void setEditTextChangedListener(EditTextChangedListener listener) {
        this.editTextChangedListener = listener;
        // For type 2, wraps the listener so the callback receives this item view instead of the
        // view the watcher reports.
        if (numSpaceWatcher != null) {
            numSpaceWatcher.setEditTextChangedListener(new EditTextChangedListener() {
                @Override
                public void onEditTextChanged(View view, String text) {
                    if (listener != null) {
                        listener.onEditTextChanged(MlwEditTextItemView.this, text);
                    }
                }
            });
        }

    }

    public void setEditTextColor(int color) {
        binding.editTextView.setTextColor(color);
    }

    public void setEditable(boolean editable) {
        // Select mode overrides the argument, so a picker cannot be made editable here.
        if (selectMode) {
            editable = false;
        }
        this.editable = editable;
        ViewUtils.setEditEnabled(binding.editTextView, editable);
    }

    public void setHint(String hint) {
        binding.editTextView.setHint(hint);
    }

    public void setMaxLength(int number) {
        this.maxLength = number;
        // Rebuilds both filters, keeping the space rule while changing only the length cap.
        binding.editTextView.setFilters(new InputFilter[]{spaceFilter, new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        binding.editTextView.setOnFocusChangeListener(listener);
    }

    public void setRightIconOnClickListener(OnClickListener listener) {
        // The click is reported with this item view as its source, not the icon.
        this.binding.drawableRightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(MlwEditTextItemView.this);
                }
            }
        });
    }

    public void setSelect(boolean select) {
        // selectMode is set before setEditable because setEditable reads it. Leaving select mode
        // makes the field editable even if the editable attribute was false.
        selectMode = select;
        if (select) {
            setEditable(false);
            setShowArrow(true);
        } else {
            setEditable(true);
            setShowArrow(false);
        }
    }

    public void setShowArrow(boolean show) {
        // Shows the arrow only in select mode when asked; otherwise it clears every compound
        // drawable, including any set elsewhere.
        if (selectMode && show) {
            Drawable drawable = ContextCompat.getDrawable(viewContext, R.drawable.arrow);
            binding.editTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            binding.editTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public void setStar(boolean isShow) {
        binding.starView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setTitleColor(int color) {
        binding.topView.setTextColor(color);
    }

    public void setTopText(String text) {
        // Updates the stored title and label but not the hint built from the title in initView.
        this.titleText = text;
        binding.topView.setText(text);
    }


    /**
     * Type 1 gives a 16sp bold title and 20dp padding above and below the text. Any other value
     * gives an 11sp regular title with 4dp above.
     */
    public void setViewType(int type) {
        if (type == 1) {
            setTitleColor(getResources().getColor(R.color.base_text_color));
            binding.topView.setTextSize(16);
            binding.topView.setTypeface(Typeface.DEFAULT_BOLD);
            binding.editTextView.setPadding(0, DisplayUtil.dp2px(getContext(), 20), 0, DisplayUtil.dp2px(getContext(), 20));
        } else {
            setTitleColor(getResources().getColor(R.color.base_text_color_grey));
            binding.topView.setTextSize(11);
            binding.topView.setTypeface(Typeface.DEFAULT);
            binding.editTextView.setPadding(0, DisplayUtil.dp2px(getContext(), 4), 0, DisplayUtil.dp2px(getContext(), 20));
        }
    }

    public interface EditTextChangedListener {
        void onEditTextChanged(View view, String text);
    }

    /**
     * Returning "" drops input that is exactly one space or a newline, and null keeps the source,
     * so pasted text containing spaces passes.
     */
    InputFilter spaceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (" ".equals(source.toString()) || source.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        }
    };
}
