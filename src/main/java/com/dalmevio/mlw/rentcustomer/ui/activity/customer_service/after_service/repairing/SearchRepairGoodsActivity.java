/*
 * Lets the user narrow a list of repair goods, passed in by the caller, by typing part of a name,
 * and returns the tapped item as the activity result. initRouter reads the list, initData builds
 * the adapter and a text watcher that refilters on every edit, and showGoods pushes each filtered
 * list into the adapter and toggles the empty-result label. Tapping a row finishes with RESULT_OK
 * and the item; the cancel button finishes without setting a result. The screen runs without a
 * presenter.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service.repairing;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.RepairGoodsItemEntity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.SearchRepairGoodsAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemClickSupport;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemDecoration;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * C端搜索售后物品界面
 */

public class SearchRepairGoodsActivity extends BaseMVPActivity {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_communitylist)
    RecyclerView mRvCommunityList;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    private SearchRepairGoodsAdapter adapter;
    /**
     * The full list from the caller; never null after initRouter, and never changed, since
     * filtering builds new lists.
     */
    private List<RepairGoodsItemEntity> goodsList;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * A blank query clears the list without touching the no-data label; otherwise each non-null
     * item whose name contains the query is kept, case-sensitively, so "air" matches "Repair kit"
     * but not "Air conditioner", and no match shows the empty label.
     */
    private void filterGoods(String community) {
        if (!StringUtil.isBlank(community)) {
            List<RepairGoodsItemEntity> items = new ArrayList<>();
            if (goodsList != null) {
                for (RepairGoodsItemEntity item : goodsList) {
                    if (item != null && item.getName().contains(community)) {
                        items.add(item);
                    }
                }
            }
            showGoods(items);
        } else {
            adapter.setItems(null);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable implementation such
     * as ArrayList; the pick comes back to the caller's onActivityResult with requestCode.
     */
    public static void start(Activity context, List<RepairGoodsItemEntity> items, int requestCode) {
        Intent intent = new Intent(context, SearchRepairGoodsActivity.class);
        intent.putExtra("goods_list", (Serializable) items);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void initData() {
        adapter = new SearchRepairGoodsAdapter(activity);
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEtSearch.requestFocus();
        mEtSearch.setHint(getString(R.string.search_goods_hint));
        // Hidden at first, so the screen is blank rather than showing the empty message before
        // anything is typed.
        mTvNoData.setVisibility(View.GONE);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is trimmed first, so leading or trailing spaces do not change the
                // matches.
                filterGoods(mEtSearch.getText().toString().trim());
            }
        });
        mRvCommunityList.setLayoutManager(new LinearLayoutManager(activity));
        mRvCommunityList.setAdapter(adapter);
        mRvCommunityList.addItemDecoration(
                new ItemDecoration(activity, RecyclerView.VERTICAL, R.drawable.recyclerview_divider));
        ItemClickSupport.of(mRvCommunityList).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, View v) {
                // position indexes the adapter's current filtered list; only a non-null item sets
                // the result and closes the screen, while the analytics event is recorded on every
                // tap.
                if ((adapter.getItems() != null) && (adapter.getItems().get(position) != null)) {
                    RepairGoodsItemEntity item = adapter.getItems().get(position);
                    Intent intent = new Intent();
                    if (item != null) {
                        intent.putExtra("search_repair_goods", item);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                }
                MobclickAgent.onEvent(activity, "SEARCH_SEARCH_ITEM");
            }
        });
    }

    @Override
    protected void initRouter() {
        // A missing extra becomes an empty list, so filterGoods always has a list and finds
        // nothing.
        goodsList = (List<RepairGoodsItemEntity>) getIntent().getSerializableExtra("goods_list");
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
    }

    /**
     * No result is set here, so the caller receives RESULT_CANCELED, the default.
     */
    @OnClick({R.id.tv_cancel})
    void cancel() {
        finish();
    }

    /**
     * A null or empty list shows the empty-result text; either way the adapter is given the list
     * and redrawn.
     */
    public void showGoods(List<RepairGoodsItemEntity> items) {
        if ((items != null) && !items.isEmpty()) {
            mTvNoData.setVisibility(View.GONE);
        } else {
            mTvNoData.setVisibility(View.VISIBLE);
            mTvNoData.setText(getResources().getString(R.string.search_goods_empty));
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_repair_goods;
    }
}
