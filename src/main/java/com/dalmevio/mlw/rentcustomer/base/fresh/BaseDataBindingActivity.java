/*
 * Sets the content view through data binding in onCreate, then runs fixed hooks in order:
 * onBeforeInit, initView, initData and onInitFinished, so every hook can use binding.
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;

public abstract class BaseDataBindingActivity<DataBinding extends ViewDataBinding> extends BaseBaseActivity {
  protected DataBinding binding;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding is created after super.onCreate, so code running inside the superclass's
    // onCreate still sees binding as null.
    binding = DataBindingUtil.setContentView(this, getLayoutId());
    onBeforeInit(savedInstanceState);
    initView(savedInstanceState);
    initData(savedInstanceState);
    onInitFinished();
  }

  protected abstract int getLayoutId();

  protected void onBeforeInit(Bundle savedInstanceState) {

  }

  protected abstract void initView(Bundle savedInstanceState);

  protected abstract void initData(Bundle savedInstanceState);

  protected void onInitFinished() {

  }
}
