/*
 * Base for filter header adapters whose rows are single CheckedTextView items from
 * item_price_filter. getView builds a row only when there is no view to reuse: it applies the
 * subclass's gravity and initView setup once, then caches a holder in the view's tag. Every call,
 * on a new or reused row, sets the text getItemText gives for the item at that position.
 * Subclasses supply the three abstract hooks.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.jinxuan.rentcustomer.R;

import java.util.List;

/**
 * 筛选头部adapter
 *
 */
public abstract class SimpleTextAdapter<T> extends BaseBaseAdapter<T> {
    public SimpleTextAdapter(List<T> data) {
        super(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_price_filter, parent, false);
            holder = new FilterItemHolder();
            // The inflated root itself is cast, so the root of item_price_filter must be a
            // CheckedTextView.
            holder.textView = ((CheckedTextView) convertView);
            // Gravity and initView run only for a newly inflated row, so they suit setup shared by
            // all rows; neither reruns when a row is reused for another position.
            holder.textView.setGravity(getGravity());
            initView(holder.textView);
            convertView.setTag(holder);
        } else {
            holder = (FilterItemHolder) convertView.getTag();
        }

        // data is the list held by BaseBaseAdapter, and position must lie within it.
        T item = data.get(position);
        holder.textView.setText(getItemText(item));

        return convertView;
    }

    /**
     * 初始化item 视图
     *
     * @param textView 文字视图
     */
    protected abstract void initView(CheckedTextView textView);

    /**
     * 获取 item 文字
     *
     * @param item item数据
     * @return 返回结果
     */
    abstract public String getItemText(T item);

    /**
     * 获取重力
     * @return 返回当前重力
     */
    public abstract int getGravity();

    public static class FilterItemHolder {
        CheckedTextView textView;
    }
}
