/*
 * Main tab screen that keeps four fragments alive and swaps them by hiding and showing inside one
 * container, driven by the bottom RadioGroup. A tab is picked from the integer "page" extra:
 * initData reads it at creation, onNewIntent reads it on relaunch, and selectTab checks the
 * matching radio button, whose listener records selectedTab and shows the fragment. Back is either
 * used to close the house list's drop-down or sends the app to the home screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityMainBinding;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.viewmodel.MainViewModel;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseMVVMActivity<ActivityMainBinding, MainViewModel> {

    private Fragment mainFragment;
    public static int pageIndex;
    private HouseListFragment houseListFragment;
    private Fragment collectFragment;
    private Fragment profileFragment;
    private Fragment currentFragment;
    /**
     * Index of the checked tab, 0 to 3; -1 until the first check.
     */
    private int selectedTab = -1;

    private void showFragment(Fragment fragment) {
        switchFragment(fragment, 0, 0);
    }

    /**
     * Asking for the current fragment does nothing. A fragment is added to the container the first
     * time and shown after that, and the previous one is hidden rather than removed, so each tab
     * keeps its state.
     */
    private void switchFragment(Fragment fragment, int inAnim, int outAnim) {
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(inAnim, outAnim);
        if (!fragment.isAdded()) {
            transaction.add(R.id.layout_content, fragment);
        } else {
            transaction.show(fragment);
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.commit();
        // Updated right after commit, so the next switch hides this fragment even before the
        // transaction has run.
        currentFragment = fragment;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onBackPressed() {
        /**添加放入后台功能*/
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    public static void launch(Object obj) {
        launchWithIntent(obj, -1, null);
    }

    /**
     * A page of -1 leaves the tab choice to the receiver. The caller's extras are copied after the
     * page, so a "page" key among them replaces the given value; empty extras and a null data URI
     * are skipped.
     */
    public static void launchWithIntent(Object obj, int page, Intent intent) {
        Intent mainIntent = new Intent();
        mainIntent.putExtra("page", page);
        if (null != intent) {
            if (null != intent.getExtras() && !intent.getExtras().isEmpty()) {
                mainIntent.putExtras(intent.getExtras());
            }
            if (null != intent.getData()) {
                mainIntent.setData(intent.getData());
            }
        }
        BaseBaseActivity.launchActivity(obj, MainActivity.class, mainIntent);
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        viewModel.registerEvent();
        Intent intent = getIntent();
        int page = -1;
        if (null != intent) {
            page = intent.getIntExtra("page", -1);
        }
        // A missing or -1 page opens the first tab.
        selectTab(page == -1 ? 0 : page);
    }

    /**
     * Checking a radio button fires the listener set in initView, which does the fragment switch;
     * pages outside 0 to 3 change nothing.
     */
    private void selectTab(int page) {
        switch (page) {
            case 0:
                binding.mGroupTab.check(R.id.rb_main);
                break;
            case 1:
                binding.mGroupTab.check(R.id.rb_find_room);
                break;
            case 2:
                binding.mGroupTab.check(R.id.rb_collection);
                break;
            case 3:
                binding.mGroupTab.check(R.id.rb_my);
                break;
            default:
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mainFragment = MainFragment.newInstance();
        houseListFragment = HouseListFragment.newInstance(5);
        collectFragment = MyCollectFragment.newInstance();
        profileFragment = ForthFragment.newInstance();
        // The listener, not selectTab, sets selectedTab, so user taps and code-driven checks keep
        // it up to date the same way.
        binding.mGroupTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int resId) {
                if (resId == R.id.rb_main) {
                    selectedTab = 0;
                    showFragment(mainFragment);
                    MobclickAgent.onEvent(activity, "HOME_TAB");
                } else if (resId == R.id.rb_find_room) {
                    selectedTab = 1;
                    showFragment(houseListFragment);
                    MobclickAgent.onEvent(activity, "HOUSE_TAB");
                } else if (resId == R.id.rb_collection) {
                    selectedTab = 2;
                    showFragment(collectFragment);
                    MobclickAgent.onEvent(activity, "MY_ROOM_FAVORITE");
                } else if (resId == R.id.rb_my) {
                    selectedTab = 3;
                    showFragment(profileFragment);
                    MobclickAgent.onEvent(activity, "MY_TAB");
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Only on the house-list tab does an open drop-down take the back key; closing it
            // consumes the event so the screen stays put.
            if (1 == selectedTab) {
                if (null != houseListFragment && houseListFragment.isDropDownShowing()) {
                    houseListFragment.closeDropDown();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            int page = intent.getIntExtra("page", -1);
            // Reselecting the tab already shown is skipped, and a -1 page keeps the current tab.
            if (-1 != page && page != selectedTab) {
                selectTab(page);
            }
        }
    }
}
