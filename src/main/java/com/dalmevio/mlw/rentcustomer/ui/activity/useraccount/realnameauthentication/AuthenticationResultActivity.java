/*
 * Shows the outcome of a real-name authentication attempt as one of five panels, each inflated
 * from its own view stub and picked by the integer "result" extra. The static launch helpers build
 * that intent, and applyResultState reads it on first start and again on every onNewIntent. Back
 * presses, resume and destroy are all passed to the current ViewHolder. The two failure panels
 * that need server data observe the shared viewModel.checkRecognizedResult and call
 * viewModel.checkRecognized on every resume, so the panel rebinds when the user returns from a
 * follow-up screen. Navigation away goes to MainActivity, the transfer screen or other
 * authentication steps.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.Observer;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAuthResultFaceIdFailureLayoutBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAuthenticationResultIdFailureLayoutBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAuthenticationResultLayoutBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAuthenticationResultManualFailureLayoutBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAuthenticationResultManualProcessingLayoutBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAuthenticationResultSuccessLayoutBinding;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.TransferActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.viewmodel.AuthResultViewModel;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.dalmevio.mlw.rentcustomer.util.activityutils.IAppActivityManager;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class AuthenticationResultActivity extends BaseMVVMActivity<ActivityAuthenticationResultLayoutBinding,AuthResultViewModel>{

    /**
     * Starts without a request code, with back-to-from false and no message, so panels that read
     * the message get null.
     */
    public static void launch(Activity activity, int result) {
        activity.startActivity(createIntent(activity, result,false, null));
    }

    /**
     * A caller using this gets RESULT_OK back when the user picks face recognition again on the
     * result-6 panel.
     */
    public static void launchForResult(Activity activity, int requestCode, int result, String message) {
        activity.startActivityForResult(createIntent(activity, result,false, message), requestCode);
    }



    /**
     * Only FaceAndIDFailureViewHolder reads these three extras. It switches the description text,
     * passes the inverse of the merge flag as the video flag for manual review, and forwards the
     * name and ID number to bank-card verification.
     */
    public static void launchForMerge(Activity activity, int requestCode, int result, String message, String name, String idcard) {
        Intent intent = createIntent(activity, result,false, message);
        intent.putExtra("IS_FROM_MERGE", true);
        intent.putExtra("account_name", name);
        intent.putExtra("id_card_number", idcard);
        activity.startActivityForResult(intent, requestCode);
    }

    private void startActivityClearTop(Class<? extends Activity> clazz) {
        Intent intent = new Intent(activity, clazz);
        // With CLEAR_TOP plus SINGLE_TOP, an instance of the target already in the task is reused.
        // Every activity above it, including this one, is finished, rather than a new copy being
        // stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * With back-to-from set to true, the manual-processing and manual-failure panels leave through
     * returnToTransferOrFinish instead of jumping to MainActivity.
     */
    public static Intent createIntentBackToFrom(Activity activity, int result, String message) {
        return createIntent(activity, result,true, message);
    }

    public static Intent createIntent(Activity activity, int result,boolean isBackToFrom, String message) {
        Intent intent = new Intent(activity, AuthenticationResultActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("PARAM_KEY_BACK_TO_FROM", isBackToFrom);
        // The message is only stored when it is non-empty, so an empty string reads back as null
        // in applyResultState.
        if (!TextUtils.isEmpty(message))
            intent.putExtra("PARAM_KEY_MSG",message);
        return intent;
    }

    private int resultCode;
    private String message;
    /**
     * This is the panel currently shown. onBackPressed, onResume and onDestroy dereference it
     * without a check, so applyResultState must have run first, and it does in initView.
     */
    private ViewHolder viewHolder;
    private boolean backToFrom;

    /**
     * The two checks are independent. When MainActivity is not in the activity manager, goToMain
     * runs as well, even after navigating to TransferActivity or finishing.
     */
    private void returnToTransferOrFinish() {
        if (IAppActivityManager.instance.hasActivity(TransferActivity.class)){
            IAppActivityManager.instance.navigateToActivity(TransferActivity.class,true,true);
        }else {
            finish();
        }
        if (!IAppActivityManager.instance.hasActivity(MainActivity.class)){
            goToMain();
        }
    }
    /**
     * The op string ("r1", "r2" or empty) and the video flag are passed through to
     * HoldIdCardActvity unchanged.
     */
    private void openHoldIdCard(String op, boolean isVideoAuth) {
        HoldIdCardActvity.openHoldCardGuide(this,op,isVideoAuth);
    }

    /**
     * Hands MainActivity to startActivity2, then finishes this screen so back does not return
     * here.
     */
    private void goToMain() {
        startActivity2(MainActivity.class);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_result_layout;
    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        // The panel is chosen here, before onResume, because onResume calls into the panel.
        applyResultState();
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void onViewModelReady(Bundle bundle) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that applyResultState reads the new extras; without it getIntent
        // would still return the first intent.
        setIntent(intent);
        applyResultState();
    }


    private void applyResultState() {
        // The old panel is hidden first. For the two observing panels this also removes the
        // LiveData observers. The title bar is restored because the success and processing panels
        // hide it.
        if (viewHolder!=null){
            viewHolder.setVisible(false);
            viewHolder = null;
            binding.tbvTitleBar.setVisibility(View.VISIBLE);
        }
        Intent intent = getIntent();
        // A missing extra gives -1, which falls to the default branch and throws, just like the
        // unhandled code 5.
        resultCode = intent.getIntExtra("result", -1);
        backToFrom = intent.getBooleanExtra("PARAM_KEY_BACK_TO_FROM",false);
        message = intent.getStringExtra("PARAM_KEY_MSG");
        // For example, result 4 builds IDFailureViewHolder, leaves the title bar visible and keeps
        // the default back behaviour of finishing.
        switch (resultCode) {
            case 1:
                viewHolder = new SuccessViewHolder();
                break;
            case 2:
                viewHolder = new ManualProcessingViewHolder();
                break;
            case 3:
                viewHolder = new ManualFailureViewHolder();
                break;
            case 4:
                viewHolder = new IDFailureViewHolder();
                break;
            case 6:
                viewHolder = new FaceAndIDFailureViewHolder();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + resultCode);
        }
        // The title-bar back button goes through onBackPressed so that the panel's onBack decides
        // where to go.
        binding.tbvTitleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * super is never called, so the system back behaviour is replaced entirely by the panel's
     * onBack.
     */
    @Override
    public void onBackPressed() {
        viewHolder.onBack();
    }

    @Override
    protected void onDestroy() {
        // The panel gets its callback before the activity tears down.
        viewHolder.onDestroy2();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For the manual-failure and face/ID-failure panels this re-requests the recognition
        // result each time the screen comes back into view.
        viewHolder.onResumed();
    }

    /**
     * Generic over the data binding of the panel's view stub, and doubles as the click listener
     * for that layout. The constructor calls setVisible and observeData, so subclass overrides run
     * before the subclass constructor body has set its own fields.
     */
    private abstract class ViewHolder<T extends ViewDataBinding> implements View.OnClickListener {

        protected T binding;

        protected ViewHolder(ViewStubProxy viewStubProxy) {
            // A stub that is already inflated is reused. That happens when onNewIntent shows the
            // same result code again, and without this check the stub would be inflated a second
            // time.
            if (!viewStubProxy.isInflated()) {
                viewStubProxy.getViewStub().inflate();
            }
            // Unchecked cast: T must match the binding type generated for the stub's layout.
            binding = (T) viewStubProxy.getBinding();
            setVisible(true);
            observeData();
        }

        protected void observeData() {

        }

        protected void onDestroy2() {

        }

        protected void onResumed() {

        }

        /**
         * The default back just finishes this activity; IDFailureViewHolder keeps it.
         */
        protected void onBack() {
            finish();
        }

        protected void setVisible(boolean visible) {
            binding.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 识别成功
     */
    private class SuccessViewHolder extends ViewHolder<ActivityAuthenticationResultSuccessLayoutBinding> {

        /**
         * Both the complete button and back lead to returnToTransferOrFinish, and the title bar is
         * hidden while this panel shows.
         */
        SuccessViewHolder() {
            super(AuthenticationResultActivity.this.binding.vsAuthenticationSuccess);
            this.binding.setClickListener(this);
            AuthenticationResultActivity.this.binding.tbvTitleBar.setVisibility(View.GONE);
        }

        @Override
        protected void onBack() {
            returnToTransferOrFinish();
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_complete) {
                onBack();
            }
        }
    }

    /**
     * 人工复核中
     */
    private class ManualProcessingViewHolder extends ViewHolder<ActivityAuthenticationResultManualProcessingLayoutBinding> {

        ManualProcessingViewHolder() {
            super(AuthenticationResultActivity.this.binding.vsManualProcessing);
            this.binding.setClickListener(this);
            final String appPhone = getString(R.string.app_phone);
            // The phone number fills the format string and is also passed as the part of the text
            // to make clickable.
            binding.clickableTextView.setTextWithClickable(getString(R.string.call_service_xx, appPhone), appPhone);
            AuthenticationResultActivity.this.binding.tbvTitleBar.setVisibility(View.GONE);
        }

        @Override
        protected void onBack() {
            // With back-to-from set, control returns to the transfer screen or finishes; otherwise
            // it jumps to MainActivity.
            if (backToFrom) {
                returnToTransferOrFinish();
                return;
            }
            goToMain();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_complete:
                    onBack();
                    break;
                case R.id.ctv_call_service:
                    // Offers a call to the same app phone number shown in the clickable text.
                    IntentUtil.showCallDialog(activity, activity.getString(R.string.app_phone));
                    break;
            }
        }
    }

    /**
     * 识别失败，进入人脸识别
     */
    private class FaceAndIDFailureViewHolder extends ViewHolder<ActivityAuthResultFaceIdFailureLayoutBinding> {

        private UserAuthenticationResultEntity entity;
        private boolean fromMerge;

        FaceAndIDFailureViewHolder() {
            super(AuthenticationResultActivity.this.binding.vsFaceIdFailure);
            this.binding.setClickListener(this);
            // The message comes from the launching intent and can be null when launch was used.
            this.binding.setDescription(message);
            Intent intent = getIntent();
            fromMerge = intent.getBooleanExtra("IS_FROM_MERGE", false);
            // The merge flag was read just above, because the constructor body runs only after
            // observeData has already been called from the base constructor.
            this.binding.threeKindAuth.authDesc.setText(fromMerge ? R.string.re_select_auth_to_merge : R.string.re_select_auth);
        }

        private void bindEntity(UserAuthenticationResultEntity entity) {
            this.entity = entity;
            binding.setUserAuthResult(entity);
        }

        @Override
        protected void observeData() {
            // The observer is tied to the activity's lifecycle and rebinds the panel each time
            // checkRecognized posts a new entity.
            viewModel.checkRecognizedResult.observe(AuthenticationResultActivity.this, new Observer<UserAuthenticationResultEntity>() {
                        @Override
                        public void onChanged(UserAuthenticationResultEntity uare) {
                            bindEntity(uare);
                        }
                    });
        }

        @Override
        protected void onBack() {
            goToMain();
        }

        @Override
        protected void onResumed() {
            super.onResumed();
            // The result arrives asynchronously through the observer set up in observeData.
            viewModel.checkRecognized();
        }

        @Override
        protected void setVisible(boolean visible) {
            super.setVisible(visible);
            // removeObservers clears every observer this activity holds on checkRecognizedResult,
            // not just this panel's. That stops a hidden panel from still receiving results.
            if (!visible)
                viewModel.checkRecognizedResult.removeObservers(AuthenticationResultActivity.this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_manual_recognition: // 人工审核
                    MobclickAgent.onEvent(activity,"PORTRAITMATCHING_INCONSISTENCY_CLICK_MANUALAUDIT");
                    // The video flag is true unless the screen was opened for a merge.
                    openHoldIdCard("r2",!fromMerge);
                    break;
                case R.id.cl_bank_card_recognition: // 银行卡核验
                    MobclickAgent.onEvent(activity,"PORTRAITMATCHING_INCONSISTENCY_CLICK_BANKCARDVERIFICATION");
                    // The click does nothing until an entity has arrived and its
                    // isBeyondBankCardAuth is false.
                    if (entity!=null&&!entity.isBeyondBankCardAuth()){
                        String name = getIntent().getStringExtra("account_name");
                        String idNumber = getIntent().getStringExtra("id_card_number");
                        BankCardAuthActivity.launch(activity,fromMerge, name, idNumber);
                    }
                    break;
                case R.id.cl_face_recognition: // 重新活体
                    MobclickAgent.onEvent(activity,"PORTRAITMATCHING_INCONSISTENCY_CLICK_FACERECOGNITION");
                    // RESULT_OK goes back to a caller that used launchForResult or launchForMerge;
                    // a plain launch has no receiver for it.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * 双要素校验失败
     */
    private class IDFailureViewHolder extends ViewHolder<ActivityAuthenticationResultIdFailureLayoutBinding> {

        IDFailureViewHolder() {
            // This panel keeps the title bar and the base back behaviour of finishing.
            super(AuthenticationResultActivity.this.binding.vsAuthenticationIdFailure);
            this.binding.setClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_re_authentication:
                    // An existing SelectDocumentsActivity is brought back with everything above
                    // it, including this screen, finished.
                    startActivityClearTop(SelectDocumentsActivity.class);
                    break;
                case R.id.tv_to_manual:
                    MobclickAgent.onEvent(activity,"IDVERIFICATION_INCONSISTENCY_CLICK_MANUALAUDIT");
                    openHoldIdCard("r1",false);
                    break;
            }
        }
    }

    /**
     * 识别失败，进入人工审核，人工审核失败
     */
    private class ManualFailureViewHolder extends ViewHolder<ActivityAuthenticationResultManualFailureLayoutBinding> {

        private UserAuthenticationResultEntity entity;

        ManualFailureViewHolder() {
            super(AuthenticationResultActivity.this.binding.vsManualFailure);
            this.binding.setClickListener(this);
        }

        private boolean canManualCheck() {
            // Manual review is allowed only once an entity is loaded, its card type equals this
            // identity-card literal, and the server flag isShowManualCheck is true.
            return entity!=null&&TextUtils.equals(entity.getCard_type(), "身份证")&&entity.isShowManualCheck();
        }
        private void bindEntity(UserAuthenticationResultEntity entity) {
            this.entity = entity;
            // The upload entry is shown only when canManualCheck holds, and the failure reason
            // text is replaced on every update.
            binding.tvUpload.setVisibility(canManualCheck()?View.VISIBLE:View.GONE);
            binding.tvDesc.setText(entity.getManual_check_fail_info());
        }

        @Override
        protected void observeData() {
            viewModel.checkRecognizedResult.observe(AuthenticationResultActivity.this,
                    new Observer<UserAuthenticationResultEntity>() {
                        @Override
                        public void onChanged(UserAuthenticationResultEntity uare) {
                            bindEntity(uare);
                        }
                    });
        }

        @Override
        protected void onBack() {
            if (backToFrom) {
                returnToTransferOrFinish();
            }else {
                goToMain();
            }

        }

        @Override
        protected void onResumed() {
            super.onResumed();
            viewModel.checkRecognized();
        }

        @Override
        protected void setVisible(boolean visible) {
            super.setVisible(visible);
            if (!visible)
                viewModel.checkRecognizedResult.removeObservers(AuthenticationResultActivity.this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_to_manual: // 人工审核
                    // The entry is normally hidden when this is false; in that case an error
                    // message is shown instead of opening the hold-card guide.
                    if (canManualCheck()){
                        openHoldIdCard("",true);
                    }else {
                        showError("Should not be called");
                    }
                    break;
                case R.id.btn_re_authentication:
                    // Same card-type literal as canManualCheck. When the two-element check has
                    // passed, AuthInfoActivity opens; otherwise SelectDocumentsActivity is stacked
                    // without the clear-top flags IDFailureViewHolder uses.
                    if (entity!=null&&TextUtils.equals(entity.getCard_type(), "身份证")&&entity.isTwoElementPassed())
                        AuthInfoActivity.start(activity);
                    else
                        startActivity(new Intent(activity, SelectDocumentsActivity.class));
                    break;
                case R.id.tv_hold_desc:// 查看持证拍照示例
                    // Opens the hold-card photo example page in WebActivity.
                    WebActivity.start(AuthenticationResultActivity.this.activity,"http://m.rental.example/electronic/holdcard");
                    break;
            }
        }
    }
}
