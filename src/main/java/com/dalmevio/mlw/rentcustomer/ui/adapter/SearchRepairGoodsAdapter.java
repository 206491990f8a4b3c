/*
 * Shows repair goods items from a search as plain name rows, reusing the
 * item_repair_goods_category row layout. The list arrives through setItems, which only stores the
 * reference, so the caller notifies the adapter to redraw. getItems returns that same list. No row
 * is highlighted here, so every row keeps the background its layout sets.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevio.mlw.rentcustomer.model.RepairGoodsItemEntity;
import com.jinxuan.rentcustomer.R;

import java.util.List;

public class SearchRepairGoodsAdapter extends RecyclerView.Adapter<SearchRepairGoodsAdapter.ViewHolder> {
    private Context context;
    private List<RepairGoodsItemEntity> items;

    public SearchRepairGoodsAdapter(Context context) {
        this.context = context;
    }

    public List<RepairGoodsItemEntity> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // position comes from RecyclerView and lies within getItemCount, so it is a valid index
        // into the list.
        holder.mTvName.setText(items.get(position).getName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_repair_goods_category
                , parent, false);
        return new ViewHolder(view);
    }

    public void setItems(List<RepairGoodsItemEntity> items) {
        this.items = items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
