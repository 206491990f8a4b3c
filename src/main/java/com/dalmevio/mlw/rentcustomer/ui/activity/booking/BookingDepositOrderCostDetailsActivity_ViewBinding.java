/*
 * Wires the views of the deposit order cost details screen into the activity's fields and routes
 * taps on the next and go-buy buttons to its onClick. The constructor looks up each view by id
 * inside the given source view; ButterKnife's Utils throws if a required view is missing or has
 * the wrong type. The constructor also keeps the two button views so their listeners can be
 * removed later. unbind may run once after construction: it nulls every field it set, detaches
 * both listeners and throws on a second call.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.booking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.CountDownTextView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class BookingDepositOrderCostDetailsActivity_ViewBinding implements Unbinder {
    private BookingDepositOrderCostDetailsActivity target;

    private View viewBtnNext;
    private View viewBtnGoBuy;

    public BookingDepositOrderCostDetailsActivity_ViewBinding(final BookingDepositOrderCostDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tbvTitleBar = Utils.findRequiredViewAsType(source, R.id.tbv_title_bar, "field 'tbvTitleBar'", ToolBarView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvNumbering = Utils.findRequiredViewAsType(source, R.id.tv_numbering, "field 'tvNumbering'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvRentDeposit = Utils.findRequiredViewAsType(source, R.id.tv_rent_deposit, "field 'tvRentDeposit'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.tvFrontMoney = Utils.findRequiredViewAsType(source, R.id.tv_front_money, "field 'tvFrontMoney'", TextView.class);
        // The one local view serves both buttons in turn: it is looked up once, cast into the
        // field, stored for unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", MlwButton.class);
        viewBtnNext = view;
        // DebouncingOnClickListener ignores repeat taps that arrive before it re-enables itself on
        // the main thread, so a quick double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", CountDownTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_go_buy, "field 'btnGoBuy' and method 'onClick'");
        target.btnGoBuy = Utils.castView(view, R.id.btn_go_buy, "field 'btnGoBuy'", MlwButton.class);
        viewBtnGoBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_hints = Utils.findRequiredViewAsType(source, R.id.tv_hints, "field 'tv_hints'", TextView.class);
    }

    @Override
    public void unbind() {
        BookingDepositOrderCostDetailsActivity target = this.target;
        // Clearing target before anything else makes a second unbind fail here instead of running
        // the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbvTitleBar = null;
        target.tvTitle = null;
        target.ivPhoto = null;
        target.tvNumbering = null;
        target.tvDate = null;
        target.tvRentDeposit = null;
        target.llRoot = null;
        target.tvFrontMoney = null;
        target.btnNext = null;
        target.ll_pay = null;
        target.tvRemainingTime = null;
        target.btnGoBuy = null;
        target.tv_hints = null;

        // Listeners are removed through the kept view references, since each anonymous listener
        // captures target.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnGoBuy.setOnClickListener(null);
        viewBtnGoBuy = null;
    }
}
