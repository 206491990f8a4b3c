/*
 * A presenter for a plain BaseView whose only added step is an initRepository that calls
 * UserRepository.getInstance() and keeps no reference.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

public class LoginBindNewPhonePresenter extends AbsPresenter<BaseView> implements BasePresenter<BaseView> {

    @Override
    protected void initRepository() {
        UserRepository.getInstance();
    }
}
