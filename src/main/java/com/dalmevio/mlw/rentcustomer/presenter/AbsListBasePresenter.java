/*
 * Base for paged list screens. It builds the request parameters, calls getListData on the
 * repository the subclass supplies, appends each page to dataList and tells the view whether more
 * pages exist. State is set up once in initRepository, which the AbsPresenter constructor runs,
 * and that includes the city id; a RxBus CityChangeEvent may later replace it. loadData and
 * loadDataWithParams share page, noMoreData, dataList and the single in-flight listCallback, so
 * each new request cancels the previous one before it is sent.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.model.event.CityChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsListBaseContract;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * @param <T> 数据实体对象
 * @param <R> repository类型
 * @param <V> view类型
 */
public abstract class AbsListBasePresenter<T, R extends AbsListBaseContract.Repository<T>, V extends AbsListBaseContract.View<T>>
    extends AbsPresenter<V> implements AbsListBaseContract.Presenter<V> {
  protected R repository;
  private AppRepository appRepository;
  protected String cityId;
  /**
   * 分页请求页码
   */
  private int page;
  /**
   * 分页大小
   */
  private int pageSize;
  /**
   * 是否没有更多数据
   */
  private boolean noMoreData;
  /**
   * 数据列表
   */
  protected List<T> dataList;
  /**
   * Holds a copy of the rows shown before a refresh and is handed to the view, so clearing
   * dataList does not empty the list the view received.
   */
  private List<T> previousList;
  /**
   * 请求列表接口的参数,如多条件检索等
   */
  private HashMap<String, String> requestParams;
  /**
   * The callback of the most recent list request only, kept so that a newer load can unsubscribe
   * it.
   */
  private ApiCallBack<PageListResponse<T>> listCallback;

  /**
   * 实例化
   * @return 对应泛型的R对象
   */
  protected abstract R createRepository();

  @Override
  protected void initRepository() {
    // Runs from the AbsPresenter constructor before any subclass constructor body, so
    // createRepository and getPageSize must not depend on subclass fields set there.
    repository = createRepository();
    appRepository = AppRepository.getInstance();
    initState();
  }

  private void initState() {
    page = 1;
    pageSize = getPageSize();
    noMoreData = false;
    dataList = new ArrayList<>();
    previousList = new ArrayList<>();
    requestParams = new HashMap<>();
    CityEntity currentCity = appRepository.getCurrentCity();
    // A missing city or a blank id falls back to the fixed id "12".
    if (currentCity == null || StringUtil.isBlank(currentCity.getId())) {
      cityId = "12";
    } else {
      cityId = currentCity.getId();
    }
    observeCityChange();
  }

  private void observeCityChange() {
    Subscription subscription = RxBus.getInstance()
        .toObservable(CityChangeEvent.class)
        .subscribe(new Action1<CityChangeEvent>() {
          @Override
          public void call(CityChangeEvent event) {
            // Only the stored id changes; the list is not reloaded, and the new id goes out with
            // the next request.
            cityId = event.getCityEntity().getId();
          }
        });
    addSubscription(subscription);
  }


  /**
   * 获取每页数据大小
   */
  protected int getPageSize() {
    return 20;
  }

  public void loadData(boolean isRefresh) {
    loadDataWithParams(isRefresh, requestParams);
  }

  public void loadDataWithParams(boolean refresh, HashMap<String, String> params) {
    // The caller's map is kept and written into below, so the city_id, page and page_size keys end
    // up in it.
    requestParams = params;
    if (refresh) {
      previousList.clear();
      previousList.addAll(dataList);
      view.showListRefreshed(previousList);
      dataList.clear();
      page = 1;
      noMoreData = false;
    }
    // Without a refresh, nothing more is requested once the last page has been seen.
    if (noMoreData) {
      return;
    }
    if (listCallback != null) {
      listCallback.unsubscribe();
    }
    listCallback = new ApiCallBack<PageListResponse<T>>() {
      @Override
      public void onSuccess(PageListResponse<T> data) {
        if (data != null) {
          if (data.getData() != null
              && !data.getData().isEmpty()) {
            page++;
            dataList.addAll(data.getData());
            // A page shorter than pageSize is the last one. With the default 20, a response of 13
            // items appends them, advances page and sets noMoreData, while exactly 20 items leave
            // more to fetch.
            if (data.getData().size() < pageSize) {
              view.showListEmpty();
              noMoreData = true;
            }
            view.showListLoadMore(dataList);
          } else {
            // An empty page when rows are already loaded also marks the end of the list.
            if (dataList.isEmpty()) {
              //todo 没有数据，空页面
              view.showListLoadMore(dataList);
              view.showListLoading();
            } else {
              noMoreData = true;
              view.showListEmpty();
            }
          }
        } else {
          if (dataList.isEmpty()) {
            //todo 数据获取失败页面
            view.hideListRefresh();
          } else {
            view.showError("数据加载失败");
          }
        }
        view.hideListLoadMore();
      }

      @Override
      public void onError(BaseResponse response) {
        if (dataList.isEmpty()) {
          //todo 加载失败
          view.hideListRefresh();
        } else {
          view.showError(response.getDesc());
        }
        view.showListError();
      }
    };
    // page starts at 1 and grows only after a non-empty success, so a failed request asks for the
    // same page again.
    requestParams.put("city_id", cityId);
    requestParams.put("page", String.valueOf(page));
    requestParams.put("page_size", String.valueOf(pageSize));
    repository.getListData(requestParams, listCallback);
    addSubscription(listCallback);
  }
}
