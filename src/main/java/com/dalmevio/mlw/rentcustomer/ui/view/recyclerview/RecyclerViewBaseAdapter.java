/*
 * Base adapter that keeps its own copy of the items and defers every change notification through a
 * Handler. addItems, removeItem and replaceItems change the list at once and post a message.
 * handleMessage later turns each message into the matching notify call. onBindViewHolder binds
 * content through the subclass's bindItemView and then attaches click and long-click listeners.
 * These listeners report the row's adapter position at the time of the click.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.recyclerview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewBaseAdapter<T, Holder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<Holder> implements Handler.Callback {
    /**
     * Message codes read by handleMessage; senders put positions in arg1 and arg2.
     */
    public static final int MSG_NOTIFY_DATA_SET_CHANGED = 1;

    public static final int MSG_NOTIFY_ITEM_INSERTED = 2;

    public static final int MSG_NOTIFY_ITEM_REMOVED = 3;

    public static final int MSG_NOTIFY_ITEM_CHANGED = 4;

    public static final int MSG_NOTIFY_ITEM_MOVED = 5;

    public static final int MSG_NOTIFY_ITEM_RANGE_INSERTED = 6;
    protected Context context;
    protected Handler handler;
    protected List<T> items;
    protected OnItemClickListener itemClickListener;
    protected OnItemLongClickListener itemLongClickListener;

    public RecyclerViewBaseAdapter(Context context, List<T> list) {
        this.context = context;
        // Handler(Callback) binds to the Looper of the constructing thread. The adapter must
        // therefore be created on a thread with a Looper, normally the main thread, and
        // notifications run on that thread.
        this.handler = new Handler(this);
        // The passed list is copied, so later changes to the caller's list don't reach the
        // adapter; a null list gives an empty adapter.
        this.items = new ArrayList<T>();
        if (list != null)
            this.items.addAll(list);
    }

    protected abstract void bindItemView(Holder holder, int position);

    public void addItems(List<T> list) {
        if (list != null && !list.isEmpty()) {
            // Example: with 5 items, adding 3 posts an insert of 3 rows starting at position 5.
            int startInsertPosition = this.items.size();
            this.items.addAll(list);
            this.handler.obtainMessage(MSG_NOTIFY_ITEM_RANGE_INSERTED, startInsertPosition, list.size()).sendToTarget();
        }
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    public T getItem(int pos) {
        // Negative or out-of-range positions yield null rather than throwing.
        if (this.items == null || pos < 0 || pos >= this.items.size()) return null;
        return this.items.get(pos);
    }

    @Override
    public boolean handleMessage(Message message) {
        int what = message.what;

        switch (what) {
            case MSG_NOTIFY_DATA_SET_CHANGED:
                // A full refresh covers any other queued full refreshes, so those are dropped.
                this.handler.removeMessages(MSG_NOTIFY_DATA_SET_CHANGED);
                notifyDataSetChanged();
                break;
            case MSG_NOTIFY_ITEM_INSERTED:
                if (message.obj != null) {
                    // Pending messages of the same kind that carry the same obj are dropped before
                    // notifying for arg1.
                    this.handler.removeMessages(MSG_NOTIFY_ITEM_INSERTED, message.obj);
                }
                notifyItemInserted(message.arg1);
                break;
            case MSG_NOTIFY_ITEM_REMOVED:
                if (message.obj != null) {
                    this.handler.removeMessages(MSG_NOTIFY_ITEM_REMOVED, message.obj);
                }
                notifyItemRemoved(message.arg1);
                break;
            case MSG_NOTIFY_ITEM_CHANGED:
                if (message.obj != null) {
                    this.handler.removeMessages(MSG_NOTIFY_ITEM_CHANGED, message.obj);
                }
                notifyItemChanged(message.arg1);
                break;
            case MSG_NOTIFY_ITEM_MOVED:
                notifyItemMoved(message.arg1, message.arg2);
                break;
            case MSG_NOTIFY_ITEM_RANGE_INSERTED:
                notifyItemRangeInserted(message.arg1, message.arg2);
                break;
            default:
                // Unknown codes return false, so the Handler falls back to its own handleMessage.
                return false;

        }

        return true;
    }

    protected int getViewPosition(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutParams.getViewAdapterPosition();
    }

    public void removeItem(int pos) {
        if (this.items == null || pos < 0 || pos >= this.items.size()) return;
        // The list changes now but the removal is announced later, so getItemCount reflects it
        // before RecyclerView is told.
        this.items.remove(pos);
        Message message = this.handler.obtainMessage(MSG_NOTIFY_ITEM_REMOVED, pos, 0);
        message.arg1 = pos;
        message.sendToTarget();
    }

    /**
     * Runs on every bind and sets the listeners again; a listener set later takes effect only on
     * rows bound afterward.
     */
    protected void bindClickListeners(Holder holder, int position) {
        if (this.itemClickListener != null) {
            setClickListener(holder.itemView, this.itemClickListener);
        }

        if (this.itemLongClickListener != null) {
            setLongClickListener(holder.itemView, this.itemLongClickListener);
        }
    }

    protected final void setClickListener(View itemView, final OnItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The position is read from the layout params at click time rather than taken from
                // bind, so it reflects inserts and removals made since the row was bound.
                listener.onItemClick(view, RecyclerViewBaseAdapter.this.getViewPosition(view));
            }
        });
    }

    public void setOnItemClickListener2(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    protected final void setLongClickListener(View itemView, final OnItemLongClickListener listener) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                return listener.onItemLongClick(view, RecyclerViewBaseAdapter.this.getViewPosition(view));
            }
        });
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        bindItemView(holder, position);
        bindClickListeners(holder, position);
    }

    public void replaceItems(List<T> list) {
        this.items.clear();
        if (list != null)
            this.items.addAll(list);
        // Every row is redrawn once the posted message runs.
        this.handler.obtainMessage(MSG_NOTIFY_DATA_SET_CHANGED).sendToTarget();
    }
    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
