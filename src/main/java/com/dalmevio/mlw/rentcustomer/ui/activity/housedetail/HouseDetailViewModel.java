/*
 * Runs the house detail page's server requests and publishes each outcome through its own LiveData
 * field for the page to observe. Every request method follows the same pattern. It sets
 * showLoadingResult to true, builds an ApiCallBack, hands it to the HouseRepository singleton
 * (adding the current city id where needed), and registers it with addSubscription. On success the
 * loading flag is turned off and the result is posted. On error only the response description goes
 * to errorMessageResult. The city is read once, when the view model is constructed.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.housedetail;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.BrowsingHouseHistoryEntity;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.model.RentDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.StringResult;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.DataCodeResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.model.source.HouseRepository;

public class HouseDetailViewModel extends BaseViewModel {

    public final UnStickLiveData<RentDetailEntity> loadHouseDetailResult = new UnStickLiveData<>();
    public final UnStickLiveData<Boolean> toggleFavoriteResult = new UnStickLiveData<>();
    public final UnStickLiveData<String> appointToVisitResult = new UnStickLiveData<>();
    public final UnStickLiveData<Boolean> showCustomizationDialog = new UnStickLiveData<>();
    public final UnStickLiveData<Boolean> clearBrowsingHistoryResult = new UnStickLiveData<>();

    private HouseRepository mHouseRepository;
    /**
     * Captured once from AppRepository in the constructor, so a later city change is not seen by
     * this instance; may be null.
     */
    private CityEntity cityEntity;

    public HouseDetailViewModel() {
        mHouseRepository = HouseRepository.getInstance();
        cityEntity = AppRepository.getInstance().getCurrentCity();
    }

    public String getCityId() {
        // When no current city is set, a fixed id is returned so that requests still carry a city.
        return cityEntity != null ? cityEntity.getId() : "12";
    }

    /**
     * Returns null when no city is set, unlike getCityId, which has a fallback.
     */
    public String getCityName() {
        return cityEntity != null ? cityEntity.getName() : null;
    }

    public void loadHouseDetail(String houseId) {
        showLoadingResult.setValue(true);

        ApiCallBack<RentDetailEntity> callBack = new ApiCallBack<RentDetailEntity>() {
            @Override
            public void onSuccess(RentDetailEntity rentDetailEntity) {
                showLoadingResult.setValue(false);
                loadHouseDetailResult.setValue(rentDetailEntity);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };

        mHouseRepository.getHouseDetail(houseId, getCityId(), callBack);

        // Registering the callback ties the pending request to this view model's subscriptions.
        addSubscription(callBack);
    }


    /**
     * 收藏或取消收藏房源
     *
     * @param houseId       房源id
     * @param collectStatus 当前收藏状态
     */
    public void toggleFavorite(final String houseId, final int collectStatus) {
        showLoadingResult.setValue(true);
        ApiCallBack<DataCodeResponse> callBack = new ApiCallBack<DataCodeResponse>() {
            @Override
            public void onSuccess(DataCodeResponse response) {
                showLoadingResult.setValue(false);
                // Posts the new favourite state, not the old one. A current status of 0 becomes
                // true (now favourited), and any other value, such as 1, becomes false. The
                // response body is not read.
                toggleFavoriteResult.setValue(collectStatus == 0);
            }

            @Override
            public void onError(BaseResponse response) {
                errorMessageResult.setValue(response.getDesc());
            }
        };

        mHouseRepository.addOrCancelCollect(houseId, getCityId(), callBack);
        addSubscription(callBack);
    }


    /**
     * 预约看房
     */
    public void appointToVisit(String houseId, long startTimeSeconds, long endTimeSeconds) {
        showLoadingResult.setValue(true);

        ApiCallBack<StringResult> callBack = new ApiCallBack<StringResult>() {
            @Override
            public void onSuccess(StringResult stringResult) {
                showLoadingResult.setValue(false);
                // Only the server's message text is forwarded to the page.
                appointToVisitResult.setValue(stringResult.getMessage());
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };

        mHouseRepository.appointToVisit(getCityId(), houseId, startTimeSeconds, endTimeSeconds, callBack);

        addSubscription(callBack);
    }


    /**
     * 添加房源浏览记录，返回结果为1时需要显示客户订制弹窗
     */
    public void addHouseBrowsingHistory(String houseId) {
        showLoadingResult.setValue(true);
        ApiCallBack<BrowsingHouseHistoryEntity> callBack = new ApiCallBack<BrowsingHouseHistoryEntity>() {
            @Override
            public void onSuccess(BrowsingHouseHistoryEntity entity) {
                showLoadingResult.setValue(false);
                // A result of exactly 1 posts true; any other value posts false, so the page can
                // also hide the dialog.
                showCustomizationDialog.setValue(entity.result == 1);
            }

            @Override
            public void onError(BaseResponse response) {
                errorMessageResult.setValue(response.getDesc());
            }
        };
        mHouseRepository.addHouseBrowsingHistory(houseId, getCityId(), callBack);
        addSubscription(callBack);
    }


    /**
     * 清空浏览记录
     */
    public void clearBrowsingHistory() {
        showLoadingResult.setValue(true);
        // The payload is typed as Object because the success path ignores it. This request carries
        // no house or city id.
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse response) {
                errorMessageResult.setValue(response.getDesc());
            }

            @Override
            public void onSuccess(Object data) {
                showLoadingResult.setValue(false);
                clearBrowsingHistoryResult.setValue(true);
                // After the history is cleared, the customization dialog flag is also reset to
                // false.
                showCustomizationDialog.setValue(false);
            }
        };

        mHouseRepository.clearBrowsingHistory(callBack);
        addSubscription(callBack);
    }

}
