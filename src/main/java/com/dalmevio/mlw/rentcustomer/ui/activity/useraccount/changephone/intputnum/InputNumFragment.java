/*
 * Runs one step of the change-phone flow, chosen by the "tag" argument: entering the old phone
 * number, a new phone number, an ID card number or the login password. initData picks a ViewHolder
 * subclass for that step. Its constructor lays out the shared title, input, description, button
 * and other-way link. From then on, text changes, clicks and the contract callbacks
 * (onIdentityVerified, onAuthenticated, showCaptcha) all go to that holder. The CHANGE_PHONE_FLOW
 * number travels in each bundle given to the router, and the new-phone step uses it to choose the
 * verify type and what happens once a CaptchaInputFinishEvent arrives on RxBus.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.intputnum;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseRouterMVPFragment;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.VerifyChangePhoneIdentityEntity;
import com.dalmevio.mlw.rentcustomer.model.event.CaptchaInputFinishEvent;
import com.dalmevio.mlw.rentcustomer.model.event.ChangePhoneSuccessEvent;
import com.dalmevio.mlw.rentcustomer.ui.dialog.CommonAlertDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.ClickableTextView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.util.SecurityUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;

import rx.Subscription;
import rx.functions.Action1;

public class InputNumFragment extends BaseRouterMVPFragment<InputNumContract.Presenter> implements View.OnClickListener, InputNumContract.View, ClearEditText.OnTextChangedListener {
    /**
     * Route key read from the "tag" argument in onCreate and matched in initData against four
     * route names.
     */
    private String tag;
    /**
     * Route number from the CHANGE_PHONE_FLOW argument, 0 when absent. In this file, 2 is set for
     * the card-number route and 3 for the password route. Flow 4 makes the new-phone step use
     * verify type 3 and the submit path.
     */
    private int changePhoneFlow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input)
    ClearEditText etInput;
    @BindView(R.id.tv_input_desc)
    TextView tvInputDesc;
    @BindView(R.id.btn_next)
    MlwButton btnNext;
    @BindView(R.id.tv_other_way)
    ClickableTextView tvOtherWay;
    /**
     * Hidden in initData, but its click still reaches presenter.resetChangePhoneCount through
     * onClick.
     */
    @BindView(R.id.bt_reset_count)
    View bt_reset_count;


    /**
     * Strategy for the current step; null until initData assigns it, and the view and presenter
     * callbacks delegate to it.
     */
    private ViewHolder viewHolder;

    private void refreshNextButton() {
        viewHolder.updateNextButton();
    }
    /**
     * Only the tag is stored, so a fragment built here reads CHANGE_PHONE_FLOW as 0.
     */
    public static InputNumFragment newInstance(String tag) {
        InputNumFragment fragment = new InputNumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone_input_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }


    // 导航到输入新手机号页面
    private void navigateToNewPhoneInput() {
        Bundle bundle = new Bundle();
        // Passes this fragment's own flow number on, so the new-phone step keeps the route that
        // led to it.
        bundle.putInt("CHANGE_PHONE_FLOW", changePhoneFlow);
        getRouter().navigateTo("FRAGMENT_INPUT_NEW_PHONE", bundle);
    }

    // 导航到人工审核页面
    private void navigateToManualInput() {
        getRouter().navigateTo("FRAGMENT_MANUAL_INPUT", null);
    }

    // 展示超过限制次数的对话框
    private void showTooManyAttemptsDialog() {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
        builder.setTitle2("超过限制次数");
        builder.setMessage2("您的账号存在安全风险，如仍需修改手机号请申请人工审核");
        // The neutral button leads to manual review; the positive button has no action attached.
        builder.setNeutralButton2("人工审核", new Runnable() {
            @Override
            public void run() {
                navigateToManualInput();
            }
        });
        builder.setPositiveButton3(R.string.i_see, null);
        builder.create3().show();
    }

    @Override
    protected InputNumContract.Presenter createPresenter() {
        return new InputNumPresenter();
    }

    @Override
    public void onTextUpdated() {
        // Called on edits of etInput, so the next button's enabled state follows the current text
        // under the step's own rule.
        refreshNextButton();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Clicks on the clickable part of tvOtherWay come to onClick and from there to the step's
        // handleClick.
        tvOtherWay.setOnClickTextListener(this);
        // Each case builds a ViewHolder whose constructor sets up the views for that step, so the
        // layout is in place before refreshNextButton below.
        switch (tag) {
            case "FRAGMENT_INPUT_OLD_PHONE":
                // 修改绑定手机号：输入原手机号
                viewHolder = new InputOldPhoneViewHolder();
                break;
            case "FRAGMENT_INPUT_NEW_PHONE":
                // 修改绑定手机号：输入新手机号
                viewHolder = new InputNewPhoneViewHolder();
                break;
            case "FRAGMENT_INPUT_CARD_NUM":
                // 修改绑定手机号：输入证件号码
                viewHolder = new InputCardNumViewHolder();
                break;
            case "FRAGMENT_INPUT_PASSWORD":
                // 修改绑定手机号：输入登录密码
                viewHolder = new InputPasswordViewHolder();
                break;
        }
        // Sets the initial enabled state from whatever text is already in the field.
        refreshNextButton();
        etInput.setOnTextChangedListener(this);
        bt_reset_count.setVisibility(View.GONE);
    }
    @Override
    public void onIdentityVerified(VerifyChangePhoneIdentityEntity entity) {
        viewHolder.onVerifyResult(entity);
    }

    /**
     * Shared entry point for the bound buttons and the tvOtherWay text. The reset button is
     * handled here; every other id goes to the current step.
     */
    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.bt_reset_count) {
            presenter.resetChangePhoneCount();
        }else {
            viewHolder.handleClick(view);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        tag = bundle.getString("tag");
        // getInt yields 0 when the key is absent.
        changePhoneFlow = bundle.getInt("CHANGE_PHONE_FLOW");
    }


    @Override
    public void onDestroyView() {
        // Detaches the text listener before the views are released, so later text events do not
        // call back into this fragment.
        etInput.setOnTextChangedListener(null);
        super.onDestroyView();
    }

    class InputCardNumViewHolder extends ViewHolder {

        /**
         * Set inside setupViews, which runs during the ViewHolder constructor. Because the field
         * has no initializer, the value written there is not overwritten when this subclass's
         * initializers run.
         */
        String cardType;

        @Override
        void updateNextButton() {
            // Enabled only while presenter.isCardNumMatch accepts the text, with blanks removed,
            // for the stored card type.
            btnNext.setEnabled(presenter.isCardNumMatch(cardType,
                    etInput.getTextNoBlank()));
        }

        @Override
        void handleClick(View view) {
            if (view.getId() == R.id.btn_next) {
                // Verify type 4. Unlike the password step, the value is not passed through
                // SecurityUtil.encrypt.
                presenter.verifyCardNumOrPassword(4,
                        etInput.getTextNoBlank());
            }
        }

        @Override
        void onVerifyResult(VerifyChangePhoneIdentityEntity entity) {
            if (entity.getError() == 0) {
                // 输入成功，导航到更换手机号页面
                navigateToNewPhoneInput();
            } else {
                // The test is strictly greater than zero, so a count of 0 or below opens the limit
                // dialog; for example, remaining 1 shows the tip and remaining 0 shows the dialog.
                if (entity.getRemaining_count() > 0) {
                    // 剩余次数大于0，提示错误信息
                    TipTool.showTip(getContext(), entity.getDesc(), TipTool.Status.WRONG);
                } else {
                    // 剩余次数为0，显示超过限制次数的对话框
                    showTooManyAttemptsDialog();
                }
            }
        }

        @Override
        void setupViews() {
            tvTitle.setText(R.string.auth_check);
            etInput.setHint("请输入实名认证的证件号码");
            etInput.setType(3);
            tvInputDesc.setVisibility(View.GONE);
            btnNext.setText("绑定新手机号");
            tvOtherWay.setVisibility(View.GONE);
            cardType = getArguments().getString("type");
            // The presenter maps the card type to the maximum input length applied next.
            int maxLength = presenter.getCardType(cardType);
            etInput.setMaxLength(maxLength);
        }
    }

    /**
     * 输入登录密码
     */
    class InputPasswordViewHolder extends ViewHolder {
        @Override
        void updateNextButton() {
            // The password step uses presenter.isCardNumValid as its enable rule.
            btnNext.setEnabled(presenter.isCardNumValid(etInput.getTextNoBlank()));
        }

        @Override
        void handleClick(View view) {

            switch (view.getId()) {
                case R.id.btn_next:
                    // Verify type 5; the password goes through SecurityUtil.encrypt after blanks
                    // are removed.
                    presenter.verifyCardNumOrPassword(5,
                            SecurityUtil.encrypt(etInput.getTextNoBlank()));
                    break;

                case R.id.tv_other_way: {
                    // A forgotten password goes straight to manual review, with no presenter call.
                    navigateToManualInput();
                    break;
                }
            }
        }

        @Override
        void onVerifyResult(VerifyChangePhoneIdentityEntity entity) {
            if (entity.getError() == 0) {
                // 输入成功，导航到更换手机号页面
                navigateToNewPhoneInput();
            } else {
                // Same outcome rules as the card-number step: only a count above zero keeps the
                // user on this screen with a tip.
                if (entity.getRemaining_count() > 0) {
                    // 剩余次数大于0，提示错误信息
                    TipTool.showTip(getContext(), entity.getDesc(), TipTool.Status.WRONG);
                } else {
                    // 剩余次数为0，显示超过限制次数的对话框
                    showTooManyAttemptsDialog();
                }
            }
        }

        @Override
        void setupViews() {
            tvTitle.setText("登录密码校验");
            etInput.setHint("请输入登录密码");
            etInput.setType(1);
            tvInputDesc.setVisibility(View.GONE);
            btnNext.setText("绑定新手机号");
            tvOtherWay.setVisibility(View.VISIBLE);
            tvOtherWay.setText("忘记登录密码？申请人工审核");
            tvOtherWay.setClickableText("人工审核");
        }
    }

    /**
     * 输入原手机号处理逻辑
     */
    class InputOldPhoneViewHolder extends ViewHolder {
        /**
         * Reassigned each time a code is sent, after the previous one is unsubscribed.
         */
        private Subscription subscription;

        @Override
        void updateNextButton() {
            // Enabled while presenter.isPhoneValid accepts the text.
            btnNext.setEnabled(presenter.isPhoneValid(etInput.getTextNoBlank()));
        }

        @Override
        void handleClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_next) {
                // Verify type 1 requests a code for the old number; onCaptchaSent runs when the
                // view's showCaptcha is called.
                presenter.sendChangePhoneCode(1, etInput.getTextNoBlank(), false);
            } else if (id == R.id.tv_other_way) {
                // Asks for the real-name recognition result, which onAuthenticated forwards to
                // onAuthenticationResult.
                presenter.getRecognizeResult();
            }
        }

        @Override
        void onAuthenticationResult(UserAuthenticationResultEntity entity) {
                // 根据实名认证结果选择验证方式
                final Bundle bundle = new Bundle();
                // A null entity or any is_recognized other than 1 takes the password route with
                // flow 3. Recognized users go to card-number entry with flow 2 and their card
                // type, which InputCardNumViewHolder reads as "type".
                if (entity != null && entity.getIs_recognized() == 1) {
                    bundle.putInt("CHANGE_PHONE_FLOW", 2);
                    bundle.putString("type", entity.getCard_type());
                    getRouter().navigateTo("FRAGMENT_INPUT_CARD_NUM", bundle);
                } else {
                    bundle.putInt("CHANGE_PHONE_FLOW", 3);
                    getRouter().navigateTo("FRAGMENT_INPUT_PASSWORD", bundle);
                }
        }

        @Override
        void onCaptchaSent() {
            Bundle bundle = new Bundle();
            bundle.putInt("CHANGE_PHONE_FLOW", changePhoneFlow);
            bundle.putString("phone", etInput.getTextNoBlank());
            bundle.putInt("CHANGE_PHONE_VERIFY_TYPE", 1);
            CaptchaInputFinishEvent captchaInputFinishEvent = new CaptchaInputFinishEvent();
            bundle.putSerializable("CaptchaInputFinishEvent", captchaInputFinishEvent);
            getRouter().navigateTo("FRAGMENT_CAPTCHA", bundle);

            // Drops any listener left from an earlier send, so one finish event cannot navigate
            // twice.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            subscription = RxBus.getInstance().toObservable(CaptchaInputFinishEvent.class)
                    .subscribe(new Action1<CaptchaInputFinishEvent>() {
                        @Override
                        public void call(CaptchaInputFinishEvent event) {
                            // Unsubscribes on the first event, so only one CaptchaInputFinishEvent
                            // leads to navigation.
                            if (subscription != null) {
                                subscription.unsubscribe();
                            }
                            navigateToNewPhoneInput();
                        }
                    });
            addSubscription(subscription);
        }

        @Override
        void setupViews() {

                tvTitle.setText("修改手机号");
                etInput.setHint("请输入原手机号");
                etInput.setType(2);
                tvInputDesc.setVisibility(View.GONE);
                btnNext.setText("获取短信验证码");
                tvOtherWay.setVisibility(View.VISIBLE);
                tvOtherWay.setText("原手机号不可用？试试其它方式");
                tvOtherWay.setClickableText("其它方式");

        }
    }

    /**
     * 输入新手机号处理逻辑
     */
    class InputNewPhoneViewHolder extends ViewHolder {
        private Subscription subscription;

        @Override
        void updateNextButton() {
            btnNext.setEnabled(presenter.isPhoneValid(etInput.getTextNoBlank()));
        }

        @Override
        void handleClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_next) {
                // Flow 4 sends the code with verify type 3 and any other flow with type 2.
                // onCaptchaSent repeats the same choice for the captcha bundle, so the two must
                // change together.
                int verifyType = 2;
                if (changePhoneFlow == 4) {
                    verifyType = 3;
                }
                presenter.sendChangePhoneCode(verifyType, etInput.getTextNoBlank(), false);
            }
        }

        @Override
        void onCaptchaSent() {
            Bundle bundle = new Bundle();
            bundle.putInt("CHANGE_PHONE_FLOW", changePhoneFlow);
            bundle.putString("phone", etInput.getTextNoBlank());
            int verifyType = 2;
            if (changePhoneFlow == 4) {
                verifyType = 3;
            }
            bundle.putInt("CHANGE_PHONE_VERIFY_TYPE", verifyType);
            CaptchaInputFinishEvent captchaInputFinishEvent = new CaptchaInputFinishEvent();
            bundle.putSerializable("CaptchaInputFinishEvent", captchaInputFinishEvent);
            getRouter().navigateTo("FRAGMENT_CAPTCHA", bundle);
            if (subscription != null) {
                subscription.unsubscribe();
            }
            subscription = RxBus.getInstance().toObservable(CaptchaInputFinishEvent.class)
                    .subscribe(new Action1<CaptchaInputFinishEvent>() {
                        @Override
                        public void call(CaptchaInputFinishEvent event) {
                            if (subscription != null) {
                                subscription.unsubscribe();
                            }
                            // Flows 1 to 3 finish the change and flow 4 is treated as a
                            // submission. Any other flow, including 0, does nothing after the
                            // captcha.
                            switch (changePhoneFlow) {
                                case 1:
                                case 2:
                                case 3:
                                    onChangeSuccess();
                                    break;

                                case 4:
                                    onSubmitSuccess();
                                    break;

                                default:
                                    break;
                            }
                        }
                    });
            addSubscription(subscription);
        }

        private void onChangeSuccess() {
            // Posts the new number on RxBus before showing the tip, then finishes the activity
            // 1000 ms later from the fragment's root view.
            ChangePhoneSuccessEvent event2 = new ChangePhoneSuccessEvent();
            event2.setNewPhone(etInput.getTextNoBlank());
            RxBus.getInstance().post(event2);
            TipTool.showSuccess(context, "修改成功");
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getActivity().finish();
                }
            }, 1000);
        }

        private void onSubmitSuccess() {
            // Submission path: instead of closing, the router shows the manual-result processing
            // screen after a 1000 ms delay.
            TipTool.showSuccessRes(context, R.string.submit_success);
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getRouter().navigateTo("FRAGMENT_MANUAL_RESULT_PROCESSING", null);
                }
            }, 1000);
        }

        @Override
        void setupViews() {

                // 输入新手机号
                tvTitle.setText("设置绑定手机号");
                etInput.setHint("请输入新手机号");
                etInput.setType(2);
                // This is the only step that shows the description line.
                tvInputDesc.setVisibility(View.VISIBLE);
                tvInputDesc.setText("通过短信验证码后绑定成功");
                btnNext.setText("获取短信验证码");
                tvOtherWay.setVisibility(View.GONE);

        }
    }

    abstract class ViewHolder {
        /**
         * setupViews runs here, before subclass field initializers, so it must not rely on them.
         * The bound views and presenter must already exist when a holder is built.
         */
        ViewHolder() {
            setupViews();
        }


        abstract void updateNextButton();

        abstract void handleClick(View view);

        /**
         * Default no-ops, so a step overrides only the callbacks it expects; for example, a verify
         * result reaching a phone step is ignored.
         */
        void onVerifyResult(VerifyChangePhoneIdentityEntity entity) {
        }


        void onAuthenticationResult(UserAuthenticationResultEntity entity) {
        }


        void onCaptchaSent() {

        }

        abstract void setupViews();
    }

    @Override
    public void onAuthenticated(UserAuthenticationResultEntity entity) {
        viewHolder.onAuthenticationResult(entity);
    }

    @Override
    public void showCaptcha() {
        viewHolder.onCaptchaSent();
    }
}
