package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.model.UserEntity;

/**
 * Image-pick view plus setters that refresh the whole user info or single fields.
 */
public interface UserInfoSettingContract$View extends AbsImagePickContract$View {
    void showUserInfo(UserEntity user);
    void showAvatar(String avatarUrl);
    void showNickname(String nickname);
    void showBirthday(String birthday);
    void showAddress(String address);
}
