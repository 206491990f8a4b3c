/*
 * Shows the stored user's avatar, nickname, sex, birthday and profession as rows and sends each
 * row tap to the screen or dialog that edits it. The sex and profession pickers answer through
 * onActivityResult, the birthday through a date dialog and the avatar through the presenter's
 * image-pick calls; each change is passed on to the presenter. The presenter in turn calls the
 * show methods, and showUserInfo also keeps the user so the profession picker can highlight the
 * current value.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.presenter.UserInfoSettingPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.UserInfoSettingContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.AbsImagePickActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.SingleChooseActivity;
import com.dalmevio.mlw.rentcustomer.ui.dialog.SimpleDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Personal info settings: avatar (camera or album), nickname (EditUserInfoActivity), sex, birthday
 * and profession (SelectJobActivity). The rows are read from the stored user on every resume, so
 * changes made on the other screens show when the user comes back.
 */
public class UserInfoSettingActivity extends AbsImagePickActivity<UserInfoSettingPresenter>
        implements UserInfoSettingContract.View, View.OnClickListener {
    /**
     * Kept distinct from 0x1003, which onActivityResult matches for the profession picker.
     */
    private static final int REQUEST_SEX = 0x2001;

    private ImageView ivAvatar;
    private MlwItemView mivNickname;
    private MlwItemView mivSex;
    private MlwItemView mivBirthday;
    private MlwItemView mivProfession;
    private SimpleDialog avatarDialog;
    /**
     * Last user shown; null until the first showUserInfo, in which case the profession picker
     * opens with no current job.
     */
    private UserEntity user;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UserInfoSettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info_setting;
    }

    @Override
    protected UserInfoSettingPresenter createPresenter() {
        return new UserInfoSettingPresenter();
    }

    @Override
    protected void initRouter() {
        ToolBarView toolBarView = (ToolBarView) findViewById(R.id.tbv_title_bar);
        toolBarView.setTitle("个人信息");
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mivNickname = (MlwItemView) findViewById(R.id.miv_nickname);
        mivSex = (MlwItemView) findViewById(R.id.miv_sex);
        mivBirthday = (MlwItemView) findViewById(R.id.miv_birthday);
        mivProfession = (MlwItemView) findViewById(R.id.miv_profession);
        mivNickname.setLeftText("昵称");
        mivSex.setLeftText("性别");
        mivBirthday.setLeftText("生日");
        mivProfession.setLeftText("职业");
        findViewById(R.id.ll_avatar).setOnClickListener(this);
        mivNickname.setOnClickListener(this);
        mivSex.setOnClickListener(this);
        mivBirthday.setOnClickListener(this);
        mivProfession.setOnClickListener(this);

        // Built once and reused; every item tap dismisses it, including positions other than 0 and
        // 1.
        avatarDialog = new SimpleDialog(this);
        // Item 0 takes a photo, item 1 picks one from the album.
        avatarDialog.setItems(getResources().getStringArray(R.array.upload_image));
        avatarDialog.setOnItemClickListener(new SimpleDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    presenter.takeAvatarPhoto(UserInfoSettingActivity.this);
                } else if (position == 1) {
                    presenter.pickAvatar(UserInfoSettingActivity.this);
                }
                avatarDialog.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * onResume also runs right after the first start, so this covers the initial load too, and
     * initData does nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadUserInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_avatar) {
            avatarDialog.show();
        } else if (id == R.id.miv_nickname) {
            EditUserInfoActivity.start(this, 1);
        } else if (id == R.id.miv_sex) {
            ArrayList<String> sexes = new ArrayList<>();
            sexes.add("男");
            sexes.add("女");
            // The current row text sets the preselected entry: "男" gives index 0, "女" gives 1, and
            // an empty or other text gives -1.
            SingleChooseActivity.startForResult(this, "性别", sexes, sexes.indexOf(mivSex.getRightText()), REQUEST_SEX);
        } else if (id == R.id.miv_birthday) {
            showBirthdayPicker();
        } else if (id == R.id.miv_profession) {
            // Before the first load user is null, so the picker gets null and highlights no name.
            SelectJobActivity.start(this, user != null ? user.getProfession() : null);
        }
    }

    private void showBirthdayPicker() {
        // The dialog opens on the current date, not on the stored birthday.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, hence month + 1: month 0 is written as 01 and day
                // 5 as 05, the year padded to four digits; the fixed locale keeps the digit format
                // independent of the device locale.
                presenter.updateBirthday(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The avatar results (camera, album, crop) are handled by the presenter in super.
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK and non-null data are both required, so backing out of the picker changes
        // nothing.
        if (requestCode == REQUEST_SEX && resultCode == RESULT_OK && data != null) {
            // The server keeps 0 for male and 1 for female.
            presenter.updateSex("男".equals(data.getStringExtra("PARAM_KEY_SELECTED")) ? "0" : "1");
        } else if (requestCode == 0x1003 && resultCode == 0x1002 && data != null) {
            // The profession picker answers with its own result code 0x1002 instead of RESULT_OK,
            // so the two branches test different codes.
            presenter.updateJob(data.getStringExtra("jobstr"));
        }
    }

    @Override
    public void showUserInfo(UserEntity user) {
        this.user = user;
        showAvatar(user.getAvatar_url());
        showNickname(user.getShowNickName());
        showBirthday(user.getBirthday());
        // Sex is stored as "0" or "1"; any other value, including null, leaves the row empty.
        if ("0".equals(user.getSex())) {
            mivSex.setRightText("男");
        } else if ("1".equals(user.getSex())) {
            mivSex.setRightText("女");
        } else {
            mivSex.setRightText("");
        }
        showAddress(user.getProfession());
    }

    @Override
    public void showAvatar(String avatarUrl) {
        ImageLoaderUtil.getInstance().loadImage(this, avatarUrl, ivAvatar);
    }

    @Override
    public void showNickname(String nickname) {
        mivNickname.setRightText(nickname);
    }

    @Override
    public void showBirthday(String birthday) {
        mivBirthday.setRightText(birthday);
    }

    /**
     * Shows the profession row.
     */
    @Override
    public void showAddress(String address) {
        mivProfession.setRightText(address);
    }

    /**
     * Called by the presenter when a picked avatar starts uploading.
     */
    @Override
    public void showImagePickError() {
        showLoading();
    }

    /**
     * Called by the presenter when picking, compressing or uploading the avatar failed.
     */
    @Override
    public void showImagePickLoading() {
        hideLoading();
    }

    @Override
    public void hideImagePickLoading() {
        hideLoading();
    }
}
