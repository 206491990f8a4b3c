/*
 * Shows repair goods categories as a RecyclerView list of names with one row highlighted: the row
 * at selectedPosition gets a white background and every other row a gray one. The caller supplies
 * the list through setCategories and moves the highlight through setSelectedPosition. Both setters
 * only store the value, so the caller notifies the adapter afterwards to redraw.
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

import com.dalmevio.mlw.rentcustomer.model.RepairGoodsCategoryEntity;
import com.jinxuan.rentcustomer.R;

import java.util.List;

public class RepairGoodsCategoryAdapter extends RecyclerView.Adapter<RepairGoodsCategoryAdapter.ViewHolder> {
    private Context context;
    private List<RepairGoodsCategoryEntity> categories;

    /**
     * Starts at 0, so the first category is highlighted until another is chosen; a value outside 0
     * to count minus 1 highlights no row.
     */
    private int selectedPosition = 0;

    public RepairGoodsCategoryAdapter(Context context) {
        this.context = context;
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setCategories runs.
        return categories == null ? 0 : categories.size();
    }

    /**
     * Returns the list the adapter reads, not a copy.
     */
    public List<RepairGoodsCategoryEntity> getCategories() {
        return categories;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvName.setText(categories.get(position).getCategory());
        // Both branches set a color because holders are reused; a holder that drew row 0 white and
        // is rebound to row 3 must turn gray again.
        if (position == selectedPosition) {
            holder.mTvName.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.mTvName.setBackgroundColor(context.getResources().getColor(R.color.gray_background_color));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_goods_category
                , parent, false);
        return new ViewHolder(view);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setCategories(List<RepairGoodsCategoryEntity> categories) {
        this.categories = categories;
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
