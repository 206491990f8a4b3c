/*
 * A single-choice list for filter options, drawn without dividers. bindAdapter stores and installs
 * a BaseBaseAdapter, and updateItems replaces its data and checks one row. A tap that passes
 * CommonUtil.isRapidRepeatClick is reported with that adapter's item. bindAdapter has to come
 * first, because updateItems and onItemClick both go through the stored adapter.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter.typeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalmevio.mlw.rentcustomer.ui.adapter.BaseBaseAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.OnFilterItemClickListener;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;

import java.util.List;

public class SingleListView<T> extends ListView implements AdapterView.OnItemClickListener {

    private BaseBaseAdapter<T> adapter;
    private OnFilterItemClickListener<T> itemClickListener;


    public SingleListView(Context context) {
        this(context, null);
    }

    public SingleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SingleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setChoiceMode(CHOICE_MODE_SINGLE);
        // A null divider with zero height leaves no gap between rows.
        setDivider(null);
        setDividerHeight(0);

        setOnItemClickListener(this);
    }

    public SingleListView<T> bindAdapter(BaseBaseAdapter<T> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleListView<T> setOnFilterItemClickListener(OnFilterItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * The check is set after notifyDataSetChanged so it lands on the new rows. In single-choice
     * mode, checking one row, e.g. position 2, unchecks the row checked before.
     */
    public void updateItems(List<? extends T> items, int checkedPos) {
        this.adapter.setData(items);
        this.adapter.notifyDataSetChanged();
        setItemChecked(checkedPos, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (CommonUtil.isRapidRepeatClick()) {
            return;
        }

        // The item is looked up in the adapter from bindAdapter, not in the parent.
        final T itemData = adapter.getItem(position);
        if (itemClickListener != null) {
            itemClickListener.onFilterItemClick(view, itemData, position);
        }
    }

    /**
     * Only forwards to ListView and adds nothing.
     */
    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener);
    }
}
