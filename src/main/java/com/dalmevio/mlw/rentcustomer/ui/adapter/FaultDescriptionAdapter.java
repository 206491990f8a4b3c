/*
 * Single-choice grid of fault descriptions built on RVBaseAdapter, showing each entry's content
 * text. selectedPosition starts at -1, meaning nothing is chosen. A tap selects that row or clears
 * it if it was already selected, the whole list rebinds to recolor, and the listener receives the
 * chosen entry object or null.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.model.RepairGoodsItemEntity;
import com.jinxuan.rentcustomer.R;

public class FaultDescriptionAdapter extends RVBaseAdapter<RepairGoodsItemEntity.FaultDescriptionEntity> {
    private OnItemClickListener listener;
    int selectedPosition=-1;

    public FaultDescriptionAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Only the content text is shown, but the listener gets the whole entry.
        viewHolder.textView.setText(getItem(position).getContent());
        // Both branches set color and background, so a recycled view never keeps another row's red
        // highlight.
        if (selectedPosition == position) {
            viewHolder.textView.setTextColor(ContextCompat.getColor(context,R.color.tv_red));
            viewHolder.textView.setBackgroundResource(R.drawable.bg_repair_item_red);
        } else {
            viewHolder.textView.setTextColor(ContextCompat.getColor(context,R.color.base_text_color));
            viewHolder.textView.setBackgroundResource(R.drawable.bg_repair_item);
        }

        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: row 1 selected and tapped again sets -1 and the listener gets null;
                // tapping row 3 instead sets 3 and the listener gets entry 3.
                if(selectedPosition==position){
                    selectedPosition=-1;
                }else{
                    selectedPosition=position;
                }
                // A full rebind is needed because the previously highlighted row also has to
                // revert to the default look.
                notifyDataSetChanged();

                // The else pairs with the inner if, so a missing listener skips both calls and
                // null is sent only on deselect.
                if (listener != null)
                    if(selectedPosition==-1)
                        listener.onItemClick(null);
                    else
                        listener.onItemClick(getItem(selectedPosition));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the same grid item layout as the fault-area list, reading its single TextView
        // with id tv.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_repair_grid_view, parent, false));
    }

    public interface OnItemClickListener {
        void onItemClick(RepairGoodsItemEntity.FaultDescriptionEntity entity);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv);
        }
    }
}
