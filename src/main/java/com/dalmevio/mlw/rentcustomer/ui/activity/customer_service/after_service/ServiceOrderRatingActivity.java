/*
 * Lets the customer rate a service order on response speed, service quality and service attitude,
 * add a text comment, and submit everything through the presenter. start packs the order detail
 * and an evaluate type into the intent, initRouter unpacks them, and initData fills in the foreman
 * rows and labels according to the order type. The three rating bars and the comment box write
 * into fields as they change, and the confirm button sends those fields. The screen closes when
 * the presenter reports success.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.ServiceOrderDetailEntity;
import com.dalmevio.mlw.rentcustomer.presenter.ServiceOrderRatingPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ServiceOrderRatingContract;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class ServiceOrderRatingActivity extends BaseMVPActivity<ServiceOrderRatingPresenter> implements ServiceOrderRatingContract.View, RatingBar.OnRatingBarChangeListener {
    @BindView(R.id.title_bar)
    ToolBarView tbvTitleBar;
    @BindView(R.id.tv_foreman_name)
    MlwItemView foreManName;
    @BindView(R.id.tv_foreman_tel)
    MlwItemView foreManTel;
    @BindView(R.id.rating_response_speed)
    RatingBar responseSpeedRating;
    @BindView(R.id.rating_service_quality)
    RatingBar serviceQualityRating;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.rating_service_attitude)
    RatingBar serviceAttitudeRating;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.btn_confirm)
    MlwButton btnConfirm;
    private ServiceOrderDetailEntity serviceOrder;
    /**
     * Each score starts at 5.0 in initData and changes only when its bar reports a change, so a
     * bar the user never touches is sent as 5.0.
     */
    private float responseSpeedScore, serviceQualityScore, serviceAttitudeScore;
    private String comment;
    private String evaluateType;

    /**
     * The entity is put in the intent as a Serializable extra and read back with
     * getSerializableExtra in initRouter. evaluateType is passed through unchanged to the rating
     * request.
     */
    public static void start(Context context, ServiceOrderDetailEntity orderDetailEntity, String evaluateType) {
        Intent intent = new Intent(context, ServiceOrderRatingActivity.class);
        intent.putExtra("service_order", orderDetailEntity);
        intent.putExtra("evaluate_type", evaluateType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_rating;
    }

    @Override
    protected ServiceOrderRatingPresenter createPresenter() {
        return new ServiceOrderRatingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Requires serviceOrder, set in initRouter, to be non-null.
        foreManName.setRightText(serviceOrder.getForeman_username());
        foreManTel.setRightText(serviceOrder.getForeman_tel());
        foreManName.setDividerLineHorizontalMargin(20);
        foreManTel.setDividerLineHorizontalMargin(20);
        // The name label, quality caption and comment hint depend on the order type. For any type
        // other than 保洁 or 维修 they keep their layout defaults.
        if ("保洁".equals(serviceOrder.getClient_order_type())) {
            foreManName.setLeftText(getString(R.string.clean_man));
            tvQuality.setText(getString(R.string.clean_quality));
            edtComment.setHint("请输入对保洁管家的点评");
        } else if ("维修".equals(serviceOrder.getClient_order_type())) {
            foreManName.setLeftText(getString(R.string.repair_man));
            tvQuality.setText(getString(R.string.repair_quality));
            edtComment.setHint("请输入对维修管家的点评");

        }
        responseSpeedScore = serviceQualityScore = serviceAttitudeScore = 5.0f;
        responseSpeedRating.setOnRatingBarChangeListener(this);
        serviceQualityRating.setOnRatingBarChangeListener(this);
        serviceAttitudeRating.setOnRatingBarChangeListener(this);
        // Only afterTextChanged is used, and it keeps comment equal to the box's current text.
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                comment = s.toString();
            }
        });
        // This text is set after the watcher is attached, so the watcher fires and copies any
        // existing evaluation text into comment before the user edits it.
        edtComment.setText(serviceOrder.getCustomer_evaluate_content());
    }

    @Override
    protected void initRouter() {
        serviceOrder = (ServiceOrderDetailEntity) getIntent().getSerializableExtra("service_order");
        evaluateType = getIntent().getStringExtra("evaluate_type");

    }

    @Override
    public void onRatingSuccess() {
        finish();
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // All three bars share this listener and are told apart by view id. Each change overwrites
        // that bar's score, whether or not it came from the user.
        switch (ratingBar.getId()) {
            case R.id.rating_response_speed:
                responseSpeedScore = rating;
                break;
            case R.id.rating_service_quality:
                serviceQualityScore = rating;
                break;
            case R.id.rating_service_attitude:
                serviceAttitudeScore = rating;
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Scores are sent as their float text, so 4.5f becomes 4.5 and the default 5.0f becomes
        // 5.0.
        presenter.rateOrder(serviceOrder.getId(), evaluateType, String.valueOf(responseSpeedScore), String.valueOf(serviceQualityScore), String.valueOf(serviceAttitudeScore), comment);

    }
}
