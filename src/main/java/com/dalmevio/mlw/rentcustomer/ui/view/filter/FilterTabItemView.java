/*
 * Builds one clickable tab cell: a title TextView inflated from a layout, with a right-side
 * drawable whose level switches between two looks. Two flags, highlight and selected, drive the
 * same styling: primary color and level 1 when on, base color and level 0 when off. setTitle must
 * run before setSelected or setHighlight, because those read the right compound drawable (index 2)
 * that setTitle installs; setFilterTabItem keeps that order.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.jinxuan.rentcustomer.R;

public class FilterTabItemView extends LinearLayout {
    private boolean highlight;
    private boolean selected;
    @BindView(R.id.tv_filter_title)
    TextView tvFilterTitle;
    private Context context;

    public FilterTabItemView(Context context) {
        super(context);
        this.context = context;
        // Inflated without attaching, then added as this layout's single child, so ButterKnife
        // binds against that child.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_filter_tab_item, this, false);
        addView(rootView);
        setGravity(Gravity.CENTER);
        // Binding must follow inflation; tvFilterTitle stays null until this runs.
        ButterKnife.bind(this, rootView);
    }

    public boolean isHighlight() {
        return highlight;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setFilterTabItem(FilterTabItem item) {
        setTitle(item.getTitle());
        setSelected(item.isSelected());
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
        // Turning highlight off keeps the active look while the tab is selected, e.g. selected
        // true and setHighlight(false) still shows primary color and level 1.
        if (highlight || selected) {
            tvFilterTitle.setTextColor(getResources().getColor(R.color.primary_color));
            tvFilterTitle.getCompoundDrawables()[2].setLevel(1);
        } else {
            tvFilterTitle.setTextColor(getResources().getColor(R.color.base_text_color));
            tvFilterTitle.getCompoundDrawables()[2].setLevel(0);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        // Ignores the highlight flag: setSelected(false) on a highlighted tab shows the base look
        // while highlight stays true.
        if (selected) {
            tvFilterTitle.setTextColor(getResources().getColor(R.color.primary_color));
            tvFilterTitle.getCompoundDrawables()[2].setLevel(1);
        } else {
            tvFilterTitle.setTextColor(getResources().getColor(R.color.base_text_color));
            tvFilterTitle.getCompoundDrawables()[2].setLevel(0);
        }
    }

    public void setTitle(String title) {
        Drawable drawable;
        // For this one literal title the text is cleared and only the level_filter_sort drawable
        // shows; any other title is shown as text with level_filter and 3dp of drawable padding.
        if ("排序".equals(title)) {
            tvFilterTitle.setText("");
            drawable = ContextCompat.getDrawable(context, R.drawable.level_filter_sort);
        } else {
            tvFilterTitle.setText(title);
            drawable = ContextCompat.getDrawable(context, R.drawable.level_filter);
            tvFilterTitle.setCompoundDrawablePadding(DisplayUtil.dp2px(3));
        }
        if (drawable != null) {
            //必须设置图片大小，否则不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // setCompoundDrawables uses the bounds set above; the new drawable replaces the old
            // one, so callers re-apply selected or highlight state afterwards, as setFilterTabItem
            // does.
            tvFilterTitle.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
