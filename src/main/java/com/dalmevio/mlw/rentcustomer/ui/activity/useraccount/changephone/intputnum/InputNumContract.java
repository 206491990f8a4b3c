/*
 * Declares the MVP pair for a phone-change step. The presenter offers card-type lookup,
 * card-number and phone checks, sending the change-phone code with a flow and a repeat flag, a
 * count reset, a recognize result and card-number-or-password verification. The view receives
 * identity and authentication entities and is told to show a captcha.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.intputnum;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.VerifyChangePhoneIdentityEntity;

public interface InputNumContract {
    public interface Presenter extends BasePresenter<InputNumContract.View> {
        int getCardType(String type);

        boolean isCardNumMatch(String type, String name);

        void sendChangePhoneCode(int flow, String phone,boolean isAgain);

        void resetChangePhoneCount();

        void getRecognizeResult();

        boolean isPhoneValid(String phone);

        boolean isCardNumValid(String name);

        void verifyCardNumOrPassword(int flow, String name);
    }

    public interface View extends BaseView {
        void onIdentityVerified(VerifyChangePhoneIdentityEntity entity);

        void onAuthenticated(UserAuthenticationResultEntity entity);

        void showCaptcha();
    }
}
