/*
 * Fills the surrender-fee rows from an ExitHomeInfoEntity and wires a click listener to two of the
 * rows' icons. Each setter stores its variable, ORs a bit into mDirtyFlags under a lock and
 * requests a rebind. executeBindings then takes and clears the flags in one step, and applies only
 * the updates whose mask matches: 0x5 covers the texts and the broadband row's visibility, and 0x6
 * covers the listeners. invalidateAll sets the full-rebind bit, which both masks include, so the
 * first pass after construction writes everything.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;

public class LayoutSurrenderFeesBindingImpl extends LayoutSurrenderFeesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Kept private here rather than among the public fields. executeBindings sets both this row's
     * visibility and its text.
     */
    private final MlwItemView broadbandFeeItem;

    static {
        // Both tables are null, so mapBindings finds every view through its binding tag and none
        // by resource id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bit 0x1: exitHomeInfo, bit 0x2: clickListener, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public LayoutSurrenderFeesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 23-slot array. Slot 0 is the root
        // LinearLayout and slots 1 to 22 are the item rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private LayoutSurrenderFeesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, so each cast picks the slot of the row that
        // parameter names. For example, companyContractBreakFeeItem is slot 1, houseDepositItem is
        // slot 2 and activityDeductionItem is slot 12. Every slot holds an MlwItemView, so a
        // swapped index would compile and run but show fees in the wrong rows.
        super(bindingComponent, root, 0
                , (MlwItemView) bindings[12]
                , (MlwItemView) bindings[1]
                , (MlwItemView) bindings[7]
                , (MlwItemView) bindings[17]
                , (MlwItemView) bindings[8]
                , (MlwItemView) bindings[10]
                , (MlwItemView) bindings[9]
                , (MlwItemView) bindings[20]
                , (MlwItemView) bindings[21]
                , (MlwItemView) bindings[2]
                , (MlwItemView) bindings[22]
                , (MlwItemView) bindings[11]
                , (MlwItemView) bindings[4]
                , (MlwItemView) bindings[5]
                , (MlwItemView) bindings[15]
                , (MlwItemView) bindings[3]
                , (MlwItemView) bindings[18]
                , (MlwItemView) bindings[19]
                , (MlwItemView) bindings[13]
                , (MlwItemView) bindings[14]
                , (MlwItemView) bindings[16]
        );
        // Tags are reset to null once the views are resolved, so no binding markers stay on the
        // views.
        this.activityDeductionItem.setTag(null);
        this.companyContractBreakFeeItem.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 6 is the broadband row, the one slot not passed to the base constructor.
        this.broadbandFeeItem = (MlwItemView) bindings[6];
        this.broadbandFeeItem.setTag(null);
        this.companyReturnFeeItem.setTag(null);
        this.cleaningFeeItem.setTag(null);
        this.clientContractBreakFeeItem.setTag(null);
        this.goodsDamageFeeItem.setTag(null);
        this.paymentLateFeeItem.setTag(null);
        this.electricMeterFeeItem.setTag(null);
        this.gasMeterFeeItem.setTag(null);
        this.houseDepositItem.setTag(null);
        this.lifeCostFeeItem.setTag(null);
        this.goodsLoseFeeItem.setTag(null);
        this.managementExpenseReturnFeeItem.setTag(null);
        this.otherReturnFeeItem.setTag(null);
        this.renovationDamageFeeItem.setTag(null);
        this.rentReturnFeeItem.setTag(null);
        this.clientPaymentFeeItem.setTag(null);
        this.waterMeterFeeItem.setTag(null);
        this.rentCouponFeeItem.setTag(null);
        this.manageCouponFeeItem.setTag(null);
        this.transferContractFeeItem.setTag(null);
        // setRootTag ties the root view to this binding, so the binding can be looked up again
        // from the view.
        setRootTag(root);
        // Replaces the initial -1 flags with only the full-rebind bit and schedules the first
        // pass. That pass writes every row's text, the broadband visibility and both icon
        // listeners.
        invalidateAll();
    }

    @Override
    public void setExitHomeInfo(final ExitHomeInfoEntity exitHomeInfo) {
        // The field is written before the flag. The binding pass reads the field only after taking
        // the flags, so it sees this value.
        this.exitHomeInfo = exitHomeInfo;
        // Bit 0x1 is ORed in under the same lock that executeBindings uses to swap the flags to 0,
        // so a concurrent pass cannot lose the bit.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property-change callbacks with the variable's property id before
        // the rebind is requested.
        notifyPropertyChanged(5);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // in a row merge into one pass over the ORed flags.
        super.requestRebind();
    }

    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Bit 0x2 falls only in the 0x6 mask, so a new listener rebinds the two icon listeners and
        // leaves the fee texts untouched.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step. A setter that runs during this pass then
        // sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied to a local once, so the whole pass works from one value even if
        // a setter runs meanwhile.
        ExitHomeInfoEntity exitHomeInfo = this.exitHomeInfo;
        View.OnClickListener clickListener = this.clickListener;
        String broadbandFeeItemRightTextExitHomeInfoBroadbandFee = null;
        String cleaningFeeItemRightTextExitHomeInfoCleaningFee = null;
        String electricMeterFeeItemRightTextExitHomeInfoElectricMeterFee = null;
        String houseDepositItemRightTextExitHomeInfoHouseDeposit = null;
        String managementExpenseReturnFeeItemRightTextExitHomeInfoManagementExpenseReturnFee = null;
        String clientPaymentFeeItemRightTextExitHomeInfoClientPaymentFee = null;
        String rentReturnFeeItemRightTextExitHomeInfoRentReturnFee = null;
        boolean exitHomeInfoShowInternetFee = false;
        int broadbandFeeItemVisibility = 0;
        String manageCouponFeeItemRightTextExitHomeInfoManageCouponFee = null;
        String gasMeterFeeItemRightTextExitHomeInfoGasMeterFee = null;
        String renovationDamageFeeItemRightTextExitHomeInfoRenovationDamageFee = null;
        String waterMeterFeeItemRightTextExitHomeInfoWaterMeterFee = null;
        String paymentLateFeeItemRightTextExitHomeInfoPaymentLateFee = null;
        String transferContractFeeItemRightTextExitHomeInfoTransferContractFee = null;
        String goodsDamageFeeItemRightTextExitHomeInfoGoodsDamageFee = null;
        String goodsLoseFeeItemRightTextExitHomeInfoGoodsLoseFee = null;
        String companyReturnFeeItemRightTextExitHomeInfoCompanyReturnFee = null;
        String companyContractBreakFeeItemRightTextExitHomeInfoCompanyContractBreakFee = null;
        String rentCouponFeeItemRightTextExitHomeInfoRentCouponFee = null;
        String lifeCostFeeItemRightTextExitHomeInfoLifeCostFee = null;
        String otherReturnFeeItemRightTextExitHomeInfoOtherReturnFee = null;
        String activityDeductionItemRightTextExitHomeInfoActivityDeduction = null;
        String clientContractBreakFeeItemRightTextExitHomeInfoClientContractBreakFee = null;

        // Mask 0x5 joins the entity bit (0x1) and the full-rebind bit (0x4). setExitHomeInfo alone
        // gives 0x1 & 0x5 = 0x1, so the fees are read. setClickListener alone gives 0x2 & 0x5 = 0,
        // so they are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null entity the locals keep their defaults: every text stays null and the
            // internet-fee flag stays false, so the broadband row is hidden.
            if (exitHomeInfo != null) {
                // read exitHomeInfo.client_contract_break_fee
                clientContractBreakFeeItemRightTextExitHomeInfoClientContractBreakFee = exitHomeInfo.client_contract_break_fee;
                // read exitHomeInfo.activity_deduction
                activityDeductionItemRightTextExitHomeInfoActivityDeduction = exitHomeInfo.activity_deduction;
                // read exitHomeInfo.rent_return_fee
                rentReturnFeeItemRightTextExitHomeInfoRentReturnFee = exitHomeInfo.rent_return_fee;
                // read exitHomeInfo.management_expense_return_fee
                managementExpenseReturnFeeItemRightTextExitHomeInfoManagementExpenseReturnFee = exitHomeInfo.management_expense_return_fee;
                // read exitHomeInfo.company_return_fee
                companyReturnFeeItemRightTextExitHomeInfoCompanyReturnFee = exitHomeInfo.company_return_fee;
                // read exitHomeInfo.manage_coupon_fee
                manageCouponFeeItemRightTextExitHomeInfoManageCouponFee = exitHomeInfo.manage_coupon_fee;
                // read exitHomeInfo.payment_late_fee
                paymentLateFeeItemRightTextExitHomeInfoPaymentLateFee = exitHomeInfo.payment_late_fee;
                // read exitHomeInfo.other_return_fee
                otherReturnFeeItemRightTextExitHomeInfoOtherReturnFee = exitHomeInfo.other_return_fee;
                // read exitHomeInfo.water_meter_fee
                waterMeterFeeItemRightTextExitHomeInfoWaterMeterFee = exitHomeInfo.water_meter_fee;
                // read exitHomeInfo.gas_meter_fee
                gasMeterFeeItemRightTextExitHomeInfoGasMeterFee = exitHomeInfo.gas_meter_fee;
                // read exitHomeInfo.electric_meter_fee
                electricMeterFeeItemRightTextExitHomeInfoElectricMeterFee = exitHomeInfo.electric_meter_fee;
                // read exitHomeInfo.cleaning_fee
                cleaningFeeItemRightTextExitHomeInfoCleaningFee = exitHomeInfo.cleaning_fee;
                // read exitHomeInfo.goods_lose_fee
                goodsLoseFeeItemRightTextExitHomeInfoGoodsLoseFee = exitHomeInfo.goods_lose_fee;
                // read exitHomeInfo.renovation_damage_fee
                renovationDamageFeeItemRightTextExitHomeInfoRenovationDamageFee = exitHomeInfo.renovation_damage_fee;
                // read exitHomeInfo.goods_damage_fee
                goodsDamageFeeItemRightTextExitHomeInfoGoodsDamageFee = exitHomeInfo.goods_damage_fee;
                // read exitHomeInfo.transfer_contract_fee
                transferContractFeeItemRightTextExitHomeInfoTransferContractFee = exitHomeInfo.transfer_contract_fee;
                // read exitHomeInfo.company_contract_break_fee
                companyContractBreakFeeItemRightTextExitHomeInfoCompanyContractBreakFee = exitHomeInfo.company_contract_break_fee;
                // read exitHomeInfo.rent_coupon_fee
                rentCouponFeeItemRightTextExitHomeInfoRentCouponFee = exitHomeInfo.rent_coupon_fee;
                // read exitHomeInfo.life_cost_fee
                lifeCostFeeItemRightTextExitHomeInfoLifeCostFee = exitHomeInfo.life_cost_fee;
                // read exitHomeInfo.isShowInternetFee()
                exitHomeInfoShowInternetFee = exitHomeInfo.isShowInternetFee();
                // read exitHomeInfo.house_deposit
                houseDepositItemRightTextExitHomeInfoHouseDeposit = exitHomeInfo.house_deposit;
                // read exitHomeInfo.broadband_fee
                broadbandFeeItemRightTextExitHomeInfoBroadbandFee = exitHomeInfo.broadband_fee;
                // read exitHomeInfo.client_payment_fee
                clientPaymentFeeItemRightTextExitHomeInfoClientPaymentFee = exitHomeInfo.client_payment_fee;
            }
        if((dirtyFlags & 0x5L) != 0) {
            if(exitHomeInfoShowInternetFee) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
            // the broadband fee row is shown only when the internet fee applies
            broadbandFeeItemVisibility = exitHomeInfoShowInternetFee ? View.VISIBLE : View.GONE;
        }

        // All view writes come after all reads and use the same 0x5 mask, so every row is updated
        // from one snapshot of the entity.
        if ((dirtyFlags & 0x5L) != 0) {

            this.activityDeductionItem.setRightText(activityDeductionItemRightTextExitHomeInfoActivityDeduction);
            this.companyContractBreakFeeItem.setRightText(companyContractBreakFeeItemRightTextExitHomeInfoCompanyContractBreakFee);
            // isShowInternetFee() true gives View.VISIBLE. False, or a null entity, gives
            // View.GONE, which also takes the row out of the layout.
            this.broadbandFeeItem.setVisibility(broadbandFeeItemVisibility);
            this.broadbandFeeItem.setRightText(broadbandFeeItemRightTextExitHomeInfoBroadbandFee);
            this.companyReturnFeeItem.setRightText(companyReturnFeeItemRightTextExitHomeInfoCompanyReturnFee);
            this.cleaningFeeItem.setRightText(cleaningFeeItemRightTextExitHomeInfoCleaningFee);
            this.clientContractBreakFeeItem.setRightText(clientContractBreakFeeItemRightTextExitHomeInfoClientContractBreakFee);
            this.goodsDamageFeeItem.setRightText(goodsDamageFeeItemRightTextExitHomeInfoGoodsDamageFee);
            this.paymentLateFeeItem.setRightText(paymentLateFeeItemRightTextExitHomeInfoPaymentLateFee);
            this.electricMeterFeeItem.setRightText(electricMeterFeeItemRightTextExitHomeInfoElectricMeterFee);
            this.gasMeterFeeItem.setRightText(gasMeterFeeItemRightTextExitHomeInfoGasMeterFee);
            this.houseDepositItem.setRightText(houseDepositItemRightTextExitHomeInfoHouseDeposit);
            this.lifeCostFeeItem.setRightText(lifeCostFeeItemRightTextExitHomeInfoLifeCostFee);
            this.goodsLoseFeeItem.setRightText(goodsLoseFeeItemRightTextExitHomeInfoGoodsLoseFee);
            this.managementExpenseReturnFeeItem.setRightText(managementExpenseReturnFeeItemRightTextExitHomeInfoManagementExpenseReturnFee);
            this.otherReturnFeeItem.setRightText(otherReturnFeeItemRightTextExitHomeInfoOtherReturnFee);
            this.renovationDamageFeeItem.setRightText(renovationDamageFeeItemRightTextExitHomeInfoRenovationDamageFee);
            this.rentReturnFeeItem.setRightText(rentReturnFeeItemRightTextExitHomeInfoRentReturnFee);
            this.clientPaymentFeeItem.setRightText(clientPaymentFeeItemRightTextExitHomeInfoClientPaymentFee);
            this.waterMeterFeeItem.setRightText(waterMeterFeeItemRightTextExitHomeInfoWaterMeterFee);
            this.rentCouponFeeItem.setRightText(rentCouponFeeItemRightTextExitHomeInfoRentCouponFee);
            this.manageCouponFeeItem.setRightText(manageCouponFeeItemRightTextExitHomeInfoManageCouponFee);
            this.transferContractFeeItem.setRightText(transferContractFeeItemRightTextExitHomeInfoTransferContractFee);
        }
        // Mask 0x6 joins the listener bit (0x2) and full rebind (0x4). Only the cleaning-fee and
        // house-deposit icons get the listener, and a null listener is passed on unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cleaningFeeItem.setRightIconOnClickListener(clickListener);
            this.houseDepositItem.setRightIconOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, which lasts from a setter or invalidateAll until
        // executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags rather than ORing them, because bit 0x4 alone already passes both
        // the 0x5 and 0x6 masks.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
