package com.freelib.multiitem.adapter.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for MultiItem's BaseViewHolder (not served by any registry). */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    final SparseArray<View> viewCache = new SparseArray<>();
    BaseViewHolderManager viewHolderManager;
    Object itemData;
    int itemPosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Position of the bound item among the data items (head views not counted). */
    public int getItemPosition() {
        return itemPosition;
    }

    public BaseViewHolderManager getViewHolderManager() {
        return viewHolderManager;
    }

    /** Called by the adapter: the manager that made this holder and the item it now shows. */
    public void bind(BaseViewHolderManager manager, Object data, int position) {
        this.viewHolderManager = manager;
        this.itemData = data;
        this.itemPosition = position;
    }
}
