/*
 * Lets the user pick which identity document to authenticate with. The mainland ID card goes
 * straight to its shooting screen. Each of the other three buttons maps to a type string, builds
 * the intent for ShootingOtherDocumentsActivity with it, and passes that intent to WebActivity as
 * its next target, so a web page with a continue-to-apply button appears before shooting starts.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseDataBindingActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivitySelectAuthCardBinding;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.jinxuan.rentcustomer.R;

public class SelectDocumentsActivity extends BaseDataBindingActivity<ActivitySelectAuthCardBinding>
        implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_auth_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // do nothing
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each id handled here must also be bound to this click listener in the layout for the
            // click to arrive.
            case R.id.mtv_id_card:
                //中国身份证
                startActivity2(ShootingIDCardActivity.class);
                break;
            case R.id.mtv_passport:
            case R.id.mtv_taiwan_id_card:
            case R.id.mtv_gangao_id_card:
                // The inner switch covers the same three ids as the outer case, so type is always
                // set before createIntent. The passport and the other pass strings equal the ones
                // OtherDocumentsInfoActivity checks to show its third field, but the third string
                // does not appear there.
                String type = null;
                switch (view.getId()) {
                    case R.id.mtv_passport:
                        type = "\u62a4\u7167";
                        break;

                    case R.id.mtv_taiwan_id_card:
                        type = "\u53f0\u6e7e\u5c45\u6c11\u6765\u5f80\u5927\u9646\u901a\u884c\u8bc1";
                        break;

                    case R.id.mtv_gangao_id_card:
                        type = "\u6e2f\u6fb3\u5c45\u6c11\u6765\u5f80\u5185\u5730\u901a\u884c\u8bc1";
                        break;

                }
                final Intent intent = ShootingOtherDocumentsActivity.createIntent(this, type);

                WebActivity.startWithNextTarget(this,
                        "http://app.example/electronic/holdcard", getString(R.string.i_know_go_on_apply), intent);

                break;
        }
    }
}
