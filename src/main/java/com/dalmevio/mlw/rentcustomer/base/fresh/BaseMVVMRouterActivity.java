/*
 * Activity whose screens are router-managed fragments: initView creates one NewFragmentRouter from
 * the container and the fragment factory that the subclass supplies, and each fragment's
 * createRouter callback receives that shared instance. The activity finishes when the router
 * reports an empty stack, and it releases the router on destroy.
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.util.fragment.IFragmentFactory;
import com.dalmevio.mlw.rentcustomer.util.fragment.NewFragmentRouter;

public abstract class BaseMVVMRouterActivity<DataBinding extends ViewDataBinding, ViewModel extends BaseViewModel>
    extends BaseMVVMActivity<DataBinding, ViewModel>
    implements BaseRouterMVVMFragment.Callback, NewFragmentRouter.InteractionCallback {
  private NewFragmentRouter router;

  @Override public final NewFragmentRouter createRouter(BaseRouterMVVMFragment fragment) {
    // Returns null if called before initView has created the router.
    return getRouter();
  }

  @Override protected void initView(Bundle savedInstanceState) {
    router = new NewFragmentRouter(
        getSupportFragmentManager(),
        getContainerId(),
        createFragmentFactory(),
        this
    );
  }

  protected abstract int getContainerId();

  protected abstract IFragmentFactory<BaseRouterMVVMFragment> createFragmentFactory();

  protected final NewFragmentRouter getRouter() {
    return router;
  }

  @Override public final void onStackEmpty() {
    finish();
  }

  @Override
  public void onBackPressed() {
    BaseRouterMVVMFragment fragment = router.getTopFragment();
    // Back goes to the default handling unless the top fragment is visible and its needRoute()
    // returns true.
    if (fragment == null || !fragment.isVisible() || !fragment.needRoute()) {
      super.onBackPressed();
    }
  }

  @Override protected void onDestroy() {
    router.release();
    super.onDestroy();
  }

  @Override
  public final void onFragmentChanged() {
    // Hides the soft keyboard on each fragment switch.
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
  }
}
