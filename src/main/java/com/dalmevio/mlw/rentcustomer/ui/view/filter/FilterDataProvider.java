/*
 * Holds filter options loaded from a FilterConfigEntity and hands them out to the filter views.
 * loadConfig fills the list fields and the price condition, and the getters either wrap those
 * lists into sections or return them directly, so the result reflects whatever was last loaded.
 * Before any load every list is empty and the condition is a fresh Condition.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter;

import com.dalmevio.mlw.rentcustomer.model.filter.Condition;
import com.dalmevio.mlw.rentcustomer.model.filter.FilterConfigEntity;
import com.dalmevio.mlw.rentcustomer.model.filter.IFilterEntitySelections;
import com.dalmevio.mlw.rentcustomer.model.filter.MoreFilterSectionEntity;
import com.dalmevio.mlw.rentcustomer.model.filter.SelectionEntity;
import com.dalmevio.mlw.rentcustomer.model.filter.SelectionEntityWrapper;
import com.dalmevio.mlw.rentcustomer.model.filter.SortEntity;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterDataProvider {
    private final List<IFilterEntitySelections> subways = new ArrayList<>();
    private final List<IFilterEntitySelections> districts = new ArrayList<>();
    private Condition condition = new Condition();
    private final List<SortEntity> sorters = new ArrayList<>();
    private final List<SelectionEntity> roomFeatures = new ArrayList<>();
    private final List<SelectionEntity> sharedRoomSelections = new ArrayList<>();
    private final List<SelectionEntity> roomSelections = new ArrayList<>();
    private final List<SelectionEntity> buildAreaSelections = new ArrayList<>();
    private final List<SelectionEntity> expectSelections = new ArrayList<>();

    /**
     * @return 区域和地铁选项
     */
    public List<IFilterEntitySelections> getAreaSections() {
        // The district section is always added, even when it is empty; the subway section is added
        // only when subways were loaded.
        List<IFilterEntitySelections> result = new ArrayList<>();
        result.add(new SelectionEntityWrapper("区域", districts, 0));
        if (subways.size() != 0) {
            result.add(new SelectionEntityWrapper("地铁", subways, 1));
        }
        return result;
    }

    /**
     * @return 其他选项
     */
    public List<MoreFilterSectionEntity> getMoreFilterSections() {
        List<MoreFilterSectionEntity> result = new ArrayList<>();
        result.add(new MoreFilterSectionEntity("房间特色（多选）", roomFeatures, true));
        result.add(new MoreFilterSectionEntity("面积 (㎡)", buildAreaSelections));
        result.add(new MoreFilterSectionEntity("房源状态", expectSelections));
        return result;
    }

    public Condition getCondition() {
        return condition;
    }

    /**
     * @return 租房选项
     */
    public List<MoreFilterSectionEntity> getRentSections(int type) {
        List<MoreFilterSectionEntity> result = new ArrayList<>();
        MoreFilterSectionEntity sharedRoom = new MoreFilterSectionEntity("合租 （多选）", sharedRoomSelections);
        sharedRoom.setSupportMultipleSelect(true);
        sharedRoom.setType("合租");
        // Type 2 pre-checks the shared-room option titled 全部, and type 1 pre-checks the whole-room
        // 全部 entry built below; other types pre-check nothing.
        if (type == 2) {
            for (SelectionEntity selection : sharedRoom.getSelections()) {
                if ("全部".equals(selection.getTitle())) {
                    selection.setSelected(true);
                    selection.setChecked(true);
                }
            }
        }
        MoreFilterSectionEntity room = new MoreFilterSectionEntity("整租 （多选）", roomSelections);
        room.setSupportMultipleSelect(true);
        room.setType("整租");
        // A new 全部 entry with value 0 is created on each call and inserted at index 0 of
        // roomSelections. Only loadConfig clears that list, so two calls between loads leave two
        // such entries.
        SelectionEntity selectionEntity = new SelectionEntity();
        selectionEntity.setTitle("全部");
        selectionEntity.setValue("0");
        selectionEntity.setKey("room");
        roomSelections.add(0, selectionEntity);
        if (type == 1) {
            selectionEntity.setSelected(true);
            selectionEntity.setChecked(true);
        }

        result.add(sharedRoom);
        result.add(room);
        return result;
    }

    /**
     * Returns the live list, which loadConfig clears and refills in place.
     */
    public List<SortEntity> getSorters() {
        return sorters;
    }

    public void loadConfig(FilterConfigEntity filterConfigEntity) {
        // A null config leaves all earlier data in place. Each list is cleared first and refilled
        // only from a non-empty source, so an empty section in a new config empties the old list.
        // getConditions and each nested section are dereferenced without checks.
        if (filterConfigEntity == null) return;
        roomSelections.clear();
        if (CommonUtil.isCollectionNotEmpty(filterConfigEntity.getConditions().getRoom().getSelections())) {
            roomSelections.addAll(filterConfigEntity.getConditions().getRoom().getSelections());
        }
        sharedRoomSelections.clear();
        if (CommonUtil.isCollectionNotEmpty(filterConfigEntity.getConditions().getShared_room().getSelections())) {
            sharedRoomSelections.addAll(filterConfigEntity.getConditions().getShared_room().getSelections());
        }
        subways.clear();
        if (CommonUtil.isCollectionNotEmpty(filterConfigEntity.getSubways())) {
            subways.addAll(filterConfigEntity.getSubways());
        }

        districts.clear();
        if (CommonUtil.isCollectionNotEmpty(filterConfigEntity.getDistricts())) {
            districts.addAll(filterConfigEntity.getDistricts());
        }

        // The condition field is replaced by the object from the config, not copied into, so
        // earlier getCondition results still point to the old object.
        condition = filterConfigEntity.getConditions().getRent_price();

        roomFeatures.clear();
        if (CommonUtil.isCollectionNotEmpty(filterConfigEntity.getConditions().getRoom_features().getSelections())) {
            roomFeatures.addAll(filterConfigEntity.getConditions().getRoom_features().getSelections());
        }

        buildAreaSelections.clear();
        if (CommonUtil.isCollectionNotEmpty(filterConfigEntity.getConditions().getBuild_area().getSelections())) {
            buildAreaSelections.addAll(filterConfigEntity.getConditions().getBuild_area().getSelections());
        }

        expectSelections.clear();
        if (CommonUtil.isCollectionNotEmpty(filterConfigEntity.getConditions().getIs_expect().getSelections())) {
            expectSelections.addAll(filterConfigEntity.getConditions().getIs_expect().getSelections());
        }

        sorters.clear();
        if (CommonUtil.isCollectionNotEmpty(filterConfigEntity.getSorters())) {
            sorters.addAll(filterConfigEntity.getSorters());
        }
    }
}
