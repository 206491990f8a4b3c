package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ForgetSecondPasswordContract;

/**
 * The view type is the plain BaseView and there are no requests, so nothing here calls the view.
 */
public class ForgetSecondPasswordPresenter extends AbsPresenter<BaseView> implements ForgetSecondPasswordContract.Presenter {
    @Override
    protected void initRepository() {
        UserRepository.getInstance();
    }

}
