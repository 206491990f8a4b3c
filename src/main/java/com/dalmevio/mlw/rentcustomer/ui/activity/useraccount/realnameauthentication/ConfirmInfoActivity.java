/*
 * Lets the user confirm or edit name, sex and ID number, optionally prefilled from an ID-card OCR
 * result, then runs ID verification followed by face recognition. Submitting opens a confirmation
 * dialog whose confirm action sends the fields to the view model. The verification result is
 * handled by saving the ID info and branching on its error code; code 0 starts permission and face
 * capture. The capture result uploads the photo, the uploaded key is sent for face/ID matching,
 * and that result opens the success or failure screen. The failure screen is opened for result,
 * and its OK result restarts face recognition.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.component.SJBUtils;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityConfirmInfoBinding;
import com.dalmevio.mlw.rentcustomer.model.CardUploadResultEntity;
import com.dalmevio.mlw.rentcustomer.model.FaceVerifyResultEntity;
import com.dalmevio.mlw.rentcustomer.model.OcrIDCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.SingleChooseActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.CardNumUtils;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.viewmodel.ConfirmInfoViewModel;
import com.dalmevio.mlw.rentcustomer.ui.dialog.ConfirmIdInfoDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import library.cdpdata.com.cdplibrary.CDPDataApi;
import library.cdpdata.com.cdplibrary.call.CallBackListener;

/**
 * 实名认证：确认身份信息
 */
public class ConfirmInfoActivity extends BaseMVVMActivity<ActivityConfirmInfoBinding,ConfirmInfoViewModel>
        implements MlwEditTextItemView.EditTextChangedListener, View.OnClickListener{


    /**
     * Null when launched without OCR data until submitIdInfo creates one; afterwards it holds the
     * edited fields that are saved and passed to later screens.
     */
    private OcrIDCardInfoEntity ocrInfo;
    /**
     * Map returned by verifyIdCardInfo when the dialog is confirmed; handed to the merge-account
     * screen.
     */
    private Map<String,String> idInfoVerifyResult;

    public static void launch(Context activity, OcrIDCardInfoEntity ocrIDCardInfo) {
        Intent intent = new Intent(activity, ConfirmInfoActivity.class);
        if (ocrIDCardInfo != null) {
            intent.putExtra("idCardInfo", ocrIDCardInfo);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ocrInfo = ((OcrIDCardInfoEntity) getIntent().getSerializableExtra("idCardInfo"));
        // With OCR data the fields are prefilled and hints shown; without it submit starts
        // disabled until edits make all three fields valid.
        if (ocrInfo != null) {
            binding.tvHints.setVisibility(View.VISIBLE);
            binding.inputFieldSecond.setEditText(ocrInfo.name);
            binding.inputFieldThird.setEditText(ocrInfo.sex);
            binding.inputFieldFirst.setEditText(ocrInfo.idcard);

        } else {
            binding.tvHints.setVisibility(View.GONE);
            binding.btnSubmit.setEnabled(false);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setEditTextChangedListener(this);
        binding.setClickListener(this);

        binding.inputFieldSecond.setTopText(getString(R.string.name) + "（可编辑）");
        binding.inputFieldSecond.setHint("请输入" + getString(R.string.name));
        binding.inputFieldFirst.setTopText(getString(R.string.id_number) + "（可编辑）");
        binding.inputFieldFirst.setHint("请输入" + getString(R.string.id_number));
        binding.inputFieldThird.setTopText(getString(R.string.sex) + "（可编辑）");
        binding.inputFieldThird.setHint("请选择" + getString(R.string.sex));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_info;
    }


    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        viewModel.verifyIdCardInfoResult.observe(this,new Observer<CardUploadResultEntity>() {
            @Override
            public void onChanged(CardUploadResultEntity cardUploadResultEntity) {
                handleUploadResult(cardUploadResultEntity);
            }
        });
        viewModel.uploadPicResult.observe(this,new Observer<String>() {
            @Override
            public void onChanged(String picKey) {
                if(!TextUtils.isEmpty(picKey)){
                    verifyFace(picKey);
                } else {
                    // 人脸照片上传失败
                    onUploadPicFailed();
                }
            }
        });
        viewModel.verifyFaceAndIdResult.observe(this,new Observer<FaceVerifyResultEntity>() {
            @Override
            public void onChanged(FaceVerifyResultEntity result) {
                handleFaceResult(result);
            }
        });

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 100 is the failure screen, 0 the face capture, 200 the sex picker.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    startFaceRecognition();
                }
                break;
            case 0:
                if (resultCode == RESULT_OK) {
                    // On success the photo at SJBUtils.PHOTO_PATH is uploaded. Any other result
                    // code is mapped to a message and shown as a failure.
                    viewModel.uploadPhoto(SJBUtils.PHOTO_PATH);
                } else {
                    String msg = SJBUtils.getResultMessage(resultCode);
                    showVerifyFailure(msg);
                }
                break;
            case 200:
                if (resultCode == RESULT_OK) {
                    // The picker returns the chosen sex text under PARAM_KEY_SELECTED.
                    String sex = data.getStringExtra("PARAM_KEY_SELECTED");
                    fillSex(sex);
                }
                break;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sex:
                // The current sex text is looked up to preselect it, and request code 200 routes
                // the choice back to onActivityResult.
                String[] sexArray = getResources().getStringArray(R.array.sex);
                int selectIndex = CommonUtil.indexOfObject(sexArray, binding.inputFieldThird.getText());
                SingleChooseActivity.startForResultWithArray(this, getString(R.string.sex),
                        sexArray, selectIndex, 200);
                break;
            case R.id.btn_next:
                submitIdInfo();
                break;
        }
    }

    @Override
    public void onEditTextChanged(View view, String text) {
        updateNextButton();
    }

    private void updateNextButton() {
        // Enabled only when name and sex are non-empty and the ID number passes CardNumUtils'
        // check.
        binding.btnSubmit.setEnabled(!TextUtils.isEmpty(binding.inputFieldSecond.getText())
                && !TextUtils.isEmpty(binding.inputFieldThird.getText())
                && CardNumUtils.isValidCardNumber("身份证", binding.inputFieldFirst.getText()));
    }

    private void showVerifyFailure(String hint) {
        // Launched for result with request code 100, so an OK result from the failure screen
        // reaches onActivityResult and retries face recognition.
        AuthenticationResultActivity.launchForResult(activity, 100, 6, hint);
    }

    private void showVerifySuccess() {
        AuthenticationResultActivity.launch(activity, 1);
    }

    // 人脸识别
    private void startFaceRecognition() {
        // Loading is shown before the permission request and hidden on success; on failure
        // showError is called instead.
        showLoading();
        SJBUtils.requestCameraPermissions(this, new CallBackListener() {
            @Override
            public void onSuccess(String data) {
                hideLoading();
                // The face capture result returns to onActivityResult under request code 0.
                CDPDataApi.getInstance().startVerify(activity,getApplicationContext());
            }

            @Override
            public void onFailure(String msg) {
                showError(msg);
            }
        });
    }

    private void fillSex(String sex) {
        binding.inputFieldThird.setEditText(sex);
    }

    private void onUploadPicFailed(){
    }

    private void verifyFace(String facePicKey){
        viewModel.verifyFace(facePicKey);
    }

    private void handleFaceResult(FaceVerifyResultEntity result){
        // A null or unsuccessful match is reported as a face/ID mismatch.
        if (result == null || !result.isSuccess()) {
            showVerifyFailure(getString(R.string.face_id_mismatch));
            return;
        }
        showVerifySuccess();
    }

    private void handleUploadResult(CardUploadResultEntity result){
        // ocrInfo is captured before the asynchronous save; the switch runs only when
        // saveIDCardInfo calls the Runnable. Code 0 starts face recognition, 3 opens merge with
        // the old user info, 1 opens the result screen, 2 opens merge without old info, and any
        // other code does nothing.
        final OcrIDCardInfoEntity idCardInfo = this.ocrInfo;
        viewModel.saveIDCardInfo(idCardInfo, new Runnable() {
            @Override
            public void run() {
                switch (result.getError()) {
                    case 0:
                        startFaceRecognition();
                        break;
                    case 3:
                        ConfirmMergeAccountActivity.start(ConfirmInfoActivity.this, result.getData().getOld_user_info(),
                                idInfoVerifyResult, idCardInfo, false);
                        break;
                    case 1:
                        AuthenticationResultActivity.launch(activity, 4);
                        break;
                    case 2:
                        ConfirmMergeAccountActivity.start(activity, null, idInfoVerifyResult, idCardInfo, false);
                        break;
                }
            }
        });

    }

    private void submitIdInfo() {
        // Created when launched without OCR data, then overwritten with the current field text so
        // the dialog and later save use what the user entered; card image URLs stay as OCR set
        // them, or unset.
        if (ocrInfo == null) {
            ocrInfo = new OcrIDCardInfoEntity();
        }
        ocrInfo.idcard = binding.inputFieldFirst.getText();
        ocrInfo.name = binding.inputFieldSecond.getText();
        ocrInfo.sex = binding.inputFieldThird.getText();

        ConfirmIdInfoDialog dialog = new ConfirmIdInfoDialog(activity, ocrInfo);
        // The left action only records an analytics event.
        dialog.setLeftAction(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(activity, "IDCONFIRMATION_SUBMIT_CLICK_EDIT");
            }
        });
        dialog.setRightAction(new Runnable() {
            @Override
            public void run() {
                // Sends the entered fields with the card image URLs; the returned map is kept for
                // the merge screen, and the outcome arrives through verifyIdCardInfoResult.
                idInfoVerifyResult = viewModel.verifyIdCardInfo(binding.inputFieldSecond.getText(),
                        binding.inputFieldFirst.getText(), binding.inputFieldThird.getText(),
                        ocrInfo.cardFrontUrl, ocrInfo.cardBackUrl);
            }
        });
        dialog.show();
    }
}
