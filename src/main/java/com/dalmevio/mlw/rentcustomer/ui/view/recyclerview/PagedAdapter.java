/*
 * Paging adapter that adds a footer row after the items and asks for the next page when the user
 * scrolls near the end. After each global layout the footer is added or removed, depending on
 * whether the content fills the view. Position items.size() then goes to the footer, and every
 * other position goes to the subclass's createItemViewHolder and bindItem. A scroll listener calls
 * onLoadMore and then stays quiet until finishLoading is called. setNoMore and resetLoadMoreStatus
 * switch the footer between a spinner and a no-more message.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.recyclerview;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.databinding.ViewMoreBinding;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.LogUtils;
import com.jinxuan.rentcustomer.R;

/**
 * 带分页功能的RecyclerViewAdapter
 */
public abstract class PagedAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerViewBaseAdapter<T, RecyclerView.ViewHolder> {
    private static final String TAG = PagedAdapter.class.getSimpleName();

    /**
     * These view types tell item rows from the footer; createItemViewHolder receives
     * ITEM_VIEW_TYPE for every item row.
     */
    private static final int ITEM_VIEW_TYPE = 1000;
    private static final int LOAD_MORE_ITEM_VIEW_TYPE = 1001;

    private static final int LOAD_MORE_STATUS = 101;
    private static final int NO_MORE_STATUS = 102;

    private OnLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    /**
     * Distance in pixels before the end of the scroll range at which the list already counts as at
     * the bottom.
     */
    private int minViewHeight;
    private boolean loadingMore;
    private int loadMoreStatus = LOAD_MORE_STATUS;
    /**
     * Whether the footer row is currently counted in getItemCount; only updateFooter changes it.
     */
    private boolean footerShown;

    public PagedAdapter(Context context, RecyclerView recyclerView) {
        super(context, null);
        this.recyclerView = recyclerView;
        loadingMore = false;

        minViewHeight = context.getResources().getDimensionPixelSize(
                R.dimen.min_view_height);
        // After every layout pass the footer is re-evaluated, so it follows the measured content.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this::updateFooter);
    }

    /**
     * The footer follows the content measured by the last layout, and each change of it is
     * notified, so the count never changes in the middle of a layout.
     */
    private void updateFooter() {
        boolean show = !items.isEmpty() && !CommonUtil.isContentShorterThanView(recyclerView);
        if (show != footerShown) {
            footerShown = show;
            if (show) {
                notifyItemInserted(items.size());
            } else if (!items.isEmpty()) {
                notifyItemRemoved(items.size());
            }
        }
    }

    private boolean isAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Example: extent 1000, offset 1900, range 3000 and minViewHeight 100 give 2900 >= 2900,
        // so the list counts as at the bottom.
        if (recyclerView.computeVerticalScrollExtent()
                + recyclerView.computeVerticalScrollOffset() >= recyclerView
                .computeVerticalScrollRange() - minViewHeight) {
            return true;
        }
        return false;
    }

    private RecyclerView.ViewHolder createLoadMoreViewHolder(ViewGroup parent, int viewType) {
        // The footer uses a data-bound holder so bindLoadMoreViewHolder can read its
        // ViewMoreBinding.
        return RecyclerViewBindingViewHolder.create2(context, parent, R.layout.view_more);
    }

    private void bindLoadMoreViewHolder(RecyclerViewBindingViewHolder viewHolder) {
        ViewMoreBinding binding = viewHolder.getBinding();
        if (loadMoreStatus == LOAD_MORE_STATUS) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.tipText.setText(R.string.pull_to_refresh_bottom);
        } else if (loadMoreStatus == NO_MORE_STATUS) {
            binding.progressBar.setVisibility(View.GONE);
            binding.tipText.setText(R.string.no_more);
        }
    }

    protected abstract void bindItem(T item, VH holder, int position);

    protected abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    public void resetLoadMoreStatus() {
        this.loadMoreStatus = LOAD_MORE_STATUS;
        LogUtils.logInfo(TAG, "resetLoadMoreStatus");
        // The footer refresh goes through the handler, so it runs later on the handler's thread.
        // It targets the last position, which is the footer only while the footer is shown.
        Message message = handler.obtainMessage(
                RecyclerViewBaseAdapter.MSG_NOTIFY_ITEM_CHANGED,
                Integer.valueOf(getItemCount() - 1));
        message.arg1 = getItemCount() - 1;
        message.sendToTarget();
    }

    public void finishLoading() {
        loadingMore = false;
    }

    /**
     * 设置加载到尽头
     */
    public void setNoMore() {
        this.loadMoreStatus = NO_MORE_STATUS;
        LogUtils.logInfo(TAG, "setNoMore");
        Message message = handler.obtainMessage(
                RecyclerViewBaseAdapter.MSG_NOTIFY_ITEM_CHANGED,
                Integer.valueOf(getItemCount() - 1));
        message.arg1 = getItemCount() - 1;
        message.sendToTarget();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        // The scroll listener is attached only if a LinearLayoutManager is already set when this
        // is called; otherwise scrolling never triggers onLoadMore.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx,
                                               int dy) {
                            // Nothing loads while the content is shorter than the view.
                            // loadingMore stops onLoadMore from firing again on each scroll step
                            // until finishLoading resets it.
                            if (!CommonUtil.isContentShorterThanView(PagedAdapter.this.recyclerView)) {
                                if (isAtBottom(PagedAdapter.this.recyclerView)) {
                                    if (loadMoreListener != null
                                            && !PagedAdapter.this.loadingMore) {
                                        PagedAdapter.this.loadingMore = true;
                                        loadMoreListener.onLoadMore();
                                    }
                                }
                            }
                            super.onScrolled(recyclerView, dx, dy);
                        }
                    });
        }
    }

    @Override
    public final int getItemCount() {
        if (items.isEmpty()) {
            return 0;
        }
        if (!footerShown) {
            return items.size();
        }
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.isEmpty()) {
            return ITEM_VIEW_TYPE;
        }
        // The position right after the last item is the footer; an empty list has no footer.
        if (items.size() == position) {
            return LOAD_MORE_ITEM_VIEW_TYPE;
        }
        return ITEM_VIEW_TYPE;
    }

    @Override
    protected final void bindItemView(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == LOAD_MORE_ITEM_VIEW_TYPE) {
            // The footer holder always comes from createLoadMoreViewHolder, which builds a
            // RecyclerViewBindingViewHolder.
            bindLoadMoreViewHolder((RecyclerViewBindingViewHolder) viewHolder);
        } else {
            T item = getItem(position);
            bindItem(item, (VH) viewHolder, position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_ITEM_VIEW_TYPE) {
            return createLoadMoreViewHolder(parent, viewType);
        }
        return createItemViewHolder(parent, viewType);
    }

    public int getVisibleItemCount() {
        if (recyclerView.getChildCount() > 0) {
            int i = recyclerView.getChildAt(0).getHeight();
            //计算可显示的行数
            return (int) Math.ceil((float) recyclerView.getHeight() / (float) i);
        }
        return -1;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
