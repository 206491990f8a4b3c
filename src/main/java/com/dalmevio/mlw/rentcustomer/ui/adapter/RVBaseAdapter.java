/*
 * Base RecyclerView adapter that holds its own item list, a context and an inflater built from
 * that context. setItems copies entries into the list and refreshes the view, and the count and
 * lookup methods read from the same list.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RVBaseAdapter<T>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> items;
    public Context context;

    public LayoutInflater layoutInflater;

    public RVBaseAdapter(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context may not be null");
        }
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.items = new ArrayList<T>();
    }

    @Override
    public int getItemCount() {
        // A null items field, which is possible because the field is public, counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<T> items) {
        this.items.clear();
        if (items == null || items.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // An empty list yields null for any position; otherwise an out-of-range position throws
        // IndexOutOfBoundsException.
        if (items.isEmpty()) {
            return null;
        }
        return items.get(position);
    }

}
