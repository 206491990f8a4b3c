/*
 * Shows a String array as a single choice list: each row shows its text and a check mark that is
 * visible only on the row at selectedPosition. setItems and setSelectedPosition store values
 * without redrawing, so the caller notifies the adapter after either. getSelectedPosition and
 * getItem let it read the choice back.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jinxuan.rentcustomer.R;

public class SimpleArrayAdapter extends RecyclerView.Adapter<SimpleArrayAdapter.ViewHolder> {
    private Context context;
    /**
     * 选中的位置，-1 表示未选中
     */
    private int selectedPosition = -1;
    private String[] items;

    public SimpleArrayAdapter(Context context) {
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty.
        return items == null ? 0 : items.length;
    }

    public String getItem(int position) {
        // Returns null only when no array is set; an index outside the array still throws
        // ArrayIndexOutOfBoundsException.
        return items != null ? items[position] : null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvName.setText(items[position]);
        // With the default of -1 no row matches, so every check mark is hidden. Both branches set
        // visibility because a reused holder may still show the mark from its last row.
        if (selectedPosition == position) {
            holder.mIvConfirm.setVisibility(View.VISIBLE);
        } else {
            holder.mIvConfirm.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no root; RecyclerView attaches the returned row.
        View view = View.inflate(context, R.layout.item_single_choose, null);
        return new ViewHolder(view);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setItems(String[] items) {
        this.items = items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_confirm)
        ImageView mIvConfirm;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
