/*
 * Drives a paged or plain RecyclerView list from a list view model: initView takes the views,
 * texts, icons and adapter from the subclass's builder and wires the RecyclerView, load-more and
 * pull-down, and observeData turns each page result into a replace, append, empty or error
 * display. Paging is on only when the builder's adapter is a PagedAdapter, and every paged call
 * site casts the adapter on that flag. Loads go through loadData2 to the view model's loadData,
 * whose callback posts to getNewPageDataResult; the observer here reads the view model's running
 * total to tell a first page from a later one.
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.IPullToRefresh;
import com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.PullToRefreshHelper;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemClickSupport;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemDecoration;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.PagedAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBaseAdapter;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;

import java.util.List;

public abstract class AbsMVVMListFragment<Entity, DataBinding extends ViewDataBinding, ViewModel extends BaseViewModel>
    extends BasePtrMVVMFragment<DataBinding, ViewModel> {

  /**
   * Set once in initView from the adapter's type; it guards each cast to PagedAdapter below.
   */
  protected boolean isPaged;
  private RecyclerView recyclerView;
  private RecyclerViewBaseAdapter adapter;
  private ViewGroup emptyView;
  private TextView emptyText;
  private ImageView emptyImage;
  private IPullToRefresh pullToRefresh2;
  private AnimationDrawable loadingAnimation;
  private String noDataText;
  private String errorText;
  private int noDataIcon;
  private int errorIcon;
  private int dividerSize;
  private Rect dividerRect;

  private void hideEmptyViews() {
    if (emptyView != null) {
      emptyView.setVisibility(View.GONE);
    }
    if (emptyText != null) {
      emptyText.setVisibility(View.GONE);
    }
    if (emptyImage != null) {
      emptyImage.setVisibility(View.GONE);
    }
  }

  private void setupPullDown() {
    if (pullToRefresh2 != null) {
      pullToRefresh2.setOnContentPullDownCallback(new IPullToRefresh.OnContentPullDownCallback() {
        // Pull-down is allowed based on the RecyclerView's own scroll position rather than the
        // content view handed in.
        @Override public boolean canPullDown(IPullToRefresh view, View content) {
          return PullToRefreshHelper.canPullDown(view, recyclerView);
        }
      });
    }
  }

  private void finishRefresh() {
    if (pullToRefresh2 != null) {
      pullToRefresh2.refresh();
    }
    // Runs for every page result, success or failure, so a paged adapter leaves its loading state
    // even when the request failed.
    if (isPaged) {
      ((PagedAdapter) adapter).finishLoading();
    }
  }

  private void addPageData(List<Entity> data) {
    hideEmptyViews();
    // A non-paged adapter ignores appended pages, and only setData changes its items.
    if (isPaged) {
      ((PagedAdapter) adapter).addItems(data);
    }
  }

  private void showEmptyState(String text, int imageRes) {
    if (emptyView != null) {
      emptyView.setVisibility(View.VISIBLE);
    }
    if (emptyText != null) {
      emptyText.setVisibility(View.VISIBLE);
      emptyText.setText(text);
    }
    if (emptyImage != null) {
      emptyImage.setVisibility(View.VISIBLE);
      emptyImage.setImageResource(imageRes);
    }
  }

  private void markNoMoreData() {
    if (isPaged) {
      ((PagedAdapter) adapter).setNoMore();
    }
  }

  @SuppressWarnings("unchecked")
  @Override protected void loadData2(boolean showLoading, boolean isRefresh) {
    if (viewModel instanceof BaseListViewModel) {
      ((BaseListViewModel<Entity>) viewModel).loadData(showLoading, isRefresh);
    }
  }

  /**
   * Refuses clicks while a pull refresh runs, and in a paged list that fills the view refuses the
   * last adapter position; with getItemCount() 21, positions 0 to 19 pass and 20 is refused.
   */
  protected boolean isItemClickable(int position) {
    if (pullToRefresh2 != null && pullToRefresh2.isRefreshing()) {
      return false;
    }
    if (isPaged && !CommonUtil.isContentShorterThanView(recyclerView) && position >= adapter.getItemCount() - 1) {
      return false;
    }
    return true;
  }

  protected final void showNoData() {
    showEmptyState(noDataText, noDataIcon);
  }

  /**
   * 初始化RecyclerView的配置。设置布局、间隔线和适配器
   */
  protected void initRecyclerView() {
    LinearLayoutManager manager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(manager);
    // A builder-supplied rect takes precedence over the plain divider size.
    if (dividerRect != null) {
      recyclerView.addItemDecoration(new ItemDecoration(context, LinearLayoutManager.VERTICAL, dividerRect));
    } else {
      recyclerView.addItemDecoration(new ItemDecoration(context, LinearLayoutManager.VERTICAL, dividerSize));
    }
    recyclerView.setAdapter(adapter);
    if (isPaged) {
      ((PagedAdapter) this.adapter).setOnLoadMoreListener(new PagedAdapter.OnLoadMoreListener() {
        @Override public void onLoadMore() {
          ((PagedAdapter) AbsMVVMListFragment.this.adapter).resetLoadMoreStatus();
          loadData2(false, false);
        }
      });
    }
    initItemClick();
  }

  /**
   * Set the specified data to the adapter, call this method replace the
   * original data.
   */
  protected final void setData(List<Entity> data) {
    hideEmptyViews();
    adapter.replaceItems(data);
  }

  protected void initItemClick() {
    ItemClickSupport.of(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
      @Override public void onItemClick(androidx.recyclerview.widget.RecyclerView parent, int position, View view) {
        if (isItemClickable(position)) {
          AbsMVVMListFragment.this.onItemClick(parent, position, view);
        }
      }
    });
  }

  @Override protected void initView(Bundle savedInstanceState) {
    NewAbsListBuilder builder = createBuilder();
    this.recyclerView = builder.getRecyclerView();
    this.adapter = builder.getAdapter();
    this.pullToRefresh2 = builder.getPullToRefresh();
    this.emptyView = builder.getContainer();
    this.emptyText = builder.getErrorView();
    this.emptyImage = builder.getEmptyImageView();
    this.errorText = builder.getErrorText();
    this.noDataText = builder.getEmptyText();
    this.errorIcon = builder.getErrorImageRes();
    this.noDataIcon = builder.getEmptyImageRes();
    this.dividerSize = builder.getDividerRes();
    this.dividerRect = builder.getContentRect();
    // isPaged must be known before initRecyclerView, which uses it to decide whether to attach the
    // load-more listener.
    this.isPaged = adapter instanceof PagedAdapter;
    initRecyclerView();
    setupPullDown();
    super.initView(savedInstanceState);
  }

  @SuppressWarnings("unchecked")
  @Override protected void observeData() {
    if (viewModel instanceof BaseListViewModel) {
      BaseListViewModel<Entity> listViewModel = (BaseListViewModel<Entity>) viewModel;
      listViewModel.getNewPageDataResult.observe(getViewLifecycleOwner(), new Observer<List<Entity>>() {
        @Override public void onChanged(List<Entity> entities) {
          finishRefresh();
          // A null list is the view model's failure signal; the error state only replaces an empty
          // list, so earlier pages stay visible after a failed load-more.
          if (entities == null) {
            if (adapter.getItemCount() == 0) {
              showError();
            }
          } else {
            // The view model has already added this page to its total, so equal sizes mean this is
            // the first page after a reset: 20 items with a total of 20 replace the list, while 20
            // items with a total of 40 are appended.
            if (listViewModel.getCurAllDataSize() == entities.size()) {
              setData(entities);
              if (entities.isEmpty()) {
                showNoData();
              }
            } else {
              addPageData(entities);
            }
            // A page shorter than the page size ends paging; the empty list posted once everything
            // is loaded also lands here and marks no more data.
            if (entities.size() < listViewModel.getMaxSizePerPage()) {
              markNoMoreData();
            }
          }
        }
      });
    }
  }

  @Override protected IPullToRefresh createPullToRefresh() {
    return pullToRefresh2;
  }

  protected abstract NewAbsListBuilder createBuilder();

  /**
   * Empty by default; it is reached only through initItemClick, after isItemClickable allows the
   * position.
   */
  protected void onItemClick(androidx.recyclerview.widget.RecyclerView parent, int position, View view) {

  }

  protected final void showError() {
    showEmptyState(errorText, errorIcon);
  }

  @Override protected void onLazyDestroyView() {
    if (loadingAnimation != null && loadingAnimation.isRunning()) {
      loadingAnimation.stop();
      loadingAnimation = null;
    }
    super.onLazyDestroyView();
  }
}
