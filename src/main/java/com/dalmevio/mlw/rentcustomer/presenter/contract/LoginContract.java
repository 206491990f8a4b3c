/*
 * Tells the password login view one of three outcomes: logged in, a check result that needs a
 * further step, or a result that requires registration.
 */
package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.LoginCheckResultEntity;

/**
 * MVP contract of the password login screen.
 */
public interface LoginContract {
    public interface View extends BaseView {
        void onLoginSuccess();

        void showLoginCheckResult(LoginCheckResultEntity result);

        void showLoginRegisterRequired(LoginCheckResultEntity result);
    }
}
