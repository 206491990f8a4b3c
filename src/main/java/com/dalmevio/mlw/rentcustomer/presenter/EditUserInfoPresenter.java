/*
 * Edits the user's nickname and email and keeps the screen in step with the locally stored user.
 * Each update is checked on the client first, then sent through UserRepository. The returned
 * UserEntity is saved locally, and a NicknameChangeEvent or EmailChangeEvent is posted on RxBus
 * for other subscribers. observeUserInfo subscribes to the stored user and pushes every emission
 * to the view.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.event.EmailChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.event.NicknameChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.EditUserInfoContract;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

import rx.functions.Action1;

public class EditUserInfoPresenter extends AbsPresenter<EditUserInfoContract.View> implements BasePresenter<EditUserInfoContract.View> {
    private UserRepository userRepository;

    public void updateNickname(String nickname) {
        // A blank nickname shows a fixed message and returns before any request is made. Neither
        // update method calls showLoading.
        if (StringUtil.isBlank(nickname)) {
            view.showError("昵称不能为空");
            return;
        }
        ApiCallBack<UserEntity> callback = new ApiCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userInfoEntity) {
                // The saved entity is the server's response rather than the value the user typed.
                // The event carries the response's nick_name and phone.
                userRepository.saveNativeUserInfo(userInfoEntity);
                RxBus.getInstance().post(new NicknameChangeEvent(userInfoEntity.getNick_name(), userInfoEntity.getPhone()));
                view.hideEditUserInfoLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        userRepository.updateNickname(nickname, callback);
        addSubscription(callback);
    }

    public void observeUserInfo() {
        // Every value the stored-user observable emits is passed to showUserInfo for as long as
        // the subscription is held.
        addSubscription(userRepository.getNativeUserInfo()
                .subscribe(new Action1<UserEntity>() {
                    @Override
                    public void call(UserEntity userInfoEntity) {
                        view.showUserInfo(userInfoEntity);
                    }
                }));
    }

    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();
    }


    public void updateEmail(String email) {
        // The checks run in order, blank first and then format via StringUtil.isEmail, each with
        // its own fixed message. Only input that passes both reaches the server.
        if (StringUtil.isBlank(email)) {
            view.showError("邮箱不能为空");
            return;
        }
        if (!StringUtil.isEmail(email)) {
            view.showError("邮箱格式不正确");
            return;
        }
        ApiCallBack<UserEntity> callback = new ApiCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userInfoEntity) {
                userRepository.saveNativeUserInfo(userInfoEntity);
                // Only the email from the response is broadcast, whereas the nickname event also
                // carries the phone.
                RxBus.getInstance().post(new EmailChangeEvent(userInfoEntity.getEmail()));
                view.showEditUserInfoLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        userRepository.updateEmail(email, callback);
        addSubscription(callback);
    }
}
