/*
 * Base activity that turns a presenter's list callbacks into RecyclerView, paging, pull-to-refresh
 * and loading-dialog state. In initData the subclass's createBuilder supplies the views and
 * resources, which are copied into fields before setupRecyclerView and setupRefresh run. Loading
 * is then shown, and it is hidden again when a load ends or fails. Paging is enabled only for a
 * PagedAdapter: load-more calls presenter.loadData(false), and a pull to refresh clears the paged
 * items and calls loadData(true). Clicks and long clicks both pass through isItemClickable before
 * reaching the subclass hooks.
 */
package com.dalmevio.mlw.rentcustomer.base;

import android.graphics.drawable.AnimationDrawable;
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

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.List;

@Deprecated
public abstract class AbsMVPListActivity<T, P extends AbsListBasePresenter> extends BaseMVPActivity<P> implements AbsListBaseContract.View<T> {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private int dividerRes;
    private TextView errorView;
    /**
     * Protected so subclasses can read whether paging is on; it is true only for a PagedAdapter,
     * which the casts below rely on.
     */
    protected boolean pagingEnabled;
    private ImageView statusImage;
    private int errorImageRes;
    private int emptyImageRes;
    private PtrFrameLayout refreshLayout;
    private ViewGroup container;
    private String emptyText;
    private String errorText;
    private boolean verticalDrag;
    private AnimationDrawable loadingAnimation;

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
     * Text and image go only to the views that were configured, and each is null-checked.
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
    protected void initData() {
        // createBuilder is called once; its RecyclerView and adapter must be non-null because
        // setup uses both without checks.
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
        // Reset here and set to true by setupRecyclerView when the adapter is a PagedAdapter.
        pagingEnabled = false;
        setupRecyclerView();
        setupRefresh();
        // Posts the base activity's loading message; hideListLoadMore and showListError post the
        // matching hide.
        showLoading();
    }

    @Override
    public void showListLoading() {
        // Shows the status views with the empty text and empty image.
        showStatus(emptyText, emptyImageRes);
    }

    @Override
    public void showListLoadMore(List<T> itemList) {
        // Any delivered page hides the status views, and itemList is not read here.
        hideStatusViews();
    }

    @Override
    public void showListEmpty() {
        // An empty result marks the paged adapter as having no more items.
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
        // Ends a pull-to-refresh or a paging load, whichever ran, then hides the loading dialog.
        if (refreshLayout != null)
            refreshLayout.refreshComplete();
        if (pagingEnabled) {
            ((PagedAdapter) adapter).finishLoading();
        }
        hideLoading();
    }

    @Override
    public void showListError() {
        // Same steps as hideListLoadMore, so the status views are left unchanged after an error.
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
        if (pagingEnabled) {
            ((PagedAdapter) adapter).finishLoading();
        }
        hideLoading();
    }

    protected abstract void onItemClick(RecyclerView parent, int position, View view);

    /**
     * Empty by default; it runs only for long clicks that pass isItemClickable.
     */
    protected void onItemLongClick(RecyclerView parent, int position, View view) {
    }

    protected void setupRecyclerView() {
        // A plain LinearLayoutManager, so exceptions thrown during layout are not caught here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemDecoration(activity, LinearLayoutManager.VERTICAL, dividerRes));
        recyclerView.setAdapter(adapter);
        // Only a PagedAdapter gets the load-more listener, which requests the next page with
        // loadData(false).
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
                if (isItemClickable(position)) {
                    AbsMVPListActivity.this.onItemClick(parent, position, view);
                }
            }
        });
        // Returning true consumes the long press even when isItemClickable rejects it.
        ItemClickSupport.of(recyclerView).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView parent, int position, View view) {
                if (isItemClickable(position)) {
                    AbsMVPListActivity.this.onItemLongClick(parent, position, view);
                }
                return true;
            }
        });
    }

    /**
     * False while a refresh runs. With paging, the last position passes only when the content is
     * shorter than the view; for example, with 6 items and a full screen, positions 0 to 4 return
     * true and position 5 returns false.
     */
    private boolean isItemClickable(int position) {
        return (refreshLayout == null || !refreshLayout.isRefreshing()) &&
                (!pagingEnabled || (pagingEnabled &&
                        (CommonUtil.isContentShorterThanView(recyclerView) ||
                                position < adapter.getItemCount() - 1)));
    }

    private void setupRefresh() {
        if (refreshLayout != null) {
            // The refresh starts once the pull reaches 1.2 times the header height, and on release
            // because setPullToRefresh is false.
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
                    // null before loadData(true) asks for the first page.
                    if (pagingEnabled) {
                        PagedAdapter adapter = (PagedAdapter) AbsMVPListActivity.this.adapter;
                        adapter.resetLoadMoreStatus();
                        adapter.replaceItems(null);
                    }
                    presenter.loadData(true);
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Uses the library's default pull-down test on the RecyclerView, so this check
                    // does not use the scroll offset or verticalDrag.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
                }
            });
            refreshLayout.setPtrIndicator(new PtrIndicator() {
                @Override
                protected void processOnMove(float currentPos, float lastPos, float newPos, float oldPos) {
                    super.processOnMove(currentPos, lastPos, newPos, oldPos);
                    // verticalDrag is true when the new position's magnitude is not greater than
                    // the old one.
                    if (Math.abs(newPos) > Math.abs(oldPos)) {
                        verticalDrag = false;
                    } else {
                        verticalDrag = true;
                    }
                }
            });
            View head = View.inflate(activity, R.layout.view_refresh_head, null);
            ImageView loading = head.findViewById(R.id.loading);
            // The header image animation starts here and runs until onDestroy stops it.
            loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_);
            loading.setImageDrawable(loadingAnimation);
            loadingAnimation.start();
            refreshLayout.setHeaderView(head);
        }
    }

    @Override
    protected void onDestroy() {
        // The animation is stopped and the field cleared only when it was still running, before
        // super.onDestroy.
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
            loadingAnimation = null;
        }
        super.onDestroy();
    }

    /**
     * Called once from initData to supply every view and resource the list uses.
     */
    protected abstract AbsListBuilder createBuilder();
}
