package com.dalmevio.mlw.rentcustomer.ui.activity.main.viewmodel;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.component.location.AppLocationHelper;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.model.CouponListEntity;
import com.dalmevio.mlw.rentcustomer.model.MainCouponInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.MessageTipEntity;
import com.dalmevio.mlw.rentcustomer.model.ProtocolAgreementEntity;
import com.dalmevio.mlw.rentcustomer.model.RentHouseListEntity;
import com.dalmevio.mlw.rentcustomer.model.RequestResult;
import com.dalmevio.mlw.rentcustomer.model.event.CityChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.event.LoginEvent;
import com.dalmevio.mlw.rentcustomer.model.event.LogoutEvent;
import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.MainResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.ui.activity.message.MessageRepository;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

import java.util.List;

/**
 * ViewModel of the home tab (MainFragment): current city and city list, home content (banners and
 * featured houses), unread message count, the agreement check, the home coupon campaign and the
 * device location.
 */
public class MainFragmentViewModel extends BaseViewModel {

    public final UnStickLiveData<ProtocolAgreementEntity> checkAgreementResult = new UnStickLiveData<>();
    public final UnStickLiveData<Integer> getAllUnReadMessageCountResult = new UnStickLiveData<>();
    public final UnStickLiveData<String> cityChangeResult = new UnStickLiveData<>();
    public final UnStickLiveData<RequestResult<List<RentHouseListEntity>>> getMainResult = new UnStickLiveData<>();
    public final UnStickLiveData<Boolean> loginState = new UnStickLiveData<>();
    public final UnStickLiveData<MainCouponInfoEntity> checkMainCouponInfoResult = new UnStickLiveData<>();
    public final UnStickLiveData<RequestResult<Boolean>> receiveMainCouponsResult = new UnStickLiveData<>();

    private final AppRepository mAppRepository = AppRepository.getInstance();
    private final UserRepository mUserRepository = UserRepository.getInstance();
    private final MessageRepository mMessageRepository = MessageRepository.getInstance();

    /**
     * Update answers are left to the tab host's MainViewModel, so the home tab opens no second update
     * dialog over the one MainActivity shows.
     */
    public MainFragmentViewModel() {
        super(false);
    }

    public boolean isLogin() {
        return RequestParamKeeper.getInstance().isTokenValid();
    }

    public CityEntity getCurrentCity() {
        return mAppRepository.getCurrentCity();
    }

    /**
     * Loads the city list (from the server when fromNet, else the stored list first). With no
     * current city yet, the located city is taken when the list has it, else the default city
     * "12", else the first one; that choice is stored and posted as a CityChangeEvent. With a
     * current city, its name is emitted again so the home content loads for it.
     */
    public void loadCityData(boolean fromNet) {
        ApiCallBack<List<CityEntity>> callBack = new ApiCallBack<List<CityEntity>>() {
            @Override
            public void onSuccess(List<CityEntity> cities) {
                if (fromNet) {
                    mAppRepository.saveCities(cities);
                }
                CityEntity current = mAppRepository.getCurrentCity();
                if (current != null) {
                    cityChangeResult.setValue(current.getName());
                    return;
                }
                CityEntity city = chooseCity(cities);
                if (city != null) {
                    mAppRepository.saveCurrentCity(city);
                    RxBus.getInstance().post(new CityChangeEvent(city));
                }
            }

            @Override
            public void onError(BaseResponse response) {
                errorMessageResult.setValue(response.getDesc());
            }
        };
        if (fromNet) {
            mAppRepository.getCityData(callBack);
        } else {
            mAppRepository.getNativeCityData(callBack);
        }
        addSubscription(callBack);
    }

    private CityEntity chooseCity(List<CityEntity> cities) {
        if (cities == null || cities.isEmpty()) {
            return null;
        }
        String locationCity = mAppRepository.getLocationCity();
        if (!StringUtil.isBlank(locationCity)) {
            for (CityEntity city : cities) {
                if (city.getName() != null
                        && locationCity.equals(StringUtil.removeCitySuffix(city.getName()).toString())) {
                    return city;
                }
            }
        }
        for (CityEntity city : cities) {
            if ("12".equals(city.getId())) {
                return city;
            }
        }
        return cities.get(0);
    }

    /**
     * Home content of the current city. A cached copy may arrive first, then the server's, which is
     * stored for the next start. An error empties both sections (null result). When logged in, the
     * coupon campaign is checked as well.
     */
    public void loadMain() {
        ApiCallBack<MainResponse> callBack = new ApiCallBack<MainResponse>() {
            @Override
            public void onSuccess(MainResponse result) {
                if (result == null) {
                    getMainResult.setValue(null);
                    return;
                }
                mAppRepository.saveMainDataToNative(result);
                getMainResult.setValue(RequestResult.getInstance(result.getSuperior_rooms(), result.getBanners()));
            }

            @Override
            public void onError(BaseResponse response) {
                getMainResult.setValue(null);
            }
        };
        mAppRepository.getMain(mAppRepository.getCityId(), callBack);
        addSubscription(callBack);
        if (isLogin()) {
            checkMainCouponInfo();
        }
    }

    public void refresh() {
        loadMain();
    }

    private void checkMainCouponInfo() {
        ApiCallBack<MainCouponInfoEntity> callBack = new ApiCallBack<MainCouponInfoEntity>() {
            @Override
            public void onSuccess(MainCouponInfoEntity result) {
                if (result != null) {
                    checkMainCouponInfoResult.setValue(result);
                }
            }

            @Override
            public void onError(BaseResponse response) {
            }
        };
        mAppRepository.getMainCouponInfo(mAppRepository.getCityId(), callBack);
        addSubscription(callBack);
    }

    /**
     * Draws the campaign's coupons; the result carries the campaign as its extra param.
     */
    public void receiveMainCoupons(MainCouponInfoEntity couponInfo) {
        StringBuilder couponIds = new StringBuilder();
        if (couponInfo.coupon_info != null) {
            for (CouponListEntity.CouponEntity coupon : couponInfo.coupon_info) {
                if (couponIds.length() > 0) {
                    couponIds.append(',');
                }
                couponIds.append(coupon.id);
            }
        }
        showLoadingResult.setValue(true);
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                showLoadingResult.setValue(false);
                receiveMainCouponsResult.setValue(RequestResult.getInstance(Boolean.TRUE, couponInfo));
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        mAppRepository.receiveMainCoupons(couponInfo.active_info == null ? null : couponInfo.active_info.id,
                couponIds.toString(), callBack);
        addSubscription(callBack);
    }

    /**
     * The privacy dialog is asked for only while the user has not confirmed the agreement.
     */
    public void checkAgreement() {
        ApiCallBack<ProtocolAgreementEntity> callBack = new ApiCallBack<ProtocolAgreementEntity>() {
            @Override
            public void onSuccess(ProtocolAgreementEntity result) {
                if (result != null && result.getConfirm_status() != 1) {
                    checkAgreementResult.setValue(result);
                }
            }

            @Override
            public void onError(BaseResponse response) {
            }
        };
        mUserRepository.checkAgreement(callBack);
        addSubscription(callBack);
    }

    /**
     * Logged out there is nothing unread (and the server would answer with an expired token).
     */
    public void getAllUnReadMessageCount() {
        if (!isLogin()) {
            getAllUnReadMessageCountResult.setValue(0);
            return;
        }
        ApiCallBack<MessageTipEntity> callBack = new ApiCallBack<MessageTipEntity>() {
            @Override
            public void onSuccess(MessageTipEntity result) {
                getAllUnReadMessageCountResult.setValue(result == null ? 0 : result.getUnreadAllCount());
            }

            @Override
            public void onError(BaseResponse response) {
            }
        };
        mMessageRepository.getUnreadCount(callBack);
        addSubscription(callBack);
    }

    /**
     * One location fix; the helper stores the located city before calling back.
     */
    public void startLocate(AppLocationHelper.GetMyLocationCallBack callBack) {
        AppLocationHelper locationHelper = new AppLocationHelper(App.getInstance());
        locationHelper.setCallBack(callBack);
        locationHelper.startLocation();
    }

    private void onLoginEvent(LoginEvent event) {
        loginState.setValue(true);
        checkAgreement();
    }

    private void onLogoutEvent(LogoutEvent event) {
        loginState.setValue(false);
    }

    private void onCityChangeEvent(CityChangeEvent event) {
        if (event.getCityEntity() != null) {
            cityChangeResult.setValue(event.getCityEntity().getName());
        }
    }

    public void registerEvent() {
        addSubscription(RxBus.getInstance().toObservable(LoginEvent.class).subscribe(this::onLoginEvent));
        addSubscription(RxBus.getInstance().toObservable(LogoutEvent.class).subscribe(this::onLogoutEvent));
        addSubscription(RxBus.getInstance().toObservable(CityChangeEvent.class).subscribe(this::onCityChangeEvent));
    }
}
