package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.changephonemanual;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.NationalityGroupEntity;

import java.util.List;

/**
 * MVP contract of the manual change-phone application (is-rent choice, card type, nationality,
 * card number and two card photos).
 */
public interface ChangePhoneManualContract {
    public interface Presenter extends BasePresenter<ChangePhoneManualContract.View> {
        /**
         * Subscribes to the choices made on the chooser screens (card type, is-rent, nationality).
         */
        void resetForm();

        void getNationalities();

        /**
         * The result is used as the maximum length of the card number field.
         */
        int findNationalityIndex(String cardType);

        boolean isPhoneChanged(String cardType, String cardNum);

        /**
         * Uploads the photo at path; the result comes back with requestCode.
         */
        void requestPhoneVerify(int requestCode, String path);

        void checkManualChangePhoneApply(int isRent, String name, String cardType, String cardNum,
                                         String frontUrl, String holdUrl, String nationality);
    }

    public interface View extends BaseView {
        /**
         * Receives the chosen card type.
         */
        void showToast(String message);

        /**
         * Receives the chosen is-rent option.
         */
        void showTipMessage(String message);

        /**
         * Receives the chosen nationality.
         */
        void showPhoneError(String message);

        void showNationalities(List<NationalityGroupEntity> nationalities);

        /**
         * A photo was uploaded; path is its remote url.
         */
        void showCodeSent(int requestCode, String path);

        void showCodeError(int requestCode, String path);

        /**
         * The application was accepted.
         */
        void dismissLoading();
    }
}
