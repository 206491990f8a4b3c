/*
 * Fixes the holder type of RecyclerViewBaseAdapter to RecyclerViewViewHolder, so subclasses only
 * supply the item type.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.recyclerview;

import android.content.Context;

import java.util.List;

public abstract class SimpleRecyclerViewBaseAdapter<T> extends RecyclerViewBaseAdapter<T, RecyclerViewViewHolder> {
    protected SimpleRecyclerViewBaseAdapter(Context context, List<T> items) {
        super(context, items);
    }
}
