/*
 * Shows repair goods as a category list beside a three-column grid of goods grouped into sections,
 * and keeps the selected category and a floating header in step with the grid. The launching
 * intent must carry a non-empty agent list; without one the screen shows a toast and finishes.
 * When the presenter delivers categories, showRepairGoodsCategories flattens them into goodsList,
 * with a null slot for each section header, and records each header's grid position in
 * sectionOffsets. Category taps scroll the grid to that offset, and grid scrolls map back to a
 * category through getCurrentCategoryIndex. Goods picked directly or through search open
 * RepairInfoActivity with the agent list.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service.repairing;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.HouseKeeper;
import com.dalmevio.mlw.rentcustomer.model.RepairGoodsCategoryEntity;
import com.dalmevio.mlw.rentcustomer.model.RepairGoodsItemEntity;
import com.dalmevio.mlw.rentcustomer.presenter.RepairGoodsPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.RepairGoodsContract;
import com.dalmevio.mlw.rentcustomer.ui.adapter.RepairGoodsAdapter;
import com.dalmevio.mlw.rentcustomer.ui.adapter.RepairGoodsCategoryAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.BottomItemDecoration;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.OnRecyclerViewItemClickListener;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseRepairGoodsActivity extends BaseMVPActivity<RepairGoodsPresenter>
    implements RepairGoodsContract.View {

  @BindView(R.id.rv_category)
  RecyclerView rvCategory;
  @BindView(R.id.rv_goods)
  RecyclerView rvGoods;
  @BindView(R.id.tv_title)
  TextView tvFloatHeader;

  private RepairGoodsCategoryAdapter categoryAdapter;
  private RepairGoodsAdapter goodsAdapter;
  /**
   * Read from the "agent_list" extra and passed on unchanged to RepairInfoActivity.
   */
  private List<HouseKeeper> agentList;
  /**
   * Goods in grid order: for each category, a null placeholder for its header followed by its
   * items, so a grid position indexes straight into this list.
   */
  private List<RepairGoodsItemEntity> goodsList;
  /**
   * Grid position of each category's header, in ascending order; null until categories arrive.
   */
  private int[] sectionOffsets;
  /**
   * Set true when a finger touches the grid and false after a category tap, so the scroll
   * callbacks can tell finger scrolling from programmatic smooth scrolling.
   */
  private boolean isUserScrolling;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_choose_repair_goods;
  }

  @Override
  protected void initRouter() {
    agentList = (List<HouseKeeper>) getIntent().getSerializableExtra("agent_list");
    if (agentList == null || agentList.isEmpty()) {
      ToastUtil.showShort(getResources()
          .getString(R.string.apply_repair_reject, "\u793a\u4f8b\u79df\u623f"));
      // finish() only schedules closing and does not stop later setup code, which is why initData
      // checks the list again before touching any views.
      finish();
    }
  }

  @Override
  protected void initData() {
    if (agentList == null || agentList.isEmpty()) {
      return;
    }

    rvCategory.setLayoutManager(new LinearLayoutManager(activity));
    categoryAdapter = new RepairGoodsCategoryAdapter(this);
    rvCategory.setAdapter(categoryAdapter);
    rvCategory.addOnItemTouchListener(new OnRecyclerViewItemClickListener(rvCategory) {
      @Override
      public void onItemClick(View itemView, int position) {
        // Clearing the flag makes onScrolled ignore the smooth scroll that follows, so the tapped
        // category stays selected instead of flickering through the categories scrolled past.
        isUserScrolling = false;
        categoryAdapter.setSelectedPosition(position);
        categoryAdapter.notifyDataSetChanged();
        // SNAP_TO_START puts the section header at the top of the grid rather than merely bringing
        // it into view.
        RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(ChooseRepairGoodsActivity.this) {
          @Override
          protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
          }
        };
        // The target is the header position; for example, offsets [0, 3] send a tap on the second
        // category to grid position 3.
        scroller.setTargetPosition(sectionOffsets[position]);
        rvGoods.getLayoutManager().startSmoothScroll(scroller);
      }

      @Override
      public void onItemLongClick(View itemView, int position) {}
    });
    goodsAdapter = new RepairGoodsAdapter(this);
    // The sectioned span lookup lets header rows take the full three-column width, while goods
    // fill single cells.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
    SectionedSpanSizeLookup spanSizeLookup = new SectionedSpanSizeLookup(goodsAdapter, layoutManager);
    layoutManager.setSpanSizeLookup(spanSizeLookup);
    rvGoods.setLayoutManager(layoutManager);
    rvGoods.addItemDecoration(new BottomItemDecoration(layoutManager, 20));
    rvGoods.setAdapter(goodsAdapter);
    rvGoods.addOnItemTouchListener(new OnRecyclerViewItemClickListener(rvGoods) {
      @Override
      public void onItemClick(View itemView, int position) {
        // Header slots hold null, so tapping a header opens nothing.
        RepairGoodsItemEntity data = goodsList.get(position);
        if (data != null) {
          MobclickAgent.onEvent(ChooseRepairGoodsActivity.this, "ENTER_REPAIR_GOODS_DESC");
          RepairInfoActivity.launch(ChooseRepairGoodsActivity.this.activity, data, agentList);
        }
      }

      @Override
      public void onItemLongClick(View itemView, int position) {}
    });
    rvGoods.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is watched, and returning false leaves the event for the RecyclerView
        // to scroll with.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          isUserScrolling = true;
        }
        return false;
      }
    });
    rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Runs when a category-tap scroll settles, so the floating header matches wherever the
        // grid actually stopped.
        if (!isUserScrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
          int currentCategory = getCurrentCategoryIndex();
          updateFloatHeader(currentCategory);
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // During finger scrolling, the category list and header follow the first visible section;
        // they are updated only when that section changes, which avoids a redraw on every frame.
        if (!isUserScrolling) {
          return;
        }
        int currentCategory = getCurrentCategoryIndex();
        if (categoryAdapter.getSelectedPosition() != currentCategory) {
          rvCategory.scrollToPosition(currentCategory);
          categoryAdapter.setSelectedPosition(currentCategory);
          categoryAdapter.notifyDataSetChanged();
          updateFloatHeader(currentCategory);
        }
      }
    });
    presenter.loadCategories();
  }

  private void updateFloatHeader(int currentCategory) {
    // Rejects -1 and out-of-range indexes, which is what getCurrentCategoryIndex returns when
    // there are no categories.
    if (categoryAdapter.getCategories() == null
        || currentCategory < 0
        || currentCategory >= categoryAdapter.getCategories().size()) {
      return;
    }
    tvFloatHeader.setText(((RepairGoodsCategoryEntity) categoryAdapter.getCategories().get(currentCategory)).getCategory());
  }

  // Finds the category whose section contains the first visible goods item.
  private int getCurrentCategoryIndex() {
    // The loop finds the first header after the visible item and steps back one; if no header lies
    // after it, the item belongs to the last section. With offsets [0, 3], item 2 stops at i = 1
    // and gives 0, item 4 finds none and gives 1, and an empty array returns -1.
    GridLayoutManager layoutManager = (GridLayoutManager) rvGoods.getLayoutManager();
    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
    int categoryIndex = -1;
    if (firstVisibleItem != -1) {
      for (int i = 0; i < sectionOffsets.length; i++) {
        if (firstVisibleItem < sectionOffsets[i]) {
          categoryIndex = i;
          break;
        }
      }
    }
    if (categoryIndex == -1) {
      categoryIndex = sectionOffsets.length - 1;
    } else {
      categoryIndex--;
    }
    return categoryIndex;
  }

  @OnClick({R.id.iv_back, R.id.tv_search})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_search:
        openSearch();
        break;
    }
  }

  private void openSearch() {
    // 819 is the request code that onActivityResult matches; the whole goodsList, header null
    // slots included, is handed to the search screen.
    SearchRepairGoodsActivity.start(this, goodsList, 819);

  }

  @Override
  protected RepairGoodsPresenter createPresenter() {
    return new RepairGoodsPresenter();
  }

  @Override
  public void showRepairGoodsCategories(List<RepairGoodsCategoryEntity> categories) {
    // Rebuilt from scratch on each delivery, so a repeated load replaces the goods rather than
    // appending to them; null categories leave it empty with sectionOffsets null.
    goodsList = new ArrayList<>();
    sectionOffsets = null;
    if (categories != null) {
      sectionOffsets = new int[categories.size()];
      int sectionEndOffset = 0;
      for (int i = 0; i < categories.size(); i++) {
        RepairGoodsCategoryEntity category = categories.get(i);
        // a null entry stands for the section header
        goodsList.add(null);
        if (category.getItems() != null) {
          goodsList.addAll(category.getItems());
        }

        // Worked example: categories with 2 and 3 items give goodsList [null, a, b, null, c, d, e]
        // and offsets [0, 3].
        sectionOffsets[i] = sectionEndOffset;
        sectionEndOffset = sectionEndOffset + 1 + (category.getItems() == null ? 0 : category.getItems().size());
      }
    }
    categoryAdapter.setCategories(categories);
    categoryAdapter.notifyDataSetChanged();
    goodsAdapter.setCategories(categories);
    goodsAdapter.notifyDataSetChanged();
    // Shows the first category's name, since a freshly filled grid starts at the top;
    // updateFloatHeader's range check covers an empty list.
    updateFloatHeader(0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 819) {
      if (resultCode == RESULT_OK) {
        // Only a RESULT_OK reply is read, and the chosen item is expected under the
        // "search_repair_goods" extra.
        RepairGoodsItemEntity goodsEntity = (RepairGoodsItemEntity) data.getSerializableExtra("search_repair_goods");
        if (goodsEntity != null) {
          RepairInfoActivity.launch(activity, goodsEntity, agentList);
        }
      }
    }
  }

  public static void start(Context context, List<HouseKeeper> list) {
    Intent starter = new Intent(context, ChooseRepairGoodsActivity.class);
    // The cast requires the list's runtime class to be Serializable; otherwise it throws
    // ClassCastException.
    starter.putExtra("agent_list", (Serializable) list);
    context.startActivity(starter);
  }
}
