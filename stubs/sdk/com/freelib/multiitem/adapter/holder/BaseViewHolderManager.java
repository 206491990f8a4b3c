package com.freelib.multiitem.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for MultiItem's BaseViewHolderManager (not served by any registry): makes and binds the
 * holders of one item class from a layout.
 */
public abstract class BaseViewHolderManager<T> {
    private int spanSize = 1;
    private boolean clickable = true;

    /** Layout of one item. */
    protected abstract int getItemLayoutId();

    public abstract void onBindViewHolder(BaseViewHolder holder, T data);

    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        return new BaseViewHolder(itemView);
    }

    /** Columns an item takes in a grid. */
    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public int getSpanSize(int maxSpanSize) {
        return Math.min(spanSize, maxSpanSize);
    }

    /** Whether taps on the items are reported to the adapter's item click listener. */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V getView(BaseViewHolder holder, int id) {
        View view = holder.viewCache.get(id);
        if (view == null) {
            view = holder.itemView.findViewById(id);
            holder.viewCache.put(id, view);
        }
        return (V) view;
    }
}
