/*
 * Lets the user type a community search term and shows matching communities as they type.
 * initRouter creates the list adapter that initData then attaches to the RecyclerView, so
 * initRouter must run first. Each edit whose trimmed text is not blank asks the presenter to
 * search. The presenter answers through showSearchResults, which refills the shared adapter.
 * Tapping a result opens SearchResultActivity for that community, while the keyboard's search key
 * opens it for the typed keyword.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.SearchCommunityEntity;
import com.dalmevio.mlw.rentcustomer.presenter.SearchPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.SearchContract;
import com.dalmevio.mlw.rentcustomer.ui.adapter.SearchListAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemClickSupport;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemDecoration;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SearchActivity extends BaseMVPActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.et_search) EditText mEtSearch;
    @BindView(R.id.rv_communitylist) RecyclerView mRvCommunityList;
    @BindView(R.id.tv_no_data) TextView mTvNoData;

    /**
     * Created in initRouter and shared by the text watcher, the item click handler and
     * showSearchResults.
     */
    private SearchListAdapter searchAdapter;

    /**
     * Bound to the cancel view by SearchActivity_ViewBinding; it closes the screen without
     * returning anything.
     */
    @OnClick void cancel() {
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override protected void initData() {
        mEtSearch.requestFocus();
        mEtSearch.setHint(getString(R.string.action_search_community));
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
                // Trimming means input such as three spaces counts as blank, so it clears the list
                // instead of searching.
                String keyword = mEtSearch.getText().toString().trim();
                if (!StringUtil.isBlank(keyword)) {
                    presenter.search(keyword);
                } else {
                    mTvNoData.setVisibility(View.GONE);
                    // Clearing the items and notifying empties the visible list, so old results do
                    // not stay on screen after the field is erased.
                    searchAdapter.setItems(null);
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The untrimmed text is passed on here, unlike the trimmed keyword used for
                    // live search. Returning true consumes the action so the keyboard does not
                    // handle it further.
                    SearchResultActivity.startWithKeyword(activity, mEtSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        mRvCommunityList.setLayoutManager(new LinearLayoutManager(activity));
        mRvCommunityList.setAdapter(searchAdapter);
        mRvCommunityList.addItemDecoration(
            new ItemDecoration(activity, LinearLayoutManager.VERTICAL,
                R.drawable.recyclerview_divider));
        ItemClickSupport.of(mRvCommunityList)
            .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override public void onItemClick(RecyclerView parent, int position, View v) {
                    // A null item list, or a null entry at the tapped position, skips navigation,
                    // but the analytics event below is still sent for every tap.
                    if (searchAdapter.getItems() != null
                        && searchAdapter.getItems().get(position) != null) {
                        SearchCommunityEntity e = (SearchCommunityEntity) searchAdapter.getItems().get(position);
                        //带出小区房源列表
                        SearchResultActivity.startWithCommunity(activity, e.getCommunity_id());
                    }
                    MobclickAgent.onEvent(activity, "SEARCH_SEARCH_ITEM");
                }
            });
    }

    @Override protected void initRouter() {
        searchAdapter = new SearchListAdapter(activity);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    /**
     * A null or empty list shows the no-results message. The adapter receives the list either way,
     * so a null list also clears the rows.
     */
    @Override public void showSearchResults(List<SearchCommunityEntity> entityList) {
        if (entityList == null || entityList.isEmpty()) {
            mTvNoData.setVisibility(View.VISIBLE);
            mTvNoData.setText("没有搜索到小区");
        } else {
            mTvNoData.setVisibility(View.GONE);
        }
        searchAdapter.setItems(entityList);
        searchAdapter.notifyDataSetChanged();
    }
}
