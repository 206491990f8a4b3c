/*
 * Drives the personal info settings screen: it shows the locally stored user, takes or picks a new
 * avatar through the AbsImagePickPresenter flow, and saves avatar, sex, birthday and job through
 * UserRepository. The image base class uploads the picked file and reports back through
 * onUploadSuccess or onUploadError. The returned url is sent as the new avatar only after the
 * upload succeeds. Every successful profile update writes the returned UserEntity to local storage
 * before the view is refreshed, and each request's callback is kept with addSubscription.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import android.app.Activity;

import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.builder.AbsImagePickBuilder;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.UserInfoSettingContract;

import rx.functions.Action1;

/**
 * Personal info settings: the avatar is picked (camera or album, square crop, compressed),
 * uploaded and then saved to the profile; sex, birthday and profession are saved directly. Every
 * saved profile replaces the stored user.
 */
public class UserInfoSettingPresenter extends AbsImagePickPresenter {
    /**
     * Assigned only in initRepository; every load and update method here reads it.
     */
    private UserRepository userRepository;

    /**
     * Casts the base-class view field, so the attached view must implement
     * UserInfoSettingContract.View or any call through here throws ClassCastException.
     */
    private UserInfoSettingContract.View getView() {
        return (UserInfoSettingContract.View) view;
    }

    /**
     * Builds fresh options for each pick, with crop on and compression to 400 by 400, so the
     * camera and album paths give the same avatar size.
     */
    private AbsImagePickBuilder avatarBuilder() {
        return new AbsImagePickBuilder().cropAble(true).compressSize(400, 400).isCompress(true);
    }

    public void loadUserInfo() {
        addSubscription(userRepository.getNativeUserInfo().subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity userEntity) {
                // When no user is stored, the view is left untouched.
                if (userEntity != null) {
                    getView().showUserInfo(userEntity);
                }
            }
        }));
    }

    public void takeAvatarPhoto(Activity activity) {
        takePhoto(activity, null, avatarBuilder());
    }

    public void pickAvatar(Activity activity) {
        pickImage(activity, null, avatarBuilder());
    }

    @Override
    protected void onUploadSuccess(UploadImageResponse response) {
        // Runs after the image file is uploaded; the avatar changes only when both the upload and
        // this profile update succeed.
        ApiCallBack<UserEntity> callBack = new ApiCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                // Saved before the view is updated, so later reads of the stored user already see
                // the new avatar.
                userRepository.saveNativeUserInfo(userEntity);
                getView().showAvatar(userEntity.getAvatar_url());
            }

            @Override
            public void onError(BaseResponse response) {
                getView().showError(response.getDesc());
            }
        };
        userRepository.updateAvatar(response.getUrl(), callBack);
        addSubscription(callBack);
    }

    @Override
    protected void onUploadError(BaseResponse errResponse) {
        getView().showError(errResponse.getDesc());
    }

    public void updateSex(String sex) {
        ApiCallBack<UserEntity> callBack = new ApiCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                userRepository.saveNativeUserInfo(userEntity);
                getView().showUserInfo(userEntity);
            }

            @Override
            public void onError(BaseResponse response) {
                getView().showError(response.getDesc());
            }
        };
        userRepository.updateSex(sex, callBack);
        addSubscription(callBack);
    }

    /**
     * On success only the birthday field is redrawn, while updateSex and updateJob redraw the
     * whole profile.
     */
    public void updateBirthday(String birthday) {
        ApiCallBack<UserEntity> callBack = new ApiCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                userRepository.saveNativeUserInfo(userEntity);
                getView().showBirthday(userEntity.getBirthday());
            }

            @Override
            public void onError(BaseResponse response) {
                getView().showError(response.getDesc());
            }
        };
        userRepository.updateBirthday(birthday, callBack);
        addSubscription(callBack);
    }

    public void updateJob(String job) {
        ApiCallBack<UserEntity> callBack = new ApiCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                userRepository.saveNativeUserInfo(userEntity);
                getView().showUserInfo(userEntity);
            }

            @Override
            public void onError(BaseResponse response) {
                getView().showError(response.getDesc());
            }
        };
        userRepository.updateJob(job, callBack);
        addSubscription(callBack);
    }

    @Override
    protected void initRepository() {
        super.initRepository();
        userRepository = UserRepository.getInstance();
    }
}
