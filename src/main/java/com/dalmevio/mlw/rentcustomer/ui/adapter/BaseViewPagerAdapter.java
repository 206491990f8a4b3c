/*
 * Base pager adapter that keeps its own copy of a data list and wraps each page in a VisualItem
 * holding the page view, the position it was built for and its data item. Subclasses supply only
 * createItemView. instantiateItem adds that view to the container and attaches a click handler
 * that forwards to the optional OnItemClickListener, while isViewFromObject and destroyItem unwrap
 * the VisualItem. After setItems replaces the data, getItemPosition looks each live page's data up
 * again, so moved pages are repositioned and pages whose data is gone are dropped.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {
    protected Context context;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;
    private List<T> items;


    public BaseViewPagerAdapter(Context context, List<T> items) {
        this.context = context;
        // The adapter owns this list, so setItems can clear and refill it without touching the
        // caller's list.
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        setItems(items);
    }

    /**
     * Returns null when location is at or past the end, e.g. size 3 and location 3, so
     * createItemView can receive null data.
     */
    public T getItem(int location){
        if(items.size()>location)
            return items.get(location);
        return null;
    }

    public void setItems(List<T> items) {
        this.items.clear();
        // A null argument leaves the adapter empty rather than failing.
        if (items != null) {
            this.items.addAll(items);
        }
        // This makes the pager call getItemPosition for every live page.
        notifyDataSetChanged();
    }


    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // object is always the VisualItem returned by instantiateItem, never the bare view.
        container.removeView(((VisualItem)object).view);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        onItemClickListener=itemClickListener;
    }

    public interface  OnItemClickListener {
        void onItemClick(ViewGroup viewGroup, View view, int position);
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        VisualItem visualItem=(VisualItem)object;
        // indexOf compares with equals. Example: a page built at position 2 whose data now sits at
        // index 0 has its stored position set to 0 and returns 0; data no longer in the list gives
        // POSITION_NONE, so the pager destroys that page.
        int position=items.indexOf(visualItem.data);
        if(position<0)
            return POSITION_NONE;
        if(position!=visualItem.position) {
            visualItem.position=position;
            return position;
        }
        else
            return POSITION_UNCHANGED;
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        T data=getItem(position);
        View view=createItemView(inflater, container, position, data);

        container.addView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the value captured when the page was built; the later update in
                    // getItemPosition does not reach this handler.
                    onItemClickListener.onItemClick(container, v, position);
                }
            }
        });

        VisualItem visualItem=new VisualItem();
        visualItem.view=view;
        visualItem.position=position;
        visualItem.data=data;
        return visualItem;
    }

    protected abstract View createItemView(LayoutInflater inflater,ViewGroup container,int position,T data);

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page key is the VisualItem, so the match is against the view it wraps.
        return view == ((VisualItem) object).view;
    }
    private class VisualItem{
        int position;
        Object data;
        View view;

        @Override
        public String toString() {
            return "VisualItem{" +
                    "position=" + position +
                    ", data=" + data +
                    ", view=" + view +
                    '}';
        }


    }




}
