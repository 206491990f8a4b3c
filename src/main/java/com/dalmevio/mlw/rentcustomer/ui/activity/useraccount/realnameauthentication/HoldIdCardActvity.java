/*
 * Collects three ID-card photos (front, back and the user holding the card) plus a name and ID
 * number, uploads the photos and submits them for manual verification. On start it asks whether
 * the two-element check passed. If it did, the fields come from that result; if not, locally
 * stored OCR info is loaded and may prefill the front and back photos. Each photo slot is a
 * ViewHolder that tracks its local path, where the photo came from and its uploaded URL. The codes
 * 4353, 4354 and 4355 identify the front, back and hold slots across picking, upload callbacks and
 * results. The Next button uploads only the photos not yet uploaded. Each successful upload calls
 * verifyManualInfo, which submits once all three URLs exist, and the card upload result then
 * chooses the next screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityHoldIdCardLayoutBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ShootCardLayout2Binding;
import com.dalmevio.mlw.rentcustomer.model.CardUploadResultEntity;
import com.dalmevio.mlw.rentcustomer.model.OcrIDCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.UploadResultEntity;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.viewmodel.HoldIdCardViewModel;
import com.dalmevio.mlw.rentcustomer.ui.dialog.SimpleDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.camera.MlwCameraActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.camera.RealPathFromUrlUtils;
import com.dalmevio.mlw.rentcustomer.util.BitmapUtils;
import com.dalmevio.mlw.rentcustomer.util.FileUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.dalmevio.mlw.rentcustomer.util.ViewUtils;
import com.jinxuan.rentcustomer.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Map;

import rx.functions.Action1;

/**
 * 上传手持身份证界面
 */
public class HoldIdCardActvity extends BaseMVVMActivity<ActivityHoldIdCardLayoutBinding, HoldIdCardViewModel> implements View.OnClickListener {

    /**
     * One holder per photo slot, matched to request codes 4353, 4354 and 4355 in every dispatch
     * below.
     */
    private ViewHolder frontHolder;
    private ViewHolder backHolder;
    private ViewHolder holdHolder;

    private SimpleDialog photoDialog;
    private String reason;
    /**
     * Starts from the intent extra and is OR-ed with the check result, so once true it stays true.
     */
    private boolean isTwoElementPassed = false;
    private String sexString;
    /**
     * Null until verifyManualInfo runs with all three URLs; passed to the merge screen when the
     * card upload result is 2 or 3.
     */
    private Map<String, String> verifiedCardInfo;

    /**
     * Resets only the failed slot, so its local file is cleared and must be chosen again. Slots
     * already uploaded keep their URLs and are not re-sent on the next submit. The button stays
     * disabled until the next photo result calls updateNextButton.
     */
    private void onUploadFailed(int requestCode, String error) {
        hideLoading();
        if (requestCode == 4353) {
            frontHolder.reset();
        } else if (requestCode == 4354) {
            backHolder.reset();
        } else if (requestCode == 4355) {
            holdHolder.reset();
        }
        binding.submitButton.setEnabled(false);
        TipTool.showTip(this, "上传失败，请重拍", TipTool.Status.WRONG);
    }

    /**
     * Setting the URL also marks the slot's current path as uploaded. verifyManualInfo returns
     * early until every slot has a URL, so when several uploads run at once, only the last one to
     * finish submits.
     */
    private void onUploadSuccess(int requestCode, String url) {
        if (requestCode == 4353) {
            frontHolder.setRemoteUrl(url);
        } else if (requestCode == 4354) {
            backHolder.setRemoteUrl(url);
        } else if (requestCode == 4355) {
            holdHolder.setRemoteUrl(url);
        }
        verifyManualInfo();
    }

    /**
     * The album result arrives under the slot's pick code, carrying a URI rather than an
     * image_path extra, so onActivityResult marks it as coming from the album.
     */
    private void pickFromAlbum(final int request) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent getImageByalbum = new Intent(Intent.ACTION_PICK);
                            getImageByalbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            activity.startActivityForResult(getImageByalbum, request);
                        } else {
                            // Oups permission denied
                            TipTool.showTip(activity, activity.getString(R.string.need_storage_permission_desc, "示例应用"), TipTool.Status.WRONG);
                        }
                    }
                });
    }

    private void handleTwoElementCheck(UserAuthenticationResultEntity result) {
        isTwoElementPassed |= result.isTwoElementPassed();
        if (isTwoElementPassed) {
            binding.idNumberEditText.setText(result.getCard_account_name());
            binding.nameEditText.setText(result.getCard_number());
            sexString = result.getSexString();
        } else {
            // The OCR info arrives through getNativeIDCardInfoResult and is handled by
            // fillOcrInfo; the hint view tells the user the check did not pass.
            viewModel.getNativeIDCardInfo();
            binding.hintView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The listener is replaced on each show, so the codes always belong to the slot just tapped.
     * Dialog item 0 opens the camera with both codes, item 1 opens the album with the pick code,
     * and either choice dismisses the dialog.
     */
    private void showPhotoDialog(final int shootRequest, final int pickRequest) {
        photoDialog.show();
        photoDialog.setOnItemClickListener(new SimpleDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    MlwCameraActivity.startForResult(activity, shootRequest, pickRequest);
                } else if (position == 1) {
                    pickFromAlbum(pickRequest);
                }
                photoDialog.dismiss();
            }
        });
    }

    /**
     * Opens the guide page with a continue label; the intent built by createIntent is the next
     * target, carrying the reason and the check state into this activity.
     */
    public static void openHoldCardGuide(Activity activity,String reason,boolean isTwoElementPassed) {
        WebActivity.startWithNextTarget(activity,
                "http://m.app.example/electronic/holdcard",
                activity.getString(R.string.i_know_go_on_apply),
                createIntent(activity,reason,isTwoElementPassed));
    }


    private static Intent createIntent(Activity activity,String reason,boolean isTwoElementPassed){
        Intent i  = new Intent(activity, HoldIdCardActvity.class);
        i.putExtra("reason",reason);
        i.putExtra("isTwoElementPassed",isTwoElementPassed);
        return i;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        reason = getIntent().getStringExtra("reason");
        isTwoElementPassed = getIntent().getBooleanExtra("isTwoElementPassed", false);
        // The answer is delivered to handleTwoElementCheck through checkRecognizedResult.
        viewModel.checkRecognized();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        binding.setClickHandler(this);

        photoDialog = new com.dalmevio.mlw.rentcustomer.ui.dialog.SimpleDialog(activity);
        // Item order matters: showPhotoDialog treats position 0 as the camera and position 1 as
        // the album.
        photoDialog.setItems(getResources().getStringArray(R.array.upload_image));

        // Each holder starts on its placeholder drawable and hint text until a photo is set.
        frontHolder = new ViewHolder(binding.idCardBackBinding, R.drawable.img_sfzrx, R.string.shoot_id_card_front);
        backHolder = new ViewHolder(binding.idCardFrontBinding, R.drawable.img_sfzgh, R.string.shoot_id_card_back);
        holdHolder = new ViewHolder(binding.idCardHoldBinding, R.drawable.img_sfzps, R.string.shoot_hold_id_card);

        // The name and ID fields are read-only; only the check result or OCR info fills them.
        ViewUtils.setEditEnabled(binding.idNumberEditText, false);
        ViewUtils.setEditEnabled(binding.nameEditText, false);

        binding.toolBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HoldIdCardActvity.this.finish();
            }
        });
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        viewModel.checkRecognizedResult.observe(this, new Observer<UserAuthenticationResultEntity>() {
            @Override
            public void onChanged(UserAuthenticationResultEntity result) {
                handleTwoElementCheck(result);
            }
        });
        viewModel.uploadResult.observe(this, new Observer<UploadResultEntity>() {
            @Override
            public void onChanged(UploadResultEntity uploadResultEntity) {
                // A null URL means the upload failed; the request code routes the outcome to the
                // right slot.
                String url = uploadResultEntity.url;
                if (url == null) {
                    onUploadFailed(uploadResultEntity.requestCode, uploadResultEntity.errorMsg);
                } else {
                    onUploadSuccess(uploadResultEntity.requestCode, url);
                }
            }
        });
        viewModel.cardUploadResultResult.observe(this, new Observer<CardUploadResultEntity>() {
            @Override
            public void onChanged(CardUploadResultEntity resultEntity) {
                handleCardUploadResult(resultEntity);
            }
        });
        viewModel.getNativeIDCardInfoResult.observe(this, new Observer<OcrIDCardInfoEntity>() {
            @Override
            public void onChanged(OcrIDCardInfoEntity ocrIDCardInfoEntity) {
                fillOcrInfo(ocrIDCardInfoEntity);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick usually returns no data and is ignored. The camera returns its file in
        // the "image_path" extra. Otherwise the data URI is resolved to a file path, and the slot
        // records it as an album file so it is never deleted.
        if (data == null) return;
        String path = data.getStringExtra("image_path");
        boolean fromAlbum = false;
        if (TextUtils.isEmpty(path)) {
            Uri uri = data.getData();
            if (uri == null) return;
            path = RealPathFromUrlUtils.getPath(activity, uri);
            fromAlbum = true;
        }

        // A path that is not an existing file leaves the slot unchanged. Unknown request codes are
        // ignored, but the button state is still refreshed.
        if (requestCode == 4353) {
            if (FileUtil.isExistingFile(path)) {
                frontHolder.setImage(path, fromAlbum);
            }
        } else if (requestCode == 4354) {
            if (FileUtil.isExistingFile(path)) {
                backHolder.setImage(path, fromAlbum);
            }
        } else if (requestCode == 4355) {
            if (FileUtil.isExistingFile(path)) {
                holdHolder.setImage(path, fromAlbum);
            }
        }

        updateNextButton();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each slot passes a shoot code and a pick code; the pick code is also the slot's
            // upload request code.
            case R.id.ll_front:
                showPhotoDialog(8449, 4353);
                break;
            case R.id.ll_back:
                showPhotoDialog(8450, 4354);
                break;
            case R.id.ll_hold:
                showPhotoDialog(8451, 4355);
                break;
            case R.id.bt_next:
                uploadPendingPhotos();
                break;
            case R.id.tbv_title_bar:
                WebActivity.start(activity, "http://m.app.example/electronic/holdcard");
            default:
                break;
        }
    }

    /**
     * Returns silently unless all three slots have a local photo. Example: front and back already
     * uploaded and the hold photo retaken means only 4355 is sent. If every slot is already
     * uploaded, for example after a submission rejected with error 1, it resubmits without
     * uploading again. Loading is hidden by onUploadFailed or handleCardUploadResult.
     */
    private void uploadPendingPhotos() {
        if (TextUtils.isEmpty(frontHolder.getFilePath())
                || TextUtils.isEmpty(backHolder.getFilePath())
                || TextUtils.isEmpty(holdHolder.getFilePath())) {
            return;
        }
        showLoading();
        if (frontHolder.isUploaded() && backHolder.isUploaded() && holdHolder.isUploaded()) {
            verifyManualInfo();
            return;
        }
        if (!frontHolder.isUploaded()) {
            viewModel.uploadPhoto(4353, frontHolder.getFilePath());
        }
        if (!backHolder.isUploaded()) {
            viewModel.uploadPhoto(4354, backHolder.getFilePath());
        }
        if (!holdHolder.isUploaded()) {
            viewModel.uploadPhoto(4355, holdHolder.getFilePath());
        }
    }

    /**
     * Guards against partial uploads, so it can be called after every single upload. The map it
     * gets back is kept for the merge screen.
     */
    private void verifyManualInfo() {
        if (TextUtils.isEmpty(frontHolder.getRemoteUrl()) || TextUtils.isEmpty(backHolder.getRemoteUrl()) || TextUtils.isEmpty(holdHolder.getRemoteUrl())) {
            return;
        }

        String accountName = binding.nameEditText.getText() != null ? binding.nameEditText.getText().toString() : null;
        String idNum = binding.idNumberEditText.getText() != null ? binding.idNumberEditText.getText().toString() : null;
        verifiedCardInfo = viewModel.verifyManualCardInfo(isTwoElementPassed, idNum, accountName, sexString, frontHolder.getRemoteUrl(), backHolder.getRemoteUrl(), holdHolder.getRemoteUrl(), reason);
    }

    /**
     * Only local photos are required here; uploading happens after the button is pressed.
     */
    private void updateNextButton() {
        boolean enable = !TextUtils.isEmpty(frontHolder.getFilePath())
                && !TextUtils.isEmpty(backHolder.getFilePath())
                && !TextUtils.isEmpty(holdHolder.getFilePath());
        binding.submitButton.setEnabled(enable);
    }

    /**
     * A null result leaves the slots as they are but still refreshes the button. OCR can supply
     * only the front and back photos, so the hold photo always comes from the user.
     */
    private void fillOcrInfo(OcrIDCardInfoEntity ocrIDCardInfoEntity) {
        if (ocrIDCardInfoEntity != null) {
            binding.idNumberEditText.setText(ocrIDCardInfoEntity.name);
            binding.nameEditText.setText(ocrIDCardInfoEntity.idcard);
            sexString = ocrIDCardInfoEntity.sex;
            frontHolder.setImage(ocrIDCardInfoEntity.cardFrontFilePath, ocrIDCardInfoEntity.cardFrontFromAlbum);
            backHolder.setImage(ocrIDCardInfoEntity.cardBackFilePath, ocrIDCardInfoEntity.cardBackFromAlbum);
        }
        updateNextButton();
    }

    /**
     * Error 0 opens result screen 2, error 1 shows the server's description, error 2 opens the
     * merge screen without an old account and error 3 opens it with one. Manual mode lets
     * idCardInfo be null. Any other value only hides loading.
     */
    private void handleCardUploadResult(CardUploadResultEntity resultEntity) {
        hideLoading();
        switch (resultEntity.getError()) {
            case 0:
                AuthenticationResultActivity.launch(activity, 2);
                break;
            case 1:
                TipTool.showTip(activity, resultEntity.getDesc(), TipTool.Status.WRONG);
                break;
            case 2:
                ConfirmMergeAccountActivity.start(this, null, verifiedCardInfo, null, true);
                break;
            case 3:
                ConfirmMergeAccountActivity.start(this, resultEntity.getData().getOld_user_info(), verifiedCardInfo, null, true);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hold_id_card_layout;
    }


    /**
     * Per-slot state. uploadedPath records which filePath the remoteUrl belongs to, so a new photo
     * makes the slot count as not uploaded even before its URL is cleared.
     */
    class ViewHolder {

        private String filePath;
        private boolean fromAlbum = false;

        private String remoteUrl;
        private String uploadedPath = null;

        private int imageRes;
        private int hintRes;

        private ShootCardLayout2Binding binding;

        ViewHolder(ShootCardLayout2Binding b, int imageRes, int hintRes) {
            this.binding = b;
            this.init(imageRes, hintRes);
        }

        /**
         * Returns the slot to its placeholder, deletes a camera file and forgets the uploaded URL.
         */
        private void reset() {
            showPlaceholder();
            deleteTempFile();
            setRemoteUrl(null);
        }

        /**
         * Only non-album files are deleted, together with their media entry; filePath is cleared
         * either way.
         */
        private void deleteTempFile() {
            if (!fromAlbum && !TextUtils.isEmpty(filePath)) {
                FileUtil.deleteFileAndMedia(activity, filePath);
            }
            filePath = null;
        }

        private String getFilePath() {
            return filePath;
        }

        private String getRemoteUrl() {
            return remoteUrl;
        }

        private void init(int imageRes, int hintRes) {
            this.imageRes = imageRes;
            this.hintRes = hintRes;
            showPlaceholder();
        }

        /**
         * Example: uploading /a.jpg sets uploadedPath to /a.jpg and this returns true; retaking
         * gives /b.jpg, and setImage clears the URL, so it returns false.
         */
        private boolean isUploaded() {
            return !TextUtils.isEmpty(getFilePath()) && TextUtils.equals(getFilePath(), uploadedPath);
        }

        private void showPlaceholder() {
            binding.desc.setText(hintRes);
            binding.desc.setVisibility(View.VISIBLE);
            binding.iconCamera.setVisibility(View.VISIBLE);
            binding.shootSuccess.setVisibility(View.GONE);
            binding.photo.setImageResource(imageRes);
        }

        private void setImage(String path, boolean fromAlbum) {
            // Setting the same path that was already uploaded keeps its URL, so it is not uploaded
            // again.
            if (!TextUtils.isEmpty(path) && TextUtils.equals(uploadedPath, path)) {
                return;
            }
            // the old file is judged by its own origin before the new one replaces it
            deleteTempFile();
            this.fromAlbum = fromAlbum;
            this.filePath = path;
            if (!TextUtils.isEmpty(filePath)) {
                showPreview();
            }
            // Any URL from an earlier photo is dropped, so the new photo must be uploaded.
            setRemoteUrl(null);
        }

        private void setRemoteUrl(String url) {
            this.remoteUrl = url;
            // Takes the path at the moment the URL arrives; a null URL also clears the uploaded
            // marker.
            this.uploadedPath = url == null ? null : getFilePath();
        }

        private void showPreview() {
            if (!TextUtils.isEmpty(filePath)) {
                binding.desc.setVisibility(View.GONE);
                binding.iconCamera.setVisibility(View.GONE);
                binding.shootSuccess.setVisibility(View.VISIBLE);
                Bitmap bitmap;
                // Album images are decoded at a sample size for the view's current size; camera
                // files are decoded in full and passed through adjustBitmap.
                if (fromAlbum) {
                    bitmap = BitmapUtils.decodeSampledBitmap(filePath, binding.photo.getWidth(), binding.photo.getHeight());
                    bitmap = BitmapUtils.prepareForDisplay(bitmap);
                } else {
                    bitmap = BitmapUtils.adjustBitmap(BitmapFactory.decodeFile(filePath));
                    bitmap = BitmapUtils.prepareForDisplay(bitmap);
                }
                binding.photo.setImageBitmap(bitmap);
            }
        }
    }
}
