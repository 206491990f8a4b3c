/*
 * Shows the details of one house keeper. The keeper arrives as a Serializable intent extra under
 * "agent", is read in initRouter and is shown by adding an AgentDetailFragment to the container.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.agent;

import android.content.Context;
import android.content.Intent;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.HouseKeeper;
import com.dalmevio.mlw.rentcustomer.ui.fragment.AgentDetailFragment;
import com.dalmevio.mlw.rentcustomer.util.fragment.FragmentUtils;
import com.jinxuan.rentcustomer.R;

public class AgentDetailActivity extends BaseMVPActivity {
    private HouseKeeper houseKeeper;

    /**
     * The keeper is passed as a Serializable extra, so HouseKeeper must be serializable for
     * getSerializableExtra to return it.
     */
    public static void start(Context context, HouseKeeper houseKeeper) {
        Intent intent = new Intent(context, AgentDetailActivity.class);
        intent.putExtra("agent", houseKeeper);
        context.startActivity(intent);
    }

    @Override
    protected void initRouter() {
        houseKeeper = (HouseKeeper) getIntent().getSerializableExtra("agent");
    }

    @Override
    protected void initData() {
        // When the extra is missing, no fragment is added and the container stays empty.
        if (houseKeeper != null) {
            FragmentUtils.addFragment(getSupportFragmentManager(), R.id.fl_container, AgentDetailFragment.newInstance(houseKeeper));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, because all content comes from the intent.
        return null;
    }
}
