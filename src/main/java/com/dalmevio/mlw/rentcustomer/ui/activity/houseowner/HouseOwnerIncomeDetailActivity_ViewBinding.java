/*
 * Butter Knife binding for HouseOwnerIncomeDetailActivity. The constructor looks up each annotated
 * view in the source view by its id and assigns it to the matching field on the activity.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind clears the
 * reference to the activity and every bound field. A second call to unbind throws, because the
 * reference to the activity is already null.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.houseowner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class HouseOwnerIncomeDetailActivity_ViewBinding implements Unbinder {
  private HouseOwnerIncomeDetailActivity target;

  public HouseOwnerIncomeDetailActivity_ViewBinding(HouseOwnerIncomeDetailActivity target,
      View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tvHouseAddress'", TextView.class);
    target.tvHouseDesc = Utils.findRequiredViewAsType(source, R.id.tv_house_desc, "field 'tvHouseDesc'", TextView.class);
    target.tvHouseProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit_amount, "field 'tvHouseProfit'", TextView.class);
    target.tvContractPeriod = Utils.findRequiredViewAsType(source, R.id.tv_contract_period, "field 'tvContractPeriod'", TextView.class);
    target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseOwnerIncomeDetailActivity target = this.target;
    // The null target marks an earlier unbind, so clearing twice fails loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.llContainer = null;
    target.tvHouseAddress = null;
    target.tvHouseDesc = null;
    target.tvHouseProfit = null;
    target.tvContractPeriod = null;
    target.tvViewDetail = null;
  }
}
