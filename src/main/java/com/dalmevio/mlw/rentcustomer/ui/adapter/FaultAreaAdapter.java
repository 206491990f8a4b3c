/*
 * Single-choice grid of fault-area strings built on RVBaseAdapter. selectedPosition starts at -1,
 * meaning nothing is chosen. A tap selects that row or clears it if it was already selected, the
 * whole list rebinds to recolor, and the listener receives the chosen string or null.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jinxuan.rentcustomer.R;

public class FaultAreaAdapter extends RVBaseAdapter<String> {
    private OnItemClickListener listener;
    int selectedPosition=-1;

    public FaultAreaAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.textView.setText(getItem(position));
        // Both branches set color and background, so a recycled view never keeps another row's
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
                // Example: row 2 selected and tapped again sets -1 and the listener gets null;
                // tapping row 4 instead sets 4 and the listener gets row 4's string.
                if(selectedPosition==position){
                    selectedPosition=-1;
                }else{
                    selectedPosition=position;
                }
                // A full rebind is needed because the previously highlighted row also has to
                // revert.
                notifyDataSetChanged();

                // The else belongs to the inner if, so a missing listener skips both calls and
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
        // layoutInflater and context are inherited from RVBaseAdapter.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_repair_grid_view, parent, false));
    }

    public interface OnItemClickListener {
        void onItemClick(String entity);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv);
        }
    }
}
