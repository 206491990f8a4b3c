/*
 * Shows a HouseListFragment for the house type passed by start() as the "type" extra, which
 * defaults to 1. The back key first closes the fragment's drop-down if it is open.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.dalmevio.mlw.rentcustomer.base.BaseButterKnifeActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.HouseListFragment;
import com.dalmevio.mlw.rentcustomer.util.fragment.FragmentUtils;
import com.jinxuan.rentcustomer.R;

public class RentHouseActivity extends BaseButterKnifeActivity {
    /**
     * Read from the intent in initRouter; initData uses it, so it stays 0 if initData runs before
     * initRouter.
     */
    private int houseType;
    private HouseListFragment houseListFragment;

    public static void start(Context context, int type) {
        Intent starter = new Intent(context, RentHouseActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        houseListFragment = HouseListFragment.newInstance(houseType);
        // Kept in houseListFragment so onKeyDown can query and close its drop-down.
        FragmentUtils.addFragment(getSupportFragmentManager(), R.id.layout_content, houseListFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_house;
    }

    @Override
    protected void initRouter() {
        houseType = getIntent().getIntExtra("type", 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the drop-down open only closes it, and returning true keeps the activity;
        // otherwise the default back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (houseListFragment != null && houseListFragment.isDropDownShowing()) {
                if (houseListFragment.isDropDownShowing()) {
                    houseListFragment.closeDropDown();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
