/*
 * Renders the user's profile page: a header with nickname, avatar and a pending-bill tip, three
 * pending-job cards, an unread-message icon, a menu of buttons and a banner carousel in the
 * footer. Whenever the fragment starts or is shown again, refreshData asks the view model for
 * login state, pending jobs, unread count and banners. observeData links each view-model LiveData
 * to one render method. Taps go to onClick, which tries handleTopClick, then handleMenuClick, then
 * the message button. Most actions first pass checkLogin, and contract, bill and job-detail
 * screens also wait for the recognition check in checkRecognized2.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMFragment;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoader;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentMyBinding;
import com.dalmevio.mlw.rentcustomer.model.HouseKeeper;
import com.dalmevio.mlw.rentcustomer.model.MyBannerEntity;
import com.dalmevio.mlw.rentcustomer.model.MyPendingEntity;
import com.dalmevio.mlw.rentcustomer.model.OwnerContractTipEntity;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.ui.activity.AboutActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.agent.MyAgentActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.appointment.MyAppointmentActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.bill.PendingBillActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.booking.BookingInformationActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.ContractDetailActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal.ExitHomeInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.mycontract.MyContractActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.coupon.CouponListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.CustomerServiceActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service.ServiceOrderListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service.repairing.ChooseRepairGoodsActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.viewmodel.MyFragmentViewModel;
import com.dalmevio.mlw.rentcustomer.ui.activity.message.MessageActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.UserInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.AuthUtils;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.secondarypwd.SecondPasswordActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.secondarypwd.SetSecondPasswordActivity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.BaseViewPagerAdapter;
import com.dalmevio.mlw.rentcustomer.ui.animation.FlipAnimation;
import com.dalmevio.mlw.rentcustomer.ui.animation.HalfInterpolator;
import com.dalmevio.mlw.rentcustomer.ui.dialog.NetworkErrorDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.MyFragmentItem;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.dalmevio.mlw.rentcustomer.util.activityutils.ActivityUtils;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * The binding and view model come from the base class, typed by FragmentMyBinding and
 * MyFragmentViewModel. The fragment is its own click listener, which initView sets on the binding,
 * so every bound button ends up in onClick.
 */
public class MyFragment extends BaseMVVMFragment<FragmentMyBinding, MyFragmentViewModel>
        implements View.OnClickListener {

    /**
     * Receives the role-switch request. onAttach sets it and throws if neither the context nor the
     * parent fragment implements the interface.
     */
    private OnFragmentInteractionListener listener;
    /**
     * Kept so later banner results can reuse the adapter. setupBanner replaces it when the pager
     * no longer holds this instance, as happens with a newly created view.
     */
    private MyBannerViewPagerAdapter bannerAdapter;
    /**
     * True until the first refreshData has sent its requests. initByLoginStatus and
     * getMyBannerList receive it so they can tell the first load from later ones, and initData
     * sets it back to true.
     */
    private boolean firstLoad = true;
    /**
     * Phone from the latest user-detail result, passed to SecondPasswordActivity. It stays null
     * until that result arrives.
     */
    private String phone;

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    /**
     * The host activity or parent fragment implements this. onSwitchRole2 runs when tv_switch_role
     * is tapped.
     */
    public interface OnFragmentInteractionListener {
        void onSwitchRole2();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The about text is formatted with the app name.
        binding.setClickListener(this);
        binding.footerBinding.btnLeft.setText(getString(R.string.about_mlw,
                "示例租房"));
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Reset so the next refresh after a data init counts as a first load again.
        firstLoad = true;
        viewModel.registerEvent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is checked before the parent fragment, so an activity that implements the
        // interface wins over a parent fragment that also does.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof OnFragmentInteractionListener) {
                listener = (OnFragmentInteractionListener) parentFragment;
            } else {
                // Fails at attach time rather than later at the first role-switch tap.
                throw new RuntimeException(
                        context.toString() + " must implement OnFragmentInteractionListener");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each handler returns true once it has handled the id. Only ids that neither handler
        // knows reach the message check, and any other unknown id does nothing.
        if (handleTopClick(v)||handleMenuClick(v)) {
            return;
        }
        if (v.getId() == R.id.message) {
            // The analytics event is logged even when the user is not signed in and is sent to
            // login.
            MobclickAgent.onEvent(activity, "MY_CLICK_MESSAGE");
            if (checkLogin()) {
                MessageActivity.start(context);
            }
        }
    }

    @Override
    protected void observeData() {
        // Every observer is bound to the view lifecycle owner. It is dropped when the view is
        // destroyed and added again in the next view, so one emission never reaches two observers.
        viewModel.nickNameChangeResult.observe(
                getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        setNickName(s);
                    }
                }
        );

        viewModel.avatarChangeResult.observe(
                getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        loadAvatar(s);
                    }
                }
        );

        // A full user detail updates the nickname, the avatar and the cached phone together.
        viewModel.getUserDetailResult.observe(
                getViewLifecycleOwner(), new Observer<UserEntity>() {
                    @Override
                    public void onChanged(UserEntity userEntity) {
                        setNickName(userEntity.getShowNickName());
                        loadAvatar(userEntity.getAvatar_url());
                        setPhone(userEntity.getPhone());
                    }
                }
        );

        // The Boolean value is not checked, so every emission of logoutResult resets the header
        // and the cards.
        viewModel.logoutResult.observe(
                getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        resetUserInfo();
                    }
                }
        );

        viewModel.getMyPendingResult.observe(getViewLifecycleOwner(),
                new Observer<MyPendingEntity>() {
                    @Override
                    public void onChanged(MyPendingEntity myPendingEntity) {
                        showPending(myPendingEntity);
                    }
                });

        // In this class the agent list is only requested by the online-warranty button. This
        // observer finishes that flow by opening the goods screen or showing a toast.
        viewModel.getMyAgentListResult.observe(getViewLifecycleOwner(), new Observer<List<HouseKeeper>>() {
            @Override
            public void onChanged(List<HouseKeeper> agentEntities) {
                openRepairGoods(agentEntities);
            }
        });

        viewModel.getAllUnreadMessageCountResult.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                updateMessageIcon(count);
            }
        });

        viewModel.getMyBannerListResult.observe(getViewLifecycleOwner(), new Observer<List<MyBannerEntity>>() {
            @Override
            public void onChanged(List<MyBannerEntity> bannerEntityList) {
                showBanner(bannerEntityList);
            }
        });

        viewModel.houseOwnerContractTip.observe(getViewLifecycleOwner(), new Observer<OwnerContractTipEntity>() {
            @Override
            public void onChanged(OwnerContractTipEntity ownerContractTipEntity) {
                showContractTip(ownerContractTipEntity);
            }
        });
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The custom flip-and-fade transition is built only for the anim_just_flag marker. For any
        // other nextAnim the method returns null, which leaves the default fragment animation
        // handling in place.
        if (nextAnim == R.anim.anim_just_flag) {
            AnimationSet animationSet = new AnimationSet(false);
            // A duration set on the AnimationSet applies to its children, so the flip and the fade
            // both take 500 ms.
            animationSet.setDuration(500);
            FlipAnimation flipAnimation = new FlipAnimation();
            flipAnimation.setInterpolator(new LinearInterpolator());
            animationSet.addAnimation(flipAnimation);
            // Entering fades from 0 to 1 and leaving fades from 1 to 0. Each direction uses a
            // HalfInterpolator with the opposite flag, while the flip runs linearly across the
            // full duration.
            if (enter) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setInterpolator(new HalfInterpolator(false));
                animationSet.addAnimation(alphaAnimation);
            } else {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setInterpolator(new HalfInterpolator(true));
                animationSet.addAnimation(alphaAnimation);
            }
            return animationSet;
        }
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshing on each start shows current data after the user comes back from login or any
        // other screen.
        refreshData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is hidden and shown inside its host gets no new onStart, so showing it
        // again has to trigger the refresh here.
        if (!hidden) {
            refreshData();
        }
    }

    private void refreshData() {
        // firstLoad is read here and by getMyBannerList before it is cleared below, so both calls
        // see the same value on each pass.
        viewModel.initByLoginStatus(firstLoad);
        viewModel.myPending();
        viewModel.getAllUnReadMessageCount();
        viewModel.getMyBannerList(firstLoad);

        // Cleared only after all four requests have been sent. On the first pass, for example,
        // both firstLoad-aware calls get true, and every later pass gives them false.
        if (firstLoad) {
            firstLoad = false;
        }
    }

    /**
     * Runs the action only when recognition is confirmed. An unrecognized user sees the dialog and
     * the action does not run.
     */
    private void runAfterRecognized(final Runnable runnable) {
        checkRecognized2(runnable, false);
    }

    // Runs the action once real-name authentication is confirmed; with isRunAnyway it also runs after the prompt.
    private void checkRecognized2(final Runnable runnable, final boolean isRunAnyway) {
        // The result comes back asynchronously, so it may arrive after the user has left this
        // screen.
        viewModel.checkRecognized(new ApiCallBack<UserAuthenticationResultEntity>() {
            @Override
            public void onSuccess(UserAuthenticationResultEntity resultEntity) {
                // A recognized user goes straight to the action. Otherwise the recognition dialog
                // is shown first, and the action follows only when isRunAnyway is true.
                if (resultEntity.isRecognized()) {
                    runnable.run();
                } else {
                    AuthUtils.showRecognitionDialog(getActivity(), resultEntity);
                    if (isRunAnyway) {
                        runnable.run();
                    }
                }
            }

            @Override
            public void onError(BaseResponse response) {
                // The network-error dialog is skipped when ActivityUtils reports the activity as
                // gone, so it is not attached to a finished window.
                if (!ActivityUtils.isActivityGone(getActivity())) {
                    NetworkErrorDialog.show(getActivity());
                }
            }
        });
    }

    /**
     * Returns false and opens captcha login when the user is not signed in. Callers then drop the
     * action, so the user has to tap again after logging in.
     */
    private boolean checkLogin() {
        if (viewModel.isLogin()) {
            return true;
        } else {
            CaptchaLoginActivity.start(activity);
            return false;
        }
    }

    private void switchRole() {
        // With no listener set, the tap does nothing.
        if (listener != null) {
            listener.onSwitchRole2();
        }
    }

    /**
     * selected is the page index for MyContractActivity. The contract button and the contract and
     * check-out cards pass 0, and the reservation card's "more" passes 1. Login is checked first,
     * then recognition.
     */
    private void openContractList(int selected) {
        if (checkLogin()) {
            runAfterRecognized(() -> openContract(selected));
        }
    }

    private boolean handleMenuClick(View v) {
        int id = v.getId();
        // This only requests the agent list. The repair-goods screen opens later in
        // openRepairGoods, once getMyAgentListResult emits.
        if (id == R.id.btn_online_warranty) {
            if (checkLogin()) {
                viewModel.getMyAgentList();
                MobclickAgent.onEvent(activity, "ENTER_CHOOSE_REPAIR_GOODS");
            }
        } else if (id == R.id.btn_smart_doorLock) {
            if (checkLogin()) {
                // When a second-stage password exists, the entry screen opens with the cached
                // phone. Otherwise the setup screen opens.
                if (viewModel.hasSecondStagePassword()) {
                    SecondPasswordActivity.startWithPhone(activity, phone);
                } else {
                    openActivity(SetSecondPasswordActivity.class);
                }
            }
        } else if (id == R.id.btn_my_order) {
            if (checkLogin()) {
                MobclickAgent.onEvent(activity, "CLICK_MY_ORDER_LIST");
                openActivity(ServiceOrderListActivity.class);
            }
        } else if (id == R.id.btn_my_housekeeper) {
            if (checkLogin()) {
                openActivity(MyAgentActivity.class);
            }
            // The housekeeper and settings events are logged whether or not login passes. The
            // order and warranty events are logged only for signed-in users.
            MobclickAgent.onEvent(activity, "my_click_agent");
        } else if (id == R.id.btn_personal_settings) {
            if (checkLogin()) {
                UserInfoActivity.start2(activity);
            }
            MobclickAgent.onEvent(activity, "MY_USER_SETTING");
        } else if (id == R.id.btn_service) {
            // Customer service and About open without a login check.
            CustomerServiceActivity.start(context);
            MobclickAgent.onEvent(activity, "my_click_feedback");
        } else if (id == R.id.btn_about_us) {
            openActivity(AboutActivity.class);
            MobclickAgent.onEvent(activity, "MY_ABOUT");
        } else {
            // Returning false tells onClick to keep looking for a handler.
            return false;
        }
        return true;
    }

    private boolean handleTopClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_switch_role) {
            switchRole();
        } else if (id == R.id.ll_login_register) {
            // Behaves like the settings button when signed in and like checkLogin when signed out.
            // Its event is logged in both cases.
            if (viewModel.isLogin()) {
                UserInfoActivity.start2(activity);
            } else {
                CaptchaLoginActivity.start(activity);
            }
            MobclickAgent.onEvent(activity, "MY_AVATOR");
        } else if (id == R.id.btn_my_appointment) {
            if (checkLogin()) {
                MyAppointmentActivity.start(getActivity());
                MobclickAgent.onEvent(activity, "my_apointmentrecord");
            }
        } else if (id == R.id.btn_my_contract) {
            // Login is checked inside openContractList, so this event is logged even for
            // signed-out users.
            openContractList(0);
            MobclickAgent.onEvent(activity, "MY_CONTRACT");
        } else if (id == R.id.btn_pending_bill) {
            if (checkLogin()) {
                // Pending bills need login first and then confirmed recognition.
                runAfterRecognized(this::openPendingBill);
            }
        } else if (id == R.id.btn_coupon) {
            if (checkLogin()) {
                MobclickAgent.onEvent(activity, "my_click_coupon");
                CouponListActivity.startCouponList(MyFragment.this);
            }
        } else {
            return false;
        }
        return true;
    }

    private void openContract(int selected) {
        MyContractActivity.startWithPage(MyFragment.this, selected);
    }

    private void openPendingBill() {
        PendingBillActivity.start(activity);
    }

    private void setNickName(String nickName) {
        binding.headerBinding.tvUserName.setText(nickName);
    }

    private void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Loads the URL into the header avatar as a circle, with the default portrait as placeholder.
     * The fragment itself is passed to the loader along with the request.
     */
    private void loadAvatar(String url) {
        ImageLoader.Builder builder = new ImageLoader.Builder();
        builder.setUrl(url);
        builder.setImageView(binding.headerBinding.ivAvatar);
        builder.setPlaceholderResId(R.drawable.set_head_portrait);
        builder.enableCircle();
        ImageLoader imageLoader = builder.build();
        ImageLoaderUtil.getInstance().load(this, imageLoader);
    }

    private void openRepairGoods(List<HouseKeeper> agentEntities) {
        // A null or empty list shows a toast instead of opening the goods screen. The toast text
        // is formatted with the same app name used in initView.
        if (agentEntities == null || agentEntities.isEmpty()) {
            ToastUtil.showShort(getResources().getString(R.string.apply_repair_reject,
                    "示例租房"));
        } else {
            ChooseRepairGoodsActivity.start(activity, agentEntities);
        }
    }

    private void updateMessageIcon(int count) {
        // A count above zero switches to the alert icon and cuts the right padding from 20 dp to
        // 16 dp. Zero or a negative count restores the plain icon and 20 dp on both sides.
        if (count > 0) {
            binding.avatarImage.setPadding(DisplayUtil.dp2px(20), 0, DisplayUtil.dp2px(16), 0);
            binding.avatarImage.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_message_alert));
        } else {
            binding.avatarImage.setPadding(DisplayUtil.dp2px(20), 0, DisplayUtil.dp2px(20), 0);
            binding.avatarImage.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_message));
        }
    }

    private void showPending(MyPendingEntity entity) {
        // A null result collapses all three cards but leaves the pending-bill tip as it is.
        if (entity == null) {
            binding.reserveItem.collapseDelayed();
            binding.contractItem.collapseDelayed();
            binding.checkOutItem.collapseDelayed();
        } else {
            // The tip shows the count followed by a fixed suffix. A count of 3, for example,
            // produces "3" plus the suffix, and 0 hides the tip.
            if (entity.paying_order_count > 0) {
                binding.headerBinding.tvPendingTip.setVisibility(View.VISIBLE);
                binding.headerBinding.tvPendingTip.setText(entity.paying_order_count + "笔待缴");
            } else {
                binding.headerBinding.tvPendingTip.setVisibility(View.GONE);
            }

            // Each of the three jobs follows the same pattern: bind the card and set its listener
            // when present, collapse it when absent.
            MyPendingEntity.Contract contract_job = entity.contract_job;
            if (contract_job != null) {
                binding.contractItem.bindContract(contract_job);
                binding.contractItem.setOnMyFragmentItemViewClickListener(
                        new MyFragmentItem.OnMyFragmentItemViewClickListener() {
                            @Override
                            public void onItemClick() {
                                // The detail click needs login and then recognition. The id is
                                // read from the entity captured when this result was shown.
                                if (checkLogin()) {
                                    runAfterRecognized(new Runnable() {
                                        @Override
                                        public void run() {
                                            ContractDetailActivity.start(context, entity.contract_job.contract_id);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onMoreClick() {
                                // For the contract card, "more" opens the contract list on page 0.
                                openContractList(0);
                            }
                        });
            } else {
                binding.contractItem.collapseDelayed();
            }

            MyPendingEntity.Receive receive_job = entity.receive_job;
            if (receive_job != null) {
                binding.reserveItem.bindReceive(receive_job);
                binding.reserveItem.setOnMyFragmentItemViewClickListener(
                        new MyFragmentItem.OnMyFragmentItemViewClickListener() {
                            @Override
                            public void onItemClick() {
                                if (checkLogin()) {
                                    runAfterRecognized(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Reservation details open with the receive id of the
                                            // captured entity.
                                            BookingInformationActivity.startBookingInformation(context, entity.receive_job.receive_id);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onMoreClick() {
                                // Only the reservation card's "more" opens the list on page 1. The
                                // other two cards use page 0.
                                openContractList(1);
                            }
                        });
            } else {
                binding.reserveItem.collapseDelayed();
            }

            MyPendingEntity.ThrowRent throw_rent_job = entity.throw_rent_job;
            if (throw_rent_job != null) {
                binding.checkOutItem.bindThrowRent(throw_rent_job);
                binding.checkOutItem.setOnMyFragmentItemViewClickListener(
                        new MyFragmentItem.OnMyFragmentItemViewClickListener() {
                            @Override
                            public void onItemClick() {
                                if (checkLogin()) {
                                    runAfterRecognized(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Check-out details start from the host activity,
                                            // while the other two cards start from the context.
                                            ExitHomeInfoActivity.startExitHomeInfo(activity, entity.throw_rent_job.throw_rent_id);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onMoreClick() {
                                openContractList(0);
                            }
                        });
            } else {
                binding.checkOutItem.collapseDelayed();
            }
        }
    }

    /**
     * Restores the signed-out look: the login/register label, the default portrait and collapsed
     * cards, with both tips hidden.
     */
    private void resetUserInfo() {
        binding.headerBinding.tvUserName.setText("登录/注册");
        // Any loader request on the avatar view is cleared before the placeholder is set.
        ImageLoaderUtil.getInstance().clearView(binding.headerBinding.ivAvatar);
        binding.headerBinding.ivAvatar.setImageResource(R.drawable.set_head_portrait);
        binding.reserveItem.collapseDelayed();
        binding.contractItem.collapseDelayed();
        binding.checkOutItem.collapseDelayed();
        binding.headerBinding.tvPendingTip.setVisibility(View.GONE);
        binding.firstText.setVisibility(View.GONE);
    }

    private void showBanner(List<MyBannerEntity> bannerEntityList) {
        // A null or empty list hides the whole banner card. The pager and dots are then left as
        // they were.
        if (bannerEntityList == null || bannerEntityList.isEmpty()) {
            binding.footerBinding.cardBanner.setVisibility(View.GONE);
        } else {
            binding.footerBinding.cardBanner.setVisibility(View.VISIBLE);
            // The dots are built before the pager is set up, so onPageSelected finds one child per
            // item.
            initBannerDots(bannerEntityList.size());
            setupBanner(bannerEntityList);
        }
    }

    // One indicator dot per banner page; the first one starts checked.
    private void initBannerDots(int count) {
        // The old dots are removed first, so a repeated refresh does not add a second set.
        binding.footerBinding.rgIndicator.removeAllViews();
        // The indicator only shows the current page and does not take clicks itself.
        binding.footerBinding.rgIndicator.setClickable(false);
        for (int i = 0; i < count; i++) {
            RadioButton rbDot = (RadioButton) getLayoutInflater().inflate(R.layout.my_banner_dot_layout,
                    binding.footerBinding.rgIndicator, false);
            binding.footerBinding.rgIndicator.addView(rbDot);
            if (i == 0) {
                rbDot.setChecked(true);
            }
        }
    }

    /**
     * The adapter and its page and click listeners are created once per view. Later banner refreshes
     * just swap the items, so the listeners don't stack up on each refresh. Auto scroll is
     * restarted in both cases.
     */
    private void setupBanner(List<MyBannerEntity> bannerEntityList) {
        // The adapter is reused only while the pager still holds it. A newly created view has a
        // pager without this adapter, so a fresh adapter and new listeners are attached.
        if (bannerAdapter == null || binding.footerBinding.vpBanner.getAdapter() != bannerAdapter) {
            bannerAdapter = new MyBannerViewPagerAdapter(activity, bannerEntityList,
                    binding.footerBinding.vpBanner);
            binding.footerBinding.vpBanner.setAdapter(bannerAdapter);
            // The pager auto-scrolls every 5000 ms, and the scroll duration factor of 3 slows each
            // page change.
            binding.footerBinding.vpBanner.setInterval(5000);
            binding.footerBinding.vpBanner.setScrollDurationFactor(3);
            binding.footerBinding.vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // With a single dot there is nothing to move. Otherwise getRealPosition maps
                    // the pager position to an item index before that dot is checked.
                    if (binding.footerBinding.rgIndicator.getChildCount() > 1) {
                        int realPosition = bannerAdapter.getRealPosition(position);
                        RadioButton radioButton = (RadioButton) binding.footerBinding.rgIndicator.getChildAt(realPosition);
                        radioButton.setChecked(true);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            bannerAdapter.setOnItemClickListener(new BaseViewPagerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup container, View v, int position) {
                    onBannerClick(position);
                }
            });
        } else {
            // Only the items change. The dots were already rebuilt for the new count in
            // initBannerDots.
            bannerAdapter.setItems(bannerEntityList);
        }
        binding.footerBinding.vpBanner.startAutoScroll();
    }

    private void onBannerClick(int position) {
        MyBannerEntity item = bannerAdapter.getItem(position);
        // Banners that need login send a signed-out user to login and stop. All other taps open
        // the banner link in WebActivity and log an event.
        if (item.needLogin() && !checkLogin()) {
            return;
        }
        WebActivity.start(activity, item.link);
        MobclickAgent.onEvent(activity, "MY_CLICK_BANNER");
    }

    private void showContractTip(OwnerContractTipEntity entity) {
        if (entity != null) {
            // Only status 1 shows the tip with its message. Any other status, or a null entity,
            // hides it.
            if (1 == entity.getStatus()) {
                binding.firstText.setVisibility(View.VISIBLE);
                binding.firstText.setText(entity.getMsg());
            } else {
                binding.firstText.setVisibility(View.GONE);
            }
        } else {
            binding.firstText.setVisibility(View.GONE);
        }
    }
}
