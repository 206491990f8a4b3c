/*
 * Shows one owner profit record's header and a table of its profit periods. start puts the record
 * into the Intent, and initRouter reads it back under the same key. initData depends on that
 * field: it fills the header views and asks the presenter for detail rows using the contract and
 * company ids. The presenter returns the rows through showProfitItems, which builds a three-column
 * MLWFormView table and appends it to llContainer.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.houseowner;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerProfitEntity;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerProfitItemEntity;
import com.dalmevio.mlw.rentcustomer.presenter.HouseOwnerProfitDetailPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.HouseOwnerProfitDetailContract;
import com.dalmevio.mlw.rentcustomer.ui.view.MLWFormView;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.jinxuan.rentcustomer.R;

import java.util.List;

public class HouseOwnerIncomeDetailActivity extends BaseMVPActivity<HouseOwnerProfitDetailPresenter>
        implements HouseOwnerProfitDetailContract.View {

    /**
     * Header text for the three table columns; its length sets the column count, and the indexes
     * match getCellText.
     */
    private static final String[] columnTitles = {"收益周期", "收益金额", "状态"};

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @BindView(R.id.tv_house_address)
    TextView tvHouseAddress;
    @BindView(R.id.tv_house_desc)
    TextView tvHouseDesc;
    @BindView(R.id.tv_profit_amount)
    TextView tvHouseProfit;
    @BindView(R.id.tv_contract_period)
    TextView tvContractPeriod;
    @BindView(R.id.tv_view_detail)
    TextView tvViewDetail;

    /**
     * Set only by initRouter from the launching Intent; stays null if start was given a null
     * record.
     */
    private HouseOwnerProfitEntity profitEntity;

    public static void start(Context context, HouseOwnerProfitEntity profitEntity) {
        Intent intent = new Intent(context, HouseOwnerIncomeDetailActivity.class);
        // With a null record no extra is added, so the opened page shows no data because initData
        // returns early.
        if (profitEntity != null) {
            intent.putExtra("owner_profit_key", profitEntity);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_owner_income_detail;
    }

    @Override
    protected void initData() {
        if (profitEntity == null)
            return;

        // The view-detail link is hidden on this page.
        tvViewDetail.setVisibility(View.GONE);
        tvHouseAddress.setText(profitEntity.getAddress());
        tvHouseDesc.setText(profitEntity.getPattern());
        tvHouseProfit.setText(profitEntity.getAmount() + "元");
        tvContractPeriod.setText(profitEntity.getTime_section());

        // Both ids are turned into strings by concatenating them with an empty string before they
        // are passed to the presenter.
        presenter.loadProfitDetail("" + profitEntity.getContract_id(),
                "" + profitEntity.getCompany_id());
    }

    @Override
    protected void initRouter() {
        profitEntity = (HouseOwnerProfitEntity) getIntent().getSerializableExtra("owner_profit_key");
    }

    @Override
    protected HouseOwnerProfitDetailPresenter createPresenter() {
        return new HouseOwnerProfitDetailPresenter();
    }

    @Override
    public void showProfitItems(List<HouseOwnerProfitItemEntity> itemEntities) {
        renderItemForm(itemEntities);
    }

    /**
     * A null or empty list adds nothing. Each non-empty call creates a new table and appends it
     * below any existing content.
     */
    private void renderItemForm(final List<HouseOwnerProfitItemEntity> itemEntities) {
        if (itemEntities == null || itemEntities.isEmpty())
            return;

        MLWFormView formView = new MLWFormView(activity);
        formView.setAdapter(new MLWFormView.MLWFormViewAdapter() {
            @Override
            public int getColumnCount(MLWFormView formView) {
                return columnTitles.length;
            }

            // Columns 1 and 2 have fixed widths of 80dp and 70dp, and column 0 takes the rest of
            // the form's measured width. For example, a 1000px-wide form at density 3 gives 240px
            // and 210px to the fixed columns and 550px to column 0.
            @Override
            public int getColumnWidth(MLWFormView formView, int position) {
                if (position == 1) {
                    return DisplayUtil.dp2px(80f);
                } else if (position == 2) {
                    return DisplayUtil.dp2px(70f);
                }
                int remainWidth = formView.getMeasuredWidth() - DisplayUtil.dp2px(80f) - DisplayUtil.dp2px(70f);
                return remainWidth;
            }

            @Override
            public String getColumnTitle(MLWFormView formView, int position) {
                return columnTitles[position];
            }

            @Override
            public int getRowCount(MLWFormView formView) {
                return itemEntities.size();
            }

            // No cells are merged and every record takes one row, so row indexes map directly onto
            // itemEntities.
            @Override
            public boolean isCellMerged(MLWFormView formView, int rowOffset, int columnOffset) {
                return false;
            }

            @Override
            public int getRowSpan(MLWFormView formView, int position) {
                return 1;
            }

            // Column 0 shows the period, column 1 the amount and column 2 the status; any other
            // column gets null.
            @Override
            public String getCellText(MLWFormView formView, int row, int column, int mergedRowIndex) {
                HouseOwnerProfitItemEntity itemEntity = itemEntities.get(row);
                if (column == 0) {
                    return itemEntity.getSection();
                } else if (column == 1) {
                    return itemEntity.getAmount();
                } else if (column == 2) {
                    return itemEntity.getStatus();
                }
                return null;
            }
        });

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The table is inset 20dp on the left and right inside the container.
        layoutParams.setMargins(DisplayUtil.dp2px(20f), 0, DisplayUtil.dp2px(20f), 0);
        formView.setLayoutParams(layoutParams);

        llContainer.addView(formView);
    }
}
