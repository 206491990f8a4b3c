/*
 * Shows one pending entry from the user's orders as a card, holding a group name, a title, a
 * rental period and a deadline line inside an ExpandableLayout. The constructor inflates the item
 * layout into this view and binds the annotated fields through ButterKnife, so the bind and
 * expand/collapse methods only work after construction. Each bind method fills the texts for one
 * entity kind (contract, reservation or check-out) and then schedules the expandable area to open
 * after 500 ms. Clicks on the whole card and on the "more" label go to a single listener.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevio.mlw.rentcustomer.model.MyPendingEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.expandableLayout.ExpandableLayout;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.jinxuan.rentcustomer.R;

public class MyFragmentItem extends LinearLayout {

    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_start_and_end_time)
    TextView tvStartAndEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.expandable_layout)
    ExpandableLayout expandable_layout;
    /**
     * The constructor's context is kept for color lookups in the bind methods.
     */
    private Context context;

    public MyFragmentItem(Context context) {
        this(context, null);
    }

    public MyFragmentItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFragmentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LinearLayout.inflate(context, R.layout.item_my_order, this);
        // Binding must follow the inflate, because the views are looked up by id inside this view;
        // a missing id throws.
        ButterKnife.bind(this, this);
    }

    /**
     * The collapse is deferred by 500 ms through the view's message queue. isExpanded is checked
     * when the runnable runs, not when it is posted, so a call on an already collapsed card does
     * nothing.
     */
    public void collapseDelayed() {
        postDelayed(() -> {
            if (expandable_layout.isExpanded()) {
                expandable_layout.collapse();
            }
        }, 500);
    }

    public void bindContract(MyPendingEntity.Contract contract) {
        String action = "";
        long date = 0;
        // Status "0" (sign) uses the signing deadline and "1" (pay) uses the payment deadline. Any
        // other status leaves action empty and date 0, which hides the deadline line. A null
        // status throws NullPointerException from the string switch.
        switch (contract.contract_status) {
            case "0":
                action = "签约";
                date = contract.sign_end_time;
                break;
            case "1":
                action = "支付";
                date = contract.payment_end_time;
                break;
        }
        tvTitle.setText(contract.title);
        tvStartAndEndTime.setText(String.format("%s至%s", DateUtil.formatTimestamp(contract.rent_start_date, "yyyy-MM-dd"), DateUtil.formatTimestamp(contract.rent_end_date, "yyyy-MM-dd")));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary_color));
        tvGroupName.setText("租房合同");
        // The message is the fixed prefix "请在 ", then the formatted month/day/time, then " 前完成"
        // followed by the action word.
        SpannableString spanString = new SpannableString(String.format("请在 %s 前完成" + action, DateUtil.formatTimestamp(date, "MM月dd日 HH:mm")));
        // The span runs from index 2 (the space after the two leading characters) to 5 characters
        // before the end. With a two-character action, the tail " 前完成" plus the action is 6
        // characters, so the coloring covers the date together with the spaces on both sides of
        // it. The offset relies on the action being two characters long; when the action is empty,
        // the line is hidden below.
        spanString.setSpan(colorSpan, 2, spanString.length() - 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The deadline line only shows when the status produced an action.
        tvEndTime.setVisibility(TextUtils.isEmpty(action) ? GONE : VISIBLE);
        tvEndTime.setText(spanString);
        expandDelayed();
    }

    /**
     * This follows the same flow as bindContract, keyed on receive_status and labelled as a
     * reservation.
     */
    public void bindReceive(MyPendingEntity.Receive receive) {
        String action = "";
        long date = 0;
        switch (receive.receive_status) {
            case "0":
                action = "签约";
                date = receive.sign_end_time;
                break;
            case "1":
                action = "支付";
                date = receive.payment_end_time;
                break;
        }
        tvTitle.setText(receive.title);
        tvStartAndEndTime.setText(String.format("%s至%s", DateUtil.formatTimestamp(receive.rent_start_date, "yyyy-MM-dd"), DateUtil.formatTimestamp(receive.rent_end_date, "yyyy-MM-dd")));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary_color));
        tvEndTime.setVisibility(TextUtils.isEmpty(action) ? GONE : VISIBLE);
        SpannableString spanString = new SpannableString(String.format("请在 %s 前完成" + action, DateUtil.formatTimestamp(date, "MM月dd日 HH:mm")));
        spanString.setSpan(colorSpan, 2, spanString.length() - 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvEndTime.setText(spanString);
        tvGroupName.setText("预定单");
        expandDelayed();
    }

    /**
     * There is no status or deadline logic here: the end-time line shows the check-out date as
     * yyyy-MM-dd. This method does not change that line's visibility.
     */
    public void bindThrowRent(MyPendingEntity.ThrowRent throwRent) {
        tvTitle.setText(throwRent.title);
        tvStartAndEndTime.setText(String.format("%s至%s", DateUtil.formatTimestamp(throwRent.rent_start_date, "yyyy-MM-dd"), DateUtil.formatTimestamp(throwRent.rent_end_date, "yyyy-MM-dd")));
        tvGroupName.setText("办理退房");
        tvEndTime.setText(String.format("退房日期：%s", DateUtil.formatTimestamp(throwRent.throw_rent_time,"yyyy-MM-dd")));
        expandDelayed();
    }

    /**
     * This mirrors collapseDelayed. The 500 ms delay lets the texts set just before it be in place
     * when the area opens.
     */
    public void expandDelayed() {
        postDelayed(() -> {
            if (!expandable_layout.isExpanded()) {
                expandable_layout.expand();
            }
        }, 500);
    }

    /**
     * Neither callback carries arguments, so the caller must track which entity this card shows.
     */
    public interface OnMyFragmentItemViewClickListener {
        void onItemClick();

        void onMoreClick();
    }

    /**
     * A null listener leaves any listeners set earlier in place; a non-null one replaces both the
     * card and "more" handlers.
     */
    public void setOnMyFragmentItemViewClickListener(OnMyFragmentItemViewClickListener listener) {
        if (listener != null) {
            tvMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMoreClick();
                }
            });

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick();
                }
            });
        }
    }
}
