/*
 * Shows one agent's details. The factory stores the given HouseKeeper in the argument bundle under
 * "agent", and initArgs reads it back after filling the introduction text. initData then fills the
 * avatar, name, phone, address and a fixed rating. The call button reads the same phone number and
 * opens a call dialog only when it is not blank. No presenter is created, so all work happens in
 * the base class's lifecycle hooks.
 */
package com.dalmevio.mlw.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPFragment;
import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoader;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.model.HouseKeeper;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

/**
 * 经纪人详情 页Fragment
 */
public class AgentDetailFragment extends BaseMVPFragment {


    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rb_agent)
    RatingBar rbAgent;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;

    /**
     * Agent read from the arguments. It stays null when none was passed.
     */
    private HouseKeeper houseKeeper;

    public static AgentDetailFragment newInstance(HouseKeeper houseKeeper) {
        AgentDetailFragment agentDetailFragment = new AgentDetailFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in initArgs.
        bundle.putSerializable("agent", houseKeeper);
        agentDetailFragment.setArguments(bundle);
        return agentDetailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen only displays the data passed in.
        return null;
    }

    @Override
    protected void initArgs(Bundle arguments) {
        // The introduction is a formatted string resource, with the same text supplied for both
        // placeholders.
        tvIntroduction.setText(getString(R.string.agent_introduction, "晨光家园", "晨光家园"));
        // If the bundle lacks the "agent" key, houseKeeper stays null and bindAgentInfo does
        // nothing.
        houseKeeper = (HouseKeeper) getArguments().getSerializable("agent");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bindAgentInfo();
    }

    /**
     * 绑定经纪人信息
     */
    private void bindAgentInfo() {
        // Returning here skips making llContainer visible, so the container keeps the visibility
        // the layout gives it.
        if (houseKeeper == null) {
            return;
        }
        llContainer.setVisibility(View.VISIBLE);
        // The avatar is loaded as a circle through the shared loader, with the default avatar as
        // its placeholder.
        ImageLoader.Builder roundBuilder = new ImageLoader.Builder();
        roundBuilder.setUrl(houseKeeper.getHead_photo());
        roundBuilder.setImageView(ivAvatar);
        roundBuilder.setPlaceholderResId(R.drawable.default_avatar);
        roundBuilder.enableCircle();
        ImageLoader circlrLoader = roundBuilder.build();
        ImageLoaderUtil.getInstance().load(this, circlrLoader);
        tvName.setText(houseKeeper.getBank_username());
        tvTel.setText(houseKeeper.getBank_user_tel());
        tvAddress.setText(houseKeeper.getProperty_address());
        // Indicator mode makes the bar read-only. The rating is always 5 and is not taken from the
        // agent.
        rbAgent.setIsIndicator(true);
        rbAgent.setRating(5);
    }

    @OnClick(R.id.btn_call)
    public void callClick() {
        String phone = houseKeeper.getBank_user_tel();
        // A null, empty or blank number makes the click do nothing.
        if (!StringUtil.isBlank(phone)) {
            IntentUtil.showCallDialog(activity, phone);
        }
    }
}
