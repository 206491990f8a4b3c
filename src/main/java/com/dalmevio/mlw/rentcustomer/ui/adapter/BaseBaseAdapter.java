/*
 * Base for ListView-style adapters backed by a list; a null list is replaced with an empty one so
 * count and item lookups always have a list to work on.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBaseAdapter<T> extends BaseAdapter {

    public List<? extends T> data;

    public BaseBaseAdapter(List<? extends T> data) {
        setData(data);
    }

    public void setData(List<? extends T> newDataList) {
        data = newDataList == null ? new ArrayList<T>(0) : newDataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever items move.
        return position;
    }

}
