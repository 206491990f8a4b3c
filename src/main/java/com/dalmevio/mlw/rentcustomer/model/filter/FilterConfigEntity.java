/*
 * Holds the filter configuration as one serializable object: activity tags, grouped conditions,
 * districts, sort choices and subway lines. Each list is a plain field with a getter and setter
 * and is null until set. Nothing here validates or copies the values.
 */
package com.dalmevio.mlw.rentcustomer.model.filter;

import com.dalmevio.mlw.rentcustomer.model.District;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterConfigEntity implements Serializable {

    /**
     * Tag strings, the same kind that FilterConditionEntity joins into its "activities" parameter.
     */
    private List<String> activities;
    private ConditionsEntity conditions;
    private ArrayList<District> districts;
    private ArrayList<SortEntity> sorters;
    private ArrayList<Subway> subways;

    public List<String> getActivities() {
        return activities;
    }

    public ConditionsEntity getConditions() {
        return conditions;
    }

    public ArrayList<District> getDistricts() {
        return districts;
    }

    public ArrayList<SortEntity> getSorters() {
        return sorters;
    }

    public ArrayList<Subway> getSubways() {
        return subways;
    }

    public void setActivities(List<String> activities) {
        this.activities = activities;
    }

    public void setConditions(ConditionsEntity conditions) {
        this.conditions = conditions;
    }

    public void setDistricts(ArrayList<District> districts) {
        this.districts = districts;
    }

    public void setSorters(ArrayList<SortEntity> sorters) {
        this.sorters = sorters;
    }

    public void setSubways(ArrayList<Subway> subways) {
        this.subways = subways;
    }
}
