/*
 * Hosts fragment navigation in an activity through a FragmentRouter. The router is built in
 * initRouter during onCreate and handed to each attached BaseRouterMVPFragment through
 * getFragmentRouter. Back presses go to the top fragment first, an empty stack finishes the
 * activity, and every fragment change hides the soft keyboard.
 */
package com.dalmevio.mlw.rentcustomer.base;

import android.view.inputmethod.InputMethodManager;

import com.dalmevio.mlw.rentcustomer.util.fragment.FragmentRouter;
import com.dalmevio.mlw.rentcustomer.util.fragment.IFragmentFactory;

public abstract class BaseMVPRouterActivity<T extends BasePresenter> extends BaseMVPActivity<T> implements
        BaseRouterMVPFragment.Callback, FragmentRouter.InteractionCallback {
    private FragmentRouter router;

    protected abstract int getContainerId();

    protected abstract IFragmentFactory<BaseRouterMVPFragment> createFragmentFactory();

    @Override
    protected void initRouter() {
        // createFragmentFactory and getContainerId are called here, during onCreate, after the
        // presenter exists.
        router = new FragmentRouter(getSupportFragmentManager(), getContainerId(), createFragmentFactory(), this);
        // The back stack is emptied right after creation.
        router.popAllBackStack();
    }

    protected final FragmentRouter getRouter() {
        return router;
    }

    @Override
    public final FragmentRouter getFragmentRouter(BaseRouterMVPFragment fragment) {
        return getRouter();
    }

    @Override
    public final void onStackEmpty() {
        finish();
    }

    @Override
    public void onBackPressed() {
        BaseRouterMVPFragment top = router.getTopFragment();
        // Only a visible top fragment may consume back; otherwise the default handling runs.
        boolean isIntercept = top != null && top.isVisible() && top.interceptBackPressed();
        if (!isIntercept) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The router is released before the superclass destroys the presenter.
        router.release();
        super.onDestroy();
    }

    @Override
    public final void onFragmentChanged() {
        // Hides any soft keyboard opened by the previous fragment.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
