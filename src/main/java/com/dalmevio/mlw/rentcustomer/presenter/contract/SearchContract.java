/*
 * Lets the community search presenter hand its view the list of matching communities.
 */
package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.SearchCommunityEntity;

import java.util.List;

/**
 * MVP contract of the community search screen.
 */
public interface SearchContract {
    public interface View extends BaseView {
        void showSearchResults(List<SearchCommunityEntity> entityList);
    }
}
