/*
 * Shows a pull-to-refresh, paged list of messages for one MessageType, which is passed in through
 * the "message_type" intent extra. createPresenter reads that extra, stores messageType and builds
 * MessageListPresenter with the type code as a string. initRouter, onItemClick and the delete
 * dialog read messageType later, so createPresenter must run before them. createBuilder creates
 * messageAdapter and wires the list, refresh and empty/error views into AbsListBuilder. Results
 * from the presenter land in the showList* callbacks. A long press offers deletion, and a
 * successful delete calls back removeSelectedItem.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.message;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.AbsListBuilder;
import com.dalmevio.mlw.rentcustomer.base.AbsMVPListActivity;
import com.dalmevio.mlw.rentcustomer.model.Message;
import com.dalmevio.mlw.rentcustomer.model.MessageType;
import com.dalmevio.mlw.rentcustomer.ui.activity.NotificationRouterActivity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.MessageListAdapter;
import com.jinxuan.rentcustomer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class MessageListActivity extends AbsMVPListActivity<Message, MessageListPresenter> implements MessageListContact.View {
    private MessageListAdapter messageAdapter;

    private MessageType messageType;

    @BindView(R.id.iv_error_tip)
    ImageView mIvErrorTip;
    @BindView(R.id.ptr_refresh)
    PtrFrameLayout mPtrRefresh;
    @BindView(R.id.rl_error_tip)
    LinearLayout mRlErrorTip;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;

    public static void start(Context context, MessageType type) {
        Intent starter = new Intent(context, MessageListActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The MessageType goes in as a Serializable extra, matching getSerializableExtra in
        // createPresenter.
        starter.putExtra("message_type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_message;
    }

    /**
     * These title-bar views are looked up directly rather than through the ViewBinding. When
     * isEdit is false the btn_commit view is hidden, and the back arrow behaves like the system
     * back press.
     */
    private void initTitleBar(String title, boolean isEdit) {
        TextView tv_bar_title = (TextView) findViewById(R.id.tv_bar_title);
        tv_bar_title.setText(title);
        TextView tvEdit = (TextView) findViewById(R.id.btn_commit);
        tvEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        ImageView imgBack = (ImageView) findViewById(R.id.iv_bar_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.loadData(false);
    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    public void showListLoadMore(List<Message> data) {
        // The base class handles the load-more bookkeeping first, then the adapter's items are
        // replaced wholesale with data rather than appended.
        super.showListLoadMore(data);
        messageAdapter.replaceItems(data);
    }

    @Override
    public void removeSelectedItem() {
        // Removes the row recorded by the last long press. selectedPosition is -1 until a long
        // press has happened.
        messageAdapter.removeItem(selectedPosition);
    }

    @Override
    public void showListRefreshed(List<Message> data) {
        messageAdapter.replaceItems(data);
    }

    @Override
    protected void initRouter() {
        // The screen title is the category's type name, taken from the MessageType read in
        // createPresenter.
        initTitleBar(messageType.getTypeName(), false);
    }


    @Override
    protected AbsListBuilder createBuilder() {
        // The adapter is created here, and messageAdapter is null until createBuilder runs; every
        // showList*, click and remove callback uses it. "暂无消息" ("no messages yet") is the
        // empty-list text, with ic_no_message for empty and load_failed for errors.
        messageAdapter = new MessageListAdapter(this, mRvList);
        AbsListBuilder builder = new AbsListBuilder(mRvList, messageAdapter);
        builder.setRefreshLayout(mPtrRefresh);
        builder.setContainer(mRlErrorTip);
        builder.setErrorView(mTvErrorTip, "暂无消息");
        builder.setDividerRes(R.drawable.recyclerview_no_divider);
        builder.configureStatusImage(mIvErrorTip, R.drawable.ic_no_message, R.drawable.load_failed);
        return builder;
    }

    @Override
    protected void onItemClick(RecyclerView parent, int position, View child) {
        Message message = messageAdapter.getItem(position);
        // The adapter's Message is modified in place to carry this screen's type code before
        // routing, so NotificationRouterActivity gets the category along with the message.
        message.setType(messageType.getType());
        NotificationRouterActivity.start(this, message);
    }

    private int selectedPosition = -1;

    @Override
    protected void onItemLongClick(RecyclerView parent, final int position, View child) {
        // The position is saved before the dialog opens, because removal happens later in a
        // separate callback (removeSelectedItem) that receives no position.
        selectedPosition = position;
        // The dialog has a single option, "删除" (delete), so only which == 0 is handled.
        String[] data = {"删除"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(data, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Message message = messageAdapter.getItem(position);
                switch (which) {
                    case 0:
                        //删除
                        presenter.deleteMessage(String.valueOf(messageType.getType()), message.getId());
                        break;
                }
            }
        });
        builder.show();
    }

    @Override
    protected MessageListPresenter createPresenter() {
        // This is the only place messageType is set; a missing extra makes getType throw here.
        messageType = (MessageType) getIntent().getSerializableExtra("message_type");
        return new MessageListPresenter(String.valueOf(messageType.getType()));
    }

}
