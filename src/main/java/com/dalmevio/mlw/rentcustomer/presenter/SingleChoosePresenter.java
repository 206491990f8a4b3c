/*
 * Presenter for a plain BaseView that adds nothing to AbsPresenter; its initRepository only calls
 * UserRepository.getInstance() without keeping the result.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

public class SingleChoosePresenter extends AbsPresenter<BaseView> implements BasePresenter<BaseView> {

    @Override
    protected void initRepository() {
        UserRepository.getInstance();
    }

}
