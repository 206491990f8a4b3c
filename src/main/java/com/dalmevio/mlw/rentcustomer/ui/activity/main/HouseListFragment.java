/*
 * Shows a filterable, paged list of houses. initArgs reads the entry mode (rentType) and its
 * optional communityId or keyword. initData then applies the mode's fixed filters, asks the
 * presenter for the filter config and the first page, and builds the drop-down menu and the
 * activity-tag strip. The presenter answers through the View methods: showFilterConfig fills the
 * menu and tags and enables the tabs, and the list callbacks replace adapter contents. A change in
 * the menu or a tag toggle rebuilds the presenter's filters and calls reloadList, which resets
 * paging and empties the list before loading again.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.main;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.AbsListBuilder;
import com.dalmevio.mlw.rentcustomer.base.AbsListFragment;
import com.dalmevio.mlw.rentcustomer.model.RentHouseListEntity;
import com.dalmevio.mlw.rentcustomer.model.filter.FilterConfigEntity;
import com.dalmevio.mlw.rentcustomer.model.filter.SelectionEntity;
import com.dalmevio.mlw.rentcustomer.presenter.HouseListPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.HouseListContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.SearchActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.HouseDetailActivity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.FilterDropMenuAdapter;
import com.dalmevio.mlw.rentcustomer.ui.adapter.HouseListAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.DropDownMenu;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.FilterDataProvider;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.FilterTabItem;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.OnFilterDoneListener;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.CommonViewHolder;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.MyRecyclerViewAdapter;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class HouseListFragment extends AbsListFragment<RentHouseListEntity, HouseListPresenter> implements HouseListContract.View, OnFilterDoneListener {
    @BindView(R.id.fl_container)
    FrameLayout container;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.fl_list_container)
    FrameLayout flListContainer;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rl_error_tip)
    LinearLayout mRlErrorTip;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.iv_error_tip)
    ImageView mIvErrorTip;
    @BindView(R.id.ptr_refresh)
    PtrFrameLayout mPtrRefresh;
    @BindView(R.id.rv_activity_tag)
    RecyclerView rvActivityTag;

    @BindView(R.id.layout_search)
    RelativeLayout mLayoutSearch;

    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * 区分合租和整租的参数key
     */
    private int rentType;
    /**
     * Read from the arguments in initArgs; used only by mode 4 as the keyword filter value.
     */
    private String keyword;
    /**
     * Read from the arguments in initArgs; mode 3 adds a filter only when it is not blank.
     */
    private String communityId;
    private HouseListAdapter houseAdapter;
    private FilterDropMenuAdapter filterMenuAdapter;

    /**
     * Created in initActivityTags, which initData calls last.
     */
    private MyRecyclerViewAdapter<String> activityTagAdapter;
    /**
     * Tag names from the latest filter config; cleared and refilled by each showFilterConfig.
     */
    private final List<String> activityTags = new ArrayList<>();
    /**
     * Tags the user has checked. The list is kept across config reloads and passed whole to the
     * presenter on every toggle.
     */
    private final List<String> selectedActivityTags = new ArrayList<>();

    /**
     * Holds the loaded filter config; the menu adapter reads it, and updateData refreshes the
     * adapter after each new config.
     */
    private FilterDataProvider filterProvider = new FilterDataProvider();
    /**
     * Reset to false in initArgs. When true, the next load-more result attaches houseAdapter
     * to mRvList once and clears the flag.
     */
    private boolean adapterPending;
    /**
     * Filters fixed by the entry mode (rent type, community or keyword). onMoreFilterChanged
     * re-adds them after clearing the presenter, so menu changes don't drop them.
     */
    private Set<SelectionEntity> selectedFilters = new HashSet<>();

    /**
     * Only rentType is put in the arguments, so with this factory the communityId and keyword read
     * in initArgs are null.
     */
    public static HouseListFragment newInstance(int rentType) {
        HouseListFragment fragment = new HouseListFragment();

        Bundle args = new Bundle();
        args.putInt("rentType", rentType);

        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 关闭从顶部弹下的Dropdown
     */
    public void closeDropDown() {
        // Checks isOpen first, so calling this while the menu is closed does nothing.
        if (dropDownMenu.isOpen()) {
            dropDownMenu.closeMenu();
        }
    }

    public boolean isDropDownShowing() {
        return dropDownMenu.isOpen();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs before loadData so the first page request already carries the mode's filters.
        applySearchMode();  //处理搜索条件。
        presenter.subscribeEvents();

        presenter.loadDefaultConfig();

        presenter.loadData(false);
        filterMenuAdapter = new FilterDropMenuAdapter(getActivity(), rentType, filterProvider, this);
        dropDownMenu.setMenuAdapter(filterMenuAdapter);
        // Tabs stay disabled until showFilterConfig receives a non-null config.
        dropDownMenu.setTabClickable(false);

        initActivityTags();

    }

    @Override
    protected void initArgs(Bundle arguments) {

        // The passed Bundle is replaced with getArguments(), so values come from the fragment's
        // own arguments. A missing rentType reads as 0 and falls to the default branch of
        // applySearchMode.
        arguments = getArguments();
        rentType = arguments.getInt("rentType");
        communityId = arguments.getString("communityId");
        keyword = arguments.getString("keyword");
        // The flag starts false here, so showListLoadMore does not set the adapter again unless
        // something sets it.
        adapterPending = false;


    }

    @Override
    protected HouseListPresenter createPresenter() {
        return new HouseListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_house;
    }


    @Override
    public void showError(String msg) {
        super.showError(msg);

        // After an error the menu is locked until a valid config arrives again.
        dropDownMenu.setTabClickable(false);
    }

    @Override
    public void showListRefreshed(List<RentHouseListEntity> list) {
        // A refresh replaces all items with the new list.
        houseAdapter.replaceItems(list);
    }

    @Override
    public void showListLoadMore(List<RentHouseListEntity> list) {
        super.showListLoadMore(list);
        // The adapter content is replaced with the given list rather than appended to.
        houseAdapter.replaceItems(list);
        if (adapterPending) {
            adapterPending = false;
            mRvList.setAdapter(houseAdapter);
        }
    }

    @Override
    public void hideHouseListLoading() {
        // The search bar is hidden while results are shown.
        mLayoutSearch.setVisibility(View.GONE);
    }

    @Override
    public void showHouseListEmpty() {
        // An empty result shows the search bar, except in modes 3 and 4, where applySearchMode hid
        // it for the community or keyword list.
        if (rentType != 3 && rentType != 4) {
            mLayoutSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabChanged(FilterTabItem filterTabItem, String text, boolean changeToDefault) {
        dropDownMenu.setTabText(filterTabItem, text, changeToDefault);
    }

    @Override
    public void showFilterConfig(FilterConfigEntity config) {
        // A null config keeps the tabs locked; nothing else changes.
        if (config == null) {
            dropDownMenu.setTabClickable(false);
        } else {
            dropDownMenu.setTabClickable(true);
            filterProvider.loadConfig(config);
            // Old tags are dropped first. When the new config has none, the strip is hidden
            // without notifying the adapter.
            activityTags.clear();
            if (CollectionUtils.isNotEmpty(config.getActivities())) {
                activityTags.addAll(config.getActivities());
                activityTagAdapter.notifyDataSetChanged();
                rvActivityTag.setVisibility(View.VISIBLE);
            } else {
                rvActivityTag.setVisibility(View.GONE);
            }
            filterMenuAdapter.updateData(filterProvider);
            // Tabs are reset after the adapter gets the new data, so their labels match the new
            // config.
            dropDownMenu.resetTabs();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Closing the menu on hide keeps it from staying open over another tab when this fragment
        // is shown again.
        if (hidden) {
            dropDownMenu.closeMenu();
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        // Both views are bound to this handler; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finishPage();
                break;
            case R.id.tv_search:
                openSearch();
                break;
        }
    }

    private void finishPage() {
        activity.finish();
    }

    private void openSearch() {
        SearchActivity.start(context);
        MobclickAgent.onEvent(context, "RENT_ROOM_LIST_SEARCH");
    }


    @Override
    protected AbsListBuilder createBuilder() {
        // houseAdapter is built from mRvList, so it exists only after this builder method runs.
        houseAdapter = new HouseListAdapter(context, mRvList);

        AbsListBuilder builder = new AbsListBuilder(mRvList, houseAdapter);
        builder.setErrorView(mTvErrorTip, "未找到任何房间~");
        builder.setContainer(mRlErrorTip);
        builder.setRefreshLayout(mPtrRefresh);
        builder.setDefaultStatusImage(mIvErrorTip);
        builder.setDividerRes(R.drawable.recyclerview_divider);
        return builder;
    }

    @Override
    protected void onItemClick(RecyclerView recyclerView, int position, View view) {
        // getItem may return null, for example for a position outside the data; such clicks are
        // ignored.
        RentHouseListEntity item = houseAdapter.getItem(position);
        if (item != null) {
            HouseDetailActivity.start(context, item.getDocument_id());
            MobclickAgent.onEvent(context, "RENT_ROOM_LIST_ROOM_ITEM");
        }
    }

    @Override
    public void onMoreFilterChanged(List<SelectionEntity> list) {

        // The menu closes before the reload so the list is visible while it loads.
        dropDownMenu.closeMenu();
        // Filters are rebuilt from scratch in a fixed order: mode filters first, then the menu
        // selections. For example, mode 1 with a menu pick of some area ends with rent_type 整租
        // followed by that area.
        presenter.clearFilters();

        //添加之前设定的筛选条件
        if (selectedFilters != null) {
            for (SelectionEntity filter : selectedFilters) {
                presenter.addFilter(filter);
            }
        }
        for (SelectionEntity item : list) {
            presenter.addFilter(item);
        }
        reloadList();
    }

    private void reloadList() {
        // Load-more state is reset and the list emptied first, so stale rows and paging do not mix
        // with the new filter's results.
        houseAdapter.resetLoadMoreStatus();
        houseAdapter.replaceItems(null);
        presenter.loadData(true);
    }

    private void initActivityTags() {
        // A horizontal strip of checkable tags backed by activityTags.
        activityTagAdapter = new MyRecyclerViewAdapter<String>(activityTags) {
            @Override
            public int getLayoutId() {
                return R.layout.item_layout_tag;
            }

            @Override
            public void bindItem(CommonViewHolder holder, final String item, int position) {
                holder.setText2(R.id.tv_title, item);
                final CheckedTextView checkedTextView = holder.findViewCached(R.id.tv_title);
                // The checked state is recomputed from selectedActivityTags on every bind, so
                // recycled views never keep another tag's state.
                checkedTextView.setChecked(selectedActivityTags.contains(item));
                checkedTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(activity, "RENT_ROOM_LIST_FILTER_ACTIVITYLABEL");
                        // The view is toggled first, and its new state decides whether the tag is
                        // added or removed. The full selection is then sent to the presenter and
                        // the list reloaded.
                        checkedTextView.toggle();
                        if (checkedTextView.isChecked()) {
                            selectedActivityTags.add(item);
                        } else {
                            selectedActivityTags.remove(item);
                        }
                        presenter.addActivities(selectedActivityTags);
                        reloadList();
                    }
                });
            }
        };
        rvActivityTag.setAdapter(activityTagAdapter);
        rvActivityTag.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvActivityTag.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first tag gets 20dp on the left, the last gets 15dp left and 20dp right, and
                // others get 15dp left. With a single tag, position 0 matches the first branch, so
                // it gets 20dp left and no right margin.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(DisplayUtil.dp2px(20f), DisplayUtil.dp2px(0f), DisplayUtil.dp2px(0f), DisplayUtil.dp2px(0f));
                } else if (parent.getChildAdapterPosition(view) == activityTags.size() - 1) {
                    outRect.set(DisplayUtil.dp2px(15f), DisplayUtil.dp2px(0f), DisplayUtil.dp2px(20f), DisplayUtil.dp2px(0f));
                } else {
                    outRect.set(DisplayUtil.dp2px(15f), DisplayUtil.dp2px(0f), DisplayUtil.dp2px(0f), DisplayUtil.dp2px(0f));
                }
            }
        });
    }

    /**
     * Each mode stores its filter in selectedFilters so it survives onMoreFilterChanged; a
     * rent_type picked in the menu replaces the one of modes 1 and 2. Mode 3 with a blank
     * communityId adds no filter and leaves visibility unchanged.
     */
    private void applySearchMode() {
        // Mode 1 and mode 2 add a rent_type filter and show the back button and the search bar.
        // Mode 3 uses communityId and mode 4 uses keyword, and both hide the search bar. Any other
        // value (0 when no rentType was passed) adds no filter and hides the back button.
        switch (rentType) {
            case 1://整租
                selectedFilters.add(new SelectionEntity("整租", "rent_type", "整租"));
                presenter.addFilter(new SelectionEntity("整租", "rent_type", "整租"));
                mIvBack.setVisibility(View.VISIBLE);
                mLayoutSearch.setVisibility(View.VISIBLE);
                break;
            case 2://合租
                selectedFilters.add(new SelectionEntity("合租", "rent_type", "合租"));
                presenter.addFilter(new SelectionEntity("合租", "rent_type", "合租"));
                mLayoutSearch.setVisibility(View.VISIBLE);
                mIvBack.setVisibility(View.VISIBLE);
                break;
            case 3: //小区列表过来
                if (!StringUtil.isBlank(communityId)){
                    // selectedFilters is cleared so that only the community filter is fixed for
                    // this mode.
                    selectedFilters.clear();
                    selectedFilters.add(new SelectionEntity("community_id","community_id",communityId));
                    for (SelectionEntity filter : selectedFilters) {
                        presenter.addFilter(filter);
                    }
                    mLayoutSearch.setVisibility(View.GONE);
                    mIvBack.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                // The keyword filter is added without a blank check, unlike mode 3.
                selectedFilters.clear();
                selectedFilters.add(new SelectionEntity("keyword", "keyword", keyword));
                for (SelectionEntity filter : selectedFilters) {
                    presenter.addFilter(filter);
                }
                mLayoutSearch.setVisibility(View.GONE);
                mIvBack.setVisibility(View.VISIBLE);
                break;
            default:
                mLayoutSearch.setVisibility(View.VISIBLE);
                mIvBack.setVisibility(View.GONE);
                break;
        }
    }
}
