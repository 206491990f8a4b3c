/*
 * Presenter for a plain BaseView that adds nothing beyond initRepository, which only calls
 * UserRepository.getInstance().
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

public class CaptchaLoginConfirmAccountPresenter extends AbsPresenter<BaseView> implements BasePresenter<BaseView> {

    @Override
    protected void initRepository() {
        UserRepository.getInstance();
    }
}
