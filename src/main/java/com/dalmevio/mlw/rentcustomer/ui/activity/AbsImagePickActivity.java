/*
 * Base class for image-picking screens: after the superclass handles an activity result, it
 * forwards every result to the presenter, so subclasses need not route results themselves.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.content.Intent;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.presenter.AbsImagePickPresenter;

public abstract class AbsImagePickActivity<T extends AbsImagePickPresenter> extends BaseMVPActivity<T> {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
