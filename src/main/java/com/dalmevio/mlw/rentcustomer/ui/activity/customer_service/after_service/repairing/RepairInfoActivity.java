/*
 * Collects one repair request, made of a house, a functional area, a fault description (chosen or
 * typed) and photos, and passes it to RepairSubmissionActivity. launch supplies the item and the
 * house keepers as serializable extras. initRouter reads them and wires the views, adapters and
 * listeners, and initData fills the adapters and calls the presenter. Each selection or edit
 * writes a shared field and calls updateNextButtonState, which gates the next button. Photos from
 * the camera (request 200) or the picker (request 100) go into imageItems and are handed to the
 * presenter, whose callbacks find their item by lookup in that list.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service.repairing;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.component.image_pick.ImagePicker;
import com.dalmevio.mlw.rentcustomer.component.image_pick.bean.ImageItem;
import com.dalmevio.mlw.rentcustomer.component.image_pick.ui.ImageGridActivity;
import com.dalmevio.mlw.rentcustomer.component.image_pick.view.ImageUploadView;
import com.dalmevio.mlw.rentcustomer.model.HouseKeeper;
import com.dalmevio.mlw.rentcustomer.model.RepairGoodsItemEntity;
import com.dalmevio.mlw.rentcustomer.model.RepairSubmissionEntity;
import com.dalmevio.mlw.rentcustomer.model.event.HouseAddressEvent;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;
import com.dalmevio.mlw.rentcustomer.presenter.RepairInfoPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.RepairInfoContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.SingleChooseActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.FaultAreaAdapter;
import com.dalmevio.mlw.rentcustomer.ui.adapter.FaultDescriptionAdapter;
import com.dalmevio.mlw.rentcustomer.ui.dialog.SimpleDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.FileUtil;
import com.dalmevio.mlw.rentcustomer.util.KeyboardHelper;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.dalmevio.mlw.rentcustomer.util.activityutils.IAppActivityManager;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jinxuan.rentcustomer.R;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * MVP view for the repair form; the presenter it talks to is the RepairInfoPresenter built in
 * createPresenter.
 */
public class RepairInfoActivity extends BaseMVPActivity<RepairInfoContract.Presenter> implements RepairInfoContract.View {

    @BindView(R.id.layout_toolbar)
    ToolBarView layoutToolbar;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.meiv_house_address)
    MlwEditTextItemView meivHouseAddress;
    @BindView(R.id.rv_fault_area)
    RecyclerView rvFaultArea;
    @BindView(R.id.rv_fault_description)
    RecyclerView rvFaultDescription;
    @BindView(R.id.rl_detail_description)
    RelativeLayout rlDetailDescription;
    @BindView(R.id.et_detail_description)
    EditText etDetailDescription;
    @BindView(R.id.tv_text_count)
    TextView tvTextCount;
    @BindView(R.id.btn_next)
    MlwButton btnNext;
    @BindView(R.id.rv_image)
    ImageUploadView imageView;

    /**
     * Built in the same order as houseKeepers, so an index found in this list selects the matching
     * house keeper.
     */
    ArrayList<String> houseAddresses;
    List<HouseKeeper> houseKeepers;
    /**
     * Set at once when there is one house, otherwise by showRepairInfoError;
     * checkFreeRepairExpired reads it.
     */
    HouseKeeper selectedHouseKeeper;
    RepairGoodsItemEntity goodsItemEntity;
    FaultAreaAdapter faultAreaAdapter;
    FaultDescriptionAdapter faultDescriptionAdapter;
    private String selectedFunctionalArea;
    private RepairGoodsItemEntity.FaultDescriptionEntity selectedFaultDescription;
    private String faultDetailDescription;
    /**
     * Shared by the upload view, the presenter calls and getFaultPhotoUrls, so each change is
     * followed by imageView.setImages or updateItem.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    /**
     * Camera output file; it is saved across activity recreation so the camera result can still
     * find it.
     */
    private File photoFile;
    KeyboardHelper keyboardHelper;

    @Override
    protected RepairInfoContract.Presenter createPresenter() {
        return new RepairInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_info;
    }

    @Override
    protected void initRouter() {
        // Stays disabled until updateNextButtonState finds an area, an address and a description.
        btnNext.setEnabled(false);
        DisplayUtil.dp2px(140.0F);

        Intent intent = getIntent();
        goodsItemEntity = (RepairGoodsItemEntity) intent.getSerializableExtra("goodsItemEntity");
        houseKeepers = (List<HouseKeeper>) intent.getSerializableExtra("houseKeepers");

        // Everything below dereferences both extras, so the return after finish is required.
        if (goodsItemEntity == null || houseKeepers == null || houseKeepers.isEmpty()) {
            this.finish();
            return;
        }

        meivHouseAddress.setEditTextChangedListener(new MlwEditTextItemView.EditTextChangedListener() {
            @Override
            public void onEditTextChanged(View view, String text) {
                updateNextButtonState();
            }
        });

        houseAddresses = new ArrayList<>();
        for (HouseKeeper houseKeeper : houseKeepers) {
            houseAddresses.add(houseKeeper.getProperty_address());
        }

        // With one house it is chosen, checked and shown without an arrow, and no click listener
        // is set. With several, a tap opens the chooser at the current address's index, which is
        // -1 while the field has no matching text.
        if (houseKeepers.size() == 1) {
            selectedHouseKeeper = houseKeepers.get(0);
            checkFreeRepairExpired();
            meivHouseAddress.setEditText(selectedHouseKeeper.getProperty_address());
            meivHouseAddress.setShowArrow(false);
        } else {
            meivHouseAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int selectedPosition = houseAddresses.indexOf(meivHouseAddress.getText());
                    SingleChooseActivity.start(activity, "房屋地址", houseAddresses, selectedPosition, new HouseAddressEvent());
                }
            });
        }

        layoutToolbar.setTitle(String.format("%s报修", goodsItemEntity.getName()));

        // Started here and stopped in onDestroy.
        keyboardHelper = new KeyboardHelper(activity);
        keyboardHelper.start();

        keyboardHelper.setOnKeyboardStatusChangeListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // The button is hidden at once when the keyboard shows and appears 50 ms after it
                // closes.
                btnNext.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnNext.setVisibility(View.VISIBLE);
                    }
                }, 50);
            }
        });

        // Only these two categories get the hint. Both spans cover the last four characters of the
        // formatted text, the trailing link words, so their range moves with the item name's
        // length.
        if ("宽带".equals(goodsItemEntity.getCategory()) || "智能锁".equals(goodsItemEntity.getCategory())) {
            tvHint.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(String.format("%s问题快速解决办法，点击查看", goodsItemEntity.getName()));
            spannableString.setSpan(new UnderlineSpan(), spannableString.length() - 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if ("宽带".equals(goodsItemEntity.getCategory())) {
                        MobclickAgent.onEvent(RepairInfoActivity.this, "CLICK_BROADBAND_CHECK");
                        WebActivity.start(activity, "http://m.rental.example/rent/broadbandrepaireintroduce");
                    } else if ("智能锁".equals(goodsItemEntity.getCategory())) {
                        MobclickAgent.onEvent(RepairInfoActivity.this, "CLICK_SMART_LOCK_CHECK");
                        WebActivity.start(activity, "http://m.rental.example/rent/intelligentlockintroduce");
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super is not called, so the default link underline is not drawn; the
                    // UnderlineSpan supplies it and this only sets the colour.
                    ds.setColor(ContextCompat.getColor(activity, R.color.primary_color));
                }
            }, spannableString.length() - 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            tvHint.setMovementMethod(LinkMovementMethod.getInstance());
            tvHint.setText(spannableString);
        }

        faultAreaAdapter = new FaultAreaAdapter(activity);
        faultDescriptionAdapter = new FaultDescriptionAdapter(activity);

        // flexbox 控制
        FlexboxLayoutManager faultAreaManager = new FlexboxLayoutManager(activity);
        // Chips flow left to right and wrap onto new rows; stretch makes the items in a row equal
        // height.
        faultAreaManager.setFlexDirection(FlexDirection.ROW);
        faultAreaManager.setFlexWrap(FlexWrap.WRAP);
        faultAreaManager.setAlignItems(AlignItems.STRETCH);
        rvFaultArea.setHasFixedSize(true);
        // Nested scrolling is off so this list does not scroll on its own inside the page.
        rvFaultArea.setNestedScrollingEnabled(false);
        rvFaultArea.setLayoutManager(faultAreaManager);
        rvFaultArea.setAdapter(faultAreaAdapter);

        FlexboxLayoutManager faultDescriptionManager = new FlexboxLayoutManager(activity);
        faultDescriptionManager.setFlexDirection(FlexDirection.ROW);
        faultDescriptionManager.setFlexWrap(FlexWrap.WRAP);
        faultDescriptionManager.setAlignItems(AlignItems.STRETCH);
        rvFaultDescription.setHasFixedSize(true);
        rvFaultDescription.setNestedScrollingEnabled(false);
        rvFaultDescription.setLayoutManager(faultDescriptionManager);
        rvFaultDescription.setAdapter(faultDescriptionAdapter);

        etDetailDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 140, e.g. 12 characters gives "12/140"; it does
                // not limit the input itself.
                tvTextCount.setText(String.format("%s/140", s.length()));
                // Kept as a field because the next button and the submission entity read it later.
                faultDetailDescription = s.toString();
                updateNextButtonState();
            }

        });

        faultAreaAdapter.setOnItemClickListener(new FaultAreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String category) {
                selectedFunctionalArea = category;
                updateNextButtonState();
            }
        });

        faultDescriptionAdapter.setOnItemClickListener(new FaultDescriptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RepairGoodsItemEntity.FaultDescriptionEntity entity) {
                selectedFaultDescription = entity;
                updateNextButtonState();
            }
        });

        // Builds the submission from the current fields; only photos that already have a URL are
        // included.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(RepairInfoActivity.this, "ENTER_REPAIR_GOODS_CONFIRM");

                RepairSubmissionEntity entity = new RepairSubmissionEntity();
                entity.houseKeeper = selectedHouseKeeper;
                entity.faultDescriptionEntity = selectedFaultDescription;
                entity.faultDetailDescription = faultDetailDescription;
                entity.functionalArea = selectedFunctionalArea;
                entity.faultPhotoList = getFaultPhotoUrls();
                entity.title = goodsItemEntity.getName();
                entity.repairGoodsItemEntity = goodsItemEntity;

                RepairSubmissionActivity.start(activity, entity);
            }
        });
    }

    // Warns when the contract's free repair period (in days since start) has passed
    private void checkFreeRepairExpired() {
        // Only items flagged 1 for free repair are checked. The first contract entry whose deal
        // version equals the house's contract version gives the free days. If none match, max
        // stays 0 and nothing is shown.
        if (goodsItemEntity.getIs_free_repair() == 1) {
            int max = 0;
            for (RepairGoodsItemEntity.ContractFreeDayInfo info : goodsItemEntity.getContract_version_info()) {
                if (info.getDeal_version().equals(selectedHouseKeeper.getContract_version())) {
                    max = info.getFree_days();
                    break;
                }
            }
            if (max > 0) {
                // The start date is a count of seconds, hence times 1000 for milliseconds.
                // Example: with 30 free days and 45 days since the start, the dialog shows, and
                // confirming it opens MainActivity.
                if (DateUtil.daysBetween(new Date(Long.valueOf(selectedHouseKeeper.getStart_date()).longValue() * 1000), new Date()) > max) {
                    new AlertDialog.Builder(activity).setTitle("提示").setMessage("已超出免费维修范围，如有疑问联系客服")
                            .setPositiveButton(R.string.i_see, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    IAppActivityManager.instance.openActivity(MainActivity.class);
                                }
                            }).create().show();
                }
            }
        }
    }

    /**
     * Skips items whose URL is blank, e.g. three photos with one not yet uploaded give two URLs.
     */
    private List<String> getFaultPhotoUrls() {
        List<String> faultPhotoUrls = new ArrayList<>();
        for (ImageItem item : imageItems) {
            if (StringUtil.isNotBlank(item.url)) {
                faultPhotoUrls.add(item.url);
            }
        }
        return faultPhotoUrls;
    }

    @Override
    protected void initData() {
        // Uses the adapters created in initRouter and the item read from the intent.
        faultAreaAdapter.setItems(goodsItemEntity.getFunctional_area());
        faultDescriptionAdapter.setItems(goodsItemEntity.getFault_description());
        presenter.loadRepairInfo();
        setupImageView();
    }

    /**
     * Offers the two image sources from the string array: position 0 is the camera, 1 the picker.
     */
    private void showImageSourceDialog() {
        final SimpleDialog dialog = new SimpleDialog(this);
        dialog.setItems(getResources().getStringArray(R.array.upload_image));
        dialog.setOnItemClickListener(new SimpleDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        RxPermissions rxPermissions = new RxPermissions(RepairInfoActivity.this);
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    try {
                                        // The file name comes from the current time in
                                        // milliseconds, so each shot gets its own file.
                                        photoFile = FileUtil.createCacheFile(RepairInfoActivity.this, "images", System.currentTimeMillis() + ".jpg");
                                        if (photoFile.exists()) {
                                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                Uri apkUri = FileProvider.getUriForFile(RepairInfoActivity.this,
                                                        "com.jinxuan.rentcustomer.fileprovider", photoFile);
                                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, apkUri);
                                            } else {
                                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                            }
                                            startActivityForResult(takePictureIntent, 200);
                                        } else {
                                            // Cleared so onActivityResult will not add a file that
                                            // was not created.
                                            photoFile = null;
                                        }
                                    } catch (IOException e) {
                                        // A failed file creation is only logged, and the camera is
                                        // not started.
                                        e.printStackTrace();
                                    }
                                } else {
                                    TipTool.showTip(RepairInfoActivity.this, "未允许示例应用获取拍照权限，请在设置中开启权限后重试", TipTool.Status.WRONG);
                                }
                            }
                        });
                        break;
                    case 1:
                        // The picker may add only up to three photos in all, e.g. with one already
                        // present it allows two more.
                        ImagePicker.getInstance().setSelectLimit(3 - imageItems.size());
                        Intent intent = new Intent(RepairInfoActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, 100);
                        break;
                }
                // Dismissed right after the choice; the permission result comes back later.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void setupImageView() {
        imageView.setFlag(true);
        imageView.setImages(imageItems);
        imageView.setOnClickListener(new ImageUploadView.OnClickListener() {

            @Override
            public void onDelete(int position) {
                // Removes by position and then redraws the whole list.
                imageItems.remove(position);
                imageView.setImages(imageItems);
            }

            @Override
            public void onAdd() {
                showImageSourceDialog();
            }

            @Override
            public void onUpload(int position) {
                ImageItem imageItem = imageItems.get(position);
                presenter.removeRepairImage(imageItem, position);
            }
        });
    }

    @Override
    public void showUploadedRepairImage(UploadImageResponse uploadImageResponse, ImageItem imageItem) {
        // The image is looked up now, as one removed meanwhile moves the later ones; the result of
        // a removed image is dropped.
        int position = imageItems.indexOf(imageItem);
        if (position < 0) return;
        // The URL stored here is what getFaultPhotoUrls later sends with the submission.
        imageItems.get(position).url = uploadImageResponse.getUrl();
        imageItems.get(position).isUpLoad = true;
        imageView.updateItem(position);
    }

    /**
     * Finds the item again by lookup and ignores it if it has left the list, then sets its
     * isUpLoad flag and redraws that cell.
     */
    @Override
    public void showRepairImageRemoved(ImageItem imageItem) {
        int position = imageItems.indexOf(imageItem);
        if (position < 0) return;
        imageItems.get(position).isUpLoad = true;
        imageView.updateItem(position);
    }

    /**
     * The keepers list is cast to Serializable, so the caller must pass a serializable list such
     * as ArrayList.
     */
    public static void launch(Context ctx, RepairGoodsItemEntity entity, List<HouseKeeper> keepers) {
        Intent intent = new Intent(ctx, RepairInfoActivity.class);
        intent.putExtra("goodsItemEntity", entity);
        intent.putExtra("houseKeepers", (Serializable) keepers);
        ctx.startActivity(intent);
    }

    /**
     * Puts the given text in the address field and picks the house keeper at the same index. The
     * text must match an entry of houseAddresses, because indexOf returns -1 otherwise. The free
     * repair check then runs for that house.
     */
    @Override
    public void showRepairInfoError(String data) {
        meivHouseAddress.setEditText(data);
        int selectedPosition = houseAddresses.indexOf(meivHouseAddress.getText());
        selectedHouseKeeper = houseKeepers.get(selectedPosition);
        checkFreeRepairExpired();
    }

    /**
     * Enabled only if a description exists (typed text or a chosen chip), an area is chosen and
     * the address field has text. Example: with area and address set but no description, it stays
     * off, and one typed character turns it on.
     */
    private void updateNextButtonState() {
        boolean isFaultDescriptionAvail = !TextUtils.isEmpty(faultDetailDescription) || selectedFaultDescription != null;
        btnNext.setEnabled(isFaultDescriptionAvail && !TextUtils.isEmpty(selectedFunctionalArea) && !TextUtils.isEmpty(meivHouseAddress.getText()));
    }

    /**
     * The camera app may cause this activity to be recreated; saving the path lets
     * onRestoreInstanceState rebuild photoFile before onActivityResult reads it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photo_path", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String savedPath = savedInstanceState.getString("photo_path");
        if (savedPath != null) {
            photoFile = new File(savedPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                // A cancelled shot or a lost photoFile adds nothing. The presenter always receives
                // the whole list, not just the new item.
                if (resultCode == RESULT_OK && photoFile != null) {
                    ImageItem item = new ImageItem();
                    item.path = photoFile.getPath();
                    imageItems.add(item);
                    imageView.setImages(imageItems);
                    presenter.uploadRepairImages(imageItems);
                }
                break;
            case 100:
                // Skipped when the picker returns no data. With data but no result list, the views
                // and the presenter are still refreshed with the current list.
                if (data != null) {
                    @SuppressWarnings("unchecked")
                    ArrayList<ImageItem> selectedResults = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (selectedResults != null) {
                        imageItems.addAll(selectedResults);
                    }
                    imageView.setImages(imageItems);
                    presenter.uploadRepairImages(imageItems);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the early finish in initRouter, which returns before the helper is
        // created.
        if (keyboardHelper != null) {
            keyboardHelper.stop();
        }
        super.onDestroy();
    }
}
