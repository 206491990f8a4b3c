/*
 * Keeps paging state for a list screen: the next page number, every item loaded so far and whether
 * the last page was reached. Subclasses call getLoadPaingCallback from loadData to get the
 * callback for one request, and the same call fills in the request parameters. Its result is
 * posted to getNewPageDataResult as the page's items, an empty list, or null on failure.
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class BaseListViewModel<T> extends BaseViewModel {
  private static final int DEFAULT_MAX_SIZE_PER_PAGE = 20;

  public final UnStickLiveData<List<T>> getNewPageDataResult = new UnStickLiveData<>();

  private boolean mLoadAllDataComplete = false;
  private int nextPage = 1;
  private List<T> curAllData = new ArrayList<>();
  private ApiCallBack<PageListResponse<T>> lastApiCallBack;

  protected String getCityId() {
    return AppRepository.getInstance().getCityId();
  }

  public int getCurAllDataSize() {
    return curAllData.size();
  }

  protected final ApiCallBack<PageListResponse<T>> getLoadPaingCallback(boolean isLoading, boolean isReset, Map<String, String> params) {
    if (isReset) {
      this.nextPage = 1;
      this.mLoadAllDataComplete = false;
      this.curAllData.clear();
    }
    // Once everything is loaded no request is built: an empty list is posted and null is returned,
    // so callers need to handle a null callback.
    if (mLoadAllDataComplete) {
      getNewPageDataResult.setValue(Collections.emptyList());
      return null;
    }
    if (isLoading) {
      showLoadingResult.setValue(Boolean.TRUE);
    }
    if (lastApiCallBack != null) {
      unsubscribe(lastApiCallBack);
    }
    lastApiCallBack = new ApiCallBack<PageListResponse<T>>() {
      @Override public void onSuccess(PageListResponse<T> value) {
        showLoadingResult.setValue(Boolean.FALSE);
        List<T> data = value.getData();
        if (data == null) {
          data = Collections.emptyList();
        }
        if (!data.isEmpty()) {
          curAllData.addAll(data);
          // With the default page size of 20, a page of 20 advances nextPage to 2, while a page of
          // 7 marks the end; an empty page also marks the end.
          if (data.size() < getMaxSizePerPage()) {
            mLoadAllDataComplete = true;
          } else {
            nextPage++;
          }
        } else {
          mLoadAllDataComplete = true;
        }
        getNewPageDataResult.setValue(data);
      }

      @Override public void onError(BaseResponse baseResponse) {
        showLoadingResult.setValue(Boolean.FALSE);
        // The message is posted only when earlier pages exist; a failure on an empty list is left
        // to the list fragment's error view.
        if (!curAllData.isEmpty()) {
          errorMessageResult.setValue(baseResponse.getDesc());
        }
        getNewPageDataResult.setValue(null);
      }
    };
    // params must be mutable; page carries nextPage as it is now, and onSuccess advances it only
    // after a full page.
    params.put("city_id", getCityId());
    params.put("page", String.valueOf(nextPage));
    params.put("page_size", String.valueOf(getMaxSizePerPage()));
    return lastApiCallBack;
  }

  /**
   * @return 分页要加载数据个数
   */
  protected int getMaxSizePerPage() {
    return DEFAULT_MAX_SIZE_PER_PAGE;
  }

  public abstract void loadData(boolean isLoading, boolean isReset);
}
