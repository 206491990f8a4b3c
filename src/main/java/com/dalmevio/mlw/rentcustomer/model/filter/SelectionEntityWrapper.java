/*
 * A named group node in the filter tree that holds child items and an int id. It has no key or
 * value of its own: warpEntity gives an array whose only element is null. The icon is fixed at 0
 * and setIcon ignores its argument, so an icon cannot be set on a group.
 */
package com.dalmevio.mlw.rentcustomer.model.filter;

import java.util.List;

public class SelectionEntityWrapper implements IFilterEntitySelections {

    private String name;
    private List<IFilterEntitySelections> childList;
    private int id;

    public SelectionEntityWrapper() {
    }

    /**
     * Uses -1 as the id when none is given.
     */
    public SelectionEntityWrapper(String name, List<IFilterEntitySelections> childList) {
        this(name, childList, -1);
    }

    public SelectionEntityWrapper(String name, List<IFilterEntitySelections> childList, int id) {
        this.name = name;
        this.childList = childList;
        this.id = id;
    }

    @Override
    public List<IFilterEntitySelections> getChildList() {
        return childList;
    }

    @Override
    public String getFilterTitle() {
        return name;
    }

    @Override
    public int getID() {
        return id;
    }

    /**
     * Returns the same id as getID.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setChildList(List<IFilterEntitySelections> childList) {
        this.childList = childList;
    }

    /**
     * Returns an array of length 1 whose element is null, so callers must skip null entries before
     * reading key or value.
     */
    @Override
    public SelectionEntity[] warpEntity() {
        return new SelectionEntity[]{null};
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SelectionEntityWrapper{" +
                "name='" + name + '\'' +
                ", childList=" + childList +
                '}';
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public boolean isCustomEntity() {
        return false;
    }

    /**
     * Ignores the value; getIcon always returns 0.
     */
    @Override
    public void setIcon(int icon) {

    }
}
