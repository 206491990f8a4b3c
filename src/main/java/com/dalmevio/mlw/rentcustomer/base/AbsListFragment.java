/*
 * Base fragment that turns a presenter's list callbacks into RecyclerView, paging and
 * pull-to-refresh state. In initData the subclass's createBuilder supplies the views and
 * resources, which are copied into fields before setupRecyclerView and then setupRefresh run.
 * Paging is turned on only when the adapter is a PagedAdapter. A load-more request calls
 * presenter.loadData(false), and a pull to refresh calls presenter.loadData(true); the contract
 * callbacks then switch the status views and end the refresh header and paging state. Item clicks
 * reach the abstract onItemClick only when no refresh is running and the row passes the last-row
 * check.
 */
package com.dalmevio.mlw.rentcustomer.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.presenter.AbsListBasePresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsListBaseContract;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemClickSupport;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemDecoration;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.PagedAdapter;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.jinxuan.rentcustomer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.List;

@Deprecated
public abstract class AbsListFragment<T, P extends AbsListBasePresenter> extends BaseMVPFragment<P> implements AbsListBaseContract.View<T> {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private String emptyText;
    private String errorText;
    private int dividerRes;
    private PtrFrameLayout refreshLayout;
    /**
     * True only after setupRecyclerView finds a PagedAdapter, and every cast to PagedAdapter below
     * is guarded by it.
     */
    private boolean pagingEnabled;
    private TextView errorView;
    private ImageView statusImage;
    private ViewGroup container;
    /**
     * Written by the refresh indicator on every move and read by canPullToRefresh.
     */
    private boolean verticalDrag;
    private int emptyImageRes;
    private int errorImageRes;
    /**
     * Animation of the refresh header's image, started in setupRefresh and stopped in onDestroy.
     */
    private AnimationDrawable loadingAnimation;

    /**
     * Called once from initData. The builder must carry a non-null RecyclerView and adapter,
     * because setupRecyclerView uses both without checks.
     */
    protected abstract AbsListBuilder createBuilder();

    /**
     * Each status view is optional, so each is null-checked on its own.
     */
    private void hideStatusViews() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (statusImage != null) {
            statusImage.setVisibility(View.GONE);
        }
    }

    /**
     * Text and image go only to the views that were configured. Without a status image, the image
     * id (0 by default) is never used.
     */
    private void showStatus(String text, int image) {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(text);
        }
        if (statusImage != null) {
            statusImage.setVisibility(View.VISIBLE);
            statusImage.setImageResource(image);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        AbsListBuilder builder = createBuilder();
        recyclerView = builder.getRecyclerView();
        adapter = builder.getAdapter();
        refreshLayout = builder.getRefreshLayout();
        container = builder.getContainer();
        errorView = builder.getErrorView();
        statusImage = builder.getStatusImage();
        errorText = builder.getErrorText();
        emptyText = builder.getEmptyText();
        errorImageRes = builder.getErrorImageRes();
        emptyImageRes = builder.getEmptyImageRes();
        dividerRes = builder.getDividerRes();
        // Reset here and set to true by setupRecyclerView for a PagedAdapter. Both setup calls
        // depend on the fields assigned above.
        pagingEnabled = false;
        verticalDrag = false;
        setupRecyclerView();
        setupRefresh();
    }

    @Override
    public void showListLoading() {
        // Shows the status views with the empty text and empty image.
        showStatus(emptyText, emptyImageRes);
    }

    @Override
    public void showListLoadMore(List<T> itemList) {
        // Any delivered page hides the status views. The items themselves are not used here.
        hideStatusViews();
    }

    @Override
    public void showListEmpty() {
        // An empty result marks the paged adapter as having no more items; without paging nothing
        // changes.
        if (pagingEnabled) {
            ((PagedAdapter) adapter).setNoMore();
        }
    }

    @Override
    public void hideListRefresh() {
        // Shows the status views with the error text and error image.
        showStatus(errorText, errorImageRes);
    }

    @Override
    public void hideListLoadMore() {
        // Ends both a pull-to-refresh and a paging load, so it fits whichever kind of load
        // finished.
        if (refreshLayout != null)
            refreshLayout.refreshComplete();
        if (pagingEnabled) {
            ((PagedAdapter) adapter).finishLoading();
        }
    }

    @Override
    public void showListError() {
        // Same steps as hideListLoadMore, so a failed load also closes the header and paging
        // state; the status views are left as they are.
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
        if (pagingEnabled) {
            ((PagedAdapter) adapter).finishLoading();
        }
    }

    protected void setupRecyclerView() {
        // CustomLinearLayoutManager swallows IndexOutOfBoundsException during layout instead of
        // letting it propagate.
        final CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemDecoration(context, LinearLayoutManager.VERTICAL, dividerRes));
        recyclerView.setAdapter(adapter);
        // Only a PagedAdapter gets the load-more listener, which asks the presenter for the next
        // page with loadData(false).
        if (adapter instanceof PagedAdapter) {
            pagingEnabled = true;
            ((PagedAdapter) adapter).setOnLoadMoreListener(new PagedAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    presenter.loadData(false);
                }
            });
        }
        ItemClickSupport.of(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, int position, View view) {
                // Clicks are dropped while a refresh runs. With paging, the last adapter position
                // passes only when the content is shorter than the view. For example, with 11
                // items positions 0 to 9 pass, and position 10 passes only if the list does not
                // fill the RecyclerView.
                if (refreshLayout == null || !refreshLayout.isRefreshing()) {
                    if (!pagingEnabled || pagingEnabled &&
                            (CommonUtil.isContentShorterThanView(recyclerView) || position < adapter.getItemCount() - 1))
                        AbsListFragment.this.onItemClick(parent, position, view);

                }
            }
        });
    }

    protected void setupRefresh() {
        if (refreshLayout != null) {
            // The refresh starts once the pull reaches 1.2 times the header height, and
            // setPullToRefresh(false) starts it on release rather than while pulling.
            refreshLayout.setResistance(2.0f);
            refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            refreshLayout.setDurationToClose(200);
            refreshLayout.setDurationToCloseHeader(1000);
            refreshLayout.setPullToRefresh(false);
            refreshLayout.setKeepHeaderWhenRefresh(true);
            refreshLayout.setPtrHandler(new PtrHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                    // With paging, the load-more state is reset and the items are replaced with
                    // null before the first page is requested with loadData(true).
                    if (pagingEnabled) {
                        PagedAdapter adapter = (PagedAdapter) AbsListFragment.this.adapter;
                        adapter.resetLoadMoreStatus();
                        adapter.replaceItems(null);
                    }
                    presenter.loadData(true);
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    return canPullToRefresh(frame, content, header);
                }
            });
            refreshLayout.setPtrIndicator(new PtrIndicator() {
                @Override
                protected void processOnMove(float currentPos, float lastPos, float newPos, float oldPos) {
                    super.processOnMove(currentPos, lastPos, newPos, oldPos);
                    // verticalDrag is true when the new position's magnitude is not greater than
                    // the old one, and false when it grew.
                    if (Math.abs(newPos) > Math.abs(oldPos)) {
                        verticalDrag = false;
                    } else {
                        verticalDrag = true;
                    }
                }
            });
            View head = View.inflate(context, R.layout.view_refresh_head, null);
            ImageView loading = head.findViewById(R.id.loading);
            // The header's loading image is an AnimationDrawable started here, and it keeps
            // running until onDestroy stops it.
            loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_);
            loading.setImageDrawable(loadingAnimation);
            loadingAnimation.start();
            refreshLayout.setHeaderView(head);
        }
    }

    /**
     * Refresh is allowed only at scroll offset 0 and after a move that set verticalDrag.
     * Subclasses may override this rule.
     */
    protected boolean canPullToRefresh(PtrFrameLayout refreshLayout, View content, View header) {
        return recyclerView.computeVerticalScrollOffset() == 0 && verticalDrag;
    }

    @Override
    public void onDestroy() {
        // The field is cleared only when the animation was still running, and this is done before
        // super.onDestroy.
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
            loadingAnimation = null;
        }
        super.onDestroy();
    }

    public static class CustomLinearLayoutManager extends LinearLayoutManager {
        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (java.lang.IndexOutOfBoundsException e) {
                // ignored
            }
        }
    }

    /**
     * Receives only clicks that passed the refresh and last-row checks.
     */
    protected abstract void onItemClick(RecyclerView parent, int position, View view);
}
