/*
 * Service-order detail screen for cleaning orders, built by filling the hooks of
 * ServiceOrderDetailActivity. addMiddleInfo adds a titled block with status, time, address and
 * order code. addActionSection sets the bottom button from the status label. onBottomButtonClicked
 * maps the same labels to rating calls, so the two switches must change together. The order id
 * travels in the "order_id" extra.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.model.ServiceOrderDetailEntity;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

public class CleanServiceOrderDetailActivity extends ServiceOrderDetailActivity {
    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, CleanServiceOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        activity.startActivity(intent);
    }

    /**
     * Only delegates to the parent; this class adds nothing of its own here.
     */
    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity detailEntity) {
        super.showServiceOrderDetail(detailEntity);

    }

    @Override
    protected void addMiddleInfo(ServiceOrderDetailEntity detailEntity) {
        llContent.addView(createTitleView("服务信息"));
        llContent.addView(createDividerLine());
        llContent.addView(createItemView("订单状态", detailEntity.getClient_order_status_label()));
        // Both the label and the value of this row come from the entity, so the wording of the
        // time row depends on the server.
        llContent.addView(createItemView(detailEntity.getClient_time_text(), detailEntity.getClient_show_time()));

        llContent.addView(createItemView("地址信息", detailEntity.getService_address()));
        llContent.addView(createItemView("订单编号", detailEntity.getOrder_code()));
    }

    /**
     * A blank label does nothing. "待评价" opens a first rating with "0", and "已完成" opens a follow-up
     * rating with "1". Any other label ignores the click.
     */
    @Override
    protected void onBottomButtonClicked(ServiceOrderDetailEntity detailEntity) {
        if (StringUtil.isBlank(detailEntity.getClient_order_status_label())) {
            return;
        }
        switch (detailEntity.getClient_order_status_label()) {
            case "待评价":
                gotoRating("0");
                break;
            case "已完成":
                gotoRating("1");
                break;
        }
    }

    @Override
    protected void addActionSection(ServiceOrderDetailEntity detailEntity) {
        // A blank label returns without touching btnBottom, which keeps whatever visibility it
        // already had.
        if (StringUtil.isBlank(detailEntity.getClient_order_status_label())) {
            return;
        }
        switch (detailEntity.getClient_order_status_label()) {
            case "待评价":
                btnBottom.setVisibility(View.VISIBLE);
                btnBottom.setText("服务评价");
                break;
            case "已完成":
                // The follow-up review button appears only when is_review_evaluate is "1", so the
                // "已完成" click branch is reachable only in that case.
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
