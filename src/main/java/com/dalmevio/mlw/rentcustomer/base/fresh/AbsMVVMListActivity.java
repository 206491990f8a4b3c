/*
 * Hosts one list fragment inside the fixed base list layout, and subclasses only supply that
 * fragment through createContentFragment.
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalmevio.mlw.rentcustomer.databinding.ActivityBaseListBinding;

public abstract class AbsMVVMListActivity<ContentFragment extends AbsMVVMListFragment>
    extends BaseDataBindingActivity<ActivityBaseListBinding> {
  @Override protected void initView(Bundle savedInstanceState) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    // The tag lookup finds a fragment that the fragment manager restored after recreation, so a
    // new one is added only on first creation and the container never holds two copies.
    Fragment fragment = fragmentManager.findFragmentByTag("ContentFragment");
    if (fragment == null) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(com.jinxuan.rentcustomer.R.id.container, createContentFragment(), "ContentFragment");
      transaction.commit();
    }
  }

  protected abstract ContentFragment createContentFragment();

  @Override protected final int getLayoutId() {
    return com.jinxuan.rentcustomer.R.layout.activity_base_list;
  }
}
