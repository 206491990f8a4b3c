/*
 * Adapts a list to a RecyclerView with a single row layout: each row is inflated from getLayoutId
 * into a CommonViewHolder, and bindItem receives that holder, the item at the position and the
 * position itself. The list is kept as passed rather than copied, so changes to it show only after
 * a notify call.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MyRecyclerViewAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    private List<T> items;

    /**
     * The context argument is neither stored nor used.
     */
    public MyRecyclerViewAdapter(Context context, List<T> items) {
        this.items = items;
    }

    public MyRecyclerViewAdapter(List<T> items) {
        this.items = items;
    }

    public abstract int getLayoutId();

    public abstract void bindItem(CommonViewHolder holder, T model, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        bindItem(holder, items.get(position), position);
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new CommonViewHolder(view);
    }
}
