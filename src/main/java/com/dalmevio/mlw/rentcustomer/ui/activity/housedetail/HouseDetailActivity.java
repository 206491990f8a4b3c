/*
 * Shows one rental house's details, loaded through the view model for the house id carried in the
 * start intent. onViewModelReady subscribes to the view model's results: a loaded detail is spread
 * over the child views by bindHouseDetail, while favorite, appointment and customization results
 * update this screen's state or open dialogs. Favorite and appointment taps need a valid login
 * token; otherwise a login screen opens with request code 100 or 101, and onActivityResult repeats
 * the action once it returns RESULT_OK. A back press first closes the share panel, then shows a
 * pending customization dialog, and only then leaves.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.housedetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.component.share.content.RentHouseShareContent;
import com.dalmevio.mlw.rentcustomer.component.share.view.ShareView;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityRentHouseDetailBinding;
import com.dalmevio.mlw.rentcustomer.model.RentDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.appointment.MyAppointmentActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.dalmevio.mlw.rentcustomer.ui.dialog.AppointVisitTimeSelectDialog;
import com.dalmevio.mlw.rentcustomer.ui.dialog.CustomizationHouseDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.MainScrollview;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HouseDetailActivity extends BaseMVVMActivity<ActivityRentHouseDetailBinding, HouseDetailViewModel>
        implements View.OnClickListener {

    private ShareView shareView;

    private String houseId;

    /**
     * Set only when a detail has been bound; share and favorite taps do nothing before then.
     */
    private boolean detailLoaded;

    private RentDetailEntity houseDetail;

    private HouseDetailActivityViewController activityViewController;

    /**
     * Tracks whether scrolling has passed the collapse threshold in the header's scroll listener.
     */
    private boolean titleCollapsed;

    /**
     * Set from the view model; while true, the next back press shows the customization dialog
     * instead of leaving, and the flag is cleared so the dialog shows once.
     */
    private boolean customizationDialogPending;

    private void handleFavoriteResult(Boolean favorite) {
        applyFavoriteState(favorite);
    }

    private void showAppointmentResult(String message) {
        showAppointmentDialog(message);
    }

    private void onCustomizationDialogRequested(Boolean requested) {
        customizationDialogPending = requested;
    }

    private void openLeaseWebPage(View view) {
        WebActivity.start(activity, "http://m.rentals.example/app/lkathouse");
    }

    /**
     * Dismissing the dialog calls onBackPressed again; since the pending flag was already cleared,
     * this press goes on to the share check and the default back handling.
     */
    private void onCustomizationDialogDismissed(DialogInterface dialog) {
        onBackPressed();
    }

    /**
     * The positive button dismisses and opens the user's appointment list, the negative one only
     * dismisses; the message is the view model's appointment result text.
     */
    private void showAppointmentDialog(String message) {
        new AlertDialog.Builder(this)
                .setPositiveButton("查看预约", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        MobclickAgent.onEvent(activity, "house_detail_appointment_check");
                        MyAppointmentActivity.start(activity);
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        })
                .setMessage(message).create().show();
    }

    /**
     * Reads is_favorite from the current detail; before a detail arrives houseDetail is null, so
     * the icon shows the uncollected state.
     */
    private void updateFavoriteState() {
        if (houseDetail != null && houseDetail.is_favorite == 1) {
            binding.ivFavorite.setSelected(true);
            binding.ivFavorite.setImageResource(R.drawable.ic_collected);
            binding.tvStatus.setText("已收藏");
        } else {
            binding.ivFavorite.setSelected(false);
            binding.ivFavorite.setImageResource(R.drawable.ic_uncollected);
            binding.tvStatus.setText("收藏");
        }
    }

    private void showCustomizationDialog() {
        CustomizationHouseDialog customizationHouseDialog =
                new CustomizationHouseDialog(this);
        customizationHouseDialog.setSubmitListener(this::openLeaseWebPage);
        customizationHouseDialog.setOnDismissListener(this::onCustomizationDialogDismissed);

        customizationHouseDialog.show();
    }

    /**
     * true marks the house as a favorite (is_favorite 1) and false clears it, each with its own
     * success toast, before the icon is refreshed; it writes to houseDetail, so a detail must
     * already be bound.
     */
    private void applyFavoriteState(boolean cancelFavorite) {
        if (!cancelFavorite) {
            houseDetail.is_favorite = 0;
            TipTool.showSuccess(this, getString(R.string.house_un_attention_success));
        } else {
            houseDetail.is_favorite = 1;
            TipTool.showSuccess(this, getString(R.string.house_attention_success));
        }
        updateFavoriteState();
    }

    private void bindHouseDetail(RentDetailEntity data) {
        detailLoaded = true;
        houseDetail = data;
        binding.rlBottomButton.setVisibility(View.VISIBLE);
        binding.llContent.setVisibility(View.VISIBLE);
        // Same rule as the title view: the bottom buttons are disabled when the house is neither
        // 出租中 nor reservable.
        if (!TextUtils.equals(houseDetail.status, "出租中") && !houseDetail.canReserve()) {
            binding.rlBottomButton.setEnabled(false);
        } else {
            binding.rlBottomButton.setEnabled(true);
        }
        updateFavoriteState();
        // Without the reserve button the address text is hidden and the phone view is pinned to
        // its parent's right edge.
        if (1 == houseDetail.is_reserve_button_show) {
            binding.tvAddress.setVisibility(View.VISIBLE);
        } else {
            binding.tvAddress.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.tvPhone.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            binding.tvPhone.setLayoutParams(params);
        }
        binding.detailPhotoView.setPhotos(CommonUtil.extractOriginUrls(houseDetail.photos));
        binding.detailTitleView.bindEntity(houseDetail);
        binding.detailInfoItemView.bindData(houseDetail);
        binding.detailHouseGoodsView.updateGoods(houseDetail.goods_info);
        // houseId is passed as the current document id, so the roommate card for this same house
        // is marked as the current room.
        binding.detailRoommateGalleryView.bindData(houseDetail, houseId);
        binding.detailLocationView.bindLocation(houseDetail, viewModel.getCityName());

        List<RentDetailEntity.ActivityItemEntity> activities = houseDetail.activity_tags;
        // The controller is only created when there are activity tags; a null or empty list hides
        // the whole section.
        if (activities == null || activities.isEmpty()) {
            binding.houseDetailActivityView.getRoot().setVisibility(View.GONE);
        } else {
            binding.houseDetailActivityView.getRoot().setVisibility(View.VISIBLE);
            activityViewController = new HouseDetailActivityViewController(this, binding.houseDetailActivityView);
            activityViewController.renderActivities(houseDetail.activity_tags);
        }
        // Share content is built from the newly bound detail, so the panel shares this house.
        if (shareView != null) {
            shareView.showShare(
                    this,
                    new RentHouseShareContent(this, houseDetail));
        }
        // Recorded after binding, using the detail's document_id rather than the id from the
        // intent.
        viewModel.addHouseBrowsingHistory(houseDetail.document_id);
    }

    /**
     * Callers pass the house id, which initView reads back under the same "houseId" key.
     */
    public static void start(Context context, String houseId) {
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("houseId", houseId);
        context.startActivity(intent);
    }

    private void showAppointVisitDialog() {
        // The offered dates and times come from the detail's reserve config; picking one sends
        // both ids with houseId to the view model, whose answer arrives through
        // appointToVisitResult.
        RentDetailEntity.ReserveHouseEntity reserveHouseEntity = houseDetail.getReserve_house_config();
        AppointVisitTimeSelectDialog appointVisitTimeSelectDialog =
                new AppointVisitTimeSelectDialog(this,
                        reserveHouseEntity.date_list,
                        reserveHouseEntity.time_list);
        appointVisitTimeSelectDialog.setOptionSelect(new AppointVisitTimeSelectDialog.OptionSelect() {
            @Override
            public void onOptionSelected(long dateId, long timeId) {
                MobclickAgent.onEvent(activity, "house_detail_appointment_confirm");
                viewModel.appointToVisit(houseId, dateId, timeId);
            }
        });
        appointVisitTimeSelectDialog.show();
        MobclickAgent.onEvent(activity, "house_detail_appointment");
    }

    /**
     * Puts the header in its expanded look with a white but fully transparent bar, then lets
     * scroll progress drive the bar's alpha and which icon set is shown.
     */
    private void setupScrollListener() {
        binding.ivBack.setImageResource(R.drawable.nav_back_default);
        updateFavoriteState();
        binding.bgViewBar.setBackgroundResource(R.color.white);
        binding.bgViewBar.setAlpha(0f);
        binding.ivShare.setImageResource(R.drawable.ic_nav_share_default);
        binding.svAlpha.setAlphaMaxHeight(DisplayUtil.dp2px(this, 100.0F));
        binding.svAlpha.setOnAnimateProgressListener(new MainScrollview.OnAnimateProgressListener() {

            @Override
            public void onReachEnd() {
                titleCollapsed = true;
                binding.ivBack.setImageResource(R.drawable.nav_back);
                updateFavoriteState();
                binding.ivShare.setImageResource(R.drawable.ic_nav_share);
            }

            @Override
            public void onReachTop() {
                titleCollapsed = false;
                binding.ivBack.setImageResource(R.drawable.nav_back_default);
                updateFavoriteState();
                binding.ivShare.setImageResource(R.drawable.ic_nav_share_default);
            }

            @Override
            public void onProgressChanged(float progress) {
                // Two thresholds leave a band where the icons keep their state: progress 0.8
                // switches to the collapsed icons, 0.2 switches back to the default ones, and 0.5
                // changes only the bar's alpha.
                if (progress > 0.75F) {
                    onReachEnd();
                } else if (progress < 0.35F) {
                    onReachTop();
                }
                binding.bgViewBar.setAlpha(progress);
            }

            @Override
            public void onLeaveEnd() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_house_detail;
    }

    private void onHouseDetailLoaded(RentDetailEntity entity) {
        bindHouseDetail(entity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Hides the content and disables the bottom buttons until a detail arrives; the load
        // relies on houseId having been read in initView.
        binding.rlBottomButton.setEnabled(false);
        binding.rlBottomButton.setVisibility(View.GONE);
        binding.llContent.setVisibility(View.GONE);
        viewModel.loadHouseDetail(houseId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setClickListener(this);
        houseId = getIntent().getStringExtra("houseId");
        detailLoaded = false;
        shareView = new ShareView(this, "分享");
        shareView.bindAdapter(this);
        setupScrollListener();
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        // Each loaded detail goes through onHouseDetailLoaded into bindHouseDetail.
        viewModel.loadHouseDetailResult.observe(this, this::onHouseDetailLoaded);
        viewModel.toggleFavoriteResult.observe(this, this::handleFavoriteResult);
        viewModel.appointToVisitResult.observe(this, this::showAppointmentResult);
        viewModel.showCustomizationDialog.observe(this, this::onCustomizationDialogRequested);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match those passed to CaptchaLoginActivity in onClick: 100 retries the
        // favorite toggle and 101 reopens the appointment dialog.
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.toggleFavorite(houseId, houseDetail.is_favorite);
                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    showAppointVisitDialog();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Checked in order, so an open share panel is closed before a pending customization dialog
        // is considered, and each case consumes the press.
        if (shareView != null && shareView.isShowing()) {
            shareView.hide();
            return;
        }
        if (customizationDialogPending) {
            customizationDialogPending = false;
            showCustomizationDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.share:
                if (shareView == null) {
                    return;
                }
                // The panel only opens once a detail is bound, but the share event is logged on
                // every tap that gets past the null check.
                if (detailLoaded && houseDetail != null) {
                    shareView.show();
                }
                MobclickAgent.onEvent(activity, "HOUSE_DETAIL_SHARE");
                break;
            case R.id.ll_favorite:
                if (detailLoaded && houseDetail != null) {
                    // Without a valid token the login screen opens, and the toggle resumes in
                    // onActivityResult with the current is_favorite value.
                    if (RequestParamKeeper.getInstance().isTokenValid()) {
                        viewModel.toggleFavorite(houseId, houseDetail.is_favorite);
                    } else {
                        CaptchaLoginActivity.startForResult(this, 100);
                    }
                }
                MobclickAgent.onEvent(activity, "HOUSE_DETAIL_FAVORITE_ACTION");
                break;
            case R.id.tv_call_agent:
                // Calling is offered only for a 出租中 house that has agent info and a non-blank
                // agent phone number.
                if (houseDetail != null && TextUtils.equals(houseDetail.status, "出租中") && houseDetail.agent_info != null) {
                    String cellPhone = houseDetail.agent_info.getAgent_tel();
                    if (!StringUtil.isBlank(cellPhone)) {
                        IntentUtil.showCallDialog(HouseDetailActivity.this, cellPhone);
                    }
                }
                MobclickAgent.onEvent(activity, "HOUSE_DETAIL_CALL_AGENT");
                break;
            case R.id.tv_appoint_visit:
                if (RequestParamKeeper.getInstance().isTokenValid()) {
                    showAppointVisitDialog();
                } else {
                    CaptchaLoginActivity.startForResult(this, 101);
                }
                break;
            case R.id.house_detail_activity_view:
                activityViewController.showActivityDialog();
                break;
        }
        // A second pass over the same id: share, favorite, appointment and call taps also clear
        // browsing history through the view model, except a share tap that returned early because
        // shareView was null.
        switch (v.getId()) {
            case R.id.share:
            case R.id.ll_favorite:
            case R.id.tv_appoint_visit:
            case R.id.tv_call_agent:
                viewModel.clearBrowsingHistory();
                break;
            default:
                break;
        }

    }
}
