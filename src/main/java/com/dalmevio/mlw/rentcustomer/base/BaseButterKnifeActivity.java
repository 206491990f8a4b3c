/*
 * Builds an activity from getLayoutId and ButterKnife bindings, then runs hooks in a fixed order:
 * initBeforeBinding, binding, initPresenter, initRouter, initData. Activity results are passed on
 * to fragments, and the bindings are released in onDestroy.
 */
package com.dalmevio.mlw.rentcustomer.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

public abstract class BaseButterKnifeActivity extends BaseBaseActivity {
    /**
     * Set in onCreate by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder unbinder;

    protected abstract void initData();

    protected void initPresenter() {
    }

    protected abstract void initRouter();

    protected abstract int getLayoutId();

    /**
     * Runs after setContentView but before binding, so it can change the layout before views are
     * bound.
     */
    protected void initBeforeBinding() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only fragments of the support manager's top level get the result.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList == null || fragmentList.isEmpty()) {
            return;
        }
        for (Fragment f : fragmentList) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        setContentView(layoutId);
        initBeforeBinding();
        this.unbinder = ButterKnife.bind(this);

        // The presenter exists before initRouter and initData run.
        initPresenter();
        initRouter();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is skipped.
        if (unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }
}
