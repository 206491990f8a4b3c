package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;

import java.util.HashMap;
import java.util.List;

/**
 * MVP contract of the paged lists driven by AbsListBasePresenter: the list view, the presenter and the
 * repository that loads one page.
 */
public interface AbsListBaseContract {
    public interface View<T> extends BaseView {
        void showListRefreshed(List<T> list);

        void showListLoadMore(List<T> list);

        void showListEmpty();

        void showListLoading();

        void hideListRefresh();

        void hideListLoadMore();

        void showListError();
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V> {
    }

    public interface Repository<T> {
        void getListData(HashMap<String, String> params, ApiCallBack<PageListResponse<T>> callBack);
    }
}
