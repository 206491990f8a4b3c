/*
 * Adds item click and long-click handling to a RecyclerView. One instance per RecyclerView is
 * stored in its tag under R.id.item_click_support, and an attach-state listener installs shared
 * click listeners on each child as it attaches. Those listeners look up the child's ViewHolder and
 * pass its adapter position to whichever item listener is set at click time.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jinxuan.rentcustomer.R;

public class ItemClickSupport {

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private View.OnClickListener childClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position can be RecyclerView.NO_POSITION when the holder's adapter position is
            // not known, and it is passed on unchanged.
            if (null != onItemClickListener) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(v);
                onItemClickListener.onItemClick(recyclerView, viewHolder.getAdapterPosition(), v);
            }
        }
    };

    private View.OnLongClickListener childLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (null != onItemLongClickListener) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(v);
                return onItemLongClickListener.onItemLongClick(recyclerView, viewHolder.getAdapterPosition(), v);
            }
            // With no listener, returning false leaves the long press unconsumed.
            return false;
        }
    };

    /**
     * 给 recyclerView 设置 RecyclerView.OnChildAttachStateChangeListener
     */
    private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Listeners go only on children that attach while the matching item listener is set,
            // so a listener set after children are on screen reaches them only once they reattach.
            // Clearing an item listener later leaves the shared listener in place, and it then
            // does nothing.
            if (null != onItemClickListener) {
                view.setOnClickListener(childClickListener);
            }
            if (null != onItemLongClickListener) {
                view.setOnLongClickListener(childLongClickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The tag is set here so that later calls to of find this instance and do not add a second
        // attach listener.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
    }

    public static ItemClickSupport of(RecyclerView recyclerView) {
        // 复用已绑定在 recyclerView 上的实例
        ItemClickSupport support = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if (null == support) {
            support = new ItemClickSupport(recyclerView);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, int position, View v);
    }


}
