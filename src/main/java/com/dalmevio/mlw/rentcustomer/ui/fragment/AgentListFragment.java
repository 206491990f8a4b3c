/*
 * Lists agents. The factory places the list in the arguments as a Serializable under "agent_list",
 * initArgs casts it back, and initData adds one AgentItemView per agent to llContainer. Tapping an
 * item opens that agent's detail activity. Tapping its call control opens a call dialog when the
 * phone is not blank, and always records an analytics event.
 */
package com.dalmevio.mlw.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPFragment;
import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.HouseKeeper;
import com.dalmevio.mlw.rentcustomer.ui.activity.agent.AgentDetailActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.AgentItemView;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

/**
 * 经纪人列表Fragment
 */


public class AgentListFragment extends BaseMVPFragment {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Null when no list was passed; addAgentItems then adds nothing.
     */
    private List<HouseKeeper> houseKeepers;


    public static AgentListFragment newInstance(List<HouseKeeper> houseKeepers) {
        AgentListFragment agentListFragment = new AgentListFragment();
        Bundle bundle = new Bundle();
        // The cast requires a list implementation that is Serializable, such as ArrayList; any
        // other list throws ClassCastException here.
        bundle.putSerializable("agent_list", (Serializable) houseKeepers);
        agentListFragment.setArguments(bundle);
        return agentListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        addAgentItems();
    }

    @Override
    protected void initArgs(Bundle arguments) {
        // Unchecked cast: the element type is not verified at this point.
        houseKeepers = (List<HouseKeeper>) getArguments().getSerializable("agent_list");

    }

    /**
     * 添加经纪人列表项
     */
    private void addAgentItems() {
        // A missing or empty list returns early, leaving the container as the layout defines it.
        if (houseKeepers == null || houseKeepers.size() == 0) {
            return;
        }
        for (int i = 0; i < houseKeepers.size(); ++i) {
            // Each row gets its own listener. The HouseKeeper passed to the callbacks is supplied
            // by the item view, not taken from the loop index.
            AgentItemView agentItemView = new AgentItemView(context);
            agentItemView.setHouseKeeper(houseKeepers.get(i));
            agentItemView.setOnAgentItemViewClickListener(new AgentItemView.OnAgentItemViewClickListener() {
                @Override
                public void onItemClick(HouseKeeper houseKeeper) {
                    AgentDetailActivity.start(activity, houseKeeper);
                }

                @Override
                public void onCallClick(HouseKeeper houseKeeper) {
                    String phone = houseKeeper.getBank_user_tel();
                    if (!StringUtil.isBlank(phone)) {
                        IntentUtil.showCallDialog(activity, phone);
                    }
                    // The event is recorded even when the phone is blank and no dialog opens.
                    MobclickAgent.onEvent(context, "agent_click_call");
                }
            });
            // Rows are appended in list order after any views already in the container.
            llContainer.addView(agentItemView);
        }
    }
}
