/*
 * Toolbar that inflates a data-bound layout with a back icon, a title and a right-hand button, and
 * sets them up from XML attributes. By default the back icon calls onBackPressed when the context
 * is an Activity, and setOnBackClick replaces that action. Background and alpha calls made on the
 * view itself are redirected to an inner background view of the layout, while the view's own
 * background is cleared. Public setters change the title, right text, right icon and click
 * handlers after inflation.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.databinding.ToolbarContentBinding;
import com.jinxuan.rentcustomer.R;

public class ToolBarView extends FrameLayout {

    /**
     * These attribute values are read once in init and then applied to the bound views.
     */
    private int backIconRes;
    private String title;
    private int titleColor;
    private String rightText;
    private int rightTextColor;
    private int rightIconRes;
    private Context context;
    private ToolbarContentBinding binding;

    public ToolBarView(Context context) {
        this(context, null);
    }

    public ToolBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Attached to this FrameLayout, so binding holds the inflated children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.toolbar_content, this, true);
        // Default back action; it does nothing when the context is not an Activity.
        setOnBackClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolBarView.this.context instanceof Activity) {
                    ((Activity) ToolBarView.this.context).onBackPressed();
                }
            }
        });
        // 将属性取出并对UI进行设置
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs,
                com.dalmevio.mlw.rentcustomer.R.styleable.ATTRS_010100D4);

        // The attributes are read by position in ATTRS_010100D4. Reordering that styleable changes
        // which value each index reads.
        backIconRes = typedArray.getResourceId(
                2,
                R.drawable.nav_back);
        // Null when the attribute is absent, which leaves the title empty.
        title = typedArray.getString(6);
        // Both text colours fall back to base_text_color when their attribute is absent.
        titleColor = typedArray.getColor(7,
                ContextCompat.getColor(this.context, R.color.base_text_color));
        rightText = typedArray.getString(4);
        rightTextColor = typedArray.getColor(5,
                ContextCompat.getColor(this.context, R.color.base_text_color));
        // 0 means no right icon, which the checks below rely on.
        rightIconRes = typedArray.getResourceId(3, 0);
        // Null when absent, in which case a white ColorDrawable is used.
        Drawable backgroundDraw = typedArray.getDrawable(0);
        boolean backHidden = typedArray.getBoolean(1, false);
        // 回收资源
        typedArray.recycle();

        // Clears the FrameLayout's own background through super, because this class's
        // setBackground override only reaches the inner background view.
        super.setBackground(null);
        setBackground(backgroundDraw == null
                ? new ColorDrawable(ContextCompat.getColor(this.context, R.color.white))
                : backgroundDraw);

        binding.backIcon.setImageResource(backIconRes);
        setBackHidden(backHidden);
        binding.titleText.setText(title);
        binding.titleText.setTextColor(titleColor);
        // The right button is made visible when there is text or an icon; otherwise its visibility
        // stays as the layout defines it.
        if (!TextUtils.isEmpty(rightText) || rightIconRes != 0) {
            binding.commitButton.setVisibility(VISIBLE);
        }
        binding.commitButton.setText(rightText);
        binding.commitButton.setTextColor(rightTextColor);
        if (rightIconRes != 0) {
            setBtnRightDrawableLeft(rightIconRes);
        }

    }

    /**
     * The View constructor can call setBackground before binding is assigned, so the null check
     * skips that early call.
     */
    private void setBg(Drawable backgroundDraw) {
        if (binding != null)
            binding.background.setBackground(backgroundDraw);
    }

    /**
     * If binding is not ready yet, the call is posted and retried later, so an alpha set during
     * construction is still applied once the layout exists.
     */
    private void setBgAlpha(final float alpha) {
        if (binding != null)
            binding.background.setAlpha(alpha);
        else
            post(new Runnable() {
                @Override
                public void run() {
                    setBgAlpha(alpha);
                }
            });
    }

    @Override
    public void setAlpha(float alpha) {
        // Alpha is applied only to the inner background, so the title and buttons stay fully
        // opaque.
        setBgAlpha(alpha);
    }

    /**
     * 设置返回按钮是否显示
     */
    public void setBackHidden(boolean backHidden) {
        binding.backIcon.setVisibility(backHidden ? GONE : VISIBLE);
    }

    /**
     * 设置背景颜色
     */
    @Override
    public void setBackground(Drawable background) {
        // Because framework calls also land here, the view's own background is never set through
        // this path.
        setBg(background);
    }

    /**
     * 设置右按钮左边的图片
     */
    public void setBtnRightDrawableLeft(int bitmapId) {
        // setCompoundDrawables draws with the bounds as given, so they are first set to the
        // drawable's minimum size; the 4 of padding is in pixels.
        Drawable left = ContextCompat.getDrawable(context, bitmapId);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        binding.commitButton.setCompoundDrawables(left, null, null, null);
        binding.commitButton.setCompoundDrawablePadding(4);
    }

    /**
     * 返回按钮点击事件
     */
    public void setOnBackClick(final OnClickListener listener) {
        // The wrapper passes the toolbar rather than the icon as the clicked view; a null listener
        // makes taps do nothing and also removes the default back action.
        binding.backIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(ToolBarView.this);
            }
        });
    }

    /**
     * 右按钮点击事件
     */
    public void setOnRightClick(final OnClickListener listener) {
        // As with the back icon, the toolbar is reported as the clicked view, and a null listener
        // leaves taps ignored.
        binding.commitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(ToolBarView.this);
            }
        });
    }

    /**
     * 设置右按钮的文字
     *
     * @param stringRes 文字内容的资源id
     */
    public void setRightText(int stringRes) {
        setRightText(context.getString(stringRes));
    }

    /**
     * 设置右按钮的文字
     *
     * @param string 文字内容
     */
    public void setRightText(String string) {
        // Empty or null text hides the button, even when an icon was set on it.
        binding.commitButton.setVisibility(TextUtils.isEmpty(string) ? GONE : VISIBLE);
        binding.commitButton.setText(string);
    }

    /**
     * 设置ToolBar标题
     *
     * @param stringRes 标题文字内容的资源id
     */
    public void setTitle(int stringRes) {
        binding.titleText.setText(stringRes);
    }

    public void setTitle(String string) {
        binding.titleText.setText(string);
    }

}
