/*
 * Collects one advice-feedback entry for a category: the user picks a sub-type from a
 * single-choice list, types the advice and an 11-character phone number, picks a city, may attach
 * images, then submits. The launching Intent carries the category and an optional image URI, which
 * becomes the first attachment and starts uploading at once. Camera (request 200) and picker
 * (request 100) results are appended to imageItems, shown in the upload view and handed to the
 * presenter, whose callbacks fill in each item's URL. Text edits and sub-type taps re-run
 * updateSubmitState, and submitFeedback sends only the URLs of uploaded images.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.feedback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.component.image_pick.ImagePicker;
import com.dalmevio.mlw.rentcustomer.component.image_pick.bean.ImageItem;
import com.dalmevio.mlw.rentcustomer.component.image_pick.ui.ImageGridActivity;
import com.dalmevio.mlw.rentcustomer.component.image_pick.view.ImageUploadView;
import com.dalmevio.mlw.rentcustomer.model.AdviceFeedBackEntity;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;
import com.dalmevio.mlw.rentcustomer.model.source.StringResponseEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.SelectCityActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.feedback.mvp.AdviceFeedbackDetailContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.feedback.mvp.AdviceFeedbackDetailPresenter;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.dialog.SimpleDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.CommonViewHolder;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.MyRecyclerViewAdapter;
import com.dalmevio.mlw.rentcustomer.util.FileUtil;
import com.dalmevio.mlw.rentcustomer.util.KeyboardHelper;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.google.gson.Gson;
import com.jinxuan.rentcustomer.R;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class AdviceFeedbackDetailActivity extends BaseMVPActivity<AdviceFeedbackDetailPresenter> implements AdviceFeedbackDetailContract.View{
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_submit)
    MlwButton btnSubmit;
    @BindView(R.id.edt_advice)
    EditText edtAdvice;
    @BindView(R.id.rv_image)
    ImageUploadView imageView;
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.tv_change_city)
    MlwItemView tvChangeCity;
    /**
     * City sent with the feedback. It is seeded from the presenter's current city and replaced
     * through onCitySelected, and submission is refused while it is null.
     */
    private CityEntity city;
    /**
     * Category passed in by start; its id is sent as suggestion_type.
     */
    private AdviceFeedBackEntity feedbackEntity;
    /**
     * Sub-type chosen in the list. It stays null until a row or its check button is tapped, and
     * while it is null submit stays disabled.
     */
    private AdviceFeedBackEntity subFeedbackEntity;
    private List<AdviceFeedBackEntity> subTypeList = new ArrayList<>();
    /**
     * Adapter index of the chosen sub-type; -1 means none, so no row is drawn checked.
     */
    private int selectedPosition = -1;
    private MyRecyclerViewAdapter<AdviceFeedBackEntity> adapter;
    private KeyboardHelper keyboardHelper;
    /**
     * One list shared by the upload view, the presenter uploads, the upload callbacks (which find
     * items in it with indexOf) and submitFeedback.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    /**
     * Target file of a pending camera capture. It is kept across recreation through the saved
     * instance state so that the request-200 result can become an attachment.
     */
    private File photoFile;
    private String imageUri;

    public static void start(Context context, AdviceFeedBackEntity feedBackEntity, String uri) {
        Intent intent = new Intent(context, AdviceFeedbackDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The entity travels as a Serializable extra and is read back with getSerializableExtra in
        // initData.
        intent.putExtra("feedback_entity", feedBackEntity);
        intent.putExtra("image_uri", uri);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice_feedback_detail;
    }

    @Override
    protected Drawable createWindowBackground() {
        return new ColorDrawable(ContextCompat.getColor(this, R.color.gray_background_color));
    }

    @Override
    protected void initData() {
        imageUri = getIntent().getStringExtra("image_uri");
        // A non-blank URI from the category screen becomes the first attachment, and its upload
        // starts right away; a blank or missing URI skips this.
        if (StringUtil.isNotBlank(imageUri)) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = imageUri;

            imageItems.add(imageItem);
            imageView.setImages(imageItems);
            presenter.uploadImages(imageItems);
        }

        feedbackEntity = (AdviceFeedBackEntity) getIntent().getSerializableExtra("feedback_entity");
        // With no category, or a category with no sub-types, the method stops here, so presenter
        // events are not subscribed and the phone check is not installed.
        if (feedbackEntity == null) {
            return;
        }
        if (feedbackEntity.getSub_type() == null) {
            return;
        }
        // The rows are copied from the category's own sub-type list into the adapter's backing
        // list.
        subTypeList.addAll(feedbackEntity.getSub_type());
        adapter.notifyDataSetChanged();
        presenter.subscribeEvents();
        initPhoneValidation();
    }

    @Override
    protected void initRouter() {

        // With no current city the item keeps its laid-out text, and submitFeedback later asks the
        // user to choose one.
        city = presenter.getCurrentCity();
        if (city != null) {
            tvChangeCity.setRightText(city.getName());
        }

        // Prefills the phone field with the user's phone whenever the presenter emits a non-null
        // user.
        presenter.getUser().subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity entity) {
                if (entity != null) {
                    edtPhoneNumber.setText(entity.getPhone());
                }
            }
        });

        adapter = new MyRecyclerViewAdapter<AdviceFeedBackEntity>(subTypeList) {
            @Override
            public void bindItem(CommonViewHolder holder, AdviceFeedBackEntity entity, final int i) {
                holder.setText2(R.id.tv_title, entity.getType());

                // Every row is set explicitly, checked or unchecked, because recycled holders keep
                // their old check state; only the row at selectedPosition ends up checked.
                if( i == selectedPosition ){
                    holder.setChecked2(R.id.btn_check, true);
                } else {
                    holder.setChecked2(R.id.btn_check, false);
                }

              // Tapping the row and tapping its check button have the same effect, so both go to
              // selectSubType with this row's index.
              holder.itemView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      selectSubType(entity, i);
                  }
              });

                holder.setOnClickListener2(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectSubType(entity, i);
                    }
                }, R.id.btn_check);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_advice_feedback_detail;
            }
        };

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.start();
        // The submit button is hidden while the soft keyboard is up and shown again 50 ms after
        // the keyboard hides.
        keyboardHelper.setOnKeyboardStatusChangeListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHidden(int visibleHeight) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnSubmit.setVisibility(View.VISIBLE);
                    }
                }, 50);
            }

            @Override
            public void onKeyboardShown(int visibleHeight) {
                btnSubmit.setVisibility(View.GONE);
            }
        });

        // Both text watchers only re-check the submit rules after each edit; for example, deleting
        // the last advice character disables submit.
        edtAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

        edtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

        setupImageView();
    }


    /**
     * Connects the upload view to imageItems. Delete removes the item and redraws; add opens the
     * camera-or-gallery dialog; upload sends the single item at that position to the presenter
     * along with its index.
     */
    private void setupImageView(){
        imageView.setFlag(true);
        imageView.setImages(imageItems);
        imageView.setOnClickListener(new ImageUploadView.OnClickListener() {
            @Override
            public void onDelete(int position) {
                // Removal shifts later indexes down, but the upload callbacks look items up again
                // with indexOf, so their results still land on the right entry.
                imageItems.remove(position);
                imageView.setImages(imageItems);
            }

            @Override
            public void onAdd() {
                showImageSourceDialog();
            }

            @Override
            public void onUpload(int position) {
                presenter.uploadImage(imageItems.get(position), position);
            }
        });
    }


    //手机号码验证功能
    private void initPhoneValidation() {
        // A tip is shown when the phone field loses focus holding anything other than 11
        // characters, e.g. 10 digits or an empty field.
        edtPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (edtPhoneNumber.getText().length() != 11) {
                        TipTool.showTip(AdviceFeedbackDetailActivity.this, "请输入正确的手机号", TipTool.Status.WRONG);
                    }
                }
            }
        });

        KeyboardHelper keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.start();
        // This second helper shows the same tip when the keyboard hides while the phone field
        // still has focus, which covers closing the keyboard without moving focus.
        keyboardHelper.setOnKeyboardStatusChangeListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHidden(int visibleHeight) {
                if (edtPhoneNumber.isFocused()) {
                    if (edtPhoneNumber.getText().length() != 11) {
                        TipTool.showTip(AdviceFeedbackDetailActivity.this, "请输入正确的手机号", TipTool.Status.WRONG);
                    }
                }
            }

            @Override
            public void onKeyboardShown(int visibleHeight) {

            }
        });
    }


    //选择城市
    private void openCitySelect(){
        // Passes the is_advice_city flag and the current city. No request code is used, so the
        // chosen city is not read in onActivityResult.
        Intent intent = new Intent(this, SelectCityActivity.class);
        intent.putExtra("is_advice_city", true);
        intent.putExtra("advice_city", city);
        startActivity(intent);

        // Logs an analytics event keyed HOME_CHANGE_CITY.
        MobclickAgent.onEvent(activity, "HOME_CHANGE_CITY");
    }

    @Override
    protected AdviceFeedbackDetailPresenter createPresenter() {
        return new AdviceFeedbackDetailPresenter();
    }

    @Override
    protected void onDestroy() {
        // Stops the keyboard helper created in initRouter before the base class tears down.
        keyboardHelper.stop();
        super.onDestroy();
    }

    @OnClick({R.id.btn_submit, R.id.tv_change_city})
    public void onViewClicked(View view) {
        // Both bound views share this handler, which tells them apart by id.
        switch (view.getId()) {
            case R.id.btn_submit:
                submitFeedback();
                break;
            case R.id.tv_change_city:
                openCitySelect();
                break;
        }
    }

    @Override
    public void onCitySelected(CityEntity cityEntity) {
        // Replaces the city used by submitFeedback and shows its name on the city item.
        city = cityEntity;
        tvChangeCity.setRightText(cityEntity.getName());
    }

    private void selectSubType(AdviceFeedBackEntity entity, int position){
        subFeedbackEntity = entity;
        selectedPosition = position;
        // A full refresh redraws every row so the old choice is unchecked: tapping row 2 after row
        // 0 sets selectedPosition to 2, and row 0 rebinds unchecked.
        adapter.notifyDataSetChanged();
        updateSubmitState();
    }

    /**
     * Submit is enabled only when a sub-type is chosen, the advice is non-empty and the phone has
     * exactly 11 characters.
     */
    private void updateSubmitState(){
        if (subFeedbackEntity == null){
            btnSubmit.setEnabled(false);
            return;
        }

        // Only emptiness is checked, so advice made of a single space still passes.
        if (edtAdvice.getText().toString().length() == 0){
            btnSubmit.setEnabled(false);
            return;
        }

        if (edtPhoneNumber.getText().toString().length() != 11){
            btnSubmit.setEnabled(false);
            return;
        }

        btnSubmit.setEnabled(true);
    }

    private void submitFeedback(){

        MobclickAgent.onEvent(activity, "feedback_click_submit");

        // The city is checked here rather than in updateSubmitState, so submit can be enabled with
        // no city and this tip appears only on click.
        if (city == null) {
            TipTool.showTip(AdviceFeedbackDetailActivity.this, "请选择城市", TipTool.Status.WRONG);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("city_id", city.getId());
        params.put("content", edtAdvice.getText().toString());
        params.put("source", "2");
        params.put("tel", edtPhoneNumber.getText().toString());
        // subFeedbackEntity is non-null here because updateSubmitState enables the button only
        // after a sub-type is chosen.
        params.put("suggestion_type", String.valueOf(feedbackEntity.getId()));
        params.put("sub_suggestion_type", String.valueOf(subFeedbackEntity.getId()));

        List<String> attachments = new ArrayList<>();
        // Only items with a non-blank URL are sent, that is, those whose upload succeeded; failed
        // or still-running uploads have no URL. For example, three images with one failure give a
        // two-element array.
        for (ImageItem item : imageItems) {
            if (StringUtil.isNotBlank(item.url)) {
                attachments.add(item.url);
            }
        }
        // The URLs go as one JSON array string, e.g. ["u1","u2"], or [] when there are none.
        params.put("image_urls", new Gson().toJson(attachments));

        presenter.submit(params);
    }


    /**
     * Offers the two sources from the upload_image string array: position 0 takes a photo after
     * camera permission is granted, and position 1 opens the picker.
     */
    private void showImageSourceDialog() {
        final SimpleDialog dialog = new SimpleDialog(this);
        dialog.setItems(getResources().getStringArray(R.array.upload_image));
        dialog.setOnItemClickListener(new SimpleDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        new RxPermissions(AdviceFeedbackDetailActivity.this).request(Manifest.permission.CAMERA)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            try {
                                                // The photo goes into a jpg in the cache images
                                                // folder, named from the current time. The capture
                                                // is launched only if that file exists; otherwise
                                                // photoFile is reset so that any result is ignored.
                                                photoFile = FileUtil.createCacheFile(AdviceFeedbackDetailActivity.this,"images", System.currentTimeMillis() + ".jpg");
                                                if (photoFile.exists()) {
                                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                                                                AdviceFeedbackDetailActivity.this,
                                                                "com.jinxuan.rentcustomer.fileprovider",
                                                                photoFile));
                                                    } else {
                                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                                    }
                                                    startActivityForResult(intent, 200);
                                                } else {
                                                    photoFile = null;
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // A denied permission only shows a tip pointing the
                                            // user to settings.
                                            TipTool.showTip(AdviceFeedbackDetailActivity.this,"未允许示例应用获取拍照权限，请在设置中开启权限后重试", TipTool.Status.WRONG);
                                        }
                                    }
                                });
                        break;
                    case 1:
                        // The picker is limited to the slots left out of three: with one image
                        // attached, the user may pick two more.
                        ImagePicker.getInstance().setSelectLimit(3 - imageItems.size());
                        Intent intent = new Intent(AdviceFeedbackDetailActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, 100);
                        break;
                }
                // Dismissed after either choice; the camera path keeps running in its permission
                // callback.
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 上传成功回调
     */
    @Override
    public void onUploadSuccess(UploadImageResponse responseEntity, ImageItem imageItem) {
        // The image is looked up now, as one removed meanwhile moves the later ones; the result of
        // a removed image is dropped.
        int position = imageItems.indexOf(imageItem);
        if (position < 0) return;
        imageItems.get(position).url = responseEntity.getUrl();
        imageItems.get(position).isUpLoad = true;
        imageView.updateItem(position);
    }

    @Override
    public void onUploadFailed(ImageItem imageItem) {
        int position = imageItems.indexOf(imageItem);
        if (position < 0) return;
        // A failed upload is still marked as finished but gets no URL, so submitFeedback leaves it
        // out.
        imageItems.get(position).isUpLoad = true;
        imageView.updateItem(position);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path is saved. onRestoreInstanceState rebuilds the file from it, so a camera
        // result arriving after the activity is recreated still finds its file.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Picker results are taken whenever data comes back, whatever the resultCode; with no item
        // list, the current list is still redrawn and re-sent.
        if (requestCode == 100) {
            if (null != intent) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");
                if (images != null) {
                    imageItems.addAll(images);
                }
                imageView.setImages(imageItems);

                //初始化上传
                presenter.uploadImages(imageItems);
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // Without a pending file, whether never created or not restored, the photo cannot be
            // located, so the result is dropped.
            if (photoFile == null) {
                return;
            }
            ImageItem imageItem = new ImageItem();
            // The new item is appended, and the whole list is passed to uploadImages, as on the
            // picker path.
            imageItem.path = photoFile.getPath();
            imageItems.add(imageItem);
            imageView.setImages(imageItems);

            //在显示之后上传图片
            presenter.uploadImages(imageItems);
        }
    }

    @Override
    public void onSubmitSuccess(StringResponseEntity entity) {
        // Shows the server's message when a response is present, then calls
        // MainActivity.launchWithIntent with 3 in either case.
        if (entity != null) {
            TipTool.showSuccess(activity, entity.getMessage());
        }

        MainActivity.launchWithIntent(activity, 3, null);
    }
}
