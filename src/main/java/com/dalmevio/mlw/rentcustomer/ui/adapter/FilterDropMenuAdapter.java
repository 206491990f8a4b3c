/*
 * Sets up the tabs of a filter drop-down menu, builds each tab's drop view when asked, and turns
 * the user's picks into filter parameters. The tab set is fixed in the constructor from tabType.
 * Each drop view's listener writes its pick into the shared filterUrl and then calls notifyDone.
 * notifyDone reports the tab's new title and rebuilds one SelectionEntity list from the stored
 * picks of every tab. updateData clears those picks and loads fresh data into the views that
 * already exist.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.model.filter.FilterUrl;
import com.dalmevio.mlw.rentcustomer.model.filter.IFilterEntitySelections;
import com.dalmevio.mlw.rentcustomer.model.filter.SelectionEntity;
import com.dalmevio.mlw.rentcustomer.model.filter.SortEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.AreaFilterDropView;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.FilterDataProvider;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.FilterTabItem;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.MoreFilterDropView;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.OnFilterDoneListener;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.PriceFilterDropView;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.RentTypeFilterDropView;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.SortFilterDropView;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * DropMenuAdapter
 * 菜单的数据以及子view设置
 */

public class FilterDropMenuAdapter implements MenuAdapter {

    private final Context context;
    private FilterTabItem[] tabItems;
    private int tabType;
    private OnFilterDoneListener doneListener;
    private FilterDataProvider dataProvider;
    /**
     * Holds the picks of all tabs at once, so each notification carries every active filter and
     * not just the latest one. It is cleared only in updateData.
     */
    private FilterUrl filterUrl = new FilterUrl();
    /**
     * These fields stay null until createTabView builds the matching view. updateData skips any
     * view that is still null.
     */
    private SortFilterDropView sortView;
    private RentTypeFilterDropView rentTypeView;
    private PriceFilterDropView priceView;
    private MoreFilterDropView moreView;
    private AreaFilterDropView areaView;

    public FilterDropMenuAdapter(Context context, int tabType, FilterDataProvider dataProvider,
                                 OnFilterDoneListener listener) {
        this.context = context;
        this.tabType = tabType;
        this.dataProvider = dataProvider;
        this.doneListener = listener;
        // Runs after tabType is assigned because the tab set depends on it.
        initTabItems();
    }

    // tab types: 0 rent type, 1 position, 2 price, 3 sort, 4 more
    private void initTabItems() {
        // The first FilterTabItem argument is the filter type that createTabView switches on, not
        // the position in the array. In every layout type 4 comes before type 3. Cases 3 and 4
        // leave out the location tab (type 1). Cases 1 and 2 give the rent-type tab a fixed label
        // and pass true as a third argument.
        switch (tabType) {
            case 1:
                tabItems = new FilterTabItem[]{
                        new FilterTabItem(0, "整租", true),
                        new FilterTabItem(1, "位置"),
                        new FilterTabItem(2, "租金"),
                        new FilterTabItem(4, "更多"),
                        new FilterTabItem(3, "排序")
                };
                break;
            case 2:
                tabItems = new FilterTabItem[]{
                        new FilterTabItem(0, "合租", true),
                        new FilterTabItem(1, "位置"),
                        new FilterTabItem(2, "租金"),
                        new FilterTabItem(4, "更多"),
                        new FilterTabItem(3, "排序")
                };
                break;
            case 3:
            case 4:
                tabItems = new FilterTabItem[]{
                        new FilterTabItem(0, "整/合租"),
                        new FilterTabItem(2, "租金"),
                        new FilterTabItem(4, "更多"),
                        new FilterTabItem(3, "排序")
                };
                break;
            default:
                tabItems = new FilterTabItem[]{
                        new FilterTabItem(0, "整/合租"),
                        new FilterTabItem(1, "位置"),
                        new FilterTabItem(2, "租金"),
                        new FilterTabItem(4, "更多"),
                        new FilterTabItem(3, "排序")
                };
                break;
        }
    }

    /**
     * The result depends only on whether the tab is type 4. That tab uses 60f and every other tab
     * uses 100f, each passed through DisplayUtil.dp2px with the context.
     */
    @Override
    public int getTabIndex(FilterTabItem i) {
        if (i.getFilterType() == 4) {
            return DisplayUtil.dp2px(context, 60f);
        } else {
            return DisplayUtil.dp2px(context, 100f);
        }
    }

    @Override
    public FilterTabItem[] getTabs() {
        return tabItems;
    }

    @Override
    public View createTabView(FilterTabItem tab) {
        // Returns null for a null tab or an unknown filter type. Each call builds a new view and
        // replaces the reference stored for that type.
        if (tab == null) {
            return null;
        }
        switch (tab.getFilterType()) {
            case 4:
                return createMoreView(tab);
            case 0:
                return createRentTypeView(tab);
            case 2:
                return createPriceView(tab);
            case 3:
                return createSortView(tab);
            case 1:
                return createAreaView(tab);
            default:
                break;
        }
        return null;
    }

    private View createSortView(final FilterTabItem tab) {
        SortFilterDropView v = new SortFilterDropView(context);
        v.setSortEntities(dataProvider.getSorters());
        v.setOnItemClickListener(new SortFilterDropView.OnSortItemClickListener() {
            @Override
            public void onItemClick(SortEntity entity, int position) {
                // Position 0 puts the tab's own title back on the tab. Any other position shows
                // the chosen entity's title instead.
                if (position == 0) {
                    filterUrl.setPositionTitle(tab.getTitle());
                } else {
                    filterUrl.setPositionTitle(entity.getTitle());
                }
                filterUrl.setSortEntity(entity);
                notifyDone(tab, true);
                MobclickAgent.onEvent(context, "RENT_ROOM_LIST_FILTER_SORTs_CLICKED");
            }
        });
        sortView = v;
        return v;
    }

    private View createPriceView(final FilterTabItem tab) {
        PriceFilterDropView v = new PriceFilterDropView(context);
        v.setCondition(dataProvider.getCondition());
        v.setOnItemClickListener(new PriceFilterDropView.OnPriceItemClickListener() {
            @Override
            public void onItemClick(SelectionEntity entity, int position) {
                if (position == 0) {
                    filterUrl.setPositionTitle(tab.getTitle());
                } else {
                    filterUrl.setPositionTitle(entity.getTitle());
                }
                filterUrl.setPriceEntity(entity);
                MobclickAgent.onEvent(context, "RENT_ROOM_LIST_FILTER_RENTPRICE_CLICKED");
                notifyDone(tab, true);
            }
        });
        // Called only after the condition and the click listener have been set on the view.
        v.setupListeners();
        priceView = v;
        return v;
    }

    private View createRentTypeView(final FilterTabItem tab) {
        RentTypeFilterDropView v = new RentTypeFilterDropView(context);
        // Passes tabType so the rent sections match the current tab layout.
        v.setSections(dataProvider.getRentSections(tabType));
        v.setOnCompleteListener(new RentTypeFilterDropView.OnMoreFilterCompleteListener() {
            @Override
            public void onComplete(SelectionEntity[] entitys) {
                MobclickAgent.onEvent(context, "RENT_ROOM_LIST_FILTER_WAY_CLICKED");
                filterUrl.setPositionTitle(tab.getTitle());
                // The array must have at least two elements: index 0 is the shared choice and
                // index 1 the whole choice. For example, if only index 0 has a non-blank value,
                // the title becomes "合租". If both are blank or null, it falls back to "整/合租".
                boolean hasShared = entitys[0] != null && StringUtil.isNotBlank(entitys[0].getValue());
                boolean hasWhole = entitys[1] != null && StringUtil.isNotBlank(entitys[1].getValue());
                if (hasWhole && hasShared) {
                    filterUrl.setPositionTitle("整/合租");
                } else if (hasWhole) {
                    filterUrl.setPositionTitle("整租");
                } else if (hasShared) {
                    filterUrl.setPositionTitle("合租");
                } else {
                    filterUrl.setPositionTitle("整/合租");
                }
                filterUrl.setRentTypeSelections(entitys);
                // The tab is marked checked as soon as any element is non-null, even when that
                // element's value is blank.
                boolean shouldCheck = false;
                if (filterUrl.rentTypeSelections != null && filterUrl.rentTypeSelections.length > 0) {
                    for (SelectionEntity entity : filterUrl.rentTypeSelections) {
                        if (entity != null) {
                            shouldCheck = true;
                            break;
                        }
                    }
                }
                notifyDone(tab, shouldCheck);
            }
        });
        v.setupAdapter();
        rentTypeView = v;
        return v;
    }

    private View createMoreView(FilterTabItem tab) {
        MoreFilterDropView v = new MoreFilterDropView(context);
        v.withSections(dataProvider.getMoreFilterSections());
        v.setCompleteListener(new MoreFilterDropView.OnMoreFilterCompleteListener() {
            @Override
            public void onComplete(SelectionEntity[] entitys) {
                MobclickAgent.onEvent(context, "RENT_ROOM_LIST_FILTER_MORE_CLICKED");
                // The more tab always keeps its own title, whatever is chosen.
                filterUrl.setPositionTitle(tab.getTitle());
                filterUrl.setMoreSelections(entitys);
                boolean shouldCheck = false;
                if (filterUrl.moreSelections != null && filterUrl.moreSelections.length > 0) {
                    for (SelectionEntity entity : filterUrl.moreSelections) {
                        if (entity != null) {
                            shouldCheck = true;
                            break;
                        }
                    }
                }
                notifyDone(tab, shouldCheck);
            }
        });
        v.setupAdapter();
        moreView = v;
        return v;
    }

    private View createAreaView(FilterTabItem tab) {
        AreaFilterDropView v = new AreaFilterDropView(context);
        v.setLeftItems(dataProvider.getAreaSections());
        v.setOnAreaItemClickListener(new AreaFilterDropView.OnAreaItemClickListener() {
            @Override
            public void onAreaItemClick(IFilterEntitySelections left, IFilterEntitySelections center, IFilterEntitySelections right) {
                // An ID of 0 means nothing was picked at that level. If center is 0, only the left
                // title is shown and both stored levels are cleared. If right is 0, the center is
                // kept. Otherwise both center and right are kept. The left entity itself is never
                // stored in filterUrl.
                if (center.getID() == 0) {
                    filterUrl.setPositionTitle(left.getFilterTitle());
                    filterUrl.setMiddleLocationEntity(null);
                    filterUrl.setRightLocationEntity(null);
                } else if (right.getID() == 0) {
                    filterUrl.setPositionTitle(center.getFilterTitle());
                    filterUrl.setMiddleLocationEntity(center);
                    filterUrl.setRightLocationEntity(null);
                } else {
                    filterUrl.setPositionTitle(right.getFilterTitle());
                    filterUrl.setMiddleLocationEntity(center);
                    filterUrl.setRightLocationEntity(right);
                }
                notifyDone(tab, true);
                MobclickAgent.onEvent(context, "RENT_ROOM_LIST_FILTER_DISTRICT_CLICKED");
            }
        });
        areaView = v;
        return v;
    }

    /**
     * Does nothing when there is no listener. onTabChanged is called first, then the whole
     * selection list is rebuilt from filterUrl. The list is ordered as: middle location, right
     * location, price, sort, more picks, rent_type, room.
     */
    private void notifyDone(FilterTabItem tab, boolean shouldCheck) {
        if (doneListener != null) {
            doneListener.onTabChanged(tab, filterUrl.getPositionTitle(), shouldCheck);
            ArrayList<SelectionEntity> selections = new ArrayList<>();
            if (filterUrl.middleLocationEntity != null) {
                selections.add(filterUrl.middleLocationEntity.warpEntity()[0]);
            }
            if (filterUrl.rightLocationEntity != null) {
                selections.add(filterUrl.rightLocationEntity.warpEntity()[0]);
                // A right location entity may wrap one or two entries. The second entry is added
                // only when there are exactly two.
                if (filterUrl.rightLocationEntity.warpEntity().length == 2) {
                    selections.add(filterUrl.rightLocationEntity.warpEntity()[1]);
                }
            }
            if (filterUrl.priceEntity != null) {
                selections.add(filterUrl.priceEntity);
            }
            if (filterUrl.sortEntity != null) {
                // The sort entity is read as wrapping at least two entries, and both are added.
                selections.add(filterUrl.sortEntity.warpEntity()[0]);
                selections.add(filterUrl.sortEntity.warpEntity()[1]);
            }

            if (filterUrl.moreSelections != null && filterUrl.moreSelections.length > 0) {
                for (SelectionEntity entity : filterUrl.moreSelections) {
                    if (entity != null) {
                        selections.add(entity);
                    }
                }
            }
            // Reads indexes 0 and 1 to build two joined parameters. For example, if shared has
            // value "1" and whole has value "2", the result is rent_type "合租;整租" and room "1;2".
            // With only whole set to "2", it is rent_type "整租" and room "2".
            if (filterUrl.rentTypeSelections != null && filterUrl.rentTypeSelections.length > 0) {
                StringBuilder typePara = new StringBuilder();
                StringBuilder roomPara = new StringBuilder();

                List<String> types = new ArrayList<>();
                List<String> rooms = new ArrayList<>();

                // index 0 holds the shared rent selection, index 1 the whole rent selection
                if (filterUrl.rentTypeSelections[0] != null && StringUtil.isNotBlank(filterUrl.rentTypeSelections[0].getValue())) {
                    types.add("合租");
                    rooms.add(filterUrl.rentTypeSelections[0].getValue());
                }

                if (filterUrl.rentTypeSelections[1] != null && StringUtil.isNotBlank(filterUrl.rentTypeSelections[1].getValue())) {
                    types.add("整租");
                    rooms.add(filterUrl.rentTypeSelections[1].getValue());
                }

                for (String type : types) {
                    typePara.append(type).append(";");
                }

                for (String room : rooms) {
                    roomPara.append(room).append(";");
                }

                // Types and rooms are always added in pairs, so either both parameters are built
                // or neither is. substring removes the trailing ';'.
                if (StringUtil.isNotBlank(typePara.toString())) {
                    String typeValue = typePara.substring(0, typePara.length() - 1);
                    SelectionEntity typeRentPara = new SelectionEntity();
                    typeRentPara.setKey("rent_type");
                    typeRentPara.setValue(typeValue);
                    selections.add(typeRentPara);
                }

                if (StringUtil.isNotBlank(roomPara.toString())) {
                    String roomValue = roomPara.substring(0, roomPara.length() - 1);
                    SelectionEntity roomTypePara = new SelectionEntity();
                    roomTypePara.setKey("room");
                    roomTypePara.setValue(roomValue);
                    selections.add(roomTypePara);
                }
            }
            doneListener.onMoreFilterChanged(selections);
        }
    }

    /**
     * Clears all stored picks but does not notify the listener. Only views already created get the
     * new data from d.
     */
    public void updateData(FilterDataProvider d) {
        filterUrl.reset();
        if (rentTypeView != null) {
            rentTypeView.setSections(d.getRentSections(tabType));
        }
        if (areaView != null) {
            areaView.setLeftItems(d.getAreaSections());
        }

        if (priceView != null) {
            priceView.setCondition(d.getCondition());
        }
        if (sortView != null) {
            sortView.setSortEntities(d.getSorters());
        }

        if (moreView != null) {
            moreView.setSections(d.getMoreFilterSections());
        }
    }
}
