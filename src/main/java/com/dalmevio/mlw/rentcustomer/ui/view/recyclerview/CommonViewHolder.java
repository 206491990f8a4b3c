/*
 * A RecyclerView.ViewHolder that caches child lookups by id in a SparseArray and offers chainable
 * setters. Each setter fetches its view through findViewCached and returns this, so several
 * bindings fit in one statement.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    /**
     * 用于缓存一个item里面的子view
     */
    private SparseArray<View> views;

    public CommonViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    /**
     * The first call for an id searches the item view and stores the result. A null result is
     * stored too but reads back as absent, so a missing id is searched again on each call. Because
     * of the unchecked cast, a wrong target type fails with ClassCastException where the result is
     * assigned.
     */
    public <T extends View> T findViewCached(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setText2(int viewId, String text) {
        TextView tv = findViewCached(viewId);
        tv.setText(text);
        return this;
    }

    public CommonViewHolder setVisibility2(int viewId, int visibility) {
        View v = findViewCached(viewId);
        v.setVisibility(visibility);
        return this;
    }

    public CommonViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View v = findViewCached(viewId);
        v.setBackgroundResource(backgroundRes);
        return this;
    }

    public CommonViewHolder setImageRes(int viewId, int imgRes) {
        ImageView iv = findViewCached(viewId);
        iv.setImageResource(imgRes);
        return this;
    }

    /**
     * The value goes straight to TextView.setTextColor, so it is taken as a color value, not
     * looked up as a resource.
     */
    public CommonViewHolder setTextColorRes(int viewId,int color) {
        ((TextView) findViewCached(viewId)).setTextColor(color);
        return this;
    }

    public CommonViewHolder setChecked2(int viewId, boolean checked) {
        Checkable v = findViewCached(viewId);
        v.setChecked(checked);
        return this;
    }

    public CommonViewHolder setTag2(int viewId, Object tag) {
        View v = findViewCached(viewId);
        v.setTag(tag);
        return this;
    }


    /**
     * Every listed id gets the same listener; with no ids nothing changes.
     */
    public CommonViewHolder setOnClickListener2(View.OnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            View v = findViewCached(id);
            v.setOnClickListener(listener);
        }
        return this;
    }

}
