/*
 * Runs the two-photo capture step for a non-ID document. Tapping either card opens a chooser for
 * camera or gallery, the chosen file is shown in that card, and once both sides hold a photo the
 * confirm button uploads them. Each side has its own ViewHolder, keyed by request code 4353 for
 * the front and 4355 for the back. The same codes tag activity results and view-model upload
 * results, so both paths return to the right holder. The info screen opens only after both upload
 * URLs are present.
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

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityShootingOtherDocumentBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ShootCardLayout2Binding;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.viewmodel.ShootingOtherCardViewModel;
import com.dalmevio.mlw.rentcustomer.ui.dialog.SimpleDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.camera.MlwCameraActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.camera.RealPathFromUrlUtils;
import com.dalmevio.mlw.rentcustomer.util.BitmapUtils;
import com.dalmevio.mlw.rentcustomer.util.FileUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class ShootingOtherDocumentsActivity extends BaseMVVMActivity<ActivityShootingOtherDocumentBinding,ShootingOtherCardViewModel>
		implements View.OnClickListener {
	private SimpleDialog dialog;
	private ViewHolder frontHolder;
	private ViewHolder backHolder;
	/**
	 * Read from the "type" extra set by createIntent; it picks the screen texts and is forwarded
	 * to the info screen.
	 */
	private String documentType;
	private ShootingOtherDocumentsVisualData data;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shooting_other_document;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		documentType = getIntent().getStringExtra("type");
		data = viewModel.getData(documentType);
		binding.hintOne.setText(data.title);
		binding.hintTwo.setText(data.subtitle);
		// Each holder starts in its placeholder state with the image and label for this document
		// type.
		frontHolder = new ViewHolder(binding.frontCardLayout, data.frontImageResId, data.frontLabel);
		backHolder = new ViewHolder(binding.backCardLayout, data.backImageResId, data.backLabel);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		binding.setClickListener(this);
		// Stays disabled until updateNextButton sees a photo path on both sides.
		binding.confirmButton.setEnabled(false);
		dialog = new SimpleDialog(activity);
		// Item order matters: showImageSourceDialog treats index 0 as camera and index 1 as
		// gallery.
		dialog.setItems(getResources().getStringArray(R.array.upload_image));
	}

	@Override
	protected void onViewModelReady(Bundle savedInstanceState) {
		// Each upload posts one result tagged with the request code it was started with; a
		// non-null url means success, otherwise errorMsg carries the failure text.
		viewModel.uploadResult.observe(this, result->{
			String url = result.url;
			if (url != null) {
				onUploadSucceeded(result.requestCode, url);
			} else {
				onUploadFailed(result.requestCode, result.errorMsg);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null Intent leaves both sides unchanged.
		if (data == null) {
			return;
		}
		String photoPath;
		boolean fromCamera = false;
		photoPath = data.getStringExtra("image_path");
		// Results with an "image_path" extra keep fromCamera false. Otherwise the path is resolved
		// from the returned content Uri and flagged true, which makes showPhoto decode it sampled
		// and stops clearPhoto from deleting it later.
		if (TextUtils.isEmpty(photoPath)) {
			Uri uri = data.getData();
			if (uri == null) {
				return;
			}
			photoPath = RealPathFromUrlUtils.getPath(activity, uri);
			fromCamera = true;
		}
		if (requestCode == 4353) {
			// A path that is not an existing file is ignored, so the side keeps its previous
			// photo.
			if (FileUtil.isExistingFile(photoPath)) {
				frontHolder.setPhoto(photoPath, fromCamera);
			}
		} else if (requestCode == 4355) {
			if (FileUtil.isExistingFile(photoPath)) {
				backHolder.setPhoto(photoPath, fromCamera);
			}
		}
		// Runs for every result that reaches this point, even one with an unknown request code, so
		// the button always matches the current paths.
		updateNextButton();
	}

	@Override
	public void onClick(View v) {
		// Each card passes its own camera mode and request code; for example the front card uses
		// 8449 with 4353, so its result lands in frontHolder.
		switch (v.getId()) {
			case R.id.ll_front:
				showImageSourceDialog(8449, 4353);
				break;
			case R.id.ll_hold_front:
				showImageSourceDialog(8451, 4355);
				break;
			case R.id.bt_next:
				submitDocuments();
				break;
			case R.id.tbv_title_bar:
				WebActivity.start(activity, "http://m.rental.example/electronic/holdcard");
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void showImageSourceDialog(final int cameraMode, final int requestCode) {
		dialog.show();
		// The listener is replaced on every show, so the captured requestCode matches the card
		// just tapped; any item tap dismisses the dialog.
		dialog.setOnItemClickListener(index -> {
			if (index == 0) {
				MlwCameraActivity.startForResult(activity, cameraMode, requestCode);
			} else if (index == 1) {
				pickFromGallery(requestCode);
			}
			dialog.dismiss();
		});
	}

	private void pickFromGallery(final int requestCode) {
		//权限
		RxPermissions rxPermissions = new RxPermissions(activity);
		// RxPermissions emits true only when both storage permissions are granted; otherwise a tip
		// asks for storage access and no picker opens.
		rxPermissions
				.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean isGranted) {
						if (isGranted) {
							Intent intent = new Intent(Intent.ACTION_PICK);
							intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
							activity.startActivityForResult(intent, requestCode);
						} else {
							TipTool.showTip(activity, activity.getString(R.string.need_storage_permission_desc,
									"示例租房"), TipTool.Status.WRONG);
						}
					}
				});

	}

	private void updateNextButton() {
		// True only when both sides hold a non-empty photo path; upload state plays no part here.
		boolean enable = !TextUtils.isEmpty(frontHolder.getPhotoPath()) && !TextUtils.isEmpty(backHolder.getPhotoPath());
		binding.confirmButton.setEnabled(enable);
	}

	public static Intent createIntent(Activity activity, String documentType) {
		Intent intent = new Intent(activity, ShootingOtherDocumentsActivity.class);
		intent.putExtra("type", documentType);
		return intent;
	}

	/**
	 * One document side: tracks the shown photo file, which branch of onActivityResult it came
	 * from, the upload URL, and the local path that URL belongs to, so re-choosing the same file
	 * can reuse an earlier upload.
	 */
	class ViewHolder {

		private int imageResId;
		private String label;
		private ShootCardLayout2Binding binding;
		private boolean fromCamera = false;

		private String photoPath;
		private String uploadUrl;
		private String uploadedPath;

		ViewHolder(ShootCardLayout2Binding binding, int imageResId, String label) {
			this.binding = binding;
			init(imageResId, label);
		}

		private void init(int imageResId, String label) {
			this.imageResId = imageResId;
			this.label = label;
			resetView();
		}

		private void resetView() {
			binding.desc.setText(label);
			binding.desc.setVisibility(View.VISIBLE);
			binding.iconCamera.setVisibility(View.VISIBLE);
			binding.shootSuccess.setVisibility(View.GONE);
			binding.photo.setImageResource(imageResId);
		}

		private void clearPhoto() {
			// Only files with fromCamera false are deleted from storage and the media store; the
			// path is cleared either way.
			if (!fromCamera && !TextUtils.isEmpty(photoPath)) {
				FileUtil.deleteFileAndMedia(activity, photoPath);
			}
			this.photoPath = null;
		}

		private void setUploadUrl(String uploadUrl) {
			this.uploadUrl = uploadUrl;
			// Records which local path the URL belongs to; passing null clears both and marks the
			// side as not uploaded.
			uploadedPath = uploadUrl == null ? null : getPhotoPath();
		}

		private boolean isUploaded() {
			// True only if the current photo produced uploadUrl; for example, after a new file is
			// picked, uploadedPath still names the old one and this returns false.
			return TextUtils.isEmpty(getPhotoPath()) ? false : TextUtils.equals(getPhotoPath(), uploadedPath);
		}

		private String getUploadUrl() {
			return uploadUrl;
		}

		private String getPhotoPath() {
			return photoPath;
		}

		private void setPhoto(String photoPath, boolean fromCamera) {
			// Choosing the file that was already uploaded does nothing and keeps its URL; any
			// other path replaces the old photo and drops the upload.
			if (TextUtils.isEmpty(photoPath) || !TextUtils.equals(uploadedPath, photoPath)) {
				this.fromCamera = fromCamera;
				clearPhoto();
				this.photoPath = photoPath;
				if (!TextUtils.isEmpty(photoPath)) {
					showPhoto();
				}
				setUploadUrl(null);
			}
		}

		private void showPhoto() {
			if (!TextUtils.isEmpty(photoPath)) {
				binding.desc.setVisibility(View.GONE);
				binding.iconCamera.setVisibility(View.GONE);
				binding.shootSuccess.setVisibility(View.VISIBLE);
				// Camera-flagged files are sampled down to the view size, while others are decoded
				// in full and then adjusted. Both then pass through adjustBitmap.
				Bitmap photo = fromCamera
						? BitmapUtils.decodeSampledBitmap(photoPath, binding.photo.getWidth(), binding.photo.getHeight())
						: BitmapUtils.adjustBitmap(BitmapFactory.decodeFile(photoPath));
				photo = BitmapUtils.adjustBitmap(photo);
				binding.photo.setImageBitmap(photo);
			}
		}

		/**
		 * Used after a failed upload: restores the placeholder, removes the photo and forgets the
		 * URL, so the user must choose again.
		 */
		private void reset() {
			resetView();
			clearPhoto();
			setUploadUrl(null);
		}
	}

	private void submitDocuments() {
		// Does nothing unless both sides hold a photo.
		if (TextUtils.isEmpty(frontHolder.getPhotoPath()) || TextUtils.isEmpty(backHolder.getPhotoPath())) {
			return;
		}
		showLoading();
		// Only sides without a current upload are sent; if both are already uploaded, navigation
		// happens at once. The loading indicator stays up until goToInfo or onUploadFailed hides
		// it.
		if (!frontHolder.isUploaded() || !backHolder.isUploaded()) {
			if (!frontHolder.isUploaded()) {
				viewModel.uploadPhoto(4353, frontHolder.getPhotoPath());
			}
			if (!backHolder.isUploaded()) {
				viewModel.uploadPhoto(4355, backHolder.getPhotoPath());
			}
		} else {
			goToInfo();
		}
	}

	private void goToInfo() {
		// Called after each upload success; it returns quietly until both URLs exist, so the
		// second finished upload is the one that opens the info screen.
		if (TextUtils.isEmpty(frontHolder.getUploadUrl()) || TextUtils.isEmpty(backHolder.getUploadUrl())) {
			return;
		}
		hideLoading();
		OtherDocumentsInfoActivity.start(activity, documentType, frontHolder.getUploadUrl(), backHolder.getUploadUrl());
	}

	private void onUploadSucceeded(int requestCode, String uploadUrl) {
		// The request code decides which side gets the URL; an unknown code stores nothing but
		// still calls goToInfo.
		if (requestCode == 4353) {
			frontHolder.setUploadUrl(uploadUrl);
		} else if (requestCode == 4355) {
			backHolder.setUploadUrl(uploadUrl);
		}
		goToInfo();
	}

	private void onUploadFailed(int requestCode, String error) {
		if (requestCode == 4353) {
			// Only the failing side is reset, and the other keeps its photo and URL. The button is
			// disabled because the reset side no longer has a photo.
			frontHolder.reset();
		} else if (requestCode == 4355) {
			backHolder.reset();
		}
		binding.confirmButton.setEnabled(false);
		hideLoading();
		TipTool.showTip(this, "上传失败，请重拍", TipTool.Status.WRONG);
	}
}
