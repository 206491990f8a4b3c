/*
 * Drives the feedback detail screen: it reads the current city and local user, passes temporary
 * city changes to the view, submits a feedback form and uploads picked images. Each network call
 * follows the same path. It shows loading on the view, starts the request through a repository
 * with an ApiCallBack, then hands that callback to addSubscription. Results come back only through
 * the view contract's callbacks, so each method that touches view needs the view to be set.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.feedback.mvp;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.component.image_pick.bean.ImageItem;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.event.TempCityChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.model.source.StringResponseEntity;
import com.dalmevio.mlw.rentcustomer.model.source.UploadRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.AbsPresenter;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public class AdviceFeedbackDetailPresenter extends AbsPresenter<AdviceFeedbackDetailContract.View> implements BasePresenter<AdviceFeedbackDetailContract.View>{
    /**
     * Package-private and built fresh for each presenter, while the other three repositories come
     * from getInstance calls.
     */
    AdviceFeedbackRepository feedbackRepository;
    private UploadRepository uploadRepository;
    private AppRepository appRepository;
    private UserRepository userRepository;

    @Override
    protected void initRepository() {
        uploadRepository = UploadRepository.getInstance();
        feedbackRepository = new AdviceFeedbackRepository();
        appRepository = AppRepository.getInstance();
        userRepository = UserRepository.getInstance();
    }


    public CityEntity getCurrentCity(){
        return appRepository.getCurrentCity();
    }
    public Observable<UserEntity> getUser(){
        return userRepository.getNativeUserInfo();
    }

    /**
     * Each TempCityChangeEvent posted on RxBus passes its city straight to view.onCitySelected.
     * The subscription is kept through addSubscription, like the network callbacks.
     */
    public void subscribeEvents(){
        addSubscription(RxBus.getInstance().toObservable(TempCityChangeEvent.class).subscribe(new Action1<TempCityChangeEvent>() {
            @Override
            public void call(TempCityChangeEvent tempCityChangeEvent) {
                view.onCitySelected(tempCityChangeEvent.getCityEntity());
            }
        }));
    }

    /**
     * Sends the form map to the repository as given. On error the view shows the response's desc
     * text before loading is hidden. On success loading is hidden before the result is passed on.
     */
    public void submit(Map<String,String> data){
        view.showLoading();
        ApiCallBack callBack = new ApiCallBack<StringResponseEntity>() {
            @Override
            public void onSuccess(StringResponseEntity stringResponseEntity) {
                view.hideLoading();
                view.onSubmitSuccess(stringResponseEntity);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
                view.hideLoading();
            }
        };
        feedbackRepository.submitFeedback(data,callBack);
        addSubscription(callBack);
    }

    /**
     * Starts one upload for each item not yet marked isUpLoad. An empty list starts nothing.
     */
    public void uploadImages(List<ImageItem> data){
        // Example: for three items where only the second is marked isUpLoad, uploads start for
        // items 0 and 2, with positions 0 and 2, and showLoading is called twice.
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isUpLoad) {
                uploadImage(data.get(i), i);
            }
        }
    }

    /**
     * Each upload shows loading by itself. The result reaches the view with the item passed in
     * here.
     */
    public void uploadImage(final ImageItem imageItem,final int position) {
        this.view.showLoading();
        ApiCallBack<UploadImageResponse> callBack = new ApiCallBack<UploadImageResponse>() {
            @Override
            public void onSuccess(UploadImageResponse imageResponse) {
                // The view gets both the server response and the item that was sent, so it can
                // match the result to its picture.
                view.onUploadSuccess(imageResponse,imageItem);
               view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                // On failure the error text is shown and the same item is handed to
                // onUploadFailed.
                view.showError(baseResponse.getDesc());
                view.onUploadFailed(imageItem);
            }
        };

        // The file is built from the item's path string. The request starts here, before the
        // callback is added to the subscriptions.
        uploadRepository.uploadPic(new File(imageItem.path), callBack);
        addSubscription(callBack);
    }

}
