/*
 * Fragment base that reports its route to the hosting activity and navigates through a router that
 * the host creates. The host is expected to implement Callback: onAttach stores it and asks it for
 * a NewFragmentRouter bound to this fragment. route forwards getRouteUrl to the host when the view
 * is created and again each time the fragment is shown. navigateTo and navigateWith hand bundles
 * to that router, open and close transitions get custom animations, and setArguments merges new
 * arguments instead of replacing them.
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import com.dalmevio.mlw.rentcustomer.util.fragment.NewFragmentRouter;
import com.jinxuan.rentcustomer.R;

public abstract class BaseRouterMVVMFragment<DataBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseMVVMFragment<DataBinding, ViewModel> {

    public interface Callback {
        void onRoute(String url);
        NewFragmentRouter createRouter(BaseRouterMVVMFragment fragment);
    }

    private Callback callback;
    private NewFragmentRouter router;

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // Both callback and router are assigned only here, and only when the host implements
        // Callback.
        if (context instanceof Callback) {
            callback = (Callback) context;
            router=callback.createRouter(this);
        }

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        switch (transit) {
            case FragmentTransaction.TRANSIT_FRAGMENT_OPEN:

                if (enter) {

                    return AnimationUtils.loadAnimation(getContext(), R.anim.fragment_open_enter);

                } else {

                    return AnimationUtils.loadAnimation(getContext(), R.anim.fragment_open_exit);
                }

            case FragmentTransaction.TRANSIT_FRAGMENT_CLOSE:

                if (enter) {

                    return AnimationUtils.loadAnimation(getContext(), R.anim.fragment_close_enter);

                } else {

                    return AnimationUtils.loadAnimation(getContext(), R.anim.fragment_close_exit);
                }

        }

        // Any other transit value returns null, so no custom animation is supplied.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The route is reported before the view is inflated; with the default getRouteUrl the host
        // receives null.
        route(getRouteUrl());
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        // The route is reported again when a hidden fragment is shown, because a show/hide switch
        // does not run onCreateView again.
        if (!hidden) {
            route(getRouteUrl());
        }
    }

    protected final void navigateTo(String name, Bundle result) {
        getRouter().showFragment(name, result);
    }

    protected final NewFragmentRouter getRouter() {
        return this.router;
    }

    protected final void navigateWith(Bundle result) {
        getRouter().goBack(result);
    }

    @Override
    public void setArguments(Bundle args) {
        // Fragment.setArguments throws once state is saved, so the call is skipped entirely then,
        // and null args are ignored. Incoming keys overwrite existing ones; for example, {a=1}
        // merged with {a=2, b=3} gives {a=2, b=3}.
        if (!isStateSaved()) {
            if (args != null) {
                Bundle b = getArguments();
                if (b != null) {
                    b.putAll(args);
                    args = b;
                }
                super.setArguments(args);
            }
        }
    }

    protected String getRouteUrl() {
        return null;
    }

    public boolean needRoute(){
        return false;
    }

    public void route(String url){
        callback.onRoute(url);
    }
}
