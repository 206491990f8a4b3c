/*
 * Exposes the fee rows of a surrender-fees layout as 21 final public MlwItemView fields, plus two
 * bindable variables: the ExitHomeInfoEntity whose fees the rows show, and a click listener. A
 * subclass resolves the rows from the inflated layout and hands them to the constructor, which
 * stores each one once. The two abstract setters are where that subclass records a variable, marks
 * it dirty and asks for a rebind. Because the fields are final, callers can hold these view
 * references for as long as the binding lives.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;

public abstract class LayoutSurrenderFeesBinding extends ViewDataBinding {
  public final MlwItemView activityDeductionItem;

  public final MlwItemView companyContractBreakFeeItem;

  public final MlwItemView companyReturnFeeItem;

  public final MlwItemView cleaningFeeItem;

  public final MlwItemView clientContractBreakFeeItem;

  public final MlwItemView goodsDamageFeeItem;

  public final MlwItemView paymentLateFeeItem;

  public final MlwItemView electricMeterFeeItem;

  public final MlwItemView gasMeterFeeItem;

  public final MlwItemView houseDepositItem;

  public final MlwItemView lifeCostFeeItem;

  public final MlwItemView goodsLoseFeeItem;

  public final MlwItemView managementExpenseReturnFeeItem;

  public final MlwItemView otherReturnFeeItem;

  public final MlwItemView renovationDamageFeeItem;

  public final MlwItemView rentReturnFeeItem;

  public final MlwItemView clientPaymentFeeItem;

  public final MlwItemView waterMeterFeeItem;

  public final MlwItemView rentCouponFeeItem;

  public final MlwItemView manageCouponFeeItem;

  public final MlwItemView transferContractFeeItem;

  /**
   * Holds the entity last passed to setExitHomeInfo. It may be null, in which case the
   * implementation gives every fee row null text.
   */
  protected ExitHomeInfoEntity exitHomeInfo;

  /**
   * Holds the listener last passed to setClickListener. The implementation attaches it only to the
   * right icons of the cleaning-fee and house-deposit rows.
   */
  protected View.OnClickListener clickListener;

  protected LayoutSurrenderFeesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MlwItemView activityDeductionItem,
      MlwItemView companyContractBreakFeeItem, MlwItemView companyReturnFeeItem,
      MlwItemView cleaningFeeItem, MlwItemView clientContractBreakFeeItem,
      MlwItemView goodsDamageFeeItem, MlwItemView paymentLateFeeItem,
      MlwItemView electricMeterFeeItem, MlwItemView gasMeterFeeItem, MlwItemView houseDepositItem,
      MlwItemView lifeCostFeeItem, MlwItemView goodsLoseFeeItem,
      MlwItemView managementExpenseReturnFeeItem, MlwItemView otherReturnFeeItem,
      MlwItemView renovationDamageFeeItem, MlwItemView rentReturnFeeItem,
      MlwItemView clientPaymentFeeItem, MlwItemView waterMeterFeeItem,
      MlwItemView rentCouponFeeItem, MlwItemView manageCouponFeeItem,
      MlwItemView transferContractFeeItem) {
    // _localFieldCount tells the base class how many observable fields the layout tracks. The
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDeductionItem = activityDeductionItem;
    this.companyContractBreakFeeItem = companyContractBreakFeeItem;
    this.companyReturnFeeItem = companyReturnFeeItem;
    this.cleaningFeeItem = cleaningFeeItem;
    this.clientContractBreakFeeItem = clientContractBreakFeeItem;
    this.goodsDamageFeeItem = goodsDamageFeeItem;
    this.paymentLateFeeItem = paymentLateFeeItem;
    this.electricMeterFeeItem = electricMeterFeeItem;
    this.gasMeterFeeItem = gasMeterFeeItem;
    this.houseDepositItem = houseDepositItem;
    this.lifeCostFeeItem = lifeCostFeeItem;
    this.goodsLoseFeeItem = goodsLoseFeeItem;
    this.managementExpenseReturnFeeItem = managementExpenseReturnFeeItem;
    this.otherReturnFeeItem = otherReturnFeeItem;
    this.renovationDamageFeeItem = renovationDamageFeeItem;
    this.rentReturnFeeItem = rentReturnFeeItem;
    this.clientPaymentFeeItem = clientPaymentFeeItem;
    this.waterMeterFeeItem = waterMeterFeeItem;
    this.rentCouponFeeItem = rentCouponFeeItem;
    this.manageCouponFeeItem = manageCouponFeeItem;
    this.transferContractFeeItem = transferContractFeeItem;
  }

  /**
   * Implementations must store the value and schedule a rebind. The rows change when the pending
   * binding pass runs, not when this setter returns.
   */
  public abstract void setExitHomeInfo(ExitHomeInfoEntity exitHomeInfo);

  /**
   * Only the listener bit is dirtied, so a binding pass after this call alone leaves the fee texts
   * as they are.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
