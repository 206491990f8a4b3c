/*
 * Binds the timestamp, title, content and show-more views of a message row into
 * MessageListAdapter.ViewHolder, and nulls them on unbind; ButterKnife.bind in the holder
 * constructor creates it.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MessageListAdapter.ViewHolder holder;

    /**
     * Each lookup throws with the quoted field name if its ID is absent from source or the view is
     * not a TextView.
     */
    public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.tvTimeStamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tvTimeStamp'", TextView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvTitle'", TextView.class);
        holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvContent'", TextView.class);
        holder.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageListAdapter.ViewHolder holder = this.holder;
        // A repeated unbind throws, as the holder reference is already null.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;
        holder.tvTimeStamp = null;
        holder.tvTitle = null;
        holder.tvContent = null;
        holder.tvShowMore = null;
    }
}
