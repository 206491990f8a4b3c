/*
 * Shows a property handover record as a scrollable set of tables and lets the user confirm it
 * through a signing dialog. initRouter reads the ContractDetailEntity passed under the "entity"
 * extra and keeps its goods, key and energy lists. setupContent then turns each non-empty list
 * into a section of title views and MLWFormView tables appended to llContainer, with one tab per
 * section. sectionViews holds the first title of each section in tab order: tapping a tab scrolls
 * to that anchor, scrolling by hand moves the tab indicator, and the touching flag keeps the two
 * from driving each other. The presenter's callbacks build the signing dialog, end the screen with
 * RESULT_OK on success, and reset the dialog on errors.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.presenter.PropertyHandoverPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.PropertyHandoverContract;
import com.dalmevio.mlw.rentcustomer.ui.view.MLWFormView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.SigningDialog;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PropertyHandoverActivity extends BaseMVPActivity<PropertyHandoverPresenter> implements PropertyHandoverContract.View {

    @BindView(R.id.btn_confirmation_info)
    MlwButton btnConfirmationInfo;

    /**
     * Read from the launching intent in initRouter; its property_delivery_id is sent along with
     * the code the user types into the signing dialog.
     */
    ContractDetailEntity contractDetail;

    /**
     * Taken from contractDetail in initRouter; a null or empty list produces no section and no
     * tab.
     */
    private List<ContractDetailEntity.GoodsInfo> goodsInfos;
    private List<ContractDetailEntity.KeyInfo> keyInfos;
    private List<ContractDetailEntity.EnergyInfo> energyInfos;

    /**
     * Column titles for the goods table; the width formula splits the space left by columns 1 and
     * 3 evenly among the other length - 2 columns.
     */
    private static final String[] goodsHeaders = new String[]{"名称", "数量", "品牌", "使用状态"};
    /**
     * Column titles for the key table; the energy table's fallback width branch also uses its
     * length.
     */
    private static final String[] keyHeaders = new String[]{"名称", "数量", "是否交付", "使用状态"};

    /**
     * Built in showHandoverError, not when the activity is created; the confirmation button,
     * onDeliveryVerifyClick and showError all dereference it, so they rely on that callback having
     * run first.
     */
    SigningDialog signingDialog;

    @Override
    protected PropertyHandoverPresenter createPresenter() {
        return new PropertyHandoverPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_handover;
    }

    /**
     * Handler for the dialog's next button: it logs a Umeng event, then hands the typed code and
     * the handover id to the presenter for verification.
     */
    private void onDeliveryVerifyClick(View v) {
        MobclickAgent.onEvent(activity, "contract_click_deliveryverification");
        presenter.verifyCode(signingDialog.getInputCode(), contractDetail.property_delivery_id);
    }

    /**
     * Handler for the dialog's captcha button, which asks for a notice with false; onConfirmClick,
     * on the voice-code button, asks for one with true.
     */
    private void onCancelClick(View v) {
        presenter.sendNotice(false);
    }

    private void onConfirmClick(View v) {
        presenter.sendNotice(true);
    }

    @Override
    protected void initData() {
        presenter.loadPhone();
    }

    @Override
    protected void initRouter() {
        // The cast relies on the extra put by start or startForResult; without that extra
        // contractDetail is null and the next line throws.
        contractDetail = (ContractDetailEntity) getIntent().getSerializableExtra("entity");
        goodsInfos = contractDetail.goods_info;
        keyInfos = contractDetail.key_info;
        energyInfos = contractDetail.energy_info;
        // Shows the dialog that showHandoverError last built.
        btnConfirmationInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signingDialog.show();
            }
        });
        // Only status 1 shows the confirmation button; any other value hides it and removes it
        // from the layout.
        btnConfirmationInfo.setVisibility(contractDetail.property_delivery_status == 1 ? View.VISIBLE : View.GONE);
        // Must run after the three lists are assigned, because setupContent reads those fields
        // rather than the entity.
        setupContent();
    }

    /**
     * One anchor view per tab, in tab order: slot i holds the first title of the section that tab
     * i shows, and that title's getTop is the scroll target.
     */
    private View[] sectionViews;
    /**
     * Set when a finger goes down on the scroll view and cleared when a tab is selected; scroll
     * changes move the tab indicator only while it is set.
     */
    private boolean touching;

    @BindView(R.id.tb)
    TabLayout tabLayout;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Rebuilds every section from scratch. It first counts the non-empty lists so that
     * sectionViews has one slot per tab. It then appends the goods, key and energy sections in
     * that fixed order. Each section adds its tab before its views and fills the next free slot,
     * so slot order matches tab order.
     */
    private void setupContent() {
        // Clearing first means a repeated call does not stack duplicate views or tabs on top of
        // the old ones.
        llContainer.removeAllViews();
        tabLayout.removeAllTabs();
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only sync the tab with the scrolled section while the user drives the scroll
                if (!touching) {
                    return;
                }
                // Finds the first anchor still below the scroll position and steps back one to get
                // the section being read. With anchor tops 0, 800 and 1500, scrollY 900 stops at
                // index 2 and yields tab 1; scrollY 1600 finds no such anchor, so the last tab, 2,
                // is used.
                int index = -1;
                for (int i = 0; i < sectionViews.length; i++) {
                    if (scrollY < sectionViews[i].getTop()) {
                        index = i;
                        break;
                    }
                }
                if (index == -1) {
                    index = sectionViews.length - 1;
                } else {
                    index--;
                }
                // Moves only the indicator and does not select a tab, so onTabSelected does not
                // fire and no scroll back to the anchor starts.
                tabLayout.setScrollPosition(index, 0, true);
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event to NestedScrollView, so the flag is set without
                // taking over the scrolling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touching = true;
                }
                return false;
            }
        });
        // One count per non-empty list; this count sizes sectionViews and equals the number of
        // tabs added below.
        int sections = 0;
        if (goodsInfos != null && !goodsInfos.isEmpty()) {
            sections += 1;
        }
        if (keyInfos != null && !keyInfos.isEmpty()) {
            sections += 1;
        }
        if (energyInfos != null && !energyInfos.isEmpty()) {
            sections += 1;
        }
        // Each section builder below fills exactly one slot, so no slot is left null once
        // setupContent returns.
        sectionViews = new View[sections];
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Cleared so that the smooth scroll started below does not feed back through
                // onScrollChange and move the indicator again.
                touching = false;
                final int index = tab.getPosition();
                // Guards against a tab selected before its anchor exists: adding the first tab to
                // an empty TabLayout selects it, and that happens before slot 0 is filled.
                if (index >= sectionViews.length || sectionViews[index] == null) {
                    return;
                }
                scrollView.smoothScrollTo(0, sectionViews[index].getTop());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Each goods group gets its own title and table, but only the first group's title anchors
        // the tab.
        if (goodsInfos != null && !goodsInfos.isEmpty()) {
            tabLayout.addTab(tabLayout.newTab().setText("物品信息"));
            for (int i = 0; i < goodsInfos.size(); i++) {
                final ContractDetailEntity.GoodsInfo goodsInfo = goodsInfos.get(i);
                TextView tvSectionTitle = new TextView(activity);
                tvSectionTitle.setTextColor(getResources().getColor(R.color.base_text_color));
                tvSectionTitle.setTextSize(20);
                tvSectionTitle.setPadding(DisplayUtil.dp2px(20), DisplayUtil.dp2px(20), DisplayUtil.dp2px(20), DisplayUtil.dp2px(20));
                tvSectionTitle.setText(goodsInfo.getType());
                llContainer.addView(tvSectionTitle);
                if (i == 0) {
                    sectionViews[0] = tvSectionTitle;
                }
                MLWFormView formView = new MLWFormView(activity);

                formView.setAdapter(new MLWFormView.MLWFormViewAdapter() {
                    @Override
                    public int getColumnCount(MLWFormView formView) {
                        return goodsHeaders.length;
                    }

                    @Override
                    public int getColumnWidth(MLWFormView formView, int columnIndex) {
                        // Fixed widths for count and status; columns 0 and 2 share the rest. For
                        // example, if the width is 1000 and dp2px gives 132 and 204, each of them
                        // gets (1000 - 132 - 204) / 2 = 332.
                        if (columnIndex == 1) {
                            return DisplayUtil.dp2px(44);
                        } else if (columnIndex == 3) {
                            return DisplayUtil.dp2px(68);
                        } else {
                            return (formView.getMeasuredWidth() - DisplayUtil.dp2px(44) - DisplayUtil.dp2px(68)) / (goodsHeaders.length - 2);
                        }
                    }

                    @Override
                    public String getColumnTitle(MLWFormView formView, int columnIndex) {
                        return goodsHeaders[columnIndex];
                    }

                    // A goods row spans as many sub-rows as it has detail entries, and at least 1.
                    // A row with 3 details takes 3 sub-rows: name and count show once through
                    // isCellMerged, and brand and status appear once per detail.
                    @Override
                    public int getRowSpan(MLWFormView formView, int rowColumIndex) {
                        int rowSpan;
                        if (goodsInfo.getData().get(rowColumIndex).getDetail() != null && goodsInfo.getData().get(rowColumIndex).getDetail().size() > 0) {
                            rowSpan = goodsInfo.getData().get(rowColumIndex).getDetail().size();
                        } else {
                            rowSpan = 1;
                        }
                        return rowSpan;
                    }

                    @Override
                    public int getRowCount(MLWFormView formView) {
                        return goodsInfo.getData() != null ? goodsInfo.getData().size() : 0;
                    }

                    @Override
                    public String getCellText(MLWFormView formView, int rowIndex, int columnIndex, int subRowIndex) {
                        // Columns 2 and 3 read the detail at subRowIndex; a row with no details,
                        // or a sub-row past their end, gives null.
                        if (columnIndex == 0) {
                            return goodsInfo.getData().get(rowIndex).getName();
                        } else if (columnIndex == 1) {
                            return goodsInfo.getData().get(rowIndex).getNum() + "";
                        } else if (columnIndex == 2) {
                            if (goodsInfo.getData().get(rowIndex).getDetail() != null && subRowIndex < goodsInfo.getData().get(rowIndex).getDetail().size()) {
                                return goodsInfo.getData().get(rowIndex).getDetail().get(subRowIndex).getBrand_name();
                            }
                        } else if (columnIndex == 3) {
                            if (goodsInfo.getData().get(rowIndex).getDetail() != null && subRowIndex < goodsInfo.getData().get(rowIndex).getDetail().size()) {
                                // Any positive use_status maps to the damaged label; zero or below
                                // maps to the normal label.
                                return goodsInfo.getData().get(rowIndex).getDetail().get(subRowIndex).getUse_status() > 0 ? "损坏" : "正常";
                            }
                        }
                        return null;
                    }

                    @Override
                    public boolean isCellMerged(MLWFormView formView, int rowIndex, int columnIndex) {
                        // Columns 0 and 1 merge across sub-rows, while the per-detail columns 2
                        // and 3 stay separate.
                        return columnIndex <= 1;
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DisplayUtil.dp2px(20), 0, DisplayUtil.dp2px(20), 0);
                formView.setLayoutParams(params);
                llContainer.addView(formView);
            }
        }
        // Keys form a single section with one title and one table over the whole list.
        if (keyInfos != null && !keyInfos.isEmpty()) {
            tabLayout.addTab(tabLayout.newTab().setText("钥匙凭证"));
            TextView tvSectionTitle = new TextView(activity);
            tvSectionTitle.setTextColor(getResources().getColor(R.color.base_text_color));
            tvSectionTitle.setTextSize(20);
            tvSectionTitle.setPadding(DisplayUtil.dp2px(20), DisplayUtil.dp2px(20), DisplayUtil.dp2px(20), DisplayUtil.dp2px(20));
            tvSectionTitle.setText("钥匙凭证");
            llContainer.addView(tvSectionTitle);
            // Register the title as the anchor of the first free section slot
            for (int i = 0; i < sectionViews.length; i++) {
                if (sectionViews[i] == null) {
                    sectionViews[i] = tvSectionTitle;
                    break;
                }
            }

            MLWFormView formView = new MLWFormView(activity);
            formView.setAdapter(new MLWFormView.MLWFormViewAdapter() {
                @Override
                public int getColumnCount(MLWFormView formView) {
                    return keyHeaders.length;
                }

                @Override
                public int getColumnWidth(MLWFormView formView, int columnIndex) {
                    if (columnIndex == 1) {
                        return DisplayUtil.dp2px(44);
                    } else if (columnIndex == 3) {
                        return DisplayUtil.dp2px(68);
                    } else {
                        return (formView.getMeasuredWidth() - DisplayUtil.dp2px(44) - DisplayUtil.dp2px(68)) / (keyHeaders.length - 2);
                    }
                }

                @Override
                public String getColumnTitle(MLWFormView formView, int columnIndex) {
                    return keyHeaders[columnIndex];
                }

                @Override
                public int getRowSpan(MLWFormView formView, int rowColumIndex) {
                    // Every key row is a single sub-row, since keys carry no detail list.
                    return 1;
                }

                @Override
                public int getRowCount(MLWFormView formView) {
                    return keyInfos.size();
                }

                @Override
                public String getCellText(MLWFormView formView, int rowIndex, int columnIndex, int subRowIndex) {
                    if (columnIndex == 0) {
                        return keyInfos.get(rowIndex).getName();
                    } else if (columnIndex == 1) {
                        return keyInfos.get(rowIndex).getNum() + "";
                    } else if (columnIndex == 2) {
                        return keyInfos.get(rowIndex).getIs_property();
                    } else if (columnIndex == 3) {
                        // Status zero or below shows the normal label; a positive status leaves
                        // the cell empty.
                        return keyInfos.get(rowIndex).getUse_status() <= 0 ? "正常" : "";
                    }
                    return null;
                }

                @Override
                public boolean isCellMerged(MLWFormView formView, int rowIndex, int columnIndex) {
                    return columnIndex <= 1;
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(DisplayUtil.dp2px(20), 0, DisplayUtil.dp2px(20), 0);
            formView.setLayoutParams(params);
            llContainer.addView(formView);
        }
        // One titled two-column table per energy entry; only the first entry's title anchors the
        // tab, placed in the first slot still free.
        if (energyInfos != null && !energyInfos.isEmpty()) {
            tabLayout.addTab(tabLayout.newTab().setText("水电燃信息"));
            MLWFormView formView;
            for (int i = 0; i < energyInfos.size(); i++) {
                final ContractDetailEntity.EnergyInfo energyInfo = energyInfos.get(i);
                final TextView tvSectionTitle = new TextView(activity);
                tvSectionTitle.setTextColor(getResources().getColor(R.color.base_text_color));
                tvSectionTitle.setTextSize(20);
                tvSectionTitle.setPadding(DisplayUtil.dp2px(20), DisplayUtil.dp2px(20), DisplayUtil.dp2px(20), DisplayUtil.dp2px(20));
                tvSectionTitle.setText(energyInfo.name);
                llContainer.addView(tvSectionTitle);
                if (i == 0) {
                    for (int j = 0; j < sectionViews.length; j++) {
                        if (sectionViews[j] == null) {
                            sectionViews[j] = tvSectionTitle;
                            break;
                        }
                    }
                }
                formView = new MLWFormView(activity);
                formView.setAdapter(new MLWFormView.MLWFormViewAdapter() {
                    @Override
                    public int getColumnCount(MLWFormView formView) {
                        return 2;
                    }

                    @Override
                    public int getColumnWidth(MLWFormView formView, int columnIndex) {
                        if (columnIndex == 0) {
                            // The value column is fixed at 112dp and the label column takes the
                            // rest of the measured width.
                            return formView.getMeasuredWidth() - DisplayUtil.dp2px(112);
                        } else if (columnIndex == 1) {
                            return DisplayUtil.dp2px(112);
                        } else {
                            return (formView.getMeasuredWidth() - DisplayUtil.dp2px(44) - DisplayUtil.dp2px(68)) / (keyHeaders.length - 2);
                        }
                    }

                    // All column titles are empty, and hasHeader below returns false.
                    @Override
                    public String getColumnTitle(MLWFormView formView, int columnIndex) {
                        return "";
                    }

                    @Override
                    public int getRowSpan(MLWFormView formView, int rowColumIndex) {
                        return 1;
                    }

                    @Override
                    public int getRowCount(MLWFormView formView) {
                        // Assumes energyInfo.data is non-null; unlike the goods table there is no
                        // null check here.
                        return energyInfo.data.size();
                    }

                    @Override
                    public String getCellText(MLWFormView formView, int rowIndex, int columnIndex, int subRowIndex) {
                        if (columnIndex == 0) {
                            return energyInfo.data.get(rowIndex).title;
                        } else if (columnIndex == 1) {
                            return energyInfo.data.get(rowIndex).value;
                        }
                        return null;
                    }

                    @Override
                    public boolean hasHeader() {
                        return false;
                    }

                    @Override
                    public boolean isCellMerged(MLWFormView formView, int rowIndex, int columnIndex) {
                        return columnIndex <= 1;
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DisplayUtil.dp2px(20), 0, DisplayUtil.dp2px(20), 0);
                formView.setLayoutParams(params);
                llContainer.addView(formView);
            }
        }


    }

    /**
     * showHandoverSuccess later delivers RESULT_OK, with no data, to the caller's onActivityResult
     * under requestCode.
     */
    public static void startForResult(Activity activity, int requestCode, ContractDetailEntity entity) {
        Intent intent = new Intent(activity, PropertyHandoverActivity.class);
        intent.putExtra("entity", entity);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start this screen; no result
     * comes back when it is started this way.
     */
    public static void start(Context context, ContractDetailEntity entity) {
        Intent intent = new Intent(context, PropertyHandoverActivity.class);
        intent.putExtra("entity", entity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Only shows a toast with the get_voice_tip string; no view changes.
     */
    @Override
    public void hideHandoverLoading() {
        ToastUtil.showShort(this.getResources().getString(R.string.get_voice_tip));
    }

    @Override
    public void showHandoverSuccess() {
        // The result carries no Intent, so callers can only check for RESULT_OK.
        setResult(Activity.RESULT_OK, null);
        finish();
    }

    /**
     * Creates a new dialog on every call, replacing any earlier one, and does not show it; it
     * appears only when the confirmation button is tapped.
     */
    @Override
    public void showHandoverError(String message) {
        SigningDialog.Builder builder = new SigningDialog.Builder(activity, message, R.string.signing_dialog_property_handover_captcha_hint);
        builder.setNextClickListener(v -> onDeliveryVerifyClick(v));
        builder.setCaptchaClickListener(v -> onCancelClick(v));
        builder.setVoiceCodeClickListener(v -> onConfirmClick(v));
        signingDialog = builder.build();
    }

    @Override
    public void showError(String message) {
        // After the base handling, resets the signing dialog; this dereferences signingDialog, so
        // showHandoverError must already have built it.
        super.showError(message);
        signingDialog.reset();
    }
}
