/*
 * Abstract detail screen for one after-sales service order. It reads the order id from the
 * launching intent, asks the presenter for the order detail, and rebuilds a vertical list of rows
 * in llContent each time the detail arrives. showServiceOrderDetail first adds the shared foreman
 * rows, then passes the same entity to the header, middle and footer hooks and finally to the
 * abstract action section, so subclasses append their rows below the shared ones. The last shown
 * entity is kept in detailEntity, which the bottom button and the rating and cancel navigation all
 * read. The item, title, divider and spacer factories let subclasses build rows styled like the
 * shared ones.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.ServiceOrderDetailEntity;
import com.dalmevio.mlw.rentcustomer.presenter.ServiceOrderDetailPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ServiceOrderDetailContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.CustomerServiceActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

public abstract class ServiceOrderDetailActivity extends BaseMVPActivity<ServiceOrderDetailPresenter> implements ServiceOrderDetailContract.View {
    @BindView(R.id.title_bar)
    ToolBarView toolBarView;
    @BindView(R.id.scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_confirm)
    MlwButton btnBottom;
    private String orderId;
    /**
     * Set at the end of each showServiceOrderDetail call. It stays null until the first detail has
     * been shown, so the bottom button, gotoRating and gotoCancelOrder see null before that.
     */
    private ServiceOrderDetailEntity detailEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_detail;
    }

    @Override
    protected ServiceOrderDetailPresenter createPresenter() {
        return new ServiceOrderDetailPresenter();
    }

    @Override
    protected void initData() {
        // The toolbar's right action opens the customer service screen in every order state.
        toolBarView.setOnRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ServiceOrderDetailActivity.this, CustomerServiceActivity.class);
                startActivity(intent);
            }
        });
        // Events are subscribed before the first load is requested. orderId must already have been
        // read by initRouter; otherwise the load is requested with null.
        presenter.subscribeEvents();
        presenter.loadOrderDetail(orderId);
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads detailEntity when the click happens, not when the listener is set, so it
                // passes the latest detail, or null if none has arrived yet.
                onBottomButtonClicked(detailEntity);
            }
        });
    }

    @Override
    protected void initRouter() {
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    public void showServiceOrderDetail(final ServiceOrderDetailEntity entity) {
        // Old rows are cleared first so that a repeated call, such as one after a reload, rebuilds
        // the list instead of appending duplicates.
        llContent.removeAllViews();
        // Only the 保洁 and 维修 order types get a foreman name row, each with its own label, and only
        // when the name is not blank. Other types go straight to the phone row.
        if ("保洁".equals(entity.getClient_order_type())) {
            if (!StringUtil.isBlank(entity.getForeman_username())) {
                MlwItemView itemView = createItemView("保洁管家", entity.getForeman_username());
                llContent.addView(itemView);
            }

        } else if ("维修".equals(entity.getClient_order_type())) {
            if (!StringUtil.isBlank(entity.getForeman_username())) {
                MlwItemView itemView = createItemView("维修管家", entity.getForeman_username());
                llContent.addView(itemView);
            }
        }
        // The phone row is shown for any order type with a non-blank number, and tapping it dials
        // that number. Its own divider is hidden because the gray spacer added right after it
        // separates it from the rows that follow.
        if (!StringUtil.isBlank(entity.getForeman_tel())) {
            MlwItemView itemView = createItemView("联系方式", entity.getForeman_tel());
            itemView.setRightTextColor(R.color.primary_color);
            itemView.setDividerVisible(false);
            llContent.addView(itemView);
            llContent.addView(createSpacerView());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.callPhone(ServiceOrderDetailActivity.this, entity.getForeman_tel());
                }
            });
        }
        // The hooks run after the shared rows and in this fixed order, so each subclass section
        // appears below the previous one.
        addHeaderInfo(entity);
        addMiddleInfo(entity);
        addFooterInfo(entity);
        addActionSection(entity);
        // Stored only after all rows are built.
        detailEntity = entity;
    }

    protected abstract void addActionSection(ServiceOrderDetailEntity entity);

    protected abstract void onBottomButtonClicked(ServiceOrderDetailEntity orderDetail);

    /**
     * Empty by default, as are the middle and footer hooks. Subclasses override them to append
     * rows to llContent.
     */
    protected void addHeaderInfo(ServiceOrderDetailEntity entity) {

    }

    protected void addMiddleInfo(ServiceOrderDetailEntity entity) {

    }

    protected void addFooterInfo(ServiceOrderDetailEntity entity) {

    }

    /**
     * Builds a full-width gray strip 10dp tall that separates groups of rows.
     */
    private View createSpacerView() {
        View view = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(10));
        view.setLayoutParams(params);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_background_color));
        return view;
    }

    // Retry loading the order detail
    @Override
    public void onDetailFailed() {
        presenter.loadOrderDetail(orderId);
    }

    /**
     * Passes the stored detail and the given evaluate type straight to the rating screen, so a
     * detail must already have been shown.
     */
    protected void gotoRating(String type) {
        ServiceOrderRatingActivity.start(ServiceOrderDetailActivity.this, detailEntity, type);
    }

    /**
     * Dereferences detailEntity, so it must be called only after showServiceOrderDetail has run.
     */
    protected void gotoCancelOrder() {
        ServiceOrderCancelActivity.start(ServiceOrderDetailActivity.this, detailEntity.getId());
    }

    /**
     * The height is 1 raw pixel, not 1dp. The 20dp margins on both sides inset the line from the
     * screen edges.
     */
    protected View createDividerLine() {
        View line = new View(this);
        LinearLayout.LayoutParams dividerLineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        dividerLineParams.setMargins(DisplayUtil.dp2px(20), 0, DisplayUtil.dp2px(20), 0);
        line.setLayoutParams(dividerLineParams);
        line.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_line_color));
        return line;
    }

    /**
     * Builds a row with a gray left title and a normal-colored right value, with its divider inset
     * by 20. Callers may change the colors or the divider afterwards, as the phone row does.
     */
    protected MlwItemView createItemView(String title, String desc) {
        final MlwItemView addressView = new MlwItemView(this);
        addressView.setDividerLineHorizontalMargin(20);
        addressView.setLeftText(title);
        addressView.setRightText(desc);
        addressView.setLeftTextColor(R.color.base_text_color_grey);
        addressView.setRightTextColor(R.color.base_text_color);
        return addressView;
    }

    /**
     * Builds a section heading with 16sp text drawn as fake bold. It has 40dp of space above it to
     * separate it from the previous section, plus 20dp on the left and below.
     */
    protected TextView createTitleView(String title) {
        TextView tvTitle = new TextView(this);
        tvTitle.setText(title);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.base_text_color));
        tvTitle.setPadding(DisplayUtil.dp2px(20), DisplayUtil.dp2px(40), 0, DisplayUtil.dp2px(20));
        tvTitle.setTextSize(16);
        tvTitle.getPaint().setFakeBoldText(true);
        return tvTitle;
    }
}
