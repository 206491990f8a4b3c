/*
 * Helpers over SelectionEntity lists for filters that allow one choice. They select exactly one
 * item, clear a separate checked flag, and find or count selected items.
 */
package com.dalmevio.mlw.rentcustomer.util;

import com.dalmevio.mlw.rentcustomer.model.filter.SelectionEntity;

import java.util.List;

/**
 * 有些过滤只会选择一个选项，所以有相应的工具方法
 */
public class FilterSingleSelectUtil {

    /**
     * All items are cleared first, so exactly one ends up selected. An out-of-range idx throws
     * after the clearing, which leaves none selected.
     */
    public static void selectOnly(List<SelectionEntity> items, int idx) {
        for (SelectionEntity item : items) {
            item.setSelected(false);
        }
        items.get(idx).setSelected(true);
    }

    /**
     * This clears the checked flag, which is separate from the selected flag that the other
     * methods read.
     */
    public static void clearChecked(List<SelectionEntity> list) {
        for (SelectionEntity entity : list) {
            entity.setChecked(false);
        }
    }

    /**
     * Returns the first selected index, or -1 when nothing is selected or the list is empty.
     */
    public static int indexOfSelected(List<SelectionEntity> list) {
        int size = list.size();
        for (int i = 0; i< size; i++) {
            SelectionEntity entity = list.get(i);
            if (entity.isSelect()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The count can exceed 1 if items were selected without going through selectOnly.
     */
    public static int countSelected(List<SelectionEntity> list) {
        int ret = 0;
        for (SelectionEntity entity : list) {
            if (entity.isSelect()) {
                ret++;
            }
        }
        return ret;
    }
}
