/*
 * Runs the home screen: a looping banner pager with dot indicators, a two-column grid of house
 * listings, entry buttons, a login reminder bar, and a floating button that slides aside during
 * pull-to-refresh. initView builds the banner, the refresh handler and the grid. initData
 * registers events, checks login and starts the permission and location flow that loads city data.
 * observeData turns view-model results (city, login, main data, unread count, coupons) into view
 * updates. bannerList and houseList are owned here and shared with their adapters, so they are
 * refilled in place and the adapter is then notified.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalmevio.mlw.rentcustomer.base.fresh.BasePtrMVVMFragment;
import com.dalmevio.mlw.rentcustomer.component.share.IShareWay;
import com.dalmevio.mlw.rentcustomer.component.share.ShareManager;
import com.dalmevio.mlw.rentcustomer.component.share.info.SimpleShareText;
import com.dalmevio.mlw.rentcustomer.component.share.info.WeChatMiniProgramShareInfo;
import com.dalmevio.mlw.rentcustomer.constant.AppConstant;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentMainBinding;
import com.dalmevio.mlw.rentcustomer.model.BannerEntity;
import com.dalmevio.mlw.rentcustomer.model.MainCouponInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.RentHouseListEntity;
import com.dalmevio.mlw.rentcustomer.model.RequestResult;
import com.dalmevio.mlw.rentcustomer.ui.activity.RentHouseActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.SearchActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.SelectCityActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.HouseDetailActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.viewmodel.MainFragmentViewModel;
import com.dalmevio.mlw.rentcustomer.ui.activity.message.MessageActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.BannerAdapter;
import com.dalmevio.mlw.rentcustomer.ui.adapter.SimpleHouseListAdapter;
import com.dalmevio.mlw.rentcustomer.ui.dialog.MainCouponInfoDialog;
import com.dalmevio.mlw.rentcustomer.ui.fragment.UserPrivacyPolicyFragment;
import com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.IPullToRefresh;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.HouseItemDecoration;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemClickSupport;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.dalmevio.mlw.rentcustomer.util.ViewUtils;
import com.jinxuan.rentcustomer.R;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainFragment extends BasePtrMVVMFragment<FragmentMainBinding, MainFragmentViewModel> implements View.OnClickListener {

    /**
     * True once imageButton has slid half out of view; slideButton checks it so a repeated hide
     * does not restart the animation.
     */
    private boolean buttonHidden;

    /**
     * Set just before a coupon share is launched; onLazyResume then shows the success tip and
     * clears it, so the tip appears after the user returns from sharing.
     */
    private boolean pendingShare;

    /**
     * The coupon dialog currently on screen, if any; showCouponDialog dismisses it before building
     * a new one, so at most one is kept.
     */
    private MainCouponInfoDialog couponDialog;

    // ================= 业务逻辑方法 =================
    /**
     * 检查是否已登录
     * @return 是否已登录
     */
    private boolean ensureLoggedIn() {
        // Returns true when logged in; otherwise opens captcha login and returns false, so callers
        // only continue their action on true.
        if (viewModel.isLogin()) {
            return true;
        }
        CaptchaLoginActivity.start(context);
        return false;
    }

    /**
     * 刷新消息状态
     */
    private void refreshMessageStatus() {
        // The count comes back through getAllUnReadMessageCountResult, whose observer calls
        // updateMessageIcon.
        viewModel.getAllUnReadMessageCount();
        emptyHook();
    }

    /**
     * The same list instance is given to SimpleHouseListAdapter, so updateHouseList clears and
     * refills it rather than replacing it.
     */
    private final List<RentHouseListEntity> houseList = new ArrayList<>();

    private SimpleHouseListAdapter houseListAdapter;

    /**
     * Shared with BannerAdapter in the same way; updateBanners always leaves at least one entry in
     * it.
     */
    private final List<BannerEntity> bannerList = new ArrayList<>();

    private BannerAdapter bannerAdapter;

    // ================= 对象创建方法 =================
    /**
     * 创建实例
     * @return MainFragment
     */
    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        // Auto-scroll advances every 5000 ms, and each page change is drawn out by a factor of 3.
        binding.bannerPager.setInterval(5000L);
        binding.bannerPager.setScrollDurationFactor(3.0);
        binding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int arg0) {
                if (binding.radioGroup.getChildCount() > 1) {
                    // Pager positions can exceed the real banner count, so they are reduced modulo
                    // it: position 7 with 3 real banners checks dot 7 % 3 = 1. The guard above
                    // skips this when there are fewer than two dots.
                    RadioButton radioButton = (RadioButton) binding.radioGroup.getChildAt(arg0 % bannerAdapter.getRealCount());
                    radioButton.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The adapter holds bannerList itself, which is why updateBanners only has to mutate the
        // list and call notifyDataSetChanged.
        this.bannerAdapter = new BannerAdapter(activity, bannerList);
        binding.bannerPager.setAdapter(bannerAdapter);
    }

    /**
     * 初始化房源列表
     */
    private void initHouseList() {
        this.houseListAdapter = new SimpleHouseListAdapter(context, houseList);
        binding.recyclerView.setAdapter(houseListAdapter);
        // Two-column grid; HouseItemDecoration is given the same span count of 2.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.addItemDecoration(new HouseItemDecoration(2));
        ItemClickSupport.of(binding.recyclerView)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, int position, View v) {
                        // The entity is looked up in the adapter's own list at the clicked adapter
                        // position, and its document id opens the detail screen.
                        RentHouseListEntity entity = houseListAdapter.getHouses().get(position);
                        HouseDetailActivity.start(context, entity.getDocument_id());
                        MobclickAgent.onEvent(context, "HOME_SUPERIOR_ROOM"); // 精选租房-点击上架房源
                    }

                });
    }

    /**
     * 显示Banner指示器
     */
    private void showBannerIndicators(int bannerCount) {
        // Existing dots are removed first, so repeated banner updates do not stack indicators.
        binding.radioGroup.removeAllViews();

        int rbSize = getResources().getDimensionPixelOffset(R.dimen.dimen_dp_6);
        int rbMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_dp_4);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(rbSize, rbSize);
        // One params object (6dp square, 4dp left and right margins) is reused for every dot.
        params.leftMargin = params.rightMargin = rbMargin;
        for (int i = 0; i < bannerCount; i++) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setLayoutParams(params);
            radioButton.setBackgroundResource(R.drawable.bg_selector_guide);
            binding.radioGroup.addView(radioButton);
            // Only the first dot starts checked; onPageSelected moves the check as pages change.
            if (i == 0) {
                radioButton.setChecked(true);
            }
        }
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        // The refresh header takes 500 ms to close.
        binding.refreshView.setDurationToCloseHeader(500);
        binding.refreshView.addPtrUIHandler(new PtrUIHandler() {

            @Override
            public void onUIReset(PtrFrameLayout ptrFrameLayout) {

            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
                // A negative delay makes scheduleSlide act at once: the button slides back in as a
                // pull is prepared and slides half out when the refresh begins.
                scheduleSlide(true, -1L);
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator
                    mPtrIndicator) {
            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
                scheduleSlide(false, -1);
            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
            }
        });
    }

    // ================= 重写方法 =================
    @Override
    protected void loadData2(boolean needUpdate, boolean needCache) {
        // Only needCache is tested; when it is false nothing is reloaded here.
        if (needCache) {
            viewModel.refresh();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 注册事件
        viewModel.registerEvent();
        
        // 检查隐私政策
        if (viewModel.isLogin()) {
            // Logged-in users get the agreement check and the login reminder bar is hidden;
            // logged-out users see the bar.
            viewModel.checkAgreement();
            binding.constraintLayout.setVisibility(View.GONE);
        } else {
            binding.constraintLayout.setVisibility(View.VISIBLE);
        }
        
        // 请求权限和定位
        requestPermissionsAndLocate();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base setup runs first; setClickListener then routes every bound click to onClick,
        // which branches by view id.
        super.initView(savedInstanceState);
        
        // 隐藏按钮
        binding.imageButton.setVisibility(View.GONE);
        binding.setClickListener(this);
        
        // 扩展触摸区域
        int extendTouchSize = getResources().getDimensionPixelSize(R.dimen.dimen_dp_5);
        // Enlarges the touch target of firstImage by 5dp on each side.
        ViewUtils.expandTouchArea(binding.firstImage, new Rect(extendTouchSize, extendTouchSize, extendTouchSize, extendTouchSize));
        
        // 初始化各个模块
        initBanner();
        // initBanner must have run before any main data arrives, since updateBanners uses
        // bannerAdapter and the radio group.
        initRefresh();
        initHouseList();
    }

    @Override
    protected void observeData() {
        // 观察隐私政策检查结果
        viewModel.checkAgreementResult.observe(getViewLifecycleOwner(), mdAgree -> {
            // The emitted value is not inspected; any result opens the privacy policy dialog.
            showPrivacyPolicy();
        });

        // 观察未读消息数量
        viewModel.getAllUnReadMessageCountResult.observe(getViewLifecycleOwner(), count -> {
            updateMessageIcon(count);
        });

        // 观察城市变更
        viewModel.cityChangeResult.observe(getViewLifecycleOwner(), city -> {
            // A new city shows its name, then reloads the main data and the unread count.
            binding.firstText.setText(city);
            // 刷新数据
            viewModel.loadMain();
            viewModel.getAllUnReadMessageCount();
            emptyHook();
        });

        // 观察主页数据加载
        viewModel.getMainResult.observe(getViewLifecycleOwner(), result -> {
            // 停止刷新
            binding.refreshView.refreshComplete();
            // A null result still clears the screen: banners fall back to one empty placeholder
            // entry and the house list empties.
            if (result == null) {
                updateBanners(null);
                updateHouseList(null);
            } else {
                // Banners travel as an extra parameter under EXTRA_PARAM_KEY and are cast
                // unchecked; the houses are the result data.
                updateBanners((List<BannerEntity>) result.getExtraParam("EXTRA_PARAM_KEY"));
                updateHouseList(result.getData());
            }
        });

        // 观察登录状态变化
        viewModel.loginState.observe(getViewLifecycleOwner(), isLogin -> {
            // 刷新数据
            viewModel.getAllUnReadMessageCount();
            // Any login change reloads the main data and unread count and shows the reminder bar
            // only while logged out.
            viewModel.loadMain();
            if (isLogin) {
                binding.constraintLayout.setVisibility(View.GONE);
            } else {
                binding.constraintLayout.setVisibility(View.VISIBLE);
            }
            emptyHook();
        });

        // 观察优惠券信息
        viewModel.checkMainCouponInfoResult.observe(getViewLifecycleOwner(), couponEntity -> {
            showCouponDialog(couponEntity);
        });

        // 观察优惠券领取结果
        viewModel.receiveMainCouponsResult.observe(getViewLifecycleOwner(), this::handleCouponResult);
    }

    /**
     * 处理消息
     */
    @Override
    public boolean handleMessage(Message msg) {
        // What 100 slides the button in and 101 slides it out; both are posted by scheduleSlide
        // when given a non-negative delay. Other messages go to the base handler.
        switch (msg.what) {
            case 100:
                slideButton(true);
                return true;
            case 101:
                slideButton(false);
                return true;
            default:
                return super.handleMessage(msg);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.message) {
            MobclickAgent.onEvent(context, "HOME_CLICK_MESSAGE"); // 首页点击消息
            // Message is the only entry here that requires login; without it the login screen
            // opens instead.
            if (ensureLoggedIn()) {
                MessageActivity.start(activity);
            }
        } else if (id == R.id.search_full) {
            SearchActivity.start(context);
            MobclickAgent.onEvent(context, "HOME_SEARCH");
        } else if (id == R.id.layout_city) {
            Intent intent = new Intent(context, SelectCityActivity.class);
            context.startActivity(intent);
            MobclickAgent.onEvent(context, "HOME_CHANGE_CITY"); // 首页点击更换城市

        } else if (id == R.id.layout_join) {
            // Opens the web page with a fixed title; the same pattern is used for the custom house
            // entry below.
            WebActivity.startWithTitle(context, "http://m.rental.example/owner?s=az", "\u623f\u4e1c\u52a0\u76df");
            MobclickAgent.onEvent(context, "HOME_OWNER_JOIN_IN");//首页切换出租加盟入口
        } else if (id == R.id.layout_entire) {
            // The same activity serves both rent entries, started with 1 here and 2 for the shared
            // entry.
            RentHouseActivity.start(context, 1);
            MobclickAgent.onEvent(context, "HOME_ZHENGZU");//首页切换整租入口
        } else if (id == R.id.layout_shared) {
            RentHouseActivity.start(context, 2);
            MobclickAgent.onEvent(context, "HOME_HEZU");//首页切换合租入口
        } else if (id == R.id.ibt_custom_house) {
            WebActivity.startWithTitle(context, "http://m.rental.example/app/lkathouse", "\u5b9a\u5236\u623f\u6e90");
            MobclickAgent.onEvent(context, "house_customize");
        } else if (id == R.id.iv_close_remind_login) {
            // Closing only hides the reminder bar; a later login state change or initData can show
            // it again.
            binding.constraintLayout.setVisibility(View.GONE);
        } else if (id == R.id.btn_login) {
            // The return value is ignored: the login screen opens if logged out, and nothing
            // happens if already logged in.
            ensureLoggedIn();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the unread message count is re-requested.
        if (!hidden) {
            refreshMessageStatus();
        }
    }

    @Override
    protected void onLazyPause() {
        super.onLazyPause();
        binding.bannerPager.stopAutoScroll();
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        if (bannerAdapter != null) {
            // Auto-scroll restarts only when the adapter reports more than 1000 pages; smaller
            // counts keep it stopped.
            if (bannerAdapter.getCount() > 1000) {
                binding.bannerPager.startAutoScroll();
            } else {
                binding.bannerPager.stopAutoScroll();
            }
        }
        // Shows the success tip deferred by handleCouponResult once the share flow has returned,
        // then clears the flag so it shows once.
        if (pendingShare) {
            showReceiveSuccess();
            pendingShare = false;
        }
    }

    @Override
    protected IPullToRefresh createPullToRefresh() {
        return binding.refreshView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    // ================= 业务逻辑方法 =================
    private void emptyHook() {
        // 占位方法
    }

    // ================= 其他私有方法 =================
    /**
     * 启动定位
     */
    private void startLocate(final boolean reqCityFail) {
        // After a location is obtained, city data is reloaded only if no current city existed when
        // the flow started.
        viewModel.startLocate(location -> {
            if (reqCityFail) {
                viewModel.loadCityData(true);
            }
        });
    }

    /**
     * 请求权限并启动定位
     */
    private void requestPermissionsAndLocate() {
        // Without a current city, city data is loaded only after location succeeds or is denied;
        // with one, it is loaded at once and again after location.
        boolean reqCityFail;
        // 请求后台城市列表数据
        if (viewModel.getCurrentCity() == null) {
            reqCityFail = true;
        } else {
            reqCityFail = false;
            //变更数据
            viewModel.loadCityData(true);
        }
        // Runtime permissions are requested from API 23 (M) on; older versions go straight to
        // locating.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean finalReqCityFail = reqCityFail;
            new RxPermissions(activity)
                    .requestEach(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE
                    ).subscribe(permission -> {
                        // requestEach emits one result per permission; location and storage are
                        // handled, and phone state has no branch.
                        if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            if (!permission.granted) {
                                // Even with location denied, a missing city still triggers a city
                                // data load.
                                if (finalReqCityFail) {
                                    viewModel.loadCityData(true);
                                }
                            } else {
                                startLocate(finalReqCityFail);
                            }
                        } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            if (!permission.granted) {
                                TipTool.showTip(activity,
                                        activity.getString(R.string.need_storage_permission_desc, "\u793a\u4f8b\u79df\u623f"),
                                        TipTool.Status.WRONG);
                            }
                        }
                    });
        } else {
            startLocate(reqCityFail);
        }
    }

    /**
     * 显示隐私政策
     */
    private void showPrivacyPolicy() {
        // Shown as a child fragment dialog under the tag privacy_policy.
        UserPrivacyPolicyFragment
                .newInstance()
                .show(getChildFragmentManager(), "privacy_policy");
    }

    /**
     * 显示优惠券对话框
     */
    private void showCouponDialog(MainCouponInfoEntity couponEntity) {
        // Any earlier dialog is dismissed and dropped first, even if no new one is shown.
        if (couponDialog != null) {
            couponDialog.dismissDialog();
            couponDialog = null;
        }
        // A dialog is shown only when the entity asks for it and the fragment is currently
        // visible.
        if (couponEntity.shouldShowDialog() && isVisible()) {
            couponDialog = new MainCouponInfoDialog(context, couponEntity);
            couponDialog.setShareListener(v -> receiveCoupon(couponEntity, v));
            couponDialog.showDialog();
        }
    }

    /**
     * 领取优惠券
     */
    private void receiveCoupon(MainCouponInfoEntity couponEntity, View view) {
        // The outcome arrives through receiveMainCouponsResult and is handled by
        // handleCouponResult.
        viewModel.receiveMainCoupons(couponEntity);
    }

    /**
     * 显示领取成功
     */
    private void showReceiveSuccess() {
        TipTool.showSuccessRes(context, R.string.receive_coupon_success);
    }

    /**
     * 处理优惠券领取结果
     */
    private void handleCouponResult(RequestResult<Boolean> result) {
        // The Boolean data is unboxed; only a true result continues.
        if (result.getData()) {
            MainCouponInfoEntity couponEntity = (MainCouponInfoEntity) result.getExtraParam("EXTRA_PARAM_KEY");
            // With a share button, pendingShare is set before sharing so the tip waits for
            // onLazyResume; otherwise the tip shows now.
            if (couponEntity.active_info.showShareButton()) {
                pendingShare = true;
                // Share way 1 is given mini-program info wrapping the app name, the activity URL
                // and the share image.
                IShareWay wxShareWay = ShareManager.getShareWay(context, 1);
                SimpleShareText info = new SimpleShareText(getString(R.string.app_name), null, couponEntity.active_info.active_url
                        , R.drawable.img_share_main_coupon);
                WeChatMiniProgramShareInfo info1 = new WeChatMiniProgramShareInfo(info, "YOUR_WECHAT_MINI_PROGRAM_ID", AppConstant.homePagePath);
                wxShareWay.share(activity, info1);
            } else {
                showReceiveSuccess();
            }
        }
    }

    /**
     * 更新Banner
     */
    private void updateBanners(List<BannerEntity> banners) {
        // An equal list skips the rebuild. A null input is never equal to the list, so it is
        // rebuilt to the single placeholder.
        if (bannerList.equals(banners)) {
            return;
        }
        bannerList.clear();
        if (banners == null || banners.isEmpty()) {
            // The placeholder entry keeps the pager from ever having zero items.
            bannerList.add(new BannerEntity());
        } else {
            bannerList.addAll(banners);
        }
        bannerAdapter.notifyDataSetChanged();
        if (!bannerList.isEmpty() && bannerList.size() > 1) {
            // With more than one banner, paging starts at the middle of the adapter count so it
            // can move either way, auto-scroll starts and one dot per real banner is drawn;
            // otherwise scrolling stops and the dots are removed.
            binding.bannerPager.setCurrentItem(bannerAdapter.getCount() / 2);
            binding.bannerPager.startAutoScroll();
            showBannerIndicators(bannerList.size());
        } else {
            binding.bannerPager.stopAutoScroll();
            binding.radioGroup.removeAllViews();
        }
    }

    /**
     * 更新房源列表
     */
    private void updateHouseList(List<RentHouseListEntity> houses) {
        // The list is replaced in place; a null input leaves it empty.
        houseList.clear();
        if (houses != null) {
            houseList.addAll(houses);
        }
        houseListAdapter.notifyDataSetChanged();
    }

    /**
     * 更新消息图标
     */
    private void updateMessageIcon(int count) {
        // An unread count above zero shows the alert icon with 16dp of right padding; zero or less
        // shows the plain icon with 20dp.
        if (count > 0) {
            binding.secondImage.setPadding(0, 0, DisplayUtil.dp2px(16.0F), 0);
            binding.secondImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_message_alert));
        } else {
            binding.secondImage.setPadding(0, 0, DisplayUtil.dp2px(20.0F), 0);
            binding.secondImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_message));
        }
    }

    /**
     * 调度滑动
     */
    private void scheduleSlide(boolean show, long delayMillis) {
        // A negative delay slides immediately and posts nothing.
        if (delayMillis < 0) {
            slideButton(show);
            return;
        }
        // 100: 显示按钮, 101: 隐藏按钮
        if (show) {
            // Showing cancels both pending show and hide messages; hiding cancels only a pending
            // show.
            handler.removeMessages(100);
            handler.removeMessages(101);
            handler.sendEmptyMessageDelayed(100, delayMillis);
        } else {
            handler.removeMessages(100);
            handler.sendEmptyMessageDelayed(101, delayMillis);
        }
    }

    private void slideButton(boolean show) {
        if (show) {
            // Showing cancels any running animation, returns the button to its resting position
            // and clears the hidden flag.
            binding.imageButton.animate().cancel();
            binding.imageButton.animate().translationX(0F).start();
            buttonHidden = false;
        } else {
            if (buttonHidden) {
                return;
            }
            buttonHidden = true;
            binding.imageButton.animate().cancel();
            // Hiding slides the button right by half its width, using integer division: a 101 px
            // button moves 50 px.
            binding.imageButton.animate().translationX(binding.imageButton.getWidth() / 2).start();
        }
    }

}
