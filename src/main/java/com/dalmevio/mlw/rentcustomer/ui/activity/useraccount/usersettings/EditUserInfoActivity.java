/*
 * Edits a single user field, chosen by the int type extra passed to start: 1 for nickname, 2 for
 * email. initRouter reads the type, sets the title, adds nickname input filters, and installs a
 * watcher that enables confirm and shows the clear icon only while the field has text. initData
 * then shows the title and asks the presenter to observe user info, and showUserInfo prefills the
 * field. confirm shows loading and calls the matching presenter update. Both loading callbacks
 * hide loading and finish.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.presenter.EditUserInfoPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.EditUserInfoContract;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

public class EditUserInfoActivity extends BaseMVPActivity<EditUserInfoPresenter> implements EditUserInfoContract.View {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tbv_title_bar)
    ToolBarView tbvTitleBar;
    @BindView(R.id.edit_input)
    EditText editInput;
    @BindView(R.id.btn_confirm)
    MlwButton btnConfirm;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    /**
     * -1 when the extra is missing. Types other than 1 and 2 get no title and no filters, and
     * confirm sends nothing.
     */
    private int type;
    /**
     * Assigned in initRouter and read in initData, so it is null if initData runs first.
     */
    private String title;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, EditUserInfoActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void showEditUserInfoLoading() {
        // Both loading callbacks do the same thing: hide loading, then close the screen.
        hideLoading();
        finish();
    }

    @Override
    protected void initData() {
        tbvTitleBar.setTitle(title);
        tvType.setText(title);
        presenter.observeUserInfo();
    }

    @Override
    protected void initRouter() {
        type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 1:
                title = "昵称";
                // Filters run in array order: first a 10-character cap, then a filter that rejects
                // a source that is exactly one space or one newline, or any edit starting at
                // offset 10. Example: typing a, space, b gives "ab", but pasting "a b" keeps the
                // space because the source is not a lone space.
                editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (" ".equals(source.toString()) || source.toString().contentEquals("\n") || dstart == 10) {
                            return "";
                        }
                        // Returning null accepts the source unchanged.
                        return null;
                    }
                }});
                break;
            case 2:
                title = "邮箱";
                break;
            default:
                break;
        }
        editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself. After the clear icon sets "", the button disables and
                // the icon hides.
                btnConfirm.setEnabled(!TextUtils.isEmpty(editInput.getText().toString()));
                imgClear.setVisibility(TextUtils.isEmpty(editInput.getText().toString())?View.GONE:View.VISIBLE);
            }
        });
        // Starts disabled until text appears, either typed or prefilled by showUserInfo.
        btnConfirm.setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_userinfo;
    }

    @Override
    public void hideEditUserInfoLoading() {
        hideLoading();
        finish();
    }

    @Override
    protected EditUserInfoPresenter createPresenter() {
        return new EditUserInfoPresenter();
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        showLoading();
        switch (type) {
            case 1:
                // The text is sent exactly as entered, with no trimming.
                presenter.updateNickname(editInput.getText().toString());
                break;
            case 2:
                presenter.updateEmail(editInput.getText().toString());
                break;
        }
    }

    @Override
    public void showUserInfo(UserEntity entity) {
        switch (type) {
            case 2:
                // A blank stored value becomes an empty field instead of showing whitespace.
                editInput.setText(StringUtil.isBlank(entity.getEmail()) ? "" : entity.getEmail());
                break;
            case 1:
                editInput.setText(StringUtil.isBlank(entity.getNick_name()) ? "" : entity.getNick_name());
                break;
        }
        // Moves the caret to the end of the prefilled text.
        editInput.setSelection(editInput.getText().length());
    }

    @OnClick(R.id.img_clear)
    public void onViewClicked() {
        // setText fires the watcher, which disables confirm and hides this icon.
        editInput.setText("");
    }
}
