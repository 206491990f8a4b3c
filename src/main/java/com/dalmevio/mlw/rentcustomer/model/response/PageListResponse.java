/*
 * Generic page of results: the item list in data, plus a Statistic with counts. Either field is
 * null until set.
 */
package com.dalmevio.mlw.rentcustomer.model.response;

import java.util.List;

public class PageListResponse<T> {
    private List<T> data;
    private Statistic statistic;

    public List<T> getData() {
        return data;
    }

    public Statistic getStatistic() {
        return statistic;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setStatistic(Statistic statistic) {
        this.statistic = statistic;
    }
}
