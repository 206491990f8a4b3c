/*
 * Shows a list of strings with one selectable item and reports the chosen one back to the caller.
 * The static start methods pack the title, items and preselected index into the intent. They add
 * either a BaseSerializableEvent for delivery over the bus, or nothing for delivery as an activity
 * result. initRouter unpacks those extras and initData builds the adapter from them, so initRouter
 * must run first. Taps only move the adapter's selection. doSubmit, bound to the commit button,
 * reports the item only when the selection differs from the passed-in index, then closes.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.base.BaseSerializableEvent;
import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.presenter.SingleChoosePresenter;
import com.dalmevio.mlw.rentcustomer.ui.adapter.SimpleArrayAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemClickSupport;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemDecoration;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;

public class SingleChooseActivity extends BaseMVPActivity implements BaseView {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private String title;
    /**
     * The index passed in by the caller, or -1 when none was given. doSubmit compares against this
     * raw value, not the clamped one shown in the list.
     */
    private int selectedPosition;
    /**
     * Present only when started through start or startWithArray; its presence decides between bus
     * delivery and setResult in doSubmit.
     */
    private BaseSerializableEvent event;
    private String[] dataSource;

    @OnClick
    void doSubmit() {
        // Example: with -1 passed in, initData sets the adapter to 0, so submitting without a tap
        // compares 0 with -1 and reports item 0. With 2 passed in and left at 2, nothing is
        // reported, and an activity result stays at the default RESULT_CANCELED.
        int position = adapter.getSelectedPosition();
        if (selectedPosition != position) {
            //需要回调
            String data = adapter.getItem(position);
            if (event != null) {
                event.setData(data);
                RxBus.getInstance().post(event);
            } else {
                Intent intent = new Intent();
                intent.putExtra("PARAM_KEY_SELECTED", data);
                setResult(RESULT_OK, intent);
            }
        }
        finish();
    }

    private SimpleArrayAdapter adapter;

    /**
     * 初始化TitleBar
     */
    private void initTitleBar(String title, boolean enableCommit) {
        TextView titleV = (TextView) findViewById(R.id.tv_bar_title);
        TextView commitV = (TextView) findViewById(R.id.btn_commit);
        commitV.setVisibility(enableCommit ? View.VISIBLE : View.GONE);
        ImageView backV = (ImageView) findViewById(R.id.iv_bar_back);
        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleV.setText(title);
    }

    @Override
    protected void initData() {
        // true shows the commit button, which is bound to doSubmit.
        initTitleBar(title, true);
        adapter = new SimpleArrayAdapter(this);
        // A negative passed-in index, including the -1 default, shows the first item as selected.
        adapter.setSelectedPosition(selectedPosition < 0 ? 0 : selectedPosition);
        adapter.setItems(dataSource);
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.addItemDecoration(
            new ItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.recyclerview_divider));
        mRvList.setAdapter(adapter);
        ItemClickSupport.of(mRvList).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, int position, View v) {
                // Tapping only moves the highlight; nothing is returned until the commit button is
                // pressed.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initRouter() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        selectedPosition = intent.getIntExtra("passedInSelectedPosition", -1);
        event = (BaseSerializableEvent) intent.getSerializableExtra("event");
        dataSource = intent.getStringArrayExtra("dataSource");
    }

    /**
     * 使用Bus返回数据
     */
    public static void start(Activity activity, String title, ArrayList<String> dataSource,
                             int selectedPosition, BaseSerializableEvent event) {
        // Converts the list to an array, so dataSource must not be null.
        startWithArray(activity, title, dataSource.toArray(new String[dataSource.size()]),
            selectedPosition, event);
    }

    /**
     * 使用Bus返回数据
     */
    public static void startWithArray(Activity activity, String title, String[] dataSource,
                                      int selectedPosition, BaseSerializableEvent event) {
        Intent intent = new Intent(activity, SingleChooseActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("dataSource", dataSource);
        intent.putExtra("passedInSelectedPosition", selectedPosition);
        // The event must be Serializable to travel in the intent. Its presence makes doSubmit post
        // to RxBus instead of setting a result.
        intent.putExtra("event", event);
        activity.startActivity(intent);
    }

    /**
     * 使用ActivityResult返回数据
     */
    public static void startForResult(Object owner,String title, ArrayList<String> dataSource,
                                      int selectedPosition, int requestCode) {
        startForResultWithArray(owner,title, dataSource.toArray(new String[dataSource.size()]),
            selectedPosition, requestCode);
    }

    /**
     * 使用ActivityResult返回数据
     */
    public static void startForResultWithArray(Object owner, String title, String[] dataSource,
                                               int selectedPosition, int requestCode) {
        // No event extra is added, so doSubmit falls back to setResult with the PARAM_KEY_SELECTED
        // extra.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putStringArray("dataSource", dataSource);
        bundle.putInt("passedInSelectedPosition", selectedPosition);
        // When given a Fragment, the request is started from that Fragment, so its
        // onActivityResult receives the answer. An owner that is neither a Fragment nor an
        // Activity starts nothing.
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            Intent intent = new Intent(fragment.getActivity(), SingleChooseActivity.class);
            intent.putExtras(bundle);
            fragment.startActivityForResult(intent, requestCode);
        } else if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            Intent intent = new Intent(activity, SingleChooseActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected SingleChoosePresenter createPresenter() {
        return new SingleChoosePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_choose;
    }
}
