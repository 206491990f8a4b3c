package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

public class SingleChoosePresenter extends AbsPresenter<Object> implements BasePresenter {

    @Override
    protected void initRepository() {
        // Only obtains the repository instance. Nothing is stored in this presenter.
        UserRepository.getInstance();
    }

}
