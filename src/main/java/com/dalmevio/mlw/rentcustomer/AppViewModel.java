/*
 * Turns login and logout events posted on RxBus into JPush state changes. On login it marks the
 * user logged in and sets the push alias to the account uid. On logout it wipes the locally stored
 * user and removes the alias. Both events funnel into one handler through a RequestResult whose
 * data is the new login state.
 */
package com.dalmevio.mlw.rentcustomer;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseAndroidViewModel;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.component.jpush.JPushHelper;
import com.dalmevio.mlw.rentcustomer.model.RequestResult;
import com.dalmevio.mlw.rentcustomer.model.event.LoginEvent;
import com.dalmevio.mlw.rentcustomer.model.event.LogoutEvent;
import com.dalmevio.mlw.rentcustomer.model.response.LoginResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

public class AppViewModel extends BaseAndroidViewModel {
    public AppViewModel(@NonNull Application application) {
        super(application);
        // Subscribing in the constructor means events are only handled once this view model
        // exists, which App triggers at startup.
        registerEvent();
    }

    private void onLoginEvent(LoginEvent event) {
        onLoginStateChagne(RequestResult.getInstance(Boolean.TRUE, event.getLoginResponse()));
    }

    private void onLogoutEvent(LogoutEvent event) {
        onLoginStateChagne(RequestResult.getInstance(Boolean.FALSE, null));
    }

    private void onLoginStateChagne(RequestResult<Boolean> result) {
        Application app = getApplication();
        // Data is a non-null Boolean here, since both callers pass TRUE or FALSE.
        if (result.getData()) {
            JPushHelper.getInstance().setLoginState(app, true);
            // This is the login response passed when the result was built; without one, the
            // logged-in state is still set but no alias is set.
            LoginResponse user = (LoginResponse) result.getExtraParam("EXTRA_PARAM_KEY");
            if (user != null) {
                JPushHelper.getInstance().setAlias(app, user.getAccount_info().getUid());
            }
        } else {
            UserRepository.getInstance().removeAllNativeLoginUserInfo();
            JPushHelper.getInstance().setLoginState(app, false);
            JPushHelper.getInstance().deleteAlias(app);
        }
    }

    private void registerEvent() {
        addSubscription(RxBus.getInstance().toObservable(LoginEvent.class)
                .subscribe(this::onLoginEvent));
        addSubscription(RxBus.getInstance().toObservable(LogoutEvent.class)
                .subscribe(this::onLogoutEvent));
    }
}
