/*
 * Drives one fragment container as a stack. Each fragment is added under a tag equal to its name
 * and a back stack entry with the same name, so lookups turn the top entries back into fragments
 * by tag. It listens to the manager's back stack and reports through the callback when the stack
 * empties and when navigation changes the top. Route with showFragment, navigateTo and goBack, and
 * call release last.
 */
package com.dalmevio.mlw.rentcustomer.util.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalmevio.mlw.rentcustomer.base.BaseRouterMVPFragment;

public final class FragmentRouter implements FragmentManager.OnBackStackChangedListener {

    private FragmentManager fragmentManager;
    private int containerId;
    private IFragmentFactory<BaseRouterMVPFragment> fragmentFactory;
    private InteractionCallback callback;

    public FragmentRouter(FragmentManager fragmentManager, int container, IFragmentFactory<BaseRouterMVPFragment> fragmentFactory, InteractionCallback callback) {
        this.fragmentManager = fragmentManager;
        this.containerId = container;
        this.fragmentFactory = fragmentFactory;
        // A null callback is replaced by the no-op EMPTY, so later calls need no null checks.
        this.callback = callback == null ? InteractionCallback.EMPTY : callback;
        fragmentManager.addOnBackStackChangedListener(this);
    }

    private BaseRouterMVPFragment createFragment(String fragmentName) {
        return fragmentFactory.createFragment(fragmentName);
    }

    @Override
    public void onBackStackChanged() {
        int num = fragmentManager.getBackStackEntryCount();
        if (num == 0) {
            callback.onStackEmpty();
        }
    }

    public void popAllBackStack() {
        // A null name with INCLUSIVE pops every entry, which brings onStackEmpty through the
        // listener.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void showFragment(String fragmentName, Bundle args) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment previous = getTopFragment();
        // Hides the visible top fragment so it stays attached beneath the new one.
        if (previous != null && previous.isVisible()) {
            transaction.hide(previous);
        }
        BaseRouterMVPFragment next = createFragment(fragmentName);
        next.setArguments(args);
        transaction.add(containerId, next, fragmentName);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(fragmentName);
        // commit only schedules the transaction, so the callback below runs before the new entry
        // is on the stack.
        transaction.commit();
        callback.onFragmentChanged();
    }

    public BaseRouterMVPFragment getTopFragment() {
        int num = fragmentManager.getBackStackEntryCount();
        if (num > 0) {
            // Entry names equal tags because showFragment passes the same name to add and to
            // addToBackStack.
            return findFragment(fragmentManager.getBackStackEntryAt(num - 1).getName());
        }
        return null;
    }

    public BaseRouterMVPFragment findFragment(String fragmentName) {
        return (BaseRouterMVPFragment) fragmentManager.findFragmentByTag(fragmentName);
    }

    public BaseRouterMVPFragment getPreviousFragment() {
        int num = fragmentManager.getBackStackEntryCount();
        if (num > 1) {
            return findFragment(fragmentManager.getBackStackEntryAt(num - 2).getName());
        }
        return null;
    }

    public boolean goBack(Bundle bundle) {
        BaseRouterMVPFragment fragment = getPreviousFragment();
        if (fragment != null) {
            // A null bundle also replaces the previous fragment's arguments.
            fragment.setArguments(bundle);
        }
        callback.onFragmentChanged();
        // Returns false when there was nothing to pop.
        return fragmentManager.popBackStackImmediate();
    }

    public void navigateTo(String fragmentName, Bundle args) {
        BaseRouterMVPFragment next = findFragment(fragmentName);
        if (next != null) {
            next.setArguments(args);
            //移除back stack记录
            fragmentManager.popBackStackImmediate(fragmentName, 0);
        } else {
            showFragment(fragmentName, args);
        }
        // For a fragment not yet present, this is the second onFragmentChanged, after the one
        // inside showFragment.
        callback.onFragmentChanged();
    }

    public void release() {
        fragmentManager.removeOnBackStackChangedListener(this);
        fragmentManager = null;
        callback = InteractionCallback.EMPTY;
    }

    public interface InteractionCallback {
        InteractionCallback EMPTY = new InteractionCallback() {
            @Override
            public void onStackEmpty() {
            }

            @Override
            public void onFragmentChanged() {
            }
        };

        void onStackEmpty();

        void onFragmentChanged();
    }
}
