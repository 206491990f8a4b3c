/*
 * Final page after signing. The return button and the system back button both go to the contract
 * list, which uses single-top and clear-top flags, and then close this page.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.houseowner.contract;

import android.os.Bundle;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseDataBindingActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityHouseOwnerSignResultBinding;
import com.jinxuan.rentcustomer.R;

public class HouseOwnerSignContractResultActivity
        extends BaseDataBindingActivity<ActivityHouseOwnerSignResultBinding>
        implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_owner_sign_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.mButtonReturn.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back is overridden so it goes to the contract list rather than popping to whatever
        // screen opened this page.
        returnToContractList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_return) {
            returnToContractList();
        }
    }

    private void returnToContractList() {
        HouseOwnerContractListActivity.start(this);
        // This calls super.onBackPressed rather than this.onBackPressed, because the override
        // would call returnToContractList again and recurse.
        super.onBackPressed();
    }

}
