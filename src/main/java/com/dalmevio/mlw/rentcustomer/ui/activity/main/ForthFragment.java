/*
 * Hosts MyFragment and HouseOwnerFragment in R.id.layout_content and swaps between them when a
 * child calls its role-switch callback. Both children are created once in initView. showFragment
 * adds a child on its first display and afterwards only shows or hides it, so each keeps its state
 * across switches. currentFragment tracks the visible child.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseLazyFragment;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentForthBinding;
import com.jinxuan.rentcustomer.R;

public class ForthFragment extends BaseLazyFragment<FragmentForthBinding, BaseViewModel> implements MyFragment.OnFragmentInteractionListener ,HouseOwnerFragment.OnFragmentInteractionListener{


    /**
     * The visible child, or null before the first showFragment; switching to it again does
     * nothing.
     */
    private Fragment currentFragment;


    private Fragment myFragment;
    private Fragment houseOwnerFragment;

    public static ForthFragment newInstance() {
        return new ForthFragment();
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        myFragment = MyFragment.newInstance();
        houseOwnerFragment = HouseOwnerFragment.newInstance();

        // Animation IDs of 0 mean the first display uses no custom animation.
        showFragment(myFragment, 0, 0);
    }

    private void showFragment(Fragment fragment, int pEnterAnim, int pExitAnim) {
        if (fragment == currentFragment) {  //不要重复加载同一个fragment
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(pEnterAnim, pExitAnim);
        // A child is added only once; later switches reuse the same instance through show and
        // hide.
        if (!fragment.isAdded()) {
            transaction.add(R.id.layout_content, fragment);
        } else {
            transaction.show(fragment);
        }

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.commit();

        // Updated after commit, so the next call hides this child.
        currentFragment = fragment;
    }

    @Override
    public void onSwitchRole2() {
        // onSwitchRole2 shows the owner page and onSwitchRole shows MyFragment; both use the same
        // animation for entry and exit.
        showFragment(houseOwnerFragment, R.anim.anim_just_flag, R.anim.anim_just_flag);
    }

    @Override
    public void onSwitchRole() {
        showFragment(myFragment, R.anim.anim_just_flag, R.anim.anim_just_flag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forth;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void observeData() {


    }

}
