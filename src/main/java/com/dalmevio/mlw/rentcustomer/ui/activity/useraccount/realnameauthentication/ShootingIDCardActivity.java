/*
 * Shoots the mainland ID card. The identification view handles capture and recognition, and
 * reports the recognized info back, which this activity sends to ConfirmInfoActivity before
 * clearing the view's images for a fresh attempt. The toolbar's right button opens the same
 * confirm screen with null info. Activity results are forwarded to the view so it can finish its
 * own work.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseDataBindingActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityShootingIdCardBinding;
import com.dalmevio.mlw.rentcustomer.model.OcrIDCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.idcard.IdentificationCallbacks;
import com.jinxuan.rentcustomer.R;

public class ShootingIDCardActivity extends BaseDataBindingActivity<ActivityShootingIdCardBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shooting_id_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.toolBar.setOnRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConfirmInfoActivity.launch(activity, null);
            }
        });
        binding.identificationIdCard.setIdentificationCallbacks(new IdentificationCallbacks() {
            @Override
            public void onIdCardRecognized(OcrIDCardInfoEntity info) {

                // The images are cleared after launching, so returning to this screen starts from
                // empty capture slots.
                ConfirmInfoActivity.launch(activity, info);
                binding.identificationIdCard.clearImages();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The call to super comes first, and then every result, whatever its request code, is
        // passed on for the view to filter.
        binding.identificationIdCard.onActivityResult(requestCode, resultCode, data);
    }
}
