package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ForgetSecondPasswordContract;

/**
 * The view type is Object and there are no requests, so nothing here calls the view.
 */
public class ForgetSecondPasswordPresenter extends AbsPresenter<Object> implements ForgetSecondPasswordContract.Presenter {
    @Override
    protected void initRepository() {
        UserRepository.getInstance();
    }

}
