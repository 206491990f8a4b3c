/*
 * Shows the user's identity-verification status and drives face recognition. On creation and on
 * each restart it asks AuthInfoViewModel for the current status, which arrives through
 * checkRecognizedResult, is kept in authResult and is bound to the layout. Face recognition chains
 * asynchronous steps. A request-0 result uploads the captured photo, and a non-empty upload result
 * is passed to verifyFace. The verify result then opens either a success screen or a mismatch
 * screen. The mismatch screen is started for request 100, so an OK result from it restarts
 * recognition.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.component.SJBUtils;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAuthInfoBinding;
import com.dalmevio.mlw.rentcustomer.model.FaceVerifyResultEntity;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.TransferActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.viewmodel.AuthInfoViewModel;
import com.jinxuan.rentcustomer.R;

import library.cdpdata.com.cdplibrary.CDPDataApi;
import library.cdpdata.com.cdplibrary.call.CallBackListener;

public class AuthInfoActivity extends BaseMVVMActivity<ActivityAuthInfoBinding, AuthInfoViewModel>
    implements View.OnClickListener {

  /**
   * Holds the latest status from the view model. It is null until the first check returns, and the
   * click branches that depend on it do nothing while it is null.
   */
  private UserAuthenticationResultEntity authResult;

  @Override protected int getLayoutId() {
    return R.layout.activity_auth_info;
  }

  @Override protected void initData(Bundle savedInstanceState) {
    viewModel.checkRecognized();
  }

  @Override protected void initView(Bundle savedInstanceState) {
    binding.setClickListener(this);
  }

  /**
   * Observers use this activity as lifecycle owner, so they receive values only while it is active
   * and are removed when it is destroyed.
   */
  @Override protected void onViewModelReady(Bundle savedInstanceState) {
    viewModel.checkRecognizedResult.observe(this, new Observer<UserAuthenticationResultEntity>() {
      @Override public void onChanged(UserAuthenticationResultEntity userAuthenticationResultEntity) {
        onRecognizedResult(userAuthenticationResultEntity);
      }
    });

    // The upload result is a string, and a null or empty value is treated as a failed upload.
    viewModel.uploadPicResult.observe(this, new Observer<String>() {
      @Override public void onChanged(String faceVerifyEntity) {
        if (!TextUtils.isEmpty(faceVerifyEntity)) {
          verifyFace(faceVerifyEntity);
        } else {
          onUploadFailed();
        }
      }
    });

    viewModel.verifyFaceAndIdResult.observe(this, new Observer<FaceVerifyResultEntity>() {
      @Override public void onChanged(FaceVerifyResultEntity faceVerifyResultEntity) {
        handleFaceVerifyResult(faceVerifyResultEntity);
      }
    });
  }

  private void onUploadFailed() {

  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 0 is face capture. RESULT_OK (-1) uploads SJBUtils.PHOTO_PATH, and any other code
    // becomes a mismatch message. Request 100 comes from showFaceMismatchResult, and OK there
    // retries recognition.
    switch (requestCode) {
      case 0:
        if (resultCode == -1) {
          viewModel.uploadPhoto(SJBUtils.PHOTO_PATH);
        } else {
          String errMsg = SJBUtils.getResultMessage(resultCode);
          showFaceMismatchResult(errMsg);
        }
        break;
      case 100:
        if (resultCode == RESULT_OK) {
          startFaceRecognition();
        }
        break;
    }
  }

  private void showFaceMismatchResult(String errMsg) {
    // Starts the result screen through TransferActivity with request code 100, which
    // onActivityResult treats as the retry path.
    final Intent intent = AuthenticationResultActivity.createIntent(this, 6, false, errMsg);
    TransferActivity.startTransferForResult(this, 100, intent);
  }

  private void showFaceSuccessResult() {
    AuthenticationResultActivity.launch(this, 1);
  }

  /**
   * A null result is handled like an unsuccessful one and shows the face_id_mismatch text.
   */
  private void handleFaceVerifyResult(FaceVerifyResultEntity faceVerifyResultEntity) {
    if (faceVerifyResultEntity != null && faceVerifyResultEntity.isSuccess()) {
      showFaceSuccessResult();
    } else {
      String errMsg = getString(R.string.face_id_mismatch);
      showFaceMismatchResult(errMsg);
    }
  }

  private void verifyFace(String filePath) {
    viewModel.verifyFace(filePath);
  }

  private void onRecognizedResult(UserAuthenticationResultEntity userAuthenticationResult) {
    authResult = userAuthenticationResult;
    binding.setUserAuthResult(userAuthenticationResult);
  }

  /**
   * For the title bar, a recognized user must first confirm in the unbind dialog. A user who only
   * passed the two-element check goes straight to UnbindAuthCardActivity with the flag false. In
   * every other case nothing happens.
   */
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tbv_title_bar:
        if (authResult != null) {
          if (authResult.isRecognized()) {
            showUnbindDialog();
          } else if (authResult.isTwoElementPassed()) {
            UnbindAuthCardActivity.start(activity, false);
          }
        }
        break;

      case R.id.cl_face_recognition:
        startFaceRecognition();
        break;

      case R.id.cl_bank_card_recognition:
        // Bank card verification opens only when the status is known and the user is not already
        // beyond the bank card step.
        if (authResult != null && !authResult.isBeyondBankCardAuth()) {
          BankCardAuthActivity.launch(this, false, null, null);
        }
        break;

      case R.id.cl_manual_recognition:
        HoldIdCardActvity.openHoldCardGuide(this, "r2", true);
        break;
    }
  }

  private void showUnbindDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(
        getLayoutInflater().inflate(R.layout.dialog_unbind_warning, null))
        .setPositiveButton(R.string.to_unbind_id, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // The positive button opens the unbind screen with the flag true, unlike the direct
            // title-bar path, which passes false.
            UnbindAuthCardActivity.start(activity, true);
            dialog.dismiss();
          }
        })
        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });
    builder.create().show();
  }

  private void startFaceRecognition() {
    // Loading is shown before the permission request and is hidden only in the success callback,
    // before the SDK verification starts.
    showLoading();
    SJBUtils.requestCameraPermissions(this, new CallBackListener() {
      @Override public void onFailure(String s) {
        showError(s);
      }

      @Override public void onSuccess(String s) {
        hideLoading();
        CDPDataApi.getInstance().startVerify(activity, getApplicationContext());
      }
    });
  }

  /**
   * Refreshes the status each time the user comes back, so changes made on screens opened from
   * here show up in the bound layout.
   */
  @Override protected void onRestart() {
    super.onRestart();
    viewModel.checkRecognized();
  }

  @Override protected void onResume() {
    super.onResume();
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, AuthInfoActivity.class));
  }

  /**
   * Returns the intent without starting it, so callers such as AuthUtils can route it through
   * TransferActivity.
   */
  public static Intent createIntent(Context context) {
    return new Intent(context, AuthInfoActivity.class);
  }

}
