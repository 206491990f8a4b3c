/*
 * Connects the qualification info view, which shows the user and a modify success or error, with a
 * presenter that loads, saves and modifies these fields.
 */
package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;

/**
 * MVP contract of the qualification info screen.
 */
public interface ModifySettingUserInfoContract {
    public interface View extends BaseView {
        void showUserInfo(UserEntity userInfo);

        void showModifySuccess();

        void showModifyError(String error);
    }

    public interface Presenter extends BasePresenter<ModifySettingUserInfoContract.View> {
        void loadSettingUserInfo();

        void saveSettingUserInfo();

        /**
         * Each of the seven qualification fields is passed as a separate string.
         */
        void modifySettingUserInfo(String trueName, String joinParty, String gender, String postCode,
                String idCard, String chineseName, String foreignName);
    }
}
