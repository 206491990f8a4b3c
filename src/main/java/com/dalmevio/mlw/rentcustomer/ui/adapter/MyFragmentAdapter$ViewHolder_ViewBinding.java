/*
 * Looks up the group name, more, title, start-and-end time and end time views of a row by ID into
 * MyFragmentAdapter.ViewHolder, and nulls those fields on unbind.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

/**
 * ButterKnife's binding for MyFragmentAdapter.ViewHolder. It must keep this exact name to be
 * found.
 */
public class MyFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    private MyFragmentAdapter.ViewHolder holder;

    /**
     * Any ID missing from source, or a view that is not a TextView, makes the lookup throw with
     * the quoted field name.
     */
    public MyFragmentAdapter$ViewHolder_ViewBinding(MyFragmentAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        holder.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvStartAndEndTime = Utils.findRequiredViewAsType(source, R.id.tv_start_and_end_time, "field 'tvStartAndEndTime'", TextView.class);
        holder.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MyFragmentAdapter.ViewHolder holder = this.holder;
        // unbind works only once: a second call finds the holder reference null and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;
        holder.tvGroupName = null;
        holder.tvMore = null;
        holder.tvTitle = null;
        holder.tvStartAndEndTime = null;
        holder.tvEndTime = null;
    }
}
