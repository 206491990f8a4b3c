/*
 * Confirms moving the user's ID card onto their account: it shows either the existing account that
 * already holds the card or a single-account tip, and the change button asks the view model to
 * change the card info. When that result arrives, manual mode goes straight to result screen 2,
 * while non-manual mode starts face verification: camera permission through SJBUtils, then the
 * CDPDataApi verifier. onActivityResult uploads the photo at SJBUtils.PHOTO_PATH, the uploaded
 * path is sent to verifyFaceForMerge, and the merge result picks the success or failure screen.
 * The intent extras manualMode and cardInfoParams steer every step.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.component.SJBUtils;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoader;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityConfirmMergeAccountBinding;
import com.dalmevio.mlw.rentcustomer.model.CardUploadResultEntity;
import com.dalmevio.mlw.rentcustomer.model.MergeResultEntity;
import com.dalmevio.mlw.rentcustomer.model.OcrIDCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.viewmodel.ConfirmMergeAccountViewModel;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.jinxuan.rentcustomer.R;

import java.io.Serializable;
import java.util.Map;

import library.cdpdata.com.cdplibrary.CDPDataApi;
import library.cdpdata.com.cdplibrary.call.CallBackListener;

public class ConfirmMergeAccountActivity extends BaseMVVMActivity<ActivityConfirmMergeAccountBinding, ConfirmMergeAccountViewModel> implements View.OnClickListener {

    /**
     * Null when no other account holds the same card; initData then shows the single-account tip
     * instead of the merge details.
     */
    private CardUploadResultEntity.SameCardUserInfo oldUserInfo;
    /**
     * Card fields from the previous screen, reused for the change request and for the name and ID
     * number shown on the failure screen.
     */
    private Map<String,String> cardInfoParams;

    private OcrIDCardInfoEntity idCardInfo;  // 合并身份证信息
    /**
     * When false, initData requires idCardInfo, and a card-info change leads to face verification
     * instead of the result screen.
     */
    private boolean manualMode;


    /**
     * Uses request code 100, which onActivityResult treats as a retry: RESULT_OK from the result
     * screen restarts face verification.
     */
    private void showFailureResult(String errorMsg) {
        AuthenticationResultActivity.launchForMerge(activity,
                100, 6, errorMsg,
                viewModel.getAccountName(cardInfoParams),
                viewModel.getIdNum(cardInfoParams));
    }

    private void showSuccessResult() {
        AuthenticationResultActivity.launch(activity, 1);
    }

    /**
     * Loading is shown before the permission request and hidden only on success, just before the
     * SDK verifier opens.
     */
    private void startFaceVerification() {
        showLoading();
        SJBUtils.requestCameraPermissions(this, new CallBackListener() {
            @Override
            public void onFailure(String error) {
                showError(error);
            }

            @Override
            public void onSuccess(String accessToken) {
                hideLoading();
                CDPDataApi.getInstance().startVerify(activity, getApplicationContext());
            }
        });
    }

    /**
     * Runs on every emission of changeSetCardInfoResult, whatever Boolean value it carries.
     */
    private void onCardInfoChanged() {
        if (!manualMode) {
            startFaceVerification();
        } else {
            hideLoading();
            AuthenticationResultActivity.launch(activity, 2);
        }
    }

    private void handleEmptyUpload() {
    }

    private void verifyFace(String filePath) {
        viewModel.verifyFaceForMerge(filePath);
    }

    /**
     * A null result and a result whose isSuccess is false both lead to the face-mismatch failure
     * screen.
     */
    private void handleMergeResult(MergeResultEntity result) {
        if (result != null && result.isSuccess()) {
            showSuccessResult();
        } else {
            showFailureResult(getString(R.string.face_id_mismatch));
        }
    }

    /**
     * The extra keys must match the ones initData reads, including the spelling
     * "card_info_parmas". The cast throws ClassCastException if the map type is not Serializable.
     * idCardInfoEntity may be null only when isManualMode is true.
     */
    public static void start(Context context, CardUploadResultEntity.SameCardUserInfo same_card_user_info,  Map<String,String> cardInfoParams,
                             OcrIDCardInfoEntity idCardInfoEntity, boolean isManualMode) {
        Intent intent = new Intent(context, ConfirmMergeAccountActivity.class);
        intent.putExtra("old_user_info", same_card_user_info);
        intent.putExtra("id_card_info", idCardInfoEntity);
        intent.putExtra("card_info_parmas", (Serializable) cardInfoParams);
        intent.putExtra("IS_MANUAL",isManualMode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_merge_account;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        idCardInfo = (OcrIDCardInfoEntity) intent.getSerializableExtra("id_card_info");
        manualMode = intent.getBooleanExtra("IS_MANUAL", false);
        // Without manual mode, a missing idCardInfo stops the activity at once instead of failing
        // later in the flow.
        if (!manualMode) {
            if (idCardInfo == null) {
                throw new IllegalArgumentException("idCardInfoEntity can't be null");
            }
        }
        oldUserInfo = (CardUploadResultEntity.SameCardUserInfo) intent.getSerializableExtra("old_user_info");
        cardInfoParams = (Map<String, String>) intent.getSerializableExtra("card_info_parmas");
        if (oldUserInfo != null) {
            binding.llAccountTip.setVisibility(View.VISIBLE);
            binding.llOnlyTip.setVisibility(View.GONE);
            binding.titleBar.setTitle(R.string.merge_account);
            binding.tvSameAccount.setText(oldUserInfo.getPhone());
            // register_time is parsed as an int; a null or non-numeric value throws
            // NumberFormatException here.
            binding.tvSameRegistTime.setText(DateUtil.formatUnixDate(Integer.valueOf(oldUserInfo.getRegister_time())));
            // Loads the old account's avatar as a circle, with the default head portrait until it
            // loads or if it fails.
            ImageLoader.Builder builder = new ImageLoader.Builder();
            builder.setUrl(oldUserInfo.getAvatar());
            builder.setImageView(binding.ivSameAvatar);
            builder.setPlaceholderResId(R.drawable.set_head_portrait);
            builder.enableCircle();
            ImageLoader imageLoader = builder.build();
            ImageLoaderUtil.getInstance().load(activity, imageLoader);
        } else {
            binding.llAccountTip.setVisibility(View.GONE);
            binding.llOnlyTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setClickListener(this);
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        viewModel.changeSetCardInfoResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                onCardInfoChanged();
            }
        });
        viewModel.uploadPicResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String filePath) {
                // Only a non-empty uploaded path goes on to face verification.
                if (!TextUtils.isEmpty(filePath)) {
                    verifyFace(filePath);
                } else {
                    handleEmptyUpload();
                }
            }
        });
        viewModel.verifyFaceAndIdResult.observe(this, new Observer<MergeResultEntity>() {
            @Override
            public void onChanged(MergeResultEntity result) {
                handleMergeResult(result);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The photo path for request 0 comes from SJBUtils.PHOTO_PATH, not from data, so data
            // is never read here.
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.uploadPhoto(SJBUtils.PHOTO_PATH);
                } else {
                    // SJBUtils maps the non-OK result code to a message, which the merge failure
                    // screen then shows.
                    String errorMsg = SJBUtils.getResultMessage(resultCode);
                    showFailureResult(errorMsg);
                }
                break;
            case 100:
                // Any result code other than RESULT_OK from the failure screen leaves the user on
                // this screen.
                if (resultCode == Activity.RESULT_OK) {
                    startFaceVerification();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_change) {
            // The answer comes back through changeSetCardInfoResult, which onCardInfoChanged
            // handles.
            viewModel.changeSetCardInfo(manualMode, cardInfoParams);
        } else if (i == R.id.btn_cancel_change) {
            finish();
        }
    }
}
