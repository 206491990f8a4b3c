/*
 * A sort choice made of a sort field, an order and a display title. It is a leaf in the filter
 * tree: no children, id 0, never custom. warpEntity splits it into two options so that both values
 * can be sent as separate parameters.
 */
package com.dalmevio.mlw.rentcustomer.model.filter;

import java.io.Serializable;
import java.util.List;

/**
 * 排序条件 实体类
 */
public class SortEntity implements Serializable, IFilterEntitySelections {
    private String sort;
    private String order;
    private String title;
    private int icon;

    public SortEntity() {
    }

    public SortEntity(String sort, String order, String title) {
        this.sort = sort;
        this.order = order;
        this.title = title;
    }

    @Override
    public List<IFilterEntitySelections> getChildList() {
        return null;
    }

    @Override
    public String getFilterTitle() {
        return title;
    }

    @Override
    public int getID() {
        return 0;
    }

    @Override
    public int getIcon() {
        return icon;
    }

    public String getOrder() {
        return order;
    }

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isCustomEntity() {
        return false;
    }

    /**
     * Gives two options that share the title, keyed "order" and "sort". For example sort "price"
     * and order "asc" become order=asc and sort=price when added to FilterConditionEntity, where
     * they take separate keys and do not overwrite each other.
     */
    @Override
    public SelectionEntity[] warpEntity() {
        return new SelectionEntity[]{new SelectionEntity(title, "order", order)
                , new SelectionEntity(title, "sort", sort)};
    }

    @Override
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "SortEntity{" +
                "sort='" + sort + '\'' +
                ", order='" + order + '\'' +
                ", title='" + title + '\'' +
                ", icon=" + icon +
                '}';
    }

}
