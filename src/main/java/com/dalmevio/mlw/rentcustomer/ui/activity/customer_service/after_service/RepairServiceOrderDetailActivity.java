/*
 * Service-order detail screen for repair orders, built by filling the hooks of
 * ServiceOrderDetailActivity. The header shows one card per reported repair item. The middle block
 * shows service details, and the footer shows the order's progress timeline. The bottom button
 * follows the status label. Both lists are RecyclerViews created in code and appended to llContent
 * with nested scrolling off, so they lay out in full inside the parent's scrolling content rather
 * than scrolling on their own. addActionSection decides which label shows a button and in what
 * state. onBottomButtonClicked turns the same labels into cancel or rating actions, so any label
 * added to one switch needs matching handling in the other.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.model.ServiceOrderDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.OrderImageView;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.CommonViewHolder;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.MyRecyclerViewAdapter;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

import java.util.List;

public class RepairServiceOrderDetailActivity extends ServiceOrderDetailActivity {

    /**
     * Builds the progress timeline in list order, treating the last entry as the newest. With
     * three entries, position 2 gets the pink dot and the primary color, while positions 0 and 1
     * get the grey dot and the base text color. Both branches set every style because rows are
     * recycled; without the else branch, a reused row would keep the highlight.
     */
    private RecyclerView createScheduleList(List<ServiceOrderDetailEntity.OrderSchedule> schedules) {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setAdapter(new MyRecyclerViewAdapter<ServiceOrderDetailEntity.OrderSchedule>(schedules) {
            @Override
            public void bindItem(CommonViewHolder commonViewHolder, ServiceOrderDetailEntity.OrderSchedule item, int position) {
                commonViewHolder.setText2(R.id.tv_process, item.getSchedule_content());
                commonViewHolder.setVisibility2(R.id.tv_timestamp, View.VISIBLE);
                // schedule_time is treated as seconds and multiplied into milliseconds for
                // DateUtil, so a value of 1 becomes 1000. The long literal keeps the product in
                // long arithmetic.
                commonViewHolder.setText2(R.id.tv_timestamp, DateUtil.formatDateTime(item.getSchedule_time() * 1000L));

                // 最新一条进度高亮显示
                if (position == schedules.size() - 1) {
                    commonViewHolder.setImageRes(R.id.image_dot, R.drawable.icon_list_pink);
                    commonViewHolder.setTextColorRes(R.id.tv_process, ContextCompat.getColor(RepairServiceOrderDetailActivity.this, R.color.primary_color));
                    commonViewHolder.setTextColorRes(R.id.tv_timestamp, ContextCompat.getColor(RepairServiceOrderDetailActivity.this, R.color.primary_color));
                } else {
                    commonViewHolder.setImageRes(R.id.image_dot, R.drawable.icon_list_grey);
                    commonViewHolder.setTextColorRes(R.id.tv_process, ContextCompat.getColor(RepairServiceOrderDetailActivity.this, R.color.base_text_color));
                    commonViewHolder.setTextColorRes(R.id.tv_timestamp, ContextCompat.getColor(RepairServiceOrderDetailActivity.this, R.color.base_text_color));
                }
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_order_process;
            }
        });
        // Nested scrolling is turned off so the outer content scrolls instead of this list. The
        // 20dp bottom padding leaves space after the last entry.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setPadding(0, 0, 0, DisplayUtil.dp2px(20.0F));
        return recyclerView;
    }

    /**
     * One card per repair item, showing its functional area, category and item name, fault
     * description, a numbered title and any fault images. The arrows are hidden on every bind
     * because these rows are display-only.
     */
    private RecyclerView createRepairItemList(List<ServiceOrderDetailEntity.RepairItem> list) {
        RecyclerView recyclerView = new RecyclerView(this);
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter<ServiceOrderDetailEntity.RepairItem>(list) {
            @Override
            public void bindItem(CommonViewHolder commonViewHolder, ServiceOrderDetailEntity.RepairItem item, int position) {
                MlwItemView tvPosition = (MlwItemView) commonViewHolder.findViewCached(R.id.tv_position);
                MlwItemView tvType = (MlwItemView) commonViewHolder.findViewCached(R.id.tv_type);
                MlwItemView tvDescription = (MlwItemView) commonViewHolder.findViewCached(R.id.tv_description);

                tvPosition.setArrowVisible(false);
                tvType.setArrowVisible(false);
                tvDescription.setArrowVisible(false);

                tvPosition.setRightText(item.getFunctional_area());
                // Category and item name are joined with a hyphen into a single right-hand text.
                tvType.setRightText(item.getCategory() + "-" + item.getItem_name());
                tvDescription.setRightText(item.getFault_description());
                // Positions start at zero, so the titles start at 1: position 0 shows "报修项1" and
                // position 2 shows "报修项3".
                commonViewHolder.setText2(R.id.tv_name, "报修项" + (position + 1));
                OrderImageView imageList = (OrderImageView) commonViewHolder.findViewCached(R.id.image_list);
                // The image group is shown only for a non-null, non-empty list. Otherwise it is
                // hidden, which also clears a group that a recycled row left visible.
                if (item.getFault_images() != null && item.getFault_images().size() > 0) {
                    commonViewHolder.setVisibility2(R.id.image_group, View.VISIBLE);
                    imageList.setImages(item.getFault_images());
                } else {
                    commonViewHolder.setVisibility2(R.id.image_group, View.GONE);
                }
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_repair_item_view;
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, RepairServiceOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        activity.startActivity(intent);
    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity detailEntity) {
        super.showServiceOrderDetail(detailEntity);

    }

    /**
     * The repair-item list is added only when the entity has at least one item. Otherwise the
     * header adds nothing.
     */
    @Override
    protected void addHeaderInfo(ServiceOrderDetailEntity detailEntity) {
        if (detailEntity.getRepair_items() != null && detailEntity.getRepair_items().size() > 0) {
            llContent.addView(createRepairItemList(detailEntity.getRepair_items()));
        }
    }

    /**
     * The title and divider are always added. The timeline follows only when there is at least one
     * schedule entry, so an empty schedule leaves a bare heading.
     */
    @Override
    protected void addFooterInfo(ServiceOrderDetailEntity detailEntity) {
        llContent.addView(createTitleView("订单状态"));
        llContent.addView(createDividerLine());
        if (detailEntity.getOrder_schedule() != null && detailEntity.getOrder_schedule().size() > 0) {
            llContent.addView(createScheduleList(detailEntity.getOrder_schedule()));
        }

    }

    @Override
    protected void addMiddleInfo(ServiceOrderDetailEntity detailEntity) {
        llContent.addView(createTitleView("服务信息"));
        llContent.addView(createDividerLine());
        llContent.addView(createItemView("订单状态", detailEntity.getClient_order_status_label()));
        llContent.addView(createItemView(detailEntity.getClient_time_text(), detailEntity.getClient_show_time()));
        llContent.addView(createItemView("联系电话", detailEntity.getLinkman_tel()));
        llContent.addView(createItemView("地址信息", detailEntity.getService_address()));
        // The order-code row is skipped when the code is blank, unlike the cleaning screen, which
        // always adds it.
        if(!StringUtil.isBlank(detailEntity.getOrder_code())){
            llContent.addView(createItemView("订单编号", detailEntity.getOrder_code()));
        }
        llContent.addView(createItemView("下单时间", detailEntity.getOrder_time()));
    }

    /**
     * "待上门" and "受理中" both lead to the cancel flow. "待评价" opens a first rating with "0", and "已完成"
     * opens a follow-up rating with "1". A blank or unknown label does nothing.
     */
    @Override
    protected void onBottomButtonClicked(ServiceOrderDetailEntity detailEntity) {
        if (StringUtil.isBlank(detailEntity.getClient_order_status_label())) {
            return;
        }
        switch (detailEntity.getClient_order_status_label()) {
            case "待上门":
            case "受理中":
                gotoCancelOrder();
                break;
            case "待评价":
                gotoRating("0");
                break;
            case "已完成":
                gotoRating("1");
                break;
        }
    }

    /**
     * A blank label returns without changing btnBottom, which keeps its existing visibility and
     * text.
     */
    @Override
    protected void addActionSection(ServiceOrderDetailEntity detailEntity) {
        if (StringUtil.isBlank(detailEntity.getClient_order_status_label())) {
            return;
        }
        switch (detailEntity.getClient_order_status_label()) {
            case "待上门":
            case "受理中":
                btnBottom.setVisibility(View.VISIBLE);
                // When a cancel request is already pending (is_cancel_applying is "1"), the button
                // shows the pending text and is disabled, so onBottomButtonClicked cannot start a
                // second cancel. Only this branch calls setEnabled.
                if ("1".equals(detailEntity.getIs_cancel_applying())) {
                    btnBottom.setText("申请取消中");
                    btnBottom.setEnabled(false);
                } else {
                    btnBottom.setText("取消订单");
                }
                break;
            case "待评价":
                btnBottom.setVisibility(View.VISIBLE);
                btnBottom.setText("服务评价");
                break;
            case "已完成":
                // The follow-up review button is shown only when is_review_evaluate is "1";
                // otherwise the button is hidden.
                if ("1".equals(detailEntity.getIs_review_evaluate())) {
                    btnBottom.setVisibility(View.VISIBLE);
                    btnBottom.setText("追评");
                } else {
                    btnBottom.setVisibility(View.GONE);
                }
                break;
            default:
                btnBottom.setVisibility(View.GONE);
        }
    }
}
