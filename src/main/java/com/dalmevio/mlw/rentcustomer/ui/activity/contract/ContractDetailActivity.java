/*
 * Shows one rental contract's details and, depending on its status, wires the bottom buttons,
 * countdown and handover row to the matching follow-up screens. initData reads the contract id and
 * asks the view model for the saved email and the contract detail. Each view-model result comes
 * back through the LiveData observers registered in onViewModelReady, which pass it to a render or
 * dialog method. renderContractDetail stores the entity in contractEntity, which the click
 * handlers and showWeiXinName read later, then picks one of four action layouts by
 * contract_status. The detail is reloaded on restart and when the handover screen returns, and
 * WeiXin binding runs through the shared WeiXinAuth callback.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.component.wxapi.WeiXinAuth;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityContractDetailInfoBinding;
import com.dalmevio.mlw.rentcustomer.model.BookingDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.CheckAgentSubmitModifyContractEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.WeiXinBindResult;
import com.dalmevio.mlw.rentcustomer.model.http.common.ApiConstant;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal.DismissalContractInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal.ExitHomeInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.ModifyContractActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.SubletInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.SurrenderInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.viewmodel.ContractDetailViewModel;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings.AccountSettingActivity;
import com.dalmevio.mlw.rentcustomer.ui.dialog.CommonAlertDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.CountDownTextView;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.dalmevio.mlw.rentcustomer.util.ViewUtils;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the click listener for the rows registered in initView and as the WeiXinAuth callback
 * that receives the authorization code or error.
 */
@SuppressWarnings("ConstantConditions")
public class ContractDetailActivity extends
        BaseMVVMActivity<ActivityContractDetailInfoBinding, ContractDetailViewModel> implements
        View.OnClickListener, WeiXinAuth.WeiXinAuthCallback {
    /**
     * Read from the CONTRACT_ID extra in initData, which both start methods set; used to load,
     * cancel and email the contract.
     */
    private String contractId;
    /**
     * Built only when the saved email arrives in onEmailResult; until then the download button's
     * click does nothing.
     */
    private AlertDialog emailDialog;
    /**
     * Last rendered entity; stays null until the first detail whose status is not 3, and the click
     * handlers read it without a null check.
     */
    private ContractDetailEntity contractEntity;
    /**
     * Set in onClick just before the preview URL is built.
     */
    private String contractType;
    /**
     * True once bind info is non-null or a bind succeeds; decides whether the WeiXin row opens
     * account settings or starts authorization.
     */
    private boolean weiXinBound = false;
    /**
     * True between onStop and onResume, so a countdown that ends while the screen is stopped does
     * not open the expired dialog.
     */
    private boolean paused;

    @Override
    public void onFail(String error) {
        // An authorization failure from WeiXinAuth is only shown as an error.
        showError(error);
    }

    @Override
    protected void initData(Bundle bundle) {
        this.contractId = getIntent().getStringExtra("CONTRACT_ID");
        // The email request is sent before the detail so the download dialog can be built; both
        // results come back asynchronously through the observers.
        viewModel.getEmail();
        loadContractDetail(true);

    }

    @Override
    protected void initView(Bundle bundle) {
        // itemViewFirst starts with this activity as its listener; showSignedContractActions later
        // replaces it with its own listener.
        binding.itemViewFirst.setOnClickListener(this);
        binding.itemViewSecond.setVisibility(View.GONE);
        binding.countDownText.setFinishCall(new CountDownTextView.CountDownFinishCall() {
            @Override
            public void call() {
                // Runs when a sign or payment countdown reaches zero; while stopped the dialog is
                // skipped, and onRestart reloads the detail instead.
                if (paused) {
                    return;
                }
                showOrderExpiredDialog();
            }
        });
        binding.titleBar.setTitle(R.string.my_contract);
        binding.titleBar.setOnRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone button does nothing until a detail has been rendered.
                if (contractEntity != null) {
                    IntentUtil.showCallDialog(activity, contractEntity.agent_tel);
                }

            }
        });
        binding.itemViewFourteenth.setOnClickListener(this);
        binding.itemViewFifteenth.setOnClickListener(this);
    }

    @Override
    public void onSuccess(String code) {
        // Second step of binding: the code from WeiXinAuth goes to the view model, whose
        // bindWeiXinResult then updates the WeiXin row.
        viewModel.bindWeiXin(code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_detail_info;
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        viewModel.getContractDetailEntityResult.observe(this, entity -> onContractDetailResult(entity));

        viewModel.cancelContractResult.observe(this, aBoolean -> onCancelContractResult(aBoolean));

        viewModel.getEmail.observe(this, s -> onEmailResult(s));

        viewModel.sendEmailResult.observe(this, aBoolean -> onSendEmailResult(aBoolean));

        viewModel.checkAgentSubmitSurrenderResult.observe(this, entity -> onSurrenderCheckResult(entity));

        viewModel.onGetWeiXinBindInfoResult.observe(this, weiXinInfo -> onWeiXinInfoResult(weiXinInfo));

        viewModel.bindWeiXinResult.observe(this, weiXinBindResult -> onWeiXinBindResult(weiXinBindResult));
    }

    private void onWeiXinBindResult(WeiXinBindResult weiXinBindResult) {
        applyWeiXinBindResult(weiXinBindResult);
    }

    private void onWeiXinInfoResult(
            UserEntity.WeiXinInfo weiXinInfo) {
        applyWeiXinInfo(weiXinInfo);
    }

    private void onCancelContractResult(Boolean aBoolean) {
        // The Boolean is not inspected; any emitted value leads back to the main screen.
        navigateToMainTab();
    }

    private void onSendEmailResult(Boolean aBoolean) {
        showSentToast();
    }

    private void onEmailResult(String s) {
        showEmailDialog(s);
    }

    private void onSurrenderCheckResult(CheckAgentSubmitModifyContractEntity entity) {
        handleSurrenderCheck(entity);
    }

    private void onContractDetailResult(ContractDetailEntity entity) {
        renderContractDetail(entity);
    }

    private void applyWeiXinInfo(UserEntity.WeiXinInfo info) {
        // Null info counts as not bound: the flag is cleared and showWeiXinName shows the
        // not-bound text instead of a nickname.
        this.weiXinBound = info != null;
        showWeiXinName(weiXinBound ? info.getWx_nick_name() : null);

    }

    private void applyWeiXinBindResult(WeiXinBindResult result) {
        // A bind result always counts as bound, whatever it contains.
        this.weiXinBound = true;
        showWeiXinName(result.getNickname());
    }

    private void navigateToMainTab() {
        // The static page index must be set before MainActivity starts so that it opens on index
        // 3.
        MainActivity.pageIndex = 3;
        startActivity2(MainActivity.class);
    }

    private void handleSurrenderCheck(CheckAgentSubmitModifyContractEntity entity) {
        // A false is_change shows only the tip from the server; otherwise the modify screen opens
        // at destination MondifyContractFragment with the contract id and agent phone.
        if (!entity.is_change) {
            showTipDialog(entity.tip);
        } else {
            Bundle arguments = new Bundle();
            arguments.putString("CONTRACT_ID", contractEntity.contract_id);
            arguments.putString("AGENT_TEL", contractEntity.agent_tel);
            ModifyContractActivity.startWithDestination(activity, "MondifyContractFragment", arguments);
        }
    }

    private void loadContractDetail(boolean closeable) {
        // Every caller passes true, and the flag goes to the view model unchanged.
        viewModel.getContractDetail(contractId, closeable);
    }

    private void showCancelContractDialog() {
        // The event is logged when the dialog opens, not when cancellation is confirmed.
        MobclickAgent.onEvent(activity, "contract_click_cancel");
        new AlertDialog.Builder(activity).setTitle("确定取消合同吗？")
                .setMessage("取消合同意味着您放弃该房源\n的签约")
                .setPositiveButton("保留合同", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确认取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The positive button only dismisses; this negative button is the one that
                        // calls cancelContract, whose result reaches onCancelContractResult.
                        viewModel.cancelContract(contractId);
                    }
                })
                .create().show();
    }

    private void renderContractDetail(ContractDetailEntity entity) {

        // status 3: the contract has been cancelled
        if (entity.contract_status == 3) {
            // Returns before contractEntity is assigned, so a cancelled contract leaves the
            // previous entity, or null, in place and nothing else is rendered.
            showContractCancelledDialog();
            return;
        }

        // Must be stored before the status layouts run, because each show...Actions method and
        // showWeiXinName read contractEntity rather than the parameter.
        contractEntity = entity;

        binding.layoutFirst.setVisibility(View.VISIBLE);
        if (entity.room_images != null) {
            // The url lists of all image groups are flattened into one banner list, skipping
            // groups whose urls are null; e.g. groups of 3 and 2 urls give 5 photos. A null
            // room_images leaves the banner as it was.
            ArrayList<String> imgUrls = new ArrayList<>();
            for (BookingDetailEntity.RoomImages roomImages : entity.room_images) {
                if (roomImages.urls != null) {
                    imgUrls.addAll(roomImages.urls);
                }
            }
            binding.photoBanner.setPhotos(imgUrls);
        }

        binding.itemViewSixth.setRightText(entity.title);
        binding.itemViewTwelfth.setRightText(entity.room_number);
        binding.itemViewEleventh.setRightText(StringUtil.formatTwoDecimalsOrZero(entity.rent_price));
        binding.itemViewNinth.setRightText(entity.payment_desc);
        binding.itemViewSeventh.setRightText(DateUtil.formatTimestamp(entity.rent_start_date, "yyyy-MM-dd"));
        binding.itemViewThird.setRightText(DateUtil.formatTimestamp(entity.rent_end_date, "yyyy-MM-dd"));
        // Account name and card number are updated only when card info is present.
        if (entity.account_card_info != null) {
            binding.itemViewEighth.setRightText(entity.account_card_info.card_account_name);
            binding.itemViewFifth.setRightText(entity.account_card_info.card_number);
        }

        // Status values other than -1, 0, 1 and 2 match no case and leave the action area as it
        // was last set.
        switch (entity.contract_status) {
            case -1:
                showDismissalActions();
                break;
            case 0:
                showPendingSignActions();
                break;
            case 1:
                showPendingPaymentActions();
                break;
            case 2:
                showSignedContractActions();
                break;
        }

        // Runs after the status-specific code has set the buttons' visibility, so it works on
        // their final state.
        ViewUtils.hideIfNoVisibleChild(binding.layoutRoot);

        binding.itemViewThirteenth.setRightText(entity.preferential_activity);
        // Row visibility follows the entity flags; bind info is requested only when the WeiXin row
        // is shown, and the answer arrives in onWeiXinInfoResult.
        binding.itemViewFourteenth.setVisibility(entity.isShowWeiXinBind() ? View.VISIBLE : View.GONE);
        binding.itemViewFifteenth.setVisibility(entity.isShowReturnMoneyRecord() ? View.VISIBLE : View.GONE);
        if (entity.isShowWeiXinBind()) {
            viewModel.getWeiXinBindInfo();
        }

    }

    /**
     * Not cancelable, so the button, which finishes this screen, is the only way out.
     */
    private void showContractCancelledDialog() {
        new AlertDialog.Builder(activity).setMessage("当前合同已被取消")
                .setNegativeButton("确认并返回", (dialog, which) -> finishOnDialogConfirm(dialog, which))
                .setCancelable(false)
                .create().show();
    }

    private void finishOnDialogConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    private void showSignedContractActions() {
        binding.layoutRoot.setVisibility(View.VISIBLE);
        // The fee bill row is shown for signed and for dismissal contracts alike.
        binding.itemViewFourth.setVisibility(View.VISIBLE);
        binding.itemViewFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContractFeeBillListActivity.start(activity, contractEntity.contract_id);
            }
        });
        // Replaces the listener set in initView: for a signed contract the row opens contract_url
        // directly instead of the preview URL built in onClick.
        binding.itemViewFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(activity, contractEntity.contract_url);
                MobclickAgent.onEvent(activity, "contract_click_contractshow");
            }
        });
        binding.btnSecond.setVisibility(View.VISIBLE);
        binding.btnSecond.setBtStyle(2);
        // button_status picks the second button: 3 shows surrender info, 4 sublet info, 1 a
        // contract change, and any other value hides it.
        switch (contractEntity.button_status) {
            case 3:
                binding.btnSecond.setText("查看退租信息");
                binding.btnSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SurrenderInfoActivity.start(activity, contractEntity.contract_id, contractEntity.agent_tel);

                    }
                });
                break;
            case 4:
                binding.btnSecond.setText("查看转租信息");
                binding.btnSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SubletInfoActivity.start(activity, contractEntity.contract_id, contractEntity.agent_tel);
                    }
                });
                break;

            case 1:
                binding.btnSecond.setText("变更合同");
                binding.btnSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(activity, "CONTRACT_DETAIL_CLICK_CHANGE");
                        // The change screen is not opened directly; the agent-submission check
                        // answers through checkAgentSubmitSurrenderResult and handleSurrenderCheck
                        // decides.
                        viewModel.checkAgentSubmitSurrender(contractEntity.contract_id);
                    }
                });
                break;
            default:
                binding.btnSecond.setVisibility(View.GONE);
                break;

        }
        binding.btnFirst.setVisibility(View.VISIBLE);
        binding.btnFirst.setBtStyle(2);
        // Download is offered for button_status 1, 7, 3 and 4; the click only shows emailDialog,
        // which sends the contract by email.
        if (contractEntity.button_status == 1 || contractEntity.button_status == 7 || contractEntity.button_status == 3 || contractEntity.button_status == 4) {
            binding.btnFirst.setText(R.string.download_contract);
            binding.btnFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (emailDialog != null) {
                        emailDialog.show();
                    }
                }
            });
        } else {
            binding.btnFirst.setVisibility(View.GONE);
        }
        // Hidden by default; only a handover status of 2 can show the renewal note or the
        // remaining-days hint.
        binding.layoutSecond.setVisibility(View.GONE);
        if (contractEntity.property_delivery_status == 2) {//已交割

            if (contractEntity.button_status == 7) {//已续约

                // For a renewed contract the note is shown and the countdown view is hidden.
                binding.layoutSecond.setVisibility(View.VISIBLE);
                binding.countDownText.setVisibility(View.GONE);
                binding.tvHint.setText("已续约");

            }


            // Whole days left: second timestamps are turned into milliseconds and divided by one
            // day, truncating toward zero. E.g. an end 2,592,000 s after current_time gives 30 and
            // shows nothing, 172,800 s gives 2, and anything under one day, even up to a day past
            // the end, gives 0.
            int endLong = (int) ((contractEntity.rent_end_date * 1000L - contractEntity.current_time * 1000L) / (24 * 60 * 60 * 1000L));
            // Only 0 to 29 days shows the hint; if this also holds for a renewed contract, it
            // overwrites the renewal text and makes the countdown view visible again.
            if (endLong >= 0 && endLong < 30) {

                binding.layoutSecond.setVisibility(View.VISIBLE);
                binding.tvHint.setText("距租期截止还有");
                binding.countDownText.setVisibility(View.VISIBLE);
                // Fixed text, not a running countdown.
                binding.countDownText.setText(String.format("%s天", String.valueOf(endLong)));

            }
        }

        // The handover row is refreshed last for signed contracts; the pending sign and payment
        // layouts never call this method.
        showDeliveryStatus();
    }

    private void showPendingSignActions() {
        binding.layoutRoot.setVisibility(View.VISIBLE);
        // Pending signature: cancel on the first button, sign now on the second.
        binding.btnFirst.setText("取消合同");
        binding.btnFirst.setBtStyle(2);
        binding.btnFirst.setVisibility(View.VISIBLE);
        binding.btnFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelContractDialog();
            }
        });
        binding.btnSecond.setText("立即签约");
        binding.btnSecond.setVisibility(View.VISIBLE);
        binding.btnSecond.setBtStyle(1);
        binding.btnSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signing goes through real-name certification with mode 2 and the whole entity.
                MyRealNameCertificationActivity.start(activity, 2, contractEntity);
                MobclickAgent.onEvent(activity, "contract_click_detailssign");

            }
        });
        binding.layoutSecond.setVisibility(View.VISIBLE);
        binding.tvHint.setText("距签约截止还有:");
        binding.countDownText.setVisibility(View.VISIBLE);
        // Remaining seconds are taken from the server's current_time, not the device clock; e.g. a
        // sign_end_time 3,600 s after current_time counts down one hour, and reaching zero calls
        // the callback set in initView.
        binding.countDownText.startCountDown(contractEntity.sign_end_time - contractEntity.current_time, TimeUnit.SECONDS, "HH:mm:ss");

    }

    private void showDismissalActions() {
        binding.layoutRoot.setVisibility(View.VISIBLE);
        // Dismissal hides the countdown area and the first button; only button_status 5 or 6 shows
        // the second one.
        binding.layoutSecond.setVisibility(View.GONE);
        binding.itemViewFourth.setVisibility(View.VISIBLE);
        binding.itemViewFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContractFeeBillListActivity.start(activity, contractEntity.contract_id);
            }
        });
        binding.btnFirst.setVisibility(View.GONE);
        binding.btnSecond.setVisibility(View.VISIBLE);
        switch (contractEntity.button_status) {
            case 5:
                binding.btnSecond.setText("确认退房单");
                binding.btnSecond.setBtStyle(1);
                binding.btnSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both dismissal screens are keyed by check_out_id, not contract_id.
                        ExitHomeInfoActivity.startExitHomeInfo(activity, contractEntity.check_out_id);

                    }
                });
                break;
            case 6:
                binding.btnSecond.setText("查看解除合同");
                binding.btnSecond.setBtStyle(2);
                binding.btnSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DismissalContractInfoActivity.startDismissalContractInfo(activity, contractEntity.check_out_id);
                    }
                });
                break;
            default:
                binding.btnSecond.setVisibility(View.GONE);
                break;
        }
        showDeliveryStatus();
    }

    private void showTipDialog(String msg) {
        // A positive button with a null listener just closes the tip.
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.i_see,
                null);
        builder.create().show();
    }


    private void showPendingPaymentActions() {
        // Same layout as pending signature, but the second button opens the payment details with
        // person argument "0", and the countdown runs to payment_end_time.
        binding.layoutRoot.setVisibility(View.VISIBLE);
        binding.btnFirst.setText("取消合同");
        binding.btnFirst.setVisibility(View.VISIBLE);
        binding.btnFirst.setBtStyle(2);
        binding.btnFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelContractDialog();
            }
        });
        binding.btnSecond.setText(R.string.go_pay);
        binding.btnSecond.setVisibility(View.VISIBLE);
        binding.btnSecond.setBtStyle(1);
        binding.btnSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContractDepositOrderCostDetailsActivity.startByContractAndPerson(activity, contractEntity.contract_id, "0");
                MobclickAgent.onEvent(activity, "contract_open_detailspaypage");
            }
        });
        binding.layoutSecond.setVisibility(View.VISIBLE);
        binding.tvHint.setText("距支付截止还有:");
        binding.countDownText.setVisibility(View.VISIBLE);
        binding.countDownText.startCountDown(contractEntity.payment_end_time - contractEntity.current_time, TimeUnit.SECONDS, "HH:mm:ss");

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4100 is the request code given to PropertyHandoverActivity in showDeliveryStatus; any
        // result code reloads the detail, so the handover status is refreshed.
        if (requestCode == 4100) {
            loadContractDetail(true);

        }
    }

    @Override
    public void onBackPressed() {
        // On Lollipop and later, finishAfterTransition replaces the normal back handling so the
        // shared-element exit animation can play.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }

    public static void startWithTransition(Activity activity, View animateView, String contractId) {
        Intent intent = new Intent(activity, ContractDetailActivity.class);
        intent.putExtra("CONTRACT_ID", contractId);
        // The shared-element transition named action_start_im_animation is used only on Lollipop
        // and later and only when there is a view to animate; otherwise it is a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && animateView != null) {
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, animateView, "action_start_im_animation").toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    public static void start(Context context, String contractId) {
        Intent intent = new Intent(context, ContractDetailActivity.class);
        // NEW_TASK is needed because the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("CONTRACT_ID", contractId);
        context.startActivity(intent);
    }

    private void showEmailDialog(String defaultText) {
        // Inflated with a null parent because the dialog holds it as its own content view.
        final EditText emailInput = (EditText) LayoutInflater.from(activity)
                .inflate(R.layout.view_input_email_edittext, null);
        // Prefilled with the email returned by the view model.
        emailInput.setText(defaultText);
        // Only created here, not shown; the download button shows it later, and each download
        // reuses this dialog.
        emailDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.download_contract)
                .setView(emailInput)
                .setPositiveButton("确认发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String email = emailInput.getText().toString();
                        // Input that fails StringUtil.isEmail closes the dialog without sending
                        // and without a message; valid input calls sendEmail, and its result shows
                        // the sent toast.
                        if (StringUtil.isEmail(email)) {
                            viewModel.sendEmail(contractId, email);
                        }
                        dialog.dismiss();
                    }
                })
                .setMessage(R.string.download_contract_desc).create();

    }

    private void showSentToast() {
        ToastUtil.showShort("已发送");
    }

    private void showOrderExpiredDialog() {
        new AlertDialog.Builder(activity)
                .setMessage("订单已超时")
                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same navigation as navigateToMainTab; the dialog is not cancelable, so
                        // leaving the screen is the only choice.
                        MainActivity.pageIndex = 3;
                        startActivity2(MainActivity.class);
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    @Override
    public void onClick(View v) {
        // Handles the rows that were given this activity as listener; each branch reads
        // contractEntity, so each depends on a detail having been rendered.
        switch (v.getId()) {
            case R.id.biv_booking_contract://查看合同
                // Only an is_renewed_sign of exactly "0" selects rentContract; null, empty or any
                // other value selects repeatRentContract.
                if (!TextUtils.isEmpty(contractEntity.is_renewed_sign) && "0".equals(contractEntity.is_renewed_sign)) {
                    contractType = "rentContract";//租房合同链接
                } else {
                    contractType = "repeatRentContract";
                }
                Map<String, String> params = new HashMap<>();
                params.put("isPreview", "true");// 是否是预览  true为预览  false 为查看
                // if_lianyou is passed as text by concatenating it with an empty string.
                params.put("ifLianyou", "" + contractEntity.if_lianyou);
                String url = ApiConstant.getViewContractUrl(contractType, contractEntity.contract_code, params);
                WebActivity.start(activity, url);
                MobclickAgent.onEvent(activity, "contract_click_contractshow");

                break;
            case R.id.miv_bind_weixin:
                // A bound user goes to account settings; otherwise this activity registers as the
                // shared callback and the flow goes on in onSuccess or onFail.
                if (weiXinBound) {
                    startActivity2(AccountSettingActivity.class);
                } else {
                    WeiXinAuth weiXinAuth = WeiXinAuth.getInstance();
                    weiXinAuth.setCallback(this);
                    weiXinAuth.sendAuthRequest();
                }


                break;
            case R.id.miv_return_money_record:
                ReturnMoneyRecordActivity.launch(this, contractEntity.contract_id);

                break;
            default:
                break;
        }
    }

    private void showWeiXinName(String weiXinNickName) {

        // Uses the weiXinBound flag the caller has just set, so the nickname argument is ignored
        // when not bound.
        if (weiXinBound) {
            binding.itemViewFourteenth.setRightText(weiXinNickName);
            // The returning-money tag is added only for a signed contract (status 2) that is in
            // the returning-money state.
            if (contractEntity.isInReturningMoney() && contractEntity.contract_status == 2) {
                binding.itemViewFourteenth.bindTag(getString(R.string.in_returning_money), -1, getResources().getDrawable(R.drawable.icon_tag_bg_mlw_item));
            }
        } else {
            binding.itemViewFourteenth.setRightText(R.string.not_yet_bind_weixin);

        }
    }

    private void showDeliveryStatus() {
        // Maps property_delivery_status to the handover row: 0 is pending with an info dialog, 1
        // awaits confirmation and opens the handover screen for result 4100, 2 is confirmed and
        // opens property_order_url; other values leave the row unchanged.
        switch (contractEntity.property_delivery_status) {
            case 0:
                binding.itemViewTenth.setVisibility(View.VISIBLE);
                binding.itemViewTenth.setRightText("待交割");
                binding.itemViewTenth.setRightTextColor(R.color.base_text_color);
                binding.itemViewTenth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(activity, "contract_click_delivery");
                        new AlertDialog.Builder(activity)
                                .setMessage("该房源暂未交割，管家提交交割申请后我们会及时通知您！")
                                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create().show();
                    }
                });
                break;
            case 1:
                binding.itemViewTenth.setVisibility(View.VISIBLE);
                binding.itemViewTenth.setRightText("待确认");
                binding.itemViewTenth.setRightTextColor(R.color.primary_color);
                binding.itemViewTenth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PropertyHandoverActivity.startForResult(activity, 4100, contractEntity);
                    }
                });
                break;
            case 2:
                binding.itemViewTenth.setVisibility(View.VISIBLE);
                binding.itemViewTenth.setRightText("已确认");
                binding.itemViewTenth.setRightTextColor(R.color.base_text_color);
                binding.itemViewTenth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivity.start(activity, contractEntity.property_order_url);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the callback that onClick registered on the shared WeiXinAuth instance.
        WeiXinAuth.getInstance().setCallback(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen reloads the detail, which renders it again and restarts
        // the countdowns.
        loadContractDetail(true);
    }

    @Override
    protected void onResume() {
        // Cleared before super.onResume, so countdowns that end from now on show the expired
        // dialog.
        this.paused = false;
        super.onResume();
    }

    @Override
    protected void onStop() {
        this.paused = true;
        super.onStop();
    }

}
