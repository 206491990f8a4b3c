/*
 * Feedback form screen: the user types advice text and a contact phone, picks a city, and submits
 * through the presenter. Every keystroke in either field re-reads and trims both fields. It then
 * asks the presenter to validate the pair, and the submit button is enabled only while that check
 * passes. The presenter reports the current city through showCity. After a submit it calls
 * hideAdviceLoading, which shows a success tip and closes the screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.presenter.AdvicePresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AdviceContract;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class AdviceActivity extends BaseMVPActivity<AdvicePresenter> implements AdviceContract.View {

    @BindView(R.id.tv_bar_title)
    TextView mTvBarTitle;
    @BindView(R.id.et_say_advice)
    EditText mEtSayAdvice;
    @BindView(R.id.tv_city_location)
    TextView mTvCityLocation;
    @BindView(R.id.et_enter_phone)
    EditText mEtEnterPhone;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Set only by showCity; it is passed to the city picker and its id is sent on submit.
     */
    private CityEntity selectedCity;
    /**
     * These two hold the trimmed field values from the latest keystroke; goToSubmit sends these
     * cached values rather than reading the fields again.
     */
    private String adviceContent;
    private String contactPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    protected void initRouter() {
    }

    @Override
    protected void initData() {
        // The button starts disabled and is turned on only by a passing validation in one of the
        // watchers below.
        this.mBtnSubmit.setEnabled(false);
        this.mTvBarTitle.setText(getString(R.string.advisory_suggest));
        // Both watchers re-read both fields, so editing either one re-validates the full pair with
        // current values, not just the changed field.
        this.mEtSayAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AdviceActivity.this.adviceContent = AdviceActivity.this.mEtSayAdvice.getText().toString().trim();
                AdviceActivity.this.contactPhone = AdviceActivity.this.mEtEnterPhone.getText().toString().trim();
                if (AdviceActivity.this.presenter.validateFeedback(AdviceActivity.this.adviceContent, AdviceActivity.this.contactPhone)) {
                    AdviceActivity.this.mBtnSubmit.setEnabled(true);
                } else {
                    AdviceActivity.this.mBtnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.mEtEnterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AdviceActivity.this.adviceContent = AdviceActivity.this.mEtSayAdvice.getText().toString().trim();
                AdviceActivity.this.contactPhone = AdviceActivity.this.mEtEnterPhone.getText().toString().trim();
                if (AdviceActivity.this.presenter.validateFeedback(AdviceActivity.this.adviceContent, AdviceActivity.this.contactPhone)) {
                    AdviceActivity.this.mBtnSubmit.setEnabled(true);
                } else {
                    AdviceActivity.this.mBtnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // initData runs first, then showCurrentCity, which is expected to call back into showCity.
        this.presenter.initData();
        this.presenter.showCurrentCity();
    }

    @Override
    public void showAdviceError(String message) {
        this.mEtEnterPhone.setText(message);
    }

    @Override
    public void showCity(CityEntity city) {
        this.selectedCity = city;
        this.mTvCityLocation.setText(city.getName());
    }

    @Override
    protected AdvicePresenter createPresenter() {
        return new AdvicePresenter();
    }

    @OnClick({R.id.iv_bar_back})
    void goToBack() {
        finish();
    }

    @OnClick({R.id.tv_city_location})
    void goToCitySelect() {
        // The flag tells the picker that it was opened from the feedback form, and the current
        // selection is passed along; it is still null if showCity has not run yet.
        Intent intent = new Intent(this, SelectCityActivity.class);
        intent.putExtra("is_advice_city", true);
        intent.putExtra("advice_city", this.selectedCity);
        startActivity(intent);
        MobclickAgent.onEvent(this.activity, "HOME_CHANGE_CITY");
    }

    @OnClick({R.id.btn_submit})
    void goToSubmit() {
        // Uses the trimmed values cached by the watchers; the button is only enabled after they
        // passed validation.
        this.presenter.submitFeedback(2, this.adviceContent, this.contactPhone, this.selectedCity.getId());
        MobclickAgent.onEvent(this.activity, "MY_ADVICE");
    }

    @Override
    public void hideAdviceLoading() {
        TipTool.showSuccess(this, "提交成功，感谢您的反馈");
        finish();
    }
}
