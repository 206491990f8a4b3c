/*
 * Builds a row with a left label, a right value, optional icons on either side, an asterisk
 * marker, a tag badge and a bottom divider, all configured from XML attributes. The three-argument
 * constructor reads every attribute into fields and then calls initView. initView inflates the
 * data-binding layout into this view and applies those fields, so it must run after they are set.
 * The runtime setters all act through the same binding after construction.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.databinding.MlwItemLayoutBinding;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

public class MlwItemView extends LinearLayout {


    private int leftTextSize, rightTextSize;
    private int rightTextStyle;
    private String leftText;
    private String rightText;
    private Drawable leftIcon;
    /**
     * A value of 0 means no right icon, and the right image view keeps whatever visibility the
     * layout declares.
     */
    private int rightIconRes;
    private boolean hideDivider;
    private boolean showIcon;
    private int leftTextColor;
    private int rightTextColor;
    /**
     * A value of -1 means no preset. Values 0, 1 and 2 select fixed left/right color pairs in
     * initView that replace the attribute colors.
     */
    private int colorMode = -1;
    private MlwItemLayoutBinding binding;
    /**
     * This is a pixel offset applied to both ends of the divider; 0 leaves the layout's own
     * margins in place.
     */
    private int dividerMargin;
    /**
     * This defaults to true. When false, initView strips the padding and margins of the content
     * container.
     */
    private boolean hasPadding;
    private int tagTextColor;
    private Drawable tagBackground;
    private String tagText;

    public MlwItemView(Context context) {
        this(context, null);
    }

    public MlwItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MlwItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The number passed to each getter is a position in ATTRS_7F040030, so reordering that
        // array changes which attribute each line reads.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.dalmevio.mlw.rentcustomer.R.styleable.ATTRS_7F040030);
        leftText = ta.getString(4);
        rightText = ta.getString(8);
        showIcon = ta.getBoolean(0, false);
        leftIcon = ta.getDrawable(2);
        rightIconRes = ta.getResourceId(3, 0);
        hideDivider = ta.getBoolean(1, false);
        // The default of -1 means that when the attribute is absent, the attribute-driven text
        // colors below stay in effect.
        colorMode = ta.getInt(12, -1);
        rightTextColor = ta.getColor(9, ContextCompat.getColor(context, R.color.base_text_color));
        leftTextColor = ta.getColor(5, ContextCompat.getColor(context, R.color.base_text_color_grey));
        dividerMargin = ta.getDimensionPixelOffset(7, 0);
        // Both text sizes are in pixels; when the attribute is absent they fall back to the normal
        // font-size dimension.
        leftTextSize = ta.getDimensionPixelSize(6, getResources().getDimensionPixelSize(R.dimen.font_size_normal));
        rightTextSize = ta.getDimensionPixelSize(10, getResources().getDimensionPixelSize(R.dimen.font_size_normal));
        rightTextStyle = ta.getInt(11,  Typeface.NORMAL);
        tagBackground = ta.getDrawable(13);
        // When no tag background attribute is given, the bundled tag drawable is used instead, so
        // bindTag never receives null from the constructor.
        if (tagBackground == null) {
            tagBackground =  ContextCompat.getDrawable(context, R.drawable.icon_tag_bg_mlw_item);
        }
        tagText = ta.getString(14);
        tagTextColor = ta.getColor(15, ContextCompat.getColor(context, R.color.white));
        hasPadding = ta.getBoolean(16, true);
        // Every read must happen before recycle, because a recycled TypedArray cannot be read
        // again.
        ta.recycle();
        initView(context);
    }

    public void initView(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the inflated row becomes a child of this LinearLayout.
        // The binding must exist before any setter runs, which holds because the constructor calls
        // this method.
        binding = DataBindingUtil.inflate(inflater, R.layout.mlw_item_layout, this, true);
        binding.tvLeft.setText(leftText);
        binding.tvLeft.setTextColor(leftTextColor);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel sizes read from the
        // attributes, so no further scaling is applied.
        binding.tvLeft.setTextSize(0, leftTextSize);

        binding.tvRight.setText(rightText);
        binding.tvRight.setTextColor(rightTextColor);
        binding.tvRight.setTextSize(0, rightTextSize);
        // A null typeface with a style picks the default font family in that style, for example
        // Typeface.BOLD.
        binding.tvRight.setTypeface(null, rightTextStyle);
        binding.dividerLine.setVisibility(hideDivider ? GONE : VISIBLE);
        binding.tvAsterisk.setVisibility(showIcon ? VISIBLE : GONE);

        if (rightIconRes != 0) {
            binding.ivDrawableRight.setVisibility(VISIBLE);
            binding.ivDrawableRight.setImageResource(rightIconRes);
        }
        if (leftIcon != null) {
            binding.ivDrawableLeft.setVisibility(VISIBLE);
            binding.ivDrawableLeft.setImageDrawable(leftIcon);
        }

        // The margin is only applied when the divider is shown and a non-zero margin was given.
        if (!hideDivider && dividerMargin != 0) {
            LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) binding.dividerLine.getLayoutParams();
            // From API 17 on, start/end margins are used so they mirror in right-to-left layouts;
            // older versions fall back to left/right.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mParams.setMarginEnd(dividerMargin);
                mParams.setMarginStart(dividerMargin);
            } else {
                mParams.setMargins(dividerMargin, 0, dividerMargin, 0);
            }
            binding.dividerLine.setLayoutParams(mParams);
        }

        //绑定标签
        bindTag(tagText, tagTextColor, tagBackground);


        // This runs after the attribute colors were applied, so a preset wins. For example,
        // colorMode 2 makes the left text grey and the right text the base color whatever
        // leftTextColor and rightTextColor hold. Any other value, including -1, changes nothing.
        switch (colorMode) {
            case 0:
                binding.tvLeft.setTextColor(ContextCompat.getColor(context, R.color.base_text_color));
                binding.tvRight.setTextColor(ContextCompat.getColor(context, R.color.base_text_color_grey));
                break;
            case 1:
                binding.tvLeft.setTextColor(ContextCompat.getColor(context, R.color.base_text_color));
                binding.tvRight.setTextColor(ContextCompat.getColor(context, R.color.base_text_color));
                break;
            case 2:
                binding.tvLeft.setTextColor(ContextCompat.getColor(context, R.color.base_text_color_grey));
                binding.tvRight.setTextColor(ContextCompat.getColor(context, R.color.base_text_color));
                break;
        }

        // This zeroes both the padding and the margins of the content container. The margin object
        // is changed in place during construction, before the first layout pass.
        if (!hasPadding) {
            binding.content.setPadding(0, 0, 0, 0);
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) binding.content.getLayoutParams();
            margins.setMargins(0, 0, 0, 0);

        }
    }

    /**
     * Callers can use this to change the tag after construction. Text that StringUtil.isBlank
     * reports as blank hides the badge and leaves its color, text and background as they were.
     */
    public void bindTag(String tagText, int tagColor, Drawable tagBackground) {
        if (StringUtil.isBlank(tagText)) {
            binding.tvTag.setVisibility(View.GONE);
        } else {
            binding.tvTag.setVisibility(View.VISIBLE);
            binding.tvTag.setTextColor(tagColor);
            binding.tvTag.setText(tagText);
            binding.tvTag.setBackground(tagBackground);
        }

    }

    /**
     * This overrides the divider state chosen from the hideDivider attribute.
     */
    public void setDividerVisible(boolean showDivider) {
        binding.dividerLine.setVisibility(showDivider ? VISIBLE : GONE);
    }

    public String getLeftText() {
        return binding.tvLeft.getText().toString();
    }

    public String getRightText() {
        // Returns null when the right TextView reports no text; otherwise returns its string form.
        return binding.tvRight.getText() == null ? null : binding.tvRight.getText().toString();
    }

    /**
     * The margin is taken in dp and converted with DisplayUtil.dp2px. Unlike the constructor path,
     * this always sets left/right margins, not start/end.
     */
    public void setDividerLineHorizontalMargin(int margin) {
        LinearLayout.LayoutParams params = (LayoutParams) binding.dividerLine.getLayoutParams();
        params.setMargins(DisplayUtil.dp2px(margin), 0, DisplayUtil.dp2px(margin), 0);
        binding.dividerLine.setLayoutParams(params);
    }

    /**
     * Resolves the string resource id, then delegates to the CharSequence overload.
     */
    public void setLeftText(int leftId) {
        setLeftText(getResources().getString(leftId));
    }

    public void setLeftText(CharSequence text) {
        binding.tvLeft.setText(text);
    }

    /**
     * Expects a color resource id, not an ARGB value; it is resolved through ContextCompat.
     */
    public void setLeftTextColor(int res) {
        binding.tvLeft.setTextColor(ContextCompat.getColor(getContext(), res));
    }

    /**
     * The wrapper reports this whole row as the clicked view, not the icon. A null listener still
     * installs the wrapper, which then does nothing on click.
     */
    public void setRightIconOnClickListener(final OnClickListener clickListener) {
        binding.ivDrawableRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(MlwItemView.this);
                }

            }
        });
    }

    /**
     * Shows or hides the right icon (the arrow of a selectable row).
     */
    public void setArrowVisible(boolean visible) {
        binding.ivDrawableRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightText(int rightId) {
        setRightText(getResources().getString(rightId));
    }

    public void setRightText(String rightText) {
        binding.tvRight.setText(rightText);
    }

    /**
     * Like setLeftTextColor, this takes a color resource id.
     */
    public void setRightTextColor(int res) {
        binding.tvRight.setTextColor(ContextCompat.getColor(getContext(), res));
    }

}
