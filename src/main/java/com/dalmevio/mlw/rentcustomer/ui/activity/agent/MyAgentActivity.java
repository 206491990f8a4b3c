/*
 * Shows the user's house keepers. initData asks AgentPresenter to load them, and the result comes
 * back through the AgentContract.View callback showHouseKeepers. That callback chooses between an
 * error tip, a list fragment and a single detail fragment, based on how many keepers came back.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.agent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.HouseKeeper;
import com.dalmevio.mlw.rentcustomer.presenter.AgentPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AgentContract;
import com.dalmevio.mlw.rentcustomer.ui.fragment.AgentDetailFragment;
import com.dalmevio.mlw.rentcustomer.ui.fragment.AgentListFragment;
import com.dalmevio.mlw.rentcustomer.util.fragment.FragmentUtils;
import com.jinxuan.rentcustomer.R;

import java.util.List;

public class MyAgentActivity extends BaseMVPActivity<AgentPresenter> implements AgentContract.View {
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.ll_error_tip)
    LinearLayout llErrorTip;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * 显示管家列表
     */
    private void showAgentList(List<HouseKeeper> list) {
        // The tip text is formatted with a fixed brand name on every call, even when the tip is
        // later hidden.
        tvErrorTip.setText(getString(R.string.no_house_keeper_tip, "示例品牌"));
        // A null list and an empty list are treated the same: the tip is shown and the fragment
        // container is hidden.
        if (list == null || list.size() == 0) {
            //没有管家,显示错误信息
            llErrorTip.setVisibility(View.VISIBLE);
            flContainer.setVisibility(View.GONE);
        } else {
            //有管家,显示管家界面
            llErrorTip.setVisibility(View.GONE);
            flContainer.setVisibility(View.VISIBLE);
            // The fragment depends on the count. Two or more keepers show a list, and exactly one
            // keeper goes straight to its detail view via list.get(0).
            if (list.size() > 1) {
                //如果有多个管家,显示管家列表
                FragmentUtils.addFragment(getSupportFragmentManager(), R.id.fl_container, AgentListFragment.newInstance(list));
            } else {
                //如果只有一个管家,显示管家详情
                FragmentUtils.addFragment(getSupportFragmentManager(), R.id.fl_container, AgentDetailFragment.newInstance(list.get(0)));
            }

        }
    }

    /**
     * 获取管家列表成功回调
     *
     * @param agentList 管家列表
     */
    @Override
    public void showHouseKeepers(List<HouseKeeper> agentList) {
        showAgentList(agentList);
    }

    @Override
    protected void initRouter() {

    }


    @Override
    protected void initData() {
        presenter.loadAgentList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_agent;
    }

    @Override
    protected AgentPresenter createPresenter() {
        return new AgentPresenter();
    }
}
