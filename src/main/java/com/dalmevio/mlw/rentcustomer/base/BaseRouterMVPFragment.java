/*
 * Base for fragments shown by a router activity. onAttach takes the host as Callback and gets the
 * shared FragmentRouter from it. The page title is pushed to the host before each view is made and
 * whenever the fragment is shown again. Router transitions are animated, and setArguments merges
 * new arguments into existing ones.
 */
package com.dalmevio.mlw.rentcustomer.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentTransaction;

import com.dalmevio.mlw.rentcustomer.util.fragment.FragmentRouter;
import com.jinxuan.rentcustomer.R;

public abstract class BaseRouterMVPFragment<T extends BasePresenter> extends BaseMVPFragment<T> {
    /**
     * Null unless the host implements Callback; onCreateView calls refreshTitle, so the host must
     * implement it.
     */
    private Callback callback;
    private FragmentRouter router;

    public interface Callback {
        void updateTitle(String title);

        FragmentRouter getFragmentRouter(BaseRouterMVPFragment fragment);
    }

    protected final FragmentRouter getRouter() {
        return router;
    }

    /**
     * Subclasses return their page title; the default null is passed through to updateTitle.
     */
    protected String getPageTitle() {
        return null;
    }

    public void refreshTitle(String title) {
        callback.updateTitle(title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returning true consumes the back press, but only while this fragment is on top and visible.
     */
    public boolean interceptBackPressed() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            callback = (Callback) context;
            // The router comes from the host, so every fragment of one activity shares it.
            router = callback.getFragmentRouter(this);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = null;
        // Transits other than open and close return null, leaving the default animation.
        switch (transit) {
            case FragmentTransaction.TRANSIT_FRAGMENT_CLOSE:
                anim = enter ? AnimationUtils.loadAnimation(getContext(), R.anim.fragment_close_enter) : AnimationUtils
                        .loadAnimation(getContext(), R.anim.fragment_close_exit);
                break;

            case FragmentTransaction.TRANSIT_FRAGMENT_OPEN:
                anim = enter ? AnimationUtils.loadAnimation(getContext(), R.anim.fragment_open_enter) : AnimationUtils
                        .loadAnimation(getContext(), R.anim.fragment_open_exit);
                break;
        }
        return anim;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is sent before inflating, so the host updates it even before the view exists.
        refreshTitle(getPageTitle());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible again refreshes the title.
        if (!hidden) {
            refreshTitle(getPageTitle());
        }
    }

    @Override
    public void setArguments(Bundle args) {
        // Null args or a saved state make the call do nothing instead of replacing arguments.
        if (isStateSaved() || args == null) {
            return;
        }
        Bundle ba = getArguments();
        if (ba != null) {
            // New keys override old ones: existing {a=1,b=2} plus {b=3} gives {a=1,b=3}.
            ba.putAll(args);
            args = ba;
        }
        super.setArguments(args);
    }
}
