/*
 * A data item's view type is the index of its class in the register lists, matched by exact class,
 * so an unregistered class throws, subclasses included. Foot views take FOOT_VIEW_TYPE_BASE plus
 * their foot index: with three data items, the first foot view, at position 3, gets 100000. Unlike
 * MultiItem, there are no head views. Clicks reach the listener only for data holders whose
 * manager is clickable, and foot views get no click handler.
 */
package com.freelib.multiitem.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.freelib.multiitem.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MultiItem's BaseItemAdapter (not served by any registry). Each data item is shown by
 * the manager registered for its class; foot views follow the data items and take a full row.
 * The data list is kept as given, so changes to it show after a notify.
 */
public class BaseItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /** View types below this one are data item managers; the others are foot views. */
    private static final int FOOT_VIEW_TYPE_BASE = 100000;

    private final List<Class<?>> itemClasses = new ArrayList<>();
    private final List<BaseViewHolderManager> managers = new ArrayList<>();
    private final List<View> footViews = new ArrayList<>();
    private List<?> dataItems = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public <T> void register(Class<T> cls, BaseViewHolderManager manager) {
        int index = itemClasses.indexOf(cls);
        if (index >= 0) {
            managers.set(index, manager);
        } else {
            itemClasses.add(cls);
            managers.add(manager);
        }
    }

    public void addFootView(View view) {
        footViews.add(view);
        notifyDataSetChanged();
    }

    public void setDataItems(List<?> dataItems) {
        this.dataItems = dataItems;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataItems.size() + footViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= dataItems.size()) {
            return FOOT_VIEW_TYPE_BASE + position - dataItems.size();
        }
        Class<?> cls = dataItems.get(position).getClass();
        int index = itemClasses.indexOf(cls);
        if (index < 0) {
            throw new IllegalStateException("No view holder manager registered for " + cls.getName());
        }
        return index;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= FOOT_VIEW_TYPE_BASE) {
            View footView = footViews.get(viewType - FOOT_VIEW_TYPE_BASE);
            if (footView.getParent() instanceof ViewGroup) {
                ((ViewGroup) footView.getParent()).removeView(footView);
            }
            return new BaseViewHolder(footView);
        }
        final BaseViewHolder holder = managers.get(viewType).onCreateViewHolder(parent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseViewHolderManager manager = holder.getViewHolderManager();
                if (onItemClickListener != null && manager != null && manager.isClickable()) {
                    onItemClickListener.onItemClick(holder);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position >= dataItems.size()) {
            return;
        }
        Object item = dataItems.get(position);
        BaseViewHolderManager manager = managers.get(getItemViewType(position));
        holder.bind(manager, item, position);
        manager.onBindViewHolder(holder, item);
    }

    /** In a grid, an item takes the columns its manager asks for; a foot view takes the row. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanCount = gridLayoutManager.getSpanCount();
                    if (position >= dataItems.size()) {
                        return spanCount;
                    }
                    return managers.get(getItemViewType(position)).getSpanSize(spanCount);
                }
            });
        }
    }
}
