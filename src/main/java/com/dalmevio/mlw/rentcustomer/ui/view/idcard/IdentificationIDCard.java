/*
 * Collects photos of both sides of an ID card and has them recognized and uploaded. Tapping a side
 * stores its request codes and opens a camera-or-album dialog. The host must pass the result to
 * onActivityResult, which shows the image and, once both sides have a file, calls tryUpload to
 * send each side not yet uploaded to the presenter. Presenter callbacks keep each returned URL in
 * the image view's tag, submitBothSides sends both URLs when both are present, and showOcrResult
 * hands the filled model to IdentificationCallbacks. Codes 4353 and 4354 mean front and back
 * throughout.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.idcard;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ViewIdentificationIdcardBinding;
import com.dalmevio.mlw.rentcustomer.model.OcrIDCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.UpdateInfoEntity;
import com.dalmevio.mlw.rentcustomer.presenter.ShootingIDCardPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ShootingIDCardContract;
import com.dalmevio.mlw.rentcustomer.ui.dialog.SimpleDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.camera.MlwCameraActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.camera.RealPathFromUrlUtils;
import com.dalmevio.mlw.rentcustomer.util.BitmapUtils;
import com.dalmevio.mlw.rentcustomer.util.FileUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class IdentificationIDCard extends LinearLayout implements ShootingIDCardContract.View,
    View.OnClickListener {

  private BaseBaseActivity activity;

  private ViewIdentificationIdcardBinding binding;

  /**
   * Local files of the images on display. They are null after a reset, and tryUpload waits until
   * both are set.
   */
  private String frontFilePath;
  private String backFilePath;
  /**
   * These hold the local path that was last uploaded, not a server URL. When one equals the
   * current file path, that side needs no new upload. The URL itself sits in the image view's tag.
   */
  private String frontUploadedUrl;
  private String backUploadedUrl;

  private ShootingIDCardContract.Presenter presenter;
  private IdentificationCallbacks callbacks;
  /**
   * Set by onClick before the dialog opens: 4353 or 4354 for the side, and 8449 or 8450 for the
   * camera. The dialog's item handler reads them later.
   */
  private int pendingRequestCode;
  private int cameraRequestCode;
  private SimpleDialog selectDialog;
  private AlertDialog errorDialog;

  /**
   * These choose the decoder in showFrontImage and showBackImage. Album images are sampled to the
   * view size; camera images are decoded in full and passed through adjustBitmap.
   */
  private boolean frontFromAlbum;
  private boolean backFromAlbum;

  public IdentificationIDCard(Context context) {
    this(context, null);
  }

  public IdentificationIDCard(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IdentificationIDCard(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The context must be a BaseBaseActivity or this cast throws. It is used for loading, errors,
    // permissions and starting activities.
    this.activity = (BaseBaseActivity) context;
    LayoutInflater factory = LayoutInflater.from(context);
    binding =
        DataBindingUtil.inflate(
            factory, R.layout.view_identification_idcard, this, true);
    createPresenter();

    initDialogs();
  }

  /**
   * True only for a non-empty path equal to the last uploaded one. Picking a new file, e.g.
   * replacing /a.jpg with /b.jpg, makes it false again.
   */
  private boolean isBackUploaded() {
    return !TextUtils.isEmpty(backFilePath) && TextUtils.equals(backFilePath, backUploadedUrl);
  }

  private boolean isFrontUploaded() {
    return !TextUtils.isEmpty(frontFilePath) && TextUtils.equals(frontFilePath, frontUploadedUrl);
  }

  private void showBackImage(String imgPath) {

    // Showing again the path already uploaded is skipped, which keeps its tag URL and avoids
    // another decode. Any other path clears the marker and the tag, so submitBothSides waits for
    // this side's new upload.
    if (!TextUtils.isEmpty(imgPath) && TextUtils.equals(backUploadedUrl, imgPath)) {
      return;
    }

    backFilePath = imgPath;
    backUploadedUrl = null;
    binding.imgBack.setTag(null);

    binding.iconTvBack.setVisibility(GONE);
    binding.tvBack.setVisibility(VISIBLE);

    binding.imgBack.setImageBitmap(BitmapUtils.prepareForDisplay(
        backFromAlbum ? BitmapUtils.decodeSampledBitmap(backFilePath, binding.imgBack.getWidth(),
            binding.imgBack.getHeight())
            : BitmapUtils.adjustBitmap(BitmapFactory.decodeFile(backFilePath))));
  }

  private void showFrontImage(String imgPath) {

    if (!TextUtils.isEmpty(imgPath) && TextUtils.equals(frontUploadedUrl, imgPath)) {
      return;
    }

    frontFilePath = imgPath;
    frontUploadedUrl = null;
    binding.imgFront.setTag(null);

    binding.iconTvFront.setVisibility(GONE);
    binding.tvFront.setVisibility(VISIBLE);

    binding.imgFront.setImageBitmap(BitmapUtils.prepareForDisplay(
        frontFromAlbum ? BitmapUtils.decodeSampledBitmap(frontFilePath, binding.imgFront.getWidth(),
            binding.imgFront.getHeight())
            : BitmapUtils.adjustBitmap(BitmapFactory.decodeFile(frontFilePath))));

  }

  /**
   * Returns to the placeholder with path and marker cleared, so tryUpload will not run until this
   * side is picked again.
   */
  private void resetBackImage() {
    binding.iconTvBack.setVisibility(VISIBLE);
    binding.tvBack.setVisibility(GONE);
    binding.imgBack.setImageResource(R.drawable.img_sfzgh);
    binding.imgBack.setTag(null);

    backFilePath = null;
    backUploadedUrl = null;
  }

  private void resetFrontImage() {
    binding.iconTvFront.setVisibility(VISIBLE);
    binding.tvFront.setVisibility(GONE);
    binding.imgFront.setImageResource(R.drawable.img_sfzrx);
    binding.imgFront.setTag(null);

    frontFilePath = null;
    frontUploadedUrl = null;
  }

  private void pickImageFromAlbum() {

    // Both storage permissions are requested. If they are granted, the picker is started with
    // pendingRequestCode, so the result comes back tagged with the side that was tapped. If they
    // are refused, only a tip is shown.
    RxPermissions permissions = new RxPermissions(activity);
    permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE)
        .subscribe(new Action1<Boolean>() {
          @Override
          public void call(Boolean granted) {
            if (granted) {

              Intent intent = new Intent(Intent.ACTION_PICK);
              intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
              activity.startActivityForResult(intent, pendingRequestCode);
            } else {
              TipTool.showTip(activity,
                  activity.getString(R.string.need_storage_permission_desc,
                      "\u793a\u4f8b\u79df\u623f"), TipTool.Status.WRONG);
            }
          }
        });
  }

  private void createPresenter() {
    presenter = new ShootingIDCardPresenter();
    presenter.attachView(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The window goes with the host activity, so the presenter lets go of this view and cancels
    // its pending requests.
    presenter.onDestroy();
  }

  /**
   * Runs only when both files are set. If both sides are uploaded it goes straight to
   * submitBothSides; otherwise it asks for recognition only on the stale sides, e.g. after
   * replacing just the back image only 4354 is sent. Loading is hidden in showError, onOcrFailed
   * or showOcrResult, not here.
   */
  private void tryUpload() {

    if (!TextUtils.isEmpty(frontFilePath) && !TextUtils.isEmpty(backFilePath)) {
      activity.showLoading();
      if (isFrontUploaded() && isBackUploaded()) {
        submitBothSides();
      } else {
        if (!isFrontUploaded()) {
          presenter.recognizeIdCard(4353, frontFilePath);
        }
        if (!isBackUploaded()) {
          presenter.recognizeIdCard(4354, backFilePath);
        }
      }
    }
  }

  private void onBackUploaded(String url) {
    // An empty URL clears both tag and marker, so the side counts as not uploaded and
    // submitBothSides will not send. Otherwise the marker records which file the URL belongs to.
    binding.imgBack.setTag(TextUtils.isEmpty(url) ? null : url);
    backUploadedUrl = TextUtils.isEmpty(url) ? null : backFilePath;
  }

  private void onFrontUploaded(String url) {
    binding.imgFront.setTag(TextUtils.isEmpty(url) ? null : url);
    frontUploadedUrl = TextUtils.isEmpty(url) ? null : frontFilePath;
  }

  private void submitBothSides() {
    // Called after each upload success. The first of the two successes finds one tag missing and
    // does nothing; the second sends both URLs.
    if (binding.imgBack.getTag() != null && binding.imgFront.getTag() != null) {
      presenter.uploadIdCardImage(binding.imgFront.getTag().toString(),
          binding.imgBack.getTag().toString());
    }
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A result with no data, e.g. when the user backs out, has nothing to show.
    if (data == null) {
      return;
    }

    String imgPath = data.getStringExtra("image_path");
    // Only a camera result carries the extra, so its absence marks an album pick.
    boolean fromAlbum = TextUtils.isEmpty(imgPath);

    Uri uri = data.getData();

    if (TextUtils.isEmpty(imgPath)) {
      if (uri == null) {
        return;
      }
      // Without the extra, the path is resolved from the result URI; with neither, the result is
      // dropped.
      imgPath = RealPathFromUrlUtils.getPath(activity, uri);
    }

    // A path that is not an existing file is not shown, and tryUpload then does not run.
    boolean shown = false;
    // Only codes 4353 and 4354 are handled, so at most one branch runs for a result.
    if (requestCode == 4353 && FileUtil.isExistingFile(imgPath)) {
      frontFromAlbum = fromAlbum;
      showFrontImage(imgPath);
      shown = true;
    }

    if (requestCode == 4354 && FileUtil.isExistingFile(imgPath)) {
      backFromAlbum = fromAlbum;
      showBackImage(imgPath);
      shown = true;
    }

    if (shown) {
      tryUpload();
    }
  }

  /**
   * Resets both sides; the album flags are left as they are.
   */
  public void clearImages() {
    resetFrontImage();
    resetBackImage();
  }

  @Override
  public void showLoading() {
    activity.showLoading();
  }

  @Override
  public void hideLoading() {
    activity.hideLoading();
  }

  @Override
  public void showError(String msg) {
    activity.showError(msg);
    activity.hideLoading();

    // Besides reporting the message, both images are dropped, so the user has to pick both sides
    // again.
    resetFrontImage();
    resetBackImage();
  }

  @Override
  public void onUploadSuccess(int requestCode, String imgUrl) {
    if (requestCode == 4353) {
      onFrontUploaded(imgUrl);
    } else if (requestCode == 4354) {
      onBackUploaded(imgUrl);
    }
    // This runs even for an unknown code, but it only sends when both tags are set.
    submitBothSides();
  }

  @Override
  public void onOcrFailed(int requestCode, String msg) {
    // Only the failed side is reset. The other keeps its file and upload, so a new pick for this
    // side sends just that one again.
    if (requestCode == 4353) {
      resetFrontImage();
    }

    if (requestCode == 4354) {
      resetBackImage();
    }

    activity.hideLoading();

    errorDialog.show();
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.ll_front) {
      pendingRequestCode = 4353;
      cameraRequestCode = 8449;
      selectDialog.show();
    } else if (id == R.id.ll_back) {
      pendingRequestCode = 4354;
      cameraRequestCode = 8450;
      selectDialog.show();
    }
  }

  @Override
  public void showOcrResult(OcrIDCardInfoEntity model) {
    // Both tags must be set here, as they are once submitBothSides has sent the request. The file
    // paths and album flags are passed along with the URLs, and with no callbacks set the model is
    // dropped.
    model.cardFrontUrl = binding.imgFront.getTag().toString();
    model.cardBackUrl = binding.imgBack.getTag().toString();
    model.cardBackFilePath = backFilePath;
    model.cardFrontFilePath = frontFilePath;
    model.cardFrontFromAlbum = frontFromAlbum;
    model.cardBackFromAlbum = backFromAlbum;

    activity.hideLoading();

    if (callbacks != null) {
      callbacks.onIdCardRecognized(model);
    }
  }

  @Override
  public void showUpdateDialog(UpdateInfoEntity model) {

  }

  public void setIdentificationCallbacks(IdentificationCallbacks callbacks) {
    this.callbacks = callbacks;
  }

  protected void initDialogs() {
    binding.setClickListener(this);

    // Built once and reused for every failure in onOcrFailed; its button only hides it.
    errorDialog =
        new AlertDialog.Builder(activity)
            .setMessage("\u8eab\u4efd\u8bc1\u8bc6\u522b\u5931\u8d25\uFF0C\u8bf7\u91cd\u62cd")
            .setPositiveButton("\u77e5\u9053\u4e86", new DialogInterface.OnClickListener() {

              @Override
              public void onClick(DialogInterface dialog, int which) {
                errorDialog.hide();
              }
            }).create();

    selectDialog = new SimpleDialog(activity);
    selectDialog.setItems(getResources().getStringArray(R.array.upload_image));
    selectDialog.setOnItemClickListener(new SimpleDialog.OnItemClickListener() {

      @Override
      public void onItemClick(int position) {

        // Position 0 opens the camera and position 1 the album, matching the order of
        // upload_image. The album flag is set in onActivityResult from the result itself, so it
        // is in place when the image is decoded.
        if (position == 0) {
          MlwCameraActivity.startForResult(activity, cameraRequestCode, pendingRequestCode);
        } else if (position == 1) {
          pickImageFromAlbum();
        }

        // The dialog is closed after either choice, and after any other position.
        selectDialog.dismiss();
      }
    });
  }
}
