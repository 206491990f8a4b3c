/*
 * Loads the user's agent list from UserRepository and passes it to the view, showing a loading
 * state while the request runs.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.HouseKeeper;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AgentContract;

import java.util.List;

public class AgentPresenter extends AbsPresenter<AgentContract.View> implements BasePresenter<AgentContract.View> {
 UserRepository userRepository;

  @Override
  protected void initRepository() {
    userRepository = UserRepository.getInstance();
  }

  public void loadAgentList() {
    view.showLoading();
    ApiCallBack<List<HouseKeeper>> callBack = new ApiCallBack<List<HouseKeeper>>() {

      @Override
      public void onSuccess(List<HouseKeeper> houseKeepers) {
        // A null list skips showHouseKeepers but still ends the loading state.
        if (houseKeepers != null) {
          view.showHouseKeepers(houseKeepers);
        }
        view.hideLoading();
      }

      @Override
      public void onError(BaseResponse response) {
        // The error path shows the message only and does not call hideLoading.
        view.showError(response.getDesc());
      }
    };
    // Added before the request starts, so onDestroy can cancel it at any point.
    addSubscription(callBack);
    userRepository.getMyAgentList(callBack);
  }
}
