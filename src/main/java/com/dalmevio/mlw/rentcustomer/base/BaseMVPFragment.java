/*
 * Adds a presenter and ButterKnife bindings to BaseBaseFragment. The presenter is created once in
 * onCreate, then attached in each onViewCreated and destroyed in each onDestroyView. The same
 * instance can be attached again if the view is rebuilt.
 */
package com.dalmevio.mlw.rentcustomer.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalmevio.mlw.rentcustomer.model.UpdateInfoEntity;

public abstract class BaseMVPFragment<T extends BasePresenter> extends BaseBaseFragment implements BaseView {
    protected T presenter;
    /**
     * Set in onViewCreated, so it exists whenever onDestroyView runs.
     */
    private Unbinder unbinder;

    protected abstract T createPresenter();

    @Override
    public void showUpdateDialog(UpdateInfoEntity updateInfoEntity) {
        // Goes through the main-thread handler, so presenters may call it from any thread.
        postUpdateInfo(updateInfoEntity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView has already cleared subscriptions and dismissed the
        // loading dialog.
        if (null != presenter) {
            presenter.onDestroy();
        }
        if (unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding and attaching happen before super.onViewCreated, so initView and initData see
        // bound views and an attached presenter.
        this.unbinder = ButterKnife.bind(this, view);
        if (null != presenter) {
            presenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
