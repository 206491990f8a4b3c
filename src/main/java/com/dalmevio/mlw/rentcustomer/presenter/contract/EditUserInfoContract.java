/*
 * Gives the nickname and email edit screen a pair of loading calls and a way to show the current
 * user entity.
 */
package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;

/**
 * MVP contract of the nickname / email edit screen.
 */
public interface EditUserInfoContract {
    public interface View extends BaseView {
        void showEditUserInfoLoading();

        void hideEditUserInfoLoading();

        void showUserInfo(UserEntity entity);
    }
}
