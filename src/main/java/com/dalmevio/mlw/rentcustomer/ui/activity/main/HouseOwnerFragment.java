/*
 * Profile tab for the house-owner role: on every start or un-hide it asks the shared view model to
 * reload login-dependent data and the unread-message count, then renders nickname, avatar, message
 * badge and a contract-tip GIF from the view model's LiveData. Clicks are routed through the menu
 * handler, then the settings handler, then the message button, and the first handler that
 * recognises the view id consumes the click. Owner-only screens need a login check first and then
 * a recognition check from the server before they open. Role switching is passed to the host
 * activity or parent fragment captured in onAttach.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMFragment;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoader;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentHouseOwnerBinding;
import com.dalmevio.mlw.rentcustomer.model.OwnerContractTipEntity;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.ui.activity.AboutActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.CustomerServiceActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.houseowner.HouseOwnerProfitListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.houseowner.contract.HouseOwnerContractListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.viewmodel.MyFragmentViewModel;
import com.dalmevio.mlw.rentcustomer.ui.activity.message.MessageActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.UserInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.AuthUtils;
import com.dalmevio.mlw.rentcustomer.ui.animation.FlipAnimation;
import com.dalmevio.mlw.rentcustomer.ui.animation.HalfInterpolator;
import com.dalmevio.mlw.rentcustomer.ui.dialog.NetworkErrorDialog;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class HouseOwnerFragment extends BaseMVVMFragment<FragmentHouseOwnerBinding, MyFragmentViewModel> implements View.OnClickListener {

    /**
     * Host that receives role-switch requests; set in onAttach, which throws rather than leave it
     * unset.
     */
    private OnFragmentInteractionListener listener;
    /**
     * True until the first refresh after initData, so the view model can tell the initial load
     * from later ones.
     */
    private boolean firstLoad = true;

    /**
     * Returns true when logged in; otherwise opens the captcha login screen and returns false, so
     * callers open nothing else on this click.
     */
    private boolean requireLogin() {
        if (viewModel.isLogin()) {
            return true;
        }
        CaptchaLoginActivity.start(context);
        return false;
    }

    /**
     * Runs the action only when the server reports the user as recognized; unrecognized users see
     * only the recognition dialog.
     */
    private void runAfterAuth(final Runnable action) {
        checkAuthThen(action, false);
    }

    /**
     * Asks the server whether the user is recognized. A recognized user gets the action at once.
     * An unrecognized user gets the recognition dialog, and the action also runs when runAnyway is
     * true. A failed request shows only the network error dialog and never runs the action.
     */
    private void checkAuthThen(final Runnable action, final boolean runAnyway) {
        viewModel.checkRecognized(new ApiCallBack<UserAuthenticationResultEntity>() {
            @Override
            public void onSuccess(UserAuthenticationResultEntity data) {
                if (data.isRecognized()) {
                    action.run();
                } else {
                    AuthUtils.showRecognitionDialog(HouseOwnerFragment.this.getActivity(), data);
                    if (runAnyway) action.run();
                }
            }

            @Override
            public void onError(BaseResponse error) {
                NetworkErrorDialog.show(HouseOwnerFragment.this.getActivity());
            }
        });
    }

    /**
     * Passes the current firstLoad flag before clearing it, so only the first call after initData
     * is reported as the first load.
     */
    private void refreshLoginState() {
        viewModel.initByLoginStatus(firstLoad);
        viewModel.getAllUnReadMessageCount();
        if (firstLoad) {
            firstLoad = false;
        }
    }

    public static HouseOwnerFragment newInstance() {
        HouseOwnerFragment fragment = new HouseOwnerFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_owner;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reset here so a re-created fragment treats its next refresh as a first load again.
        firstLoad = true;
        viewModel.registerEvent();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setClickListener(this);
        // Fills the about-button label's format placeholder with the app's display name.
        binding.firstButton.setText(getString(R.string.about_mlw, "示例租房"));
    }

    @Override
    protected void observeData() {
        // Every observer is bound to the view lifecycle, so updates stop when the view is
        // destroyed and resume with the latest value on re-creation.
        viewModel.nickNameChangeResult.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String nickName) {
                showNickName(nickName);
            }
        });
        viewModel.avatarChangeResult.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String avatar) {
                loadAvatar(avatar);
            }
        });
        viewModel.getUserDetailResult.observe(getViewLifecycleOwner(), new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                // A full user-detail result sets both nickname and avatar at once, the same way
                // the two single-field observers do separately.
                showNickName(userEntity.getShowNickName());
                loadAvatar(userEntity.getAvatar_url());
            }
        });
        viewModel.logoutResult.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showLoggedOutState();
            }
        });
        viewModel.getAllUnreadMessageCountResult.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                updateMessageIcon(integer);
            }
        });
        // Status 1 shows the animated tip over the contract entry; a null entity or any other
        // status hides it.
        viewModel.houseOwnerContractTip.observe(getViewLifecycleOwner(), new Observer<OwnerContractTipEntity>() {
            @Override
            public void onChanged(OwnerContractTipEntity ownerContractTipEntity) {
                if (null != ownerContractTipEntity) {
                    if (1 == ownerContractTipEntity.getStatus()) {
                        binding.firstImage.setVisibility(View.VISIBLE);
                        GifTypeRequest<Integer> request =
                                Glide.with(activity)
                                .load(R.drawable.ic_contract_tip)
                                .asGif();
                        // Keeps the GIF's source data in the disk cache, so showing the tip again
                        // does not decode it from the bundled resource each time.
                        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                        request.into(binding.firstImage);
                    } else {
                        binding.firstImage.setVisibility(View.GONE);
                    }
                } else {
                    binding.firstImage.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity is tried first and the parent fragment second, so the fragment
        // works both directly in an activity and nested in another fragment.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof OnFragmentInteractionListener) {
                listener = (OnFragmentInteractionListener) parentFragment;
            } else {
                throw new RuntimeException(context.toString()
                        + " must implement OnFragmentInteractionListener");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each handler returns true when it recognised the id, so one click triggers at most one
        // action.
        if (handleMenuClick(v)) return;
        if (handleSettingsClick(v)) return;
        final int id = v.getId();
        if (id == R.id.message) {
            MobclickAgent.onEvent(context, "MY_CLICK_MESSAGE");
            if (requireLogin()) MessageActivity.start(activity);
        }
    }

    private boolean handleSettingsClick(View v) {
        final int id = v.getId();
        if (id == R.id.btn_service) {
            CustomerServiceActivity.start(activity);
            MobclickAgent.onEvent(context, "my_click_feedback");
        } else if (id == R.id.btn_personal_settings) {
            // The settings event is logged even when the click is redirected to login.
            if (requireLogin()) UserInfoActivity.start2(context);
            MobclickAgent.onEvent(context, "MY_USER_SETTING");
        } else if (id == R.id.btn_about_us) {
            openActivity(AboutActivity.class);
            MobclickAgent.onEvent(context, "MY_ABOUT");
        } else {
            return false;
        }
        return true;
    }

    private boolean handleMenuClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_switch_role) {
            switchRole();
        } else if (id == R.id.ll_login_register) {
            // Logged-in users go to their profile; others go to login, and the avatar event is
            // logged in both cases.
            if (viewModel.isLogin()) {
                UserInfoActivity.start2(context);
            } else {
                CaptchaLoginActivity.start(context);
            }
            MobclickAgent.onEvent(context, "MY_AVATOR");
        } else if (id == R.id.tv_join_now) {
            WebActivity.startWithTitle(context,"http://m.rental.example/owner?s=az","房东加盟");
            MobclickAgent.onEvent(context,"HOME_OWNER_JOIN_IN");
        } else if (id == R.id.tv_owner_contract) {
            if (requireLogin()) {
                // Login is checked locally first, so the recognition request is sent only for
                // logged-in users.
                runAfterAuth(() -> openOwnerContracts());
            }
        } else if(id == R.id.tv_owner_profit){
            if(requireLogin()){
                runAfterAuth(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent=new Intent(activity, HouseOwnerProfitListActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
        } else {
            return false;
        }
        return true;
    }

    private void updateMessageIcon(int unread) {
        // A positive count swaps in the alert icon and narrows the right padding from 20dp to
        // 16dp; for example 3 unread messages gives 20dp left, 16dp right, and 0 gives 20dp on
        // both sides.
        if (unread > 0) {
            binding.thirdImage.setPadding(DisplayUtil.dp2px(20.0F), 0, DisplayUtil.dp2px(16.0F), 0);
            binding.thirdImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_message_alert));
        } else {
            binding.thirdImage.setPadding(DisplayUtil.dp2px(20.0F), 0, DisplayUtil.dp2px(20.0F), 0);
            binding.thirdImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_message));
        }
    }

    private void openOwnerContracts() {
        HouseOwnerContractListActivity.start(getActivity());
    }


    /**
     * Shows the login/register label, drops the avatar held in the view through the image loader,
     * puts back the default portrait and hides the contract tip.
     */
    private void showLoggedOutState() {
        binding.fifthText.setText("登录/注册");
        ImageLoaderUtil.getInstance().clearView(binding.secondImage);
        binding.secondImage.setImageResource(R.drawable.set_head_portrait);
        binding.firstImage.setVisibility(View.GONE);
    }

    /**
     * Loads the avatar as a circle, with the default portrait as placeholder, through a request
     * tied to this fragment.
     */
    private void loadAvatar(String avatar) {
        ImageLoader.Builder builder = new ImageLoader.Builder();
        builder.setUrl(avatar);
        builder.setImageView(binding.secondImage);
        builder.setPlaceholderResId(R.drawable.set_head_portrait);
        builder.enableCircle();
        ImageLoader imageLoader = builder.build();
        ImageLoaderUtil.getInstance().load(this, imageLoader);
    }

    private void showNickName(String name) {
        binding.fifthText.setText(name);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start as well as on un-hide, because tab switching hides and shows this
        // fragment without stopping it.
        refreshLoginState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshLoginState();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only the flip transition resource gets a custom animation; returning null for any other
        // resource leaves the default behaviour in place.
        if (nextAnim != R.anim.anim_just_flag) {
            return null;
        }
        // Passing false lets each child keep its own interpolator, while the 500 ms duration set
        // on the group applies to both the flip and the fade.
        final AnimationSet animationSet = new AnimationSet(false);
        animationSet.setDuration(500);
        Animation flipAnimation = new FlipAnimation();
        flipAnimation.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(flipAnimation);
        AlphaAnimation alphaAnimation;
        // Entering fades in from 0 to 1 and leaving fades out from 1 to 0, each with a
        // HalfInterpolator set the other way round.
        if (enter) {
            alphaAnimation = new AlphaAnimation(0f, 1f);
            alphaAnimation.setInterpolator(new HalfInterpolator(false));
        } else {
            alphaAnimation = new AlphaAnimation(1f, 0f);
            alphaAnimation.setInterpolator(new HalfInterpolator(true));
        }
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    private void switchRole() {
        if (listener != null) {
            listener.onSwitchRole();
        }
    }

    /**
     * Implemented by the hosting activity or a parent fragment to handle the role-switch action.
     */
    public interface OnFragmentInteractionListener {
        public void onSwitchRole();
    }
}
