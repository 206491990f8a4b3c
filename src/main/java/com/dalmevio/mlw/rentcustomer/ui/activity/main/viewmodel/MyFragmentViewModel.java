/*
 * Serves the "me" tabs by sending repository requests and publishing each answer through its own
 * LiveData field, which the fragments observe. Several entry points check the token first: logged
 * out, they emit a fixed value at once (true, 0 or null) and send no request. Every request
 * callback and bus subscription is handed to addSubscription, so they share the ViewModel's
 * lifetime. registerEvent keeps login, nickname and logout changes flowing in, and it subscribes
 * again on each call.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.main.viewmodel;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.HouseKeeper;
import com.dalmevio.mlw.rentcustomer.model.MessageTipEntity;
import com.dalmevio.mlw.rentcustomer.model.MyBannerEntity;
import com.dalmevio.mlw.rentcustomer.model.MyPendingEntity;
import com.dalmevio.mlw.rentcustomer.model.OwnerContractTipEntity;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.event.LoginEvent;
import com.dalmevio.mlw.rentcustomer.model.event.LogoutEvent;
import com.dalmevio.mlw.rentcustomer.model.event.NicknameChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.ui.activity.message.MessageRepository;

import java.util.List;

/**
 * ViewModel of the "me" tabs (MyFragment for the tenant, HouseOwnerFragment for the landlord):
 * user detail, login state, pending jobs, unread count, "My" banners, housekeepers, the owner
 * contract tip and the real-name check.
 */
public class MyFragmentViewModel extends BaseViewModel {

    public final UnStickLiveData<String> avatarChangeResult = new UnStickLiveData<>();
    public final UnStickLiveData<String> nickNameChangeResult = new UnStickLiveData<>();
    public final UnStickLiveData<UserEntity> getUserDetailResult = new UnStickLiveData<>();
    /**
     * Emits true both when initByLoginStatus finds no valid token and on a LogoutEvent; no code
     * here ever posts false, so observers treat any value as "logged out".
     */
    public final UnStickLiveData<Boolean> logoutResult = new UnStickLiveData<>();
    public final UnStickLiveData<Integer> getAllUnreadMessageCountResult = new UnStickLiveData<>();
    /**
     * Set with whatever the server returns, null included, so observers must handle a null tip.
     */
    public final UnStickLiveData<OwnerContractTipEntity> houseOwnerContractTip = new UnStickLiveData<>();
    /**
     * Null has two sources: myPending while logged out, and a null server answer.
     */
    public final UnStickLiveData<MyPendingEntity> getMyPendingResult = new UnStickLiveData<>();
    public final UnStickLiveData<List<HouseKeeper>> getMyAgentListResult = new UnStickLiveData<>();
    public final UnStickLiveData<List<MyBannerEntity>> getMyBannerListResult = new UnStickLiveData<>();

    private final UserRepository mUserRepository = UserRepository.getInstance();
    private final AppRepository mAppRepository = AppRepository.getInstance();
    private final MessageRepository mMessageRepository = MessageRepository.getInstance();

    /**
     * Banners of the last successful load; they are asked for again only on a first load or while
     * none came yet.
     */
    private List<MyBannerEntity> mBanners;

    /**
     * Update answers are left to the tab host's MainViewModel, so the "me" tabs open no second update
     * dialog over the one MainActivity shows.
     */
    public MyFragmentViewModel() {
        super(false);
    }

    /**
     * Logged in means the token kept by RequestParamKeeper is still valid; every login gate in
     * this class goes through this method.
     */
    public boolean isLogin() {
        return RequestParamKeeper.getInstance().isTokenValid();
    }

    /**
     * Only the exact string "1" counts; null or any other value reads as false. The stored flag is
     * refreshed each time getUserDetail succeeds.
     */
    public boolean hasSecondStagePassword() {
        return "1".equals(mUserRepository.getUserHasSecondStagePassword());
    }

    /**
     * Logged out: the logged-out state is emitted. Logged in: on a first load the stored user is
     * shown at once, then the server's user detail (stored again) and the owner contract tip.
     */
    public void initByLoginStatus(boolean firstLoad) {
        if (!isLogin()) {
            logoutResult.setValue(true);
            return;
        }
        if (firstLoad) {
            // The stored user and the server's user both land on getUserDetailResult, so whichever
            // arrives later is the one the view keeps.
            addSubscription(mUserRepository.getNativeUserInfo().subscribe(user -> {
                // A missing stored user is skipped rather than posted as null, so the view is not
                // blanked before the server answers.
                if (user != null) {
                    getUserDetailResult.setValue(user);
                }
            }));
        }
        // These run on every logged-in call, first load or not, so the user and the contract tip
        // are refreshed each time the tab asks.
        getUserDetail();
        getOwnerContractTip();
    }

    private void getUserDetail() {
        ApiCallBack<UserEntity> callBack = new ApiCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity result) {
                // A null answer leaves both the shown user and the stored copy unchanged.
                if (result == null) {
                    return;
                }
                // The copy and the second-stage flag are stored before observers are told, so
                // hasSecondStagePassword already answers from this user by then.
                mUserRepository.saveNativeUserInfo(result);
                mUserRepository.setUserHasSecondStagePassword(result.getHas_second_stage_password());
                getUserDetailResult.setValue(result);
            }

            // Failures are silent; the view keeps whatever user it last showed.
            @Override
            public void onError(BaseResponse response) {
            }
        };
        mUserRepository.getUserDetail(callBack);
        addSubscription(callBack);
    }

    private void getOwnerContractTip() {
        ApiCallBack<OwnerContractTipEntity> callBack = new ApiCallBack<OwnerContractTipEntity>() {
            @Override
            public void onSuccess(OwnerContractTipEntity result) {
                // No null check here, unlike getUserDetail.
                houseOwnerContractTip.setValue(result);
            }

            @Override
            public void onError(BaseResponse response) {
            }
        };
        mMessageRepository.getOwnerContractTip(callBack);
        addSubscription(callBack);
    }

    /**
     * Logged out there are no pending jobs: null clears the cards.
     */
    public void myPending() {
        if (!isLogin()) {
            getMyPendingResult.setValue(null);
            return;
        }
        ApiCallBack<MyPendingEntity> callBack = new ApiCallBack<MyPendingEntity>() {
            @Override
            public void onSuccess(MyPendingEntity result) {
                // A null server answer is passed on too and clears the cards the same way logging
                // out does.
                getMyPendingResult.setValue(result);
            }

            @Override
            public void onError(BaseResponse response) {
            }
        };
        mAppRepository.myPending(callBack);
        addSubscription(callBack);
    }

    /**
     * Logged out emits 0 without a request; a null answer also becomes 0, and a failed request
     * emits nothing, leaving the old count shown.
     */
    public void getAllUnReadMessageCount() {
        if (!isLogin()) {
            getAllUnreadMessageCountResult.setValue(0);
            return;
        }
        ApiCallBack<MessageTipEntity> callBack = new ApiCallBack<MessageTipEntity>() {
            @Override
            public void onSuccess(MessageTipEntity result) {
                getAllUnreadMessageCountResult.setValue(result == null ? 0 : result.getUnreadAllCount());
            }

            @Override
            public void onError(BaseResponse response) {
            }
        };
        mMessageRepository.getUnreadCount(callBack);
        addSubscription(callBack);
    }

    public void getMyBannerList(boolean firstLoad) {
        // Example: after banners loaded once, getMyBannerList(false) returns at once while
        // getMyBannerList(true) reloads. A null answer leaves mBanners null, so the next non-first
        // call asks again.
        if (!firstLoad && mBanners != null) {
            return;
        }
        ApiCallBack<List<MyBannerEntity>> callBack = new ApiCallBack<List<MyBannerEntity>>() {
            @Override
            public void onSuccess(List<MyBannerEntity> result) {
                mBanners = result;
                // Failures below keep mBanners as it was, so the old banners stay and no retry is
                // forced.
                getMyBannerListResult.setValue(result);
            }

            @Override
            public void onError(BaseResponse response) {
            }
        };
        mAppRepository.getMyBannerList(callBack);
        addSubscription(callBack);
    }

    /**
     * Not gated by login. Loading is turned off on both paths before the list or the error text is
     * posted, so the loader never stays up after an answer.
     */
    public void getMyAgentList() {
        showLoadingResult.setValue(true);
        ApiCallBack<List<HouseKeeper>> callBack = new ApiCallBack<List<HouseKeeper>>() {
            @Override
            public void onSuccess(List<HouseKeeper> result) {
                showLoadingResult.setValue(false);
                getMyAgentListResult.setValue(result);
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        mUserRepository.getMyAgentList(callBack);
        addSubscription(callBack);
    }

    /**
     * Asks for the real-name result with the loading dialog shown; the caller's callback gets the
     * answer.
     */
    public void checkRecognized(ApiCallBack<UserAuthenticationResultEntity> resultCallBack) {
        showLoadingResult.setValue(true);
        ApiCallBack<UserAuthenticationResultEntity> callBack = new ApiCallBack<UserAuthenticationResultEntity>() {
            @Override
            public void onSuccess(UserAuthenticationResultEntity result) {
                // Loading is hidden on both paths before the caller's callback runs, so the caller
                // decides alone what to show next.
                showLoadingResult.setValue(false);
                resultCallBack.onSuccess(result);
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                resultCallBack.onError(response);
            }
        };
        mUserRepository.getUserRecognizeResult(callBack);
        addSubscription(callBack);
    }

    private void onLoginEvent(LoginEvent event) {
        // The account info comes from the login response; with no response or no account nothing
        // is emitted and the old name and avatar stay.
        UserEntity user = event.getLoginResponse() == null ? null : event.getLoginResponse().getAccount_info();
        if (user != null) {
            nickNameChangeResult.setValue(user.getShowNickName());
            avatarChangeResult.setValue(user.getAvatar_url());
        }
    }

    private void onLogoutEvent(LogoutEvent event) {
        // Same signal initByLoginStatus sends when no token is valid, so the view handles both
        // alike.
        logoutResult.setValue(true);
    }

    /**
     * The new nickname is stored before the event is posted, so it is read from the stored user.
     */
    private void onNicknameChangeEvent(NicknameChangeEvent event) {
        addSubscription(mUserRepository.getNativeUserInfo().subscribe(user -> {
            if (user != null) {
                nickNameChangeResult.setValue(user.getShowNickName());
            }
        }));
    }

    public void registerEvent() {
        // Each call adds three new subscriptions, so calling it twice delivers every event twice.
        addSubscription(RxBus.getInstance().toObservable(LoginEvent.class).subscribe(this::onLoginEvent));
        addSubscription(RxBus.getInstance().toObservable(LogoutEvent.class).subscribe(this::onLogoutEvent));
        addSubscription(RxBus.getInstance().toObservable(NicknameChangeEvent.class).subscribe(this::onNicknameChangeEvent));
    }
}
