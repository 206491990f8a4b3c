/*
 * A three-column, single-choice grid for filter options, styled in initView with a white
 * background, a transparent selector and equal spacing and padding. A tap that
 * CommonUtil.isRapidRepeatClick does not reject is passed on with the item the adapter holds at
 * that position.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dalmevio.mlw.rentcustomer.ui.adapter.BaseBaseAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.OnFilterItemClickListener;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;

public class SingleGridView<DATA> extends GridView implements AdapterView.OnItemClickListener {

    private BaseBaseAdapter<DATA> adapter;
    private OnFilterItemClickListener<DATA> itemClickListener;

    public SingleGridView(Context context) {
        this(context, null);
    }

    public SingleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SingleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        setChoiceMode(CHOICE_MODE_SINGLE);
        // The selector is fully transparent, so a tap draws no highlight of its own over an item.
        setSelector(new ColorDrawable(0x00000000));
        setNumColumns(3);
        setBackgroundColor(Color.WHITE);
        setSmoothScrollbarEnabled(false);

        // One value serves as the row gap, the column gap and all four paddings.
        int padding = DisplayUtil.dp2px(context, 15f);
        setVerticalSpacing(padding);
        setHorizontalSpacing(padding);
        setPadding(padding, padding, padding, padding);

        setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A rejected repeat tap returns before the listener, so it is lost, not queued.
        if (CommonUtil.isRapidRepeatClick()) {
            return;
        }

        // The item is read from the parent, not from a field, so this works with whatever adapter
        // setAdapter installed; the cast is unchecked.
        final DATA itemData = (DATA) parent.getItemAtPosition(position);
        if (itemClickListener != null) {
            itemClickListener.onFilterItemClick(view,itemData,position);
        }
    }
}
