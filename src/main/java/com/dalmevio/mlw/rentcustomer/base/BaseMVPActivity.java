/*
 * Ties a presenter to an activity: it is created and attached during onCreate through
 * initPresenter, and destroyed after the activity's own onDestroy.
 */
package com.dalmevio.mlw.rentcustomer.base;

import android.os.Bundle;

import com.dalmevio.mlw.rentcustomer.model.UpdateInfoEntity;

@Deprecated
public abstract class BaseMVPActivity<T extends BasePresenter> extends BaseButterKnifeActivity implements BaseView {
    protected T presenter;

    protected abstract T createPresenter();

    @Override
    public void showUpdateDialog(UpdateInfoEntity updateInfoEntity) {
        sendUpdateMessage(updateInfoEntity);
    }

    @Override
    protected void initPresenter() {
        presenter = createPresenter();
        if (null != presenter) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

}
