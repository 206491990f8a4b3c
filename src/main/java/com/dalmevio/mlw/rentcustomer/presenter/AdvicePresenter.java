/*
 * Backs the feedback screen. It validates input, fills the contact field from the stored user when
 * logged in, shows the current or a temporarily chosen city, and submits feedback through
 * UploadRepository. The repositories are fetched in initRepository, which the AbsPresenter
 * constructor runs, so they are ready before any public method; the view calls assume attachView
 * has already run.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.event.TempCityChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UploadRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AdviceContract;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

import rx.Subscription;
import rx.functions.Action1;

public class AdvicePresenter extends AbsPresenter<AdviceContract.View> implements BasePresenter<AdviceContract.View> {

  private UserRepository userRepository;
  private UploadRepository uploadRepository;
  private AppRepository appRepository;

  public boolean validateFeedback(String content, String contact) {
    // Both fields must be non-blank and the content must be at least 15 chars long; a 14-character
    // message with a phone number returns false.
    return !StringUtil.isBlank(content) && !StringUtil.isBlank(contact) && content.length() >= 15;
  }

  public void initData() {
    // The user lookup runs only with a valid token, and the stored user's phone is handed to the
    // view through showAdviceError.
    if (RequestParamKeeper.getInstance().isTokenValid()) {
      userRepository.getNativeUserInfo()
          .subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity userEntity) {
              view.showAdviceError(userEntity.getPhone());
            }
          });
    }
    // Each call adds another listener, and onDestroy releases them all; a TempCityChangeEvent
    // updates the shown city only, not the city stored in AppRepository.
    Subscription subscription = RxBus.getInstance()
        .toObservable(TempCityChangeEvent.class)
        .subscribe(new Action1<TempCityChangeEvent>() {
          @Override
          public void call(TempCityChangeEvent event) {
            view.showCity(event.getCityEntity());
          }
        });
    addSubscription(subscription);
  }

  @Override
  protected void initRepository() {
    userRepository = UserRepository.getInstance();
    uploadRepository = UploadRepository.getInstance();
    appRepository = AppRepository.getInstance();

  }

  public void submitFeedback(int type, String content, String phone, String imageContent) {
    // Registered in the shared set so that leaving the screen cancels a pending submission.
    ApiCallBack apiCallBack = new ApiCallBack<Object>() {
      @Override
      public void onError(BaseResponse response) {
        view.showError(response.getDesc());
      }

      @Override
      public void onSuccess(Object o) {
        view.hideAdviceLoading();
      }
    };
    uploadRepository.getFeedBackManage(type, content, phone, imageContent, apiCallBack);
    addSubscription(apiCallBack);
  }

  public void showCurrentCity() {
    view.showCity(appRepository.getCurrentCity());
  }
}
