/*
 * Reads door-lock information and updates lock passwords through UserRepository. loadLockInfo
 * passes the returned DoorLockEntity straight to the view. updatePassword forwards any number of
 * ids to updatePwd and, on success, only clears the loading indicators without reading the
 * returned LockUpdatePwdEntity. Errors from either request show the server's description.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.DoorLockEntity;
import com.dalmevio.mlw.rentcustomer.model.LockUpdatePwdEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.DoorLockContract;

public class DoorLockPresenter extends AbsPresenter<DoorLockContract.View> implements BasePresenter<DoorLockContract.View> {
    /**
     * Package-private field, set in initRepository and used by both request methods.
     */
    UserRepository userRepository;


    public void loadLockInfo() {
        view.showLoading();
        ApiCallBack<DoorLockEntity> callback = new ApiCallBack<DoorLockEntity>() {
            @Override
            public void onSuccess(DoorLockEntity doorLockEntity) {
                view.showDoorLock(doorLockEntity);
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        userRepository.getLockInfo(callback);
        addSubscription(callback);
    }

    /**
     * ids is a varargs array, so a call with no arguments sends an empty array. The repository
     * call takes the array after the callback.
     */
    public void updatePassword(String... ids) {
        view.showLoading();
        ApiCallBack<LockUpdatePwdEntity> callback = new ApiCallBack<LockUpdatePwdEntity>() {
            @Override
            public void onSuccess(LockUpdatePwdEntity lockUpdatePwdEntity) {
                // On success, both the door-lock loading and the general loading are hidden.
                view.hideDoorLockLoading();
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }

        };
        userRepository.updatePwd(callback, ids);
        addSubscription(callback);
    }

    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();
    }
}
