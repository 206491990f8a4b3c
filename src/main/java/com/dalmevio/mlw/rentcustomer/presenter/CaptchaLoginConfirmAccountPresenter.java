package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

/**
 * Has no view type and makes no requests. initRepository only calls UserRepository.getInstance().
 */
public class CaptchaLoginConfirmAccountPresenter extends AbsPresenter<Object> implements BasePresenter {

    @Override
    protected void initRepository() {
        UserRepository.getInstance();
    }
}
