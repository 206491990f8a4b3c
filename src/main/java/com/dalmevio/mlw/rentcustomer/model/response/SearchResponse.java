/*
 * Wraps a list of SearchCommunityEntity items under data. The getter returns the stored list,
 * which is null until set.
 */
package com.dalmevio.mlw.rentcustomer.model.response;

import com.dalmevio.mlw.rentcustomer.model.SearchCommunityEntity;

import java.util.List;

public class SearchResponse {
    private List<SearchCommunityEntity> data;

    public List<SearchCommunityEntity> getData() {
        return data;
    }

    public void setData(List<SearchCommunityEntity> data) {
        this.data = data;
    }
}
