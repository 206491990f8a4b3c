/*
 * Drives the manual change-phone form: the user picks a card type, a rental status and a
 * nationality, types a name and card number, and supplies a card-front photo and a holding-card
 * photo from the camera or gallery. Edits and photo results call updateConfirmButton, which
 * enables confirm only when the form is complete. Confirming uploads each photo not yet uploaded
 * through the presenter. Each success arrives in showCodeSent, and once both remote paths exist
 * submitManualApply sends the application. Its success lands in dismissLoading, which routes to
 * the new-phone screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.changephonemanual;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseRouterMVPFragment;
import com.dalmevio.mlw.rentcustomer.model.NationalityGroupEntity;
import com.dalmevio.mlw.rentcustomer.model.event.CardTypeChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.event.IsRentChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.event.NationalityChangeEvent;
import com.dalmevio.mlw.rentcustomer.ui.activity.SingleChooseActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.SingleChooseGroupListActivity;
import com.dalmevio.mlw.rentcustomer.ui.dialog.SimpleDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.camera.MlwCameraActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.camera.RealPathFromUrlUtils;
import com.dalmevio.mlw.rentcustomer.util.BitmapUtils;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.FileUtil;
import com.dalmevio.mlw.rentcustomer.util.RxUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func0;

public class ChangePhoneManualFragment extends BaseRouterMVPFragment<ChangePhoneManualContract.Presenter> implements ChangePhoneManualContract.View, MlwEditTextItemView.EditTextChangedListener {
    @BindView(R.id.btn_confirm_info)
    MlwButton btnConfirmInfo;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mlwet_name)
    MlwEditTextItemView mlwet_name;
    @BindView(R.id.mlwet_card_num)
    MlwEditTextItemView mlwet_card_num;
    @BindView(R.id.mlwet_nationality)
    MlwEditTextItemView mlwet_nationality;
    @BindView(R.id.mlwet_is_rent)
    MlwEditTextItemView mlwet_is_rent;
    @BindView(R.id.mlwet_card_type)
    MlwEditTextItemView mlwet_card_type;
    @BindView(R.id.tv_upload_front_title)
    TextView tv_upload_front_title;
    @BindView(R.id.ll_front)
    View llFront;

    @BindView(R.id.tv_upload_hold_title)
    TextView tv_upload_hold_title;
    @BindView(R.id.ll_hold_front)
    View llHoldFront;

    /**
     * Source chooser whose items come from R.array.upload_image; showPhotoSourceDialog treats
     * position 0 as the camera and position 1 as the gallery.
     */
    private SimpleDialog dialog;

    /**
     * The exact strings in these lists are compared against field text by indexOf, by the switch
     * in submitManualApply and by the card-type checks, so their wording must match in every
     * place.
     */
    private ArrayList<String> cardTypes;
    private ArrayList<String> isRentOptions;
    /**
     * Flattened passport nationality list. It stays null until the presenter's first reply is
     * handled in showNationalities, and later passport picks reuse it without another request.
     */
    private ArrayList<SingleChooseGroupListActivity.Item> nationalityItems;

    /**
     * Photo state for the two upload slots. Both must be created in initData before any field
     * callback runs, because updateConfirmButton and showToast dereference them.
     */
    private ViewHolder frontHolder;
    private ViewHolder holdHolder;

    /**
     * Enables confirm only when all five text fields are non-blank, presenter.isPhoneChanged
     * returns true for the card type and number, and both photos have a local path; any other
     * state disables it. Only local paths are checked, so a picked photo that has not been
     * uploaded still counts.
     */
    private void updateConfirmButton() {
        if (StringUtil.isBlank(mlwet_is_rent.getText())
                || StringUtil.isBlank(mlwet_card_type.getText())
                || StringUtil.isBlank(mlwet_nationality.getText())
                || StringUtil.isBlank(mlwet_name.getText())
                || StringUtil.isBlank(mlwet_card_num.getText())
                || !presenter.isPhoneChanged(mlwet_card_type.getText(), mlwet_card_num.getText())
                || TextUtils.isEmpty(frontHolder.getLocalPath())
                || TextUtils.isEmpty(holdHolder.getLocalPath())) {
            btnConfirmInfo.setEnabled(false);
            return;
        }
        btnConfirmInfo.setEnabled(true);
    }

    /**
     * Runs after every successful upload, and on a confirm when both photos are already uploaded.
     * It returns without doing anything until both remote paths are set, so the callback of the
     * second upload is the one that sends. The rental text maps to a code: "否" gives 0, currently
     * renting 1, formerly renting 2, and any other text leaves -1.
     */
    private void submitManualApply() {
        if (TextUtils.isEmpty(frontHolder.getRemotePath())
                || TextUtils.isEmpty(holdHolder.getRemotePath())) {
            return;
        }
        int isRentOld = -1;
        switch (mlwet_is_rent.getText()) {
            case "否":
                isRentOld = 0;
                break;
            case "是，正在租住":
                isRentOld = 1;
                break;
            case "是，曾经租住":
                isRentOld = 2;
                break;
        }
        presenter.checkManualChangePhoneApply(isRentOld, mlwet_name.getText(),
                mlwet_card_type.getText(), mlwet_card_num.getText(),
                frontHolder.getRemotePath(), holdHolder.getRemotePath(),
                mlwet_nationality.getText());
    }

    /**
     * A blank card type returns without opening a chooser, as do the two card types whose
     * nationality showToast fixes. A passport reuses the cached list or asks the presenter, whose
     * answer comes back through showNationalities. The Hong Kong/Macau pass uses a resource array,
     * with the current value preselected.
     */
    private void chooseNationality() {
        String cardType = mlwet_card_type.getText();
        if (StringUtil.isBlank(cardType)) {
            return;
        }
        if (TextUtils.equals(cardType, "身份证") || TextUtils.equals(cardType, "台湾居民来往大陆通行证")) {
            return;
        } else if (TextUtils.equals(cardType, "护照")) {
            if (nationalityItems != null) {
                showNationalityChooser(nationalityItems);
            } else {
                presenter.getNationalities();
            }
            return;
        } else if (TextUtils.equals(cardType, "港澳居民来往内地通行证")) {
            String[] nationalities = getResources()
                    .getStringArray(R.array.nationality_gangao);
            int indexOfCard = CommonUtil.indexOfObject(nationalities,
                    mlwet_nationality.getText());
            SingleChooseActivity.startWithArray(getActivity(),
                    getString(R.string.nationality), nationalities, indexOfCard,
                    new NationalityChangeEvent());
        }
    }

    /**
     * The Boolean is true only when both storage permissions are granted. On success the system
     * picker starts with the slot's request code, so onActivityResult can tell the slots apart;
     * otherwise a formatted tip is shown.
     */
    private void pickImageFromGallery(final int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(
                new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setDataAndType(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "image/*");
                            startActivityForResult(intent, requestCode);
                        } else {
                            String tip = getActivity()
                                    .getString(
                                            R.string.need_storage_permission_desc,
                                            "示例租房");
                            TipTool.showTip(context, tip,
                                    TipTool.Status.WRONG);
                        }
                    }
                });
    }

    /**
     * Order matters here: the holders are built before the closing showToast("身份证") call. That
     * call resets them, sets the card-type field and placeholders, clears the card number and
     * fills in the nationality, so the form opens with the ID card selected.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.resetForm();
        frontHolder = new ViewHolder(llFront);
        holdHolder = new ViewHolder(llHoldFront);
        mlwet_is_rent.setTopText("是否租住过示例租房房源");
        btnConfirmInfo.setEnabled(false);
        dialog = new SimpleDialog(context);
        dialog.setItems(getResources().getStringArray(R.array.upload_image));
        mlwet_name.setEditTextChangedListener(this);
        mlwet_card_num.setEditTextChangedListener(this);

        cardTypes = new ArrayList<>();
        cardTypes.add("身份证");
        cardTypes.add("护照");
        cardTypes.add("台湾居民来往大陆通行证");
        cardTypes.add("港澳居民来往内地通行证");

        isRentOptions = new ArrayList<>();
        isRentOptions.add("否");
        isRentOptions.add("是，正在租住");
        isRentOptions.add("是，曾经租住");
        showToast("身份证");
    }

    protected void afterInitData(Bundle savedInstanceState) {

    }

    /**
     * Writes the chosen rental-status text into its field and then rechecks the confirm button,
     * because this field has no text-change listener.
     */
    @Override
    public void showTipMessage(String message) {
        mlwet_is_rent.setEditText(message);
        updateConfirmButton();
    }

    /**
     * Success callback for one upload. The request code decides which slot stores the returned
     * path; any other code only triggers the submit attempt, which waits until both slots have
     * remote paths.
     */
    @Override
    public void showCodeSent(int requestCode, String path) {
        if (requestCode == 4353) {
            frontHolder.setRemotePath(path);
        } else if (requestCode == 4355) {
            holdHolder.setRemotePath(path);
        }
        submitManualApply();
    }

    /**
     * The failed slot keeps no remote path, so it stays unconfirmed. The next confirm uploads it
     * again and skips a slot that is already uploaded.
     */
    @Override
    public void showCodeError(int requestCode, String path) {
        hideLoading();
        TipTool.showTip(context, "上传失败，请重拍", TipTool.Status.WRONG);
    }

    /**
     * Called when the application succeeds. It closes the loading state opened in onConfirmClick
     * and moves the router to the new-phone input screen, passing flow value 4 under
     * "CHANGE_PHONE_FLOW".
     */
    @Override
    public void dismissLoading() {
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("CHANGE_PHONE_FLOW", 4);
        getRouter().navigateTo("FRAGMENT_INPUT_NEW_PHONE", bundle);
    }

    /**
     * Sets the nationality field. showToast passes an empty string here to clear it for card types
     * that have no fixed nationality.
     */
    @Override
    public void showPhoneError(String message) {
        mlwet_nationality.setEditText(message);
    }

    /**
     * Camera results carry the file in the "image_path" extra. Otherwise the picked content Uri is
     * resolved to a file path and flagged as coming from the gallery, so the holder will never
     * delete it. Results with no data or no Uri are dropped, only 4353 and 4355 are matched, and a
     * path is stored only when the file exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        boolean isFromGallery = false;
        String uploadPath = data.getStringExtra("image_path");
        if (TextUtils.isEmpty(uploadPath)) {
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            uploadPath = RealPathFromUrlUtils.getPath(context, uri);
            isFromGallery = true;
        }

        if (requestCode == 4353) {
            if (FileUtil.isExistingFile(uploadPath)) {
                frontHolder.setLocalPath(uploadPath, isFromGallery);
            }
        } else if (requestCode == 4355) {
            if (FileUtil.isExistingFile(uploadPath)) {
                holdHolder.setLocalPath(uploadPath, isFromGallery);
            }
        }

        // The confirm button is re-evaluated here only once both slots have a local path; a first
        // photo on its own leaves the button as it was.
        if (!TextUtils.isEmpty(frontHolder.getLocalPath())
                && !TextUtils.isEmpty(holdHolder.getLocalPath())) {
            updateConfirmButton();
        }
    }

    @OnClick({R.id.mlwet_is_rent, R.id.mlwet_card_type, R.id.mlwet_nationality, R.id.btn_confirm_info, R.id.ll_front, R.id.ll_hold_front})
    public void onClick(View view) {
        // Each photo slot passes a camera request code together with its gallery request code. The
        // selection screens preselect the current value, and a result of -1 from indexOf means
        // nothing is preselected.
        switch (view.getId()) {
            // 4353：证件正面照，4355：手持证件照
            case R.id.ll_front:
                showPhotoSourceDialog(8449, 4353);
                break;
            case R.id.ll_hold_front:
                showPhotoSourceDialog(8451, 4355);
                break;
            case R.id.mlwet_is_rent:
                int currentIsRent = isRentOptions.indexOf(mlwet_is_rent.getText());
                SingleChooseActivity.start(getActivity(), "是否租住过", isRentOptions, currentIsRent, new IsRentChangeEvent());
                break;
            case R.id.mlwet_card_type:
                int currentType = cardTypes.indexOf(mlwet_card_type.getText());
                SingleChooseActivity.start(getActivity(), "证件类型", cardTypes, currentType, new CardTypeChangeEvent());
                break;
            case R.id.mlwet_nationality:
                chooseNationality();
                break;
            case R.id.btn_confirm_info:
                onConfirmClick();
                break;
        }
    }

    /**
     * The item listener is registered again on each show, so the shared dialog reports to the slot
     * that opened it. The camera screen receives both request codes.
     */
    private void showPhotoSourceDialog(final int cameraRequestCode, final int galleryRequestCode) {
        dialog.show();
        dialog.setOnItemClickListener(new SimpleDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    MlwCameraActivity.startForResult(ChangePhoneManualFragment.this, cameraRequestCode, galleryRequestCode);
                } else if (position == 1) {
                    pickImageFromGallery(galleryRequestCode);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Does nothing unless both photos exist. If both are already uploaded for their current files,
     * it submits directly. Otherwise it uploads only the unconfirmed photos: for example, after
     * replacing just the holding photo only 4355 is uploaded, and the front's stored remote path
     * is reused when showCodeSent triggers the submit.
     */
    private void onConfirmClick() {
        if (TextUtils.isEmpty(frontHolder.getLocalPath())
                || TextUtils.isEmpty(holdHolder.getLocalPath())) {
            return;
        }
        showLoading();

        if (frontHolder.isConfirmed() && holdHolder.isConfirmed()) {
            submitManualApply();
        } else {
            if (!frontHolder.isConfirmed()) {
                presenter.requestPhoneVerify(4353,
                        frontHolder.getLocalPath());
            }
            if (!holdHolder.isConfirmed()) {
                presenter.requestPhoneVerify(4355,
                        holdHolder.getLocalPath());
            }
        }
    }

    /**
     * Applies a card-type choice. It refreshes the upload titles and placeholders, clears the card
     * number and sets its maximum length from presenter.findNationalityIndex, fixes the
     * nationality for the ID card and the Taiwan pass and clears it for the others, then resets
     * both photo slots. The reset drops their uploads and deletes any camera-taken files.
     */
    @Override
    public void showToast(String message) {
        updateUploadHints(message);

        mlwet_card_type.setEditText(message);
        mlwet_card_num.setEditText("");
        mlwet_card_num.setMaxLength(presenter.findNationalityIndex(message));
        String nationality = "";
        if (TextUtils.equals(message, "身份证")) {
            nationality = getResources().getString(R.string.nationality_china);
        } else if (TextUtils.equals(message, "台湾居民来往大陆通行证")) {
            nationality = getResources().getString(R.string.nationality_tw);
        }
        showPhoneError(nationality);
        frontHolder.resetView();
        holdHolder.resetView();
    }

    /**
     * A card type other than the four listed falls through to the default placeholders.
     */
    private void updateUploadHints(String cardType) {
        tv_upload_front_title.setText(getString(R.string.please_upload_xxx_card_front_pic, cardType));
        tv_upload_hold_title.setText(getString(R.string.please_upload_xxx_hold_card_pic, cardType));

        switch (cardType) {
            case "港澳居民来往内地通行证":
                frontHolder.setPlaceholder(R.drawable.img_gatxz);
                holdHolder.setPlaceholder(R.drawable.img_gatxzps);
                break;
            case "台湾居民来往大陆通行证":
                frontHolder.setPlaceholder(R.drawable.img_tbz);
                holdHolder.setPlaceholder(R.drawable.img_tbzps);
                break;
            case "护照":
                frontHolder.setPlaceholder(R.drawable.img_hz);
                holdHolder.setPlaceholder(R.drawable.img_hzps);
                break;
            case "身份证":
                frontHolder.setPlaceholder(R.drawable.img_sfzrx);
                holdHolder.setPlaceholder(R.drawable.img_sfzps);
                break;
            default:
                frontHolder.setPlaceholder(R.drawable.img_zjzps);
                holdHolder.setPlaceholder(R.drawable.img_sfzps);
                break;
        }
    }

    /**
     * The listeners are detached before super, so view teardown cannot trigger
     * updateConfirmButton.
     */
    @Override
    public void onDestroyView() {
        mlwet_name.setEditTextChangedListener(null);
        mlwet_card_num.setEditTextChangedListener(null);
        super.onDestroyView();
    }

    @Override
    protected ChangePhoneManualContract.Presenter createPresenter() {
        return new ChangePhoneManualPresenter();
    }

    /**
     * Flattens the grouped list into one item per name, each tagged with its group prefix; for
     * example, groups A [x, y] and B [z] give (A,x), (A,y) and (B,z). The result callback hides
     * loading, caches the list for later passport picks and opens the chooser.
     */
    @Override
    public void showNationalities(final List<NationalityGroupEntity> nationalities) {
        RxUtil.subscribeAsync(new Func0<ArrayList<SingleChooseGroupListActivity.Item>>() {
            @Override
            public ArrayList<SingleChooseGroupListActivity.Item> call() {
                int size = nationalities.size();
                ArrayList<SingleChooseGroupListActivity.Item> items = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    NationalityGroupEntity entity = nationalities.get(i);
                    for (String data : entity.getList()) {
                        items.add(new SingleChooseGroupListActivity.Item(entity.getPrefix(), data));
                    }
                }
                return items;
            }
        }, new Action1<ArrayList<SingleChooseGroupListActivity.Item>>() {
            @Override
            public void call(ArrayList<SingleChooseGroupListActivity.Item> items) {
                hideLoading();
                nationalityItems = items;
                showNationalityChooser(items);
            }
        });
    }

    /**
     * Preselects the first item whose data equals the current nationality, or passes -1 when no
     * item matches.
     */
    private void showNationalityChooser(ArrayList<SingleChooseGroupListActivity.Item> items) {
        String selected = mlwet_nationality.getText();
        int indexOfSelectedCard = -1;
        for (int i = 0, size = items.size(); i < size; i++) {
            if (TextUtils.equals(items.get(i).data, selected)) {
                indexOfSelectedCard = i;
                break;
            }
        }
        SingleChooseGroupListActivity.start(getActivity(),
                getString(R.string.nationality), items, indexOfSelectedCard,
                new NationalityChangeEvent());
    }

    /**
     * Receives changes only from the name and card-number fields that initData registered.
     */
    @Override
    public void onEditTextChanged(View view, String input) {
        updateConfirmButton();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone_manual;
    }

    /**
     * One upload slot. localPath is the photo on the device, remotePath is the path returned by
     * the upload, and confirmedPath is the localPath at the moment remotePath was set. The slot
     * counts as uploaded only while those two local paths still match, so replacing the photo
     * cancels the upload.
     */
    class ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView imgPhoto;
        @BindView(R.id.iv_icon_camera)
        ImageView ivIconCamera;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_shoot_success)
        TextView tvShootSuccess;
        private String confirmedPath;
        private String localPath;
        private String remotePath;
        private int placeholderRes;
        private boolean fromGallery = false;

        /**
         * Binds the slot's views and clears its state. placeholderRes is still 0 at this point, so
         * the real placeholder arrives later through setPlaceholder, called from showToast.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            resetView();
        }

        /**
         * Clears localPath whatever its source was, so callers must read the path before this
         * runs.
         */
        private void deleteLocalFile() {
            // 只删除自己拍摄的照片，相册中的图片保留
            if (!fromGallery && !TextUtils.isEmpty(localPath)) {
                FileUtil.deleteFileAndMedia(context, localPath);
            }
            localPath = null;
        }

        private String getLocalPath() {
            return localPath;
        }

        private String getRemotePath() {
            return remotePath;
        }

        /**
         * Example: after /a.jpg is uploaded, confirmedPath is /a.jpg. Picking /b.jpg clears it
         * through setRemotePath(null), so this returns false until /b.jpg is uploaded.
         */
        private boolean isConfirmed() {
            if (TextUtils.isEmpty(getLocalPath())) {
                return false;
            }
            return TextUtils.equals(getLocalPath(), confirmedPath);
        }

        /**
         * Clears the remote path before deleting the local file, which leaves the slot empty, and
         * puts the image back to the current placeholder.
         */
        private void resetView() {
            tvDesc.setVisibility(View.GONE);
            ivIconCamera.setVisibility(View.VISIBLE);
            tvShootSuccess.setVisibility(View.GONE);
            imgPhoto.setImageResource(placeholderRes);
            setRemotePath(null);
            deleteLocalFile();
        }

        private void setPlaceholder(int resId) {
            placeholderRes = resId;
            imgPhoto.setImageResource(resId);
        }

        /**
         * Picking the file that is already uploaded is ignored, so the upload is kept. Otherwise
         * the previous camera photo is deleted, the new path and its source are stored, a preview
         * is shown if the path is non-empty, and the old upload is dropped.
         */
        private void setLocalPath(String path, boolean isFromGallery) {
            if (!TextUtils.isEmpty(path)
                    && TextUtils.equals(confirmedPath, path)) {
                return;
            }
            deleteLocalFile();
            fromGallery = isFromGallery;
            localPath = path;
            if (!TextUtils.isEmpty(path)) {
                showPreview();
            }
            setRemotePath(null);
        }

        /**
         * Ties confirmation to the current local file. Passing null clears both fields; a non-null
         * value records whatever localPath holds at that moment.
         */
        private void setRemotePath(String remotePath) {
            this.remotePath = remotePath;
            confirmedPath = remotePath == null ? null : getLocalPath();
        }

        /**
         * Gallery images are downsampled to the view's size. Camera files are decoded in full and
         * passed through adjustBitmap, and then both go through prepareForDisplay.
         */
        private void showPreview() {
            if (TextUtils.isEmpty(localPath)) {
                return;
            }
            tvDesc.setVisibility(View.GONE);
            ivIconCamera.setVisibility(View.GONE);
            tvShootSuccess.setVisibility(View.VISIBLE);
            Bitmap bitmap;
            if (fromGallery) {
                bitmap = BitmapUtils.decodeSampledBitmap(localPath, imgPhoto.getWidth(), imgPhoto.getHeight());
            } else {
                bitmap = BitmapFactory.decodeFile(localPath);
                bitmap = BitmapUtils.adjustBitmap(bitmap);
            }
            bitmap = BitmapUtils.prepareForDisplay(bitmap);
            imgPhoto.setImageBitmap(bitmap);
        }
    }
}
