/*
 * Gathers chosen filter options into a key-to-value map, plus a separate list of activity tags,
 * and turns both into request parameters. Options go in with addFilterCondition and come out with
 * removeFilterCondition or clearCondition. formatParamsToMap builds a new map each time, leaving
 * the stored state unchanged.
 */
package com.dalmevio.mlw.rentcustomer.model.filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 过滤的 条件类
 */
public class FilterConditionEntity implements Serializable {

    private List<String> mTagList;
    private Map<String, String> mFilterMap;

    public FilterConditionEntity() {
        mFilterMap = new HashMap<String, String>();
        mTagList = new ArrayList<String>();
    }


    /**
     * Keeps the caller's list by reference, not a copy, so later changes to that list show up in
     * the output. A null here is treated as empty.
     */
    public void addActivityList(List<String> list) {
        this.mTagList = list;
    }

    /**
     * 添加条件，不用重复添加
     */
    public void addFilterCondition(SelectionEntity selectionEntity) {
        // A second option with the same key replaces the first, because the map stores one value
        // per key.
        if (selectionEntity == null)
            return;
        mFilterMap.put(selectionEntity.getKey(), selectionEntity.getValue());
    }

    public void clearCondition() {
        if (mFilterMap != null) {
            mFilterMap.clear();
        }
    }

    /**
     * 将筛选条件转换为参数 map
     */
    public HashMap<String, String> formatParamsToMap() {
        HashMap<String, String> params = new HashMap<>();
        Set<Map.Entry<String, String>> entrySet = mFilterMap.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            params.put(entry.getKey(), entry.getValue());
        }
        // With no tags, any "activities" entry added as an ordinary option is removed as well.
        if (CollectionUtils.isEmpty(mTagList)) {
            params.remove("activities");
        } else {
            StringBuilder sb = new StringBuilder();
            for (String s : mTagList) {
                sb.append(s).append(",");
            }
            String ret = sb.toString();
            // Joins tags with commas and drops the trailing one, for example ["a","b"] gives
            // "a,b".
            params.put("activities", ret.substring(0, ret.length() - 1));
        }
        return params;
    }

    public void removeFilterCondition(SelectionEntity selectionEntity) {
        if (mFilterMap.containsKey(selectionEntity.getKey()))
            mFilterMap.remove(selectionEntity.getKey());
    }


}
