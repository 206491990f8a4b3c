/*
 * Lists the user's collected houses in a swipeable RecyclerView, driven by
 * HouseCollectListPresenter and the AbsListFragment list setup. initData installs the swipe menu,
 * lets the base class run, subscribes the presenter to events, then either loads the list or shows
 * the login panel. A tap on a row's swipe menu asks the presenter to cancel the collect. The
 * presenter's replies come back through showCollectedHouses and showCollectListEmpty, which drop
 * the row and close the menu. Tapping a row opens its detail screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.AbsListBuilder;
import com.dalmevio.mlw.rentcustomer.base.AbsListFragment;
import com.dalmevio.mlw.rentcustomer.model.RentHouseListEntity;
import com.dalmevio.mlw.rentcustomer.presenter.HouseCollectListPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.HouseCollectListContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.HouseDetailActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.HouseListAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class MyCollectFragment extends AbsListFragment<RentHouseListEntity, HouseCollectListPresenter> implements HouseCollectListContract.View {
    @BindView(R.id.rv_list)
    SwipeRecyclerView mRvList;
    @BindView(R.id.rl_error_tip)
    LinearLayout mRlErrorTip;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.iv_error_tip)
    ImageView mIvErrorTip;
    @BindView(R.id.ptr_refresh)
    PtrFrameLayout mPtrRefresh;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    private HouseListAdapter mListAdapter;
    @BindView(R.id.btn_login)
    MlwButton btn_login;
    /**
     * Adds a right-side delete item to each row's menu and sends taps on it to the presenter.
     * mListAdapter is read only inside the callbacks, so it must exist by the time rows are shown,
     * not when this method runs.
     */
    private void setupSwipeMenu() {
        mRvList.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // no delete menu for view type 1001
                if (mListAdapter.getItemViewType(position) != 1001) {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                    // 各种文字和图标属性设置。
                    deleteItem.setBackground(R.color.primary_color);
                    deleteItem.setImage(R.drawable.delete_conversation_icon); // 删除。
                    // Width is 70dp converted for the screen density, for example 210px at density
                    // 3.0.
                    deleteItem.setWidth(DisplayUtil.dp2px(context, 70));
                    // -1 is the MATCH_PARENT value, so the menu item fills the row's height.
                    deleteItem.setHeight(-1);
                    rightMenu.addMenuItem(deleteItem);
                }
            }
        });
        mRvList.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge, int position) {
                RentHouseListEntity item = mListAdapter.getItem(position);
                // A null item is skipped, so no cancel request and no analytics event go out.
                if (item != null) {
                    // The row position is passed along with the document id, and
                    // showCollectedHouses later receives a position to remove.
                    presenter.cancelCollect(position, item.getDocument_id());
                    MobclickAgent.onEvent(context, "MY_ROOM_FAVORITE_ACTION");
                }

            }
        });
    }

    public static MyCollectFragment newInstance() {
        return new MyCollectFragment();
    }

    @Override
    protected void initView(Bundle bundle) {
    }
    @Override
    public void showCollectedHouses(int pos, List<RentHouseListEntity> collect) {

        // The row is removed first. If the returned list is then shorter than the visible item
        // count, the adapter is set again so the RecyclerView rebinds every row. For example, with
        // 3 entries returned and 4 visible, the adapter is reset.
        mListAdapter.removeItem(pos);
        if (collect.size() < mListAdapter.getVisibleItemCount()) {
            mRvList.setAdapter(mListAdapter);
        }
    }

    @Override
    public void showCollectListEmpty() {
        TipTool.showSuccess(context, getString(R.string.house_un_attention_success));
        // Closes whichever swipe menu is open after the success tip, so the row does not stay slid
        // out.
        mRvList.smoothCloseMenu();
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        setupSwipeMenu();
        super.initData(savedInstanceState);
        presenter.subscribeEvents();
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaptchaLoginActivity.start(context);
            }
        });
        // When logged in, the list reloads from the start and the login panel is hidden. Otherwise
        // only the panel is shown and nothing is loaded.
        if (presenter.isLoggedIn()){
            presenter.loadData(true);
            ll_login.setVisibility(View.GONE);
        }else {
            ll_login.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_default_list_swipe;
    }

    @Override
    public void showListRefreshed(List<RentHouseListEntity> items) {
        mListAdapter.replaceItems(items);
    }

    @Override
    public void showListLoadMore(List<RentHouseListEntity> items) {
        super.showListLoadMore(items);
        // After the base handling, the adapter's contents are replaced by items rather than
        // appended to.
        mListAdapter.replaceItems(items);
    }

    @Override
    protected HouseCollectListPresenter createPresenter() {
        return new HouseCollectListPresenter();
    }

    @Override
    protected AbsListBuilder createBuilder() {
        // createBuilder is the only place mListAdapter is assigned, so it stays null until this
        // runs.
        mListAdapter = new HouseListAdapter(context, mRvList, true);
        AbsListBuilder listBuilder = new AbsListBuilder(mRvList, mListAdapter);
        listBuilder.setRefreshLayout(mPtrRefresh);
        listBuilder.setContainer(mRlErrorTip);
        // Text for mTvErrorTip, saying that no houses have been collected yet.
        listBuilder.setErrorView(mTvErrorTip, "您暂时还没收藏任何房源~");
        listBuilder.setDefaultStatusImage(mIvErrorTip);
        return listBuilder;
    }

    @Override
    protected void onItemClick(RecyclerView rv, int position, View view) {
        RentHouseListEntity item = mListAdapter.getItem(position);
        if (item != null) {
            HouseDetailActivity.start(context, item.getDocument_id());
            MobclickAgent.onEvent(context, "MY_ROOM_FAVORITE_ITEM");
        }
    }
    @Override
    public void hideCollectListLoading() {
        // Repeats the login check from initData, so this either reloads from the start or shows
        // the login panel.
        if (presenter.isLoggedIn()){
            presenter.loadData(true);
            ll_login.setVisibility(View.GONE);
        }else {
            ll_login.setVisibility(View.VISIBLE);
        }
    }

}
