/*
 * Shows the user's message categories as a fixed list of three rows (bill, activity, system), each
 * with an icon, latest title, time label and unread badge, and opens MessageListActivity for the
 * tapped category. Data comes from MessageTypePresenter.loadSummary, which is requested in
 * initData and again on every onResume and delivered back through showSummary. showSummary refills
 * messageTypeItems and notifies messageAdapter, so it depends on initData having built the adapter
 * first. A banner asks the user to enable notifications, and remindVisible decides whether
 * onResume keeps re-checking it.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.MessageSummary;
import com.dalmevio.mlw.rentcustomer.model.MessageType;
import com.dalmevio.mlw.rentcustomer.model.MessageTypeItem;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.CommonViewHolder;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemClickSupport;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemDecoration;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.MyRecyclerViewAdapter;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.MyNotificationUtils;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseMVPActivity<MessageTypePresenter> implements MessageContact.View {
    @BindView(R.id.rv_message_type)
    RecyclerView rvMessageType;

    @BindView(R.id.rl_notify_open_notification)
    View rl_notify_open_notification;
    @BindView(R.id.iv_close_remind)
    View iv_close_remind;
    @BindView(R.id.btn_open_notification)
    View btn_open_notification;
    @BindView(R.id.tv_desc_remind)
    TextView tv_desc_remind;

    /**
     * Stays true until the user closes the banner, and nothing sets it back. After that, onResume
     * stops calling updateNotifyBanner, so this activity instance keeps the banner hidden even if
     * notifications stay disabled.
     */
    private boolean remindVisible = true;

    private MyRecyclerViewAdapter<MessageTypeItem> messageAdapter;

    private List<MessageTypeItem> messageTypeItems = new ArrayList<>();

    /**
     * Shows the banner only while MyNotificationUtils reports notifications disabled. It hides the
     * banner again once the user has enabled them in settings and returns.
     */
    private void updateNotifyBanner() {
        if (MyNotificationUtils.isNotificationEnabled()) {
            rl_notify_open_notification.setVisibility(View.GONE);
        } else {
            rl_notify_open_notification.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expects time as epoch-style digits; Long.valueOf throws NumberFormatException on non-numeric
     * text. An offset of 0 gives "今天" (today), -1 gives "昨天" (yesterday), and any other offset,
     * such as -2 or 1, falls through to DateUtil.formatDate on the same value.
     */
    private String formatMessageTime(String time) {
        String messageTime = "";
        int dayOffset = DateUtil.dayOffsetFromToday(Long.valueOf(time));
        switch (dayOffset) {
            case 0:
                messageTime = "今天";
                break;
            case -1:
                messageTime = "昨天";
                break;
            default:
                messageTime = DateUtil.formatDate(Long.valueOf(time));
                break;
        }
        return messageTime;
    }

    /**
     * NEW_TASK lets a non-activity context start this screen. CLEAR_TOP together with SINGLE_TOP
     * reuses an existing instance in the task instead of stacking a second copy.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MessageActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData() {
        // Rows render from messageTypeItems, the same list that showSummary clears and refills
        // before calling notifyDataSetChanged.
        messageAdapter = new MyRecyclerViewAdapter<MessageTypeItem>(messageTypeItems) {

            @Override
            public void bindItem(CommonViewHolder holder, final MessageTypeItem item, int position) {
                holder.setImageRes(R.id.imageView, item.getMessageIcon());
                holder.setText2(R.id.tv_message_type, item.getMessageType().getTypeName());
                if (StringUtil.isBlank(item.getLatestMessage())) {
                    holder.setText2(R.id.tv_latest_message, "暂无消息");
                } else {
                    holder.setText2(R.id.tv_latest_message, item.getLatestMessage());
                }

                // Categories with no message have a blank time, so the date view is hidden rather
                // than left showing text from a recycled row.
                if (StringUtil.isBlank(item.getTime())) {
                    //没有消息无时间显示
                    holder.setVisibility2(R.id.tv_date, View.GONE);
                } else {
                    //消息时间转换
                    holder.setVisibility2(R.id.tv_date, View.VISIBLE);
                    holder.setText2(R.id.tv_date, formatMessageTime(item.getTime()));
                }


                // A zero or negative count hides the badge. From 1 to 99 the number is written and
                // the small red background is used; for example, 42 shows "42". At 100 or more,
                // only the background is switched to the larger bg_point_red_100 drawable.
                if (item.getMessageUnreadCount() > 0) {
                    holder.setVisibility2(R.id.tv_message_count, View.VISIBLE);
                    if (item.getMessageUnreadCount() >= 100) {
                        holder.setBackgroundRes(R.id.tv_message_count, R.drawable.bg_point_red_100);
                    } else {
                        holder.setText2(R.id.tv_message_count, String.valueOf(item.getMessageUnreadCount()));
                        holder.setBackgroundRes(R.id.tv_message_count, R.drawable.bg_point_red);
                    }

                } else {
                    holder.setVisibility2(R.id.tv_message_count, View.GONE);
                }
            }

            @Override
            public int getLayoutId() {
                return R.layout.message_type_item;
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMessageType.setLayoutManager(layoutManager);
        rvMessageType.setAdapter(messageAdapter);
        rvMessageType.addItemDecoration(new ItemDecoration(this, 1,
                R.drawable.recyclerview_list_divider_1px));

        ItemClickSupport.of(rvMessageType).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, View v) {
                // The position indexes messageTypeItems, whose order showSummary fixes as 0 bill,
                // 1 activity, 2 system. Only the MessageType is passed on, and MessageListActivity
                // sends it as the "message_type" extra.
                MessageListActivity.start(MessageActivity.this,messageTypeItems.get(position).getMessageType());
            }
        });

        // First fetch of the summary. onResume requests it again, so returning from a message list
        // refreshes the unread counts.
        presenter.loadSummary();

    }

    @Override
    protected void initRouter() {
        tv_desc_remind.setText(R.string.remind_open_notification_desc_message);
    }


    @Override
    protected MessageTypePresenter createPresenter() {
        return new MessageTypePresenter();
    }

    @Override
    public void showSummary(MessageSummary summary) {

        messageTypeItems.clear();

        MessageSummary.MessageItem activity_msg = summary.getActivity_msg();
        MessageSummary.MessageItem system_msg = summary.getSystem_msg();
        MessageSummary.MessageItem bill_msg = summary.getBill_msg();

        MessageTypeItem billTypeItem = new MessageTypeItem(MessageType.BillMessage);
        billTypeItem.setMessageIcon(R.drawable.ic_bill_message);
        if (bill_msg != null) {
            billTypeItem.setLatestMessage(bill_msg.getTitle());
            billTypeItem.setMessageUnreadCount(bill_msg.getUnread());
            billTypeItem.setTime(bill_msg.getTime());
        }
        messageTypeItems.add(billTypeItem);


        MessageTypeItem activityItem = new MessageTypeItem(MessageType.ActivityMessage);
        activityItem.setMessageIcon(R.drawable.ic_activity_message);
        if (activity_msg != null) {
            activityItem.setLatestMessage(activity_msg.getTitle());
            activityItem.setMessageUnreadCount(activity_msg.getUnread());
            activityItem.setTime(activity_msg.getTime());
        }
        messageTypeItems.add(activityItem);

        MessageTypeItem systemItem = new MessageTypeItem(MessageType.SystemMessage);
        systemItem.setMessageIcon(R.drawable.ic_system_message);
        if (system_msg != null) {
            systemItem.setLatestMessage(system_msg.getTitle());
            systemItem.setMessageUnreadCount(system_msg.getUnread());
            systemItem.setTime(system_msg.getTime());
        }
        messageTypeItems.add(systemItem);

        // A full refresh is needed because every item is replaced by a new object.
        messageAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_close_remind, R.id.btn_open_notification})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_remind:
                // Closing the banner sets the flag first, so later resumes leave it hidden; only
                // the open-settings button keeps the banner eligible to reappear.
                remindVisible = false;
                rl_notify_open_notification.setVisibility(View.GONE);
                break;
            case R.id.btn_open_notification:
                MyNotificationUtils.openNotificationSettings(MessageActivity.this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on each return to the screen, including after the notification settings page
        // opened by btn_open_notification, so both the counts and the banner reflect changes made
        // elsewhere.
        presenter.loadSummary();
        if (remindVisible) {
            updateNotifyBanner();
        }
    }
}
