package com.freelib.multiitem.listener;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;

/** Stand-in for MultiItem's OnItemClickListener (not served by any registry). */
public interface OnItemClickListener {
    void onItemClick(BaseViewHolder viewHolder);
}
