/*
 * Routes fragments in one container as a name-keyed stack for BaseRouterMVVMFragment, in the same
 * way as FragmentRouter. Each fragment is added with its name as both tag and back stack entry
 * name, and the top and previous entries are looked up by that name. It clears any existing back
 * stack when built and reports an empty stack and each navigation through the callback. It must be
 * released last, because release drops the manager.
 */
package com.dalmevio.mlw.rentcustomer.util.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseRouterMVVMFragment;

/**
 * 介绍 : Fragment 路由器
 */
public final class NewFragmentRouter implements FragmentManager.OnBackStackChangedListener {

    private FragmentManager fragmentManager;
    private IFragmentFactory<BaseRouterMVVMFragment> fragmentFactory;
    private InteractionCallback callback;
    private int containerId;

    public NewFragmentRouter(FragmentManager fragmentManager, int container, IFragmentFactory<BaseRouterMVVMFragment> fragmentFactory, InteractionCallback callback) {

        this.fragmentManager = fragmentManager;
        this.containerId = container;
        this.fragmentFactory = fragmentFactory;
        this.callback = callback == null ? InteractionCallback.EMPTY : callback;
        // Clearing runs before the listener is registered, so leftover entries are popped without
        // firing onStackEmpty.
        popAllBackStack();
        fragmentManager.addOnBackStackChangedListener(this);
    }

    /**
     * 创建Fragment
     */
    private BaseRouterMVVMFragment createFragment(String fragmentName) {
        return fragmentFactory.createFragment(fragmentName);
    }

    @Override
    public void onBackStackChanged() {
        int num = fragmentManager.getBackStackEntryCount();
        if (num == 0) {
            callback.onStackEmpty();
        }
    }

    /**
     * 清除所有Fragment
     */
    public void popAllBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry synchronously.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * 显示Fragment
     *
     * @param fragmentName 名字
     * @param args         参数
     */
    public void showFragment(String fragmentName, Bundle args) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment previous = getTopFragment();
        // The previous top is hidden, not removed, so popping the new entry reverses the hide and
        // shows it again.
        if (previous != null && previous.isVisible()) {
            transaction.hide(previous);
        }
        BaseRouterMVVMFragment next = createFragment(fragmentName);
        next.setArguments(args);
        transaction.add(containerId, next, fragmentName);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(fragmentName);
        // commit only schedules the transaction, so onFragmentChanged below runs before the entry
        // is on the stack.
        transaction.commit();
        callback.onFragmentChanged();
    }

    /**
     * 获取栈顶的Fragment
     */
    public BaseRouterMVVMFragment getTopFragment() {
        int num = fragmentManager.getBackStackEntryCount();
        if (num > 0) {
            // This works because each entry name matches the tag that showFragment gave its
            // fragment.
            return findFragment(fragmentManager.getBackStackEntryAt(num - 1).getName());
        }
        return null;
    }

    /**
     * 查找到该名称的Fragment
     *
     * @param fragmentName 名称
     */
    public BaseRouterMVVMFragment findFragment(String fragmentName) {
        return (BaseRouterMVVMFragment) fragmentManager.findFragmentByTag(fragmentName);
    }

    /**
     * 获取之前的Fragment
     */
    public BaseRouterMVVMFragment getPreviousFragment() {
        int num = fragmentManager.getBackStackEntryCount();
        if (num > 1) {
            // num - 2 is the entry under the top; with three entries that is index 1.
            return findFragment(fragmentManager.getBackStackEntryAt(num - 2).getName());
        }
        return null;
    }

    /**
     * 返回Fragment并且传递参数
     */
    public boolean goBack(Bundle bundle) {
        // A null bundle keeps the previous fragment's existing arguments.
        if (bundle != null) {
            BaseRouterMVVMFragment fragment = getPreviousFragment();
            if (fragment != null) {
                fragment.setArguments(bundle);
            }
        }
        callback.onFragmentChanged();
        // Returns false if the stack was empty and nothing was popped.
        return fragmentManager.popBackStackImmediate();
    }

    /**
     * 是否有栈
     */
    public boolean hasFragments() {
        int num = fragmentManager.getBackStackEntryCount();
        // Counts back stack entries only, not fragments added without one.
        return num > 0;
    }

    /**
     * 释放内存
     */
    public void release() {
        // Unregisters before clearing the reference; no router method may run after this.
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
