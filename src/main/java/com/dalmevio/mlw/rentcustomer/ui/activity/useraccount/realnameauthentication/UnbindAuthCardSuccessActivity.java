/*
 * Final page of the unbind or cancel-auth flow. It shows a title and time label chosen by
 * isRecognized, along with the time passed in. Both the confirm button and the back key lead back
 * to the user info screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.UserInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.dalmevio.mlw.rentcustomer.util.activityutils.IAppActivityManager;
import com.jinxuan.rentcustomer.R;

/**
 * 解绑成功页面
 */
public class UnbindAuthCardSuccessActivity extends BaseMVPActivity {

	@BindView(R.id.tbv_title_bar)
	ToolBarView toolBarView;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.miv_time)
	MlwItemView mivTime;
	private boolean isRecognized;

	/**
	 * Both extras are read back in initData and initRouter.
	 */
	public static void start(Context context, String time, boolean isRecognized) {
		Intent intent = new Intent(context, UnbindAuthCardSuccessActivity.class);
		intent.putExtra("unbind_time", time);
		intent.putExtra("isRecognized", isRecognized);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_unbind_auth_card_success;
	}

	@Override
	protected void initData() {
		// A missing extra defaults to false, the identity-removed wording. The back arrow is
		// hidden, so only the confirm button and the back key drive navigation.
		isRecognized = getIntent().getBooleanExtra("isRecognized", false);
		if (isRecognized) {
			tvTitle.setText("实名认证已取消");
			mivTime.setLeftText("取消认证时间：");
		} else {
			tvTitle.setText("身份信息已解除");
			mivTime.setLeftText("解除时间：");
		}
		toolBarView.setBackHidden(true);

	}

	@Override
	protected void initRouter() {
		// Filled in initRouter rather than initData, from the extra that start stores under
		// "unbind_time".
		String time = getIntent().getStringExtra("unbind_time");
		mivTime.setRightText(time);
	}

	@Override
	protected BasePresenter createPresenter() {
		// This page makes no requests, so it returns no presenter.
		return null;
	}

	@OnClick(R.id.btn_confirm)
	public void confirmClick() {
		// If UserInfoActivity is already tracked, openActivity is called for it. Otherwise
		// MainActivity is opened first and UserInfoActivity is started after it.
		if (IAppActivityManager.instance.hasActivity(UserInfoActivity.class)) {
			IAppActivityManager.instance.openActivity(UserInfoActivity.class);
		} else {
			IAppActivityManager.instance.openActivity(MainActivity.class);
			UserInfoActivity.start2(this);
		}
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs first, then the same navigation as the confirm button.
		super.onBackPressed();
		confirmClick();
	}
}
