package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.model.UserEntity;

public interface UserInfoSettingContract {
    /**
     * Image-pick view plus setters that refresh the whole user info or single fields.
     */
    public interface View extends AbsImagePickContract.View {
        void showUserInfo(UserEntity user);
        void showAvatar(String avatarUrl);
        void showNickname(String nickname);
        void showBirthday(String birthday);
        void showAddress(String address);
    }
}
