/*
 * Base RecyclerView adapter that inflates one layout for every row and can reserve adapter
 * position 0 for a header, which bindHeader fills. Subclasses supply the layout, the item view
 * type and how each list item is bound.
 */
package com.dalmevio.mlw.rentcustomer.component.image_pick.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.CommonViewHolder;

import java.util.List;

/**
 * 单一布局的列表适配器，可带一个表头（表头与列表项用同一个布局）。
 * 列表按引用保存，外部修改后需调用 notifyDataSetChanged。
 */
public abstract class CustomImageRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    private static final int TYPE_HEADER = -1;

    private final Context context;
    private final List<T> items;
    private final boolean hasHeader;

    public CustomImageRecyclerAdapter(Context context, List<T> items, boolean hasHeader) {
        this.context = context;
        this.items = items;
        this.hasHeader = hasHeader;
    }

    /**
     * position 是在列表中的下标，不含表头
     */
    public abstract void bindItem(CommonViewHolder holder, T item, int position);

    public abstract void bindHeader(CommonViewHolder holder);

    /**
     * 列表项的类型
     */
    public abstract int getItemViewType();

    public abstract int getLayoutRes();

    @Override
    public int getItemCount() {
        // A header adds one row to the list size, so 4 items give 5 rows.
        return items.size() + (hasHeader ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            // The header gets its own type, -1, so RecyclerView keeps header holders apart from
            // item holders even though both inflate the same layout.
            return TYPE_HEADER;
        }
        return getItemViewType();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutRes(), parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        if (hasHeader) {
            if (position == 0) {
                bindHeader(holder);
                return;
            }
            // Shifts past the header so positions become list indexes: adapter position 3 binds
            // items.get(2) and passes 2 to bindItem.
            position--;
        }
        bindItem(holder, items.get(position), position);
    }
}
