/*
 * Fills the surrender-fee panel from a CheckoutDetailEntity. The two setters record the value and
 * a dirty bit, notify observers and request a rebind. executeBindings then takes a snapshot of the
 * bits and formats each fee string through StringUtil.formatTwoDecimalsOrZero into its item's
 * right text. It also toggles the broadband item's visibility and attaches the shared listener to
 * three items' right icons. The bits are 0x1 for detail, 0x2 for the listener and 0x4 for a full
 * rebind.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.util.StringUtil;

public class LayoutCalculateSurrenderFeesBindingImpl extends LayoutCalculateSurrenderFeesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped. Every bound view, the root included, is found through its binding
        // tag, so all ten non-root slots are filled without an id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 4 has bindings (visibility and the broadband fee) but no public field, so it is held
     * privately.
     */
    @NonNull
    private final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView mboundView4;
    /**
     * Starts with every bit set; invalidateAll narrows it to 0x4 during construction.
     */
    private long mDirtyFlags = -1L;

    public LayoutCalculateSurrenderFeesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root and ten tagged fee items.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutCalculateSurrenderFeesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor order differs from slot order: for example, cleaningFeeItem is slot 10,
        // houseDepositItem slot 1 and rentFeeItem slot 2.
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[10]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[7]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[5]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[6]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[1]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[3]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[8]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the slot array holds it; setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[4];
        this.mboundView4.setTag(null);
        this.cleaningFeeItem.setTag(null);
        this.activeFeeItem.setTag(null);
        this.contractBreakFeeItem.setTag(null);
        this.overdueFeeItem.setTag(null);
        this.houseDepositItem.setTag(null);
        this.rentFeeItem.setTag(null);
        this.managementFeeItem.setTag(null);
        this.rentCouponFeeItem.setTag(null);
        this.manageCouponFeeItem.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x4, so every fee text, the visibility and the listeners are
        // written before any setter is called, using a null detail and a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and both masks in executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDetail(@Nullable com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity Detail) {
        // Stores the value, sets bit 0x1, notifies observers of property id 5 and schedules a
        // rebind. The views change only on that pass.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 15 is the property id, the same id that setVariable routes to this setter.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 5 and 15 go to the typed setters. A non-null value of the wrong type makes the cast
        // throw ClassCastException. Any other id returns false and changes nothing.
        if (5 == variableId) {
            setDetail((com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity) variable);
        }
        else if (15 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so bits that a setter sets during this
        // pass stay in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when detail is null: null fee strings and a false show flag.
        java.lang.String detailCleaningFee = null;
        java.lang.String stringUtilFormatTwoDecimalsOrZeroDetailRentFee = null;
        int detailIsShowInternetFeeViewVISIBLEViewGONE = 0;
        java.lang.String stringUtilFormatTwoDecimalsOrZeroDetailActiveFee = null;
        java.lang.String stringUtilFormatTwoDecimalsOrZeroDetailRentCouponFee = null;
        com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity detail = mDetail;
        java.lang.String stringUtilFormatTwoDecimalsOrZeroDetailManageCouponFee = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String stringUtilFormatTwoDecimalsOrZeroDetailManagementFee = null;
        java.lang.String stringUtilFormatTwoDecimalsOrZeroDetailBroadbandFee = null;
        java.lang.String stringUtilFormatTwoDecimalsOrZeroDetailHouseDeposit = null;
        java.lang.String stringUtilFormatTwoDecimalsOrZeroDetailOverdueFee = null;
        java.lang.String stringUtilFormatTwoDecimalsOrZeroDetailContractBreakFee = null;
        java.lang.String stringUtilFormatTwoDecimalsOrZeroDetailCleaningFee = null;
        java.lang.String detailRentFee = null;
        java.lang.String detailActiveFee = null;
        java.lang.String detailRentCouponFee = null;
        java.lang.String detailManageCouponFee = null;
        java.lang.String detailManagementFee = null;
        boolean detailIsShowInternetFee = false;
        java.lang.String detailContractBreakFee = null;
        java.lang.String detailHouseDeposit = null;
        java.lang.String detailBroadbandFee = null;
        java.lang.String detailOverdueFee = null;

        // 0x5 means detail (0x1) or full rebind (0x4). For example, after only setClickListener,
        // dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so no fee text is recomputed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null detail, every fee string stays null and is still passed to
                // formatTwoDecimalsOrZero. The show flag stays false, which selects GONE.
                if (detail != null) {
                    // read detail.cleaning_fee
                    detailCleaningFee = detail.cleaning_fee;
                    // read detail.rent_fee
                    detailRentFee = detail.rent_fee;
                    // read detail.active_fee
                    detailActiveFee = detail.active_fee;
                    // read detail.rent_coupon_fee
                    detailRentCouponFee = detail.rent_coupon_fee;
                    // read detail.manage_coupon_fee
                    detailManageCouponFee = detail.manage_coupon_fee;
                    // read detail.management_fee
                    detailManagementFee = detail.management_fee;
                    // read detail.isShowInternetFee
                    detailIsShowInternetFee = detail.isShowInternetFee();
                    // read detail.contract_break_fee
                    detailContractBreakFee = detail.contract_break_fee;
                    // read detail.house_deposit
                    detailHouseDeposit = detail.house_deposit;
                    // read detail.broadband_fee
                    detailBroadbandFee = detail.broadband_fee;
                    // read detail.overdue_fee
                    detailOverdueFee = detail.overdue_fee;
                }
            // Records the chosen branch in the local snapshot only: 0x10 when the internet fee is
            // shown, 0x8 otherwise. mDirtyFlags is not touched.
            if((dirtyFlags & 0x5L) != 0) {
                if(detailIsShowInternetFee) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read StringUtil.formatTwoDecimalsOrZero(detail.cleaning_fee)
                stringUtilFormatTwoDecimalsOrZeroDetailCleaningFee = StringUtil.formatTwoDecimalsOrZero(detailCleaningFee);
                // read StringUtil.formatTwoDecimalsOrZero(detail.rent_fee)
                stringUtilFormatTwoDecimalsOrZeroDetailRentFee = StringUtil.formatTwoDecimalsOrZero(detailRentFee);
                // read StringUtil.formatTwoDecimalsOrZero(detail.active_fee)
                stringUtilFormatTwoDecimalsOrZeroDetailActiveFee = StringUtil.formatTwoDecimalsOrZero(detailActiveFee);
                // read StringUtil.formatTwoDecimalsOrZero(detail.rent_coupon_fee)
                stringUtilFormatTwoDecimalsOrZeroDetailRentCouponFee = StringUtil.formatTwoDecimalsOrZero(detailRentCouponFee);
                // read StringUtil.formatTwoDecimalsOrZero(detail.manage_coupon_fee)
                stringUtilFormatTwoDecimalsOrZeroDetailManageCouponFee = StringUtil.formatTwoDecimalsOrZero(detailManageCouponFee);
                // read StringUtil.formatTwoDecimalsOrZero(detail.management_fee)
                stringUtilFormatTwoDecimalsOrZeroDetailManagementFee = StringUtil.formatTwoDecimalsOrZero(detailManagementFee);
                // read detail.isShowInternetFee() ? View.VISIBLE : View.GONE
                detailIsShowInternetFeeViewVISIBLEViewGONE = ((detailIsShowInternetFee) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read StringUtil.formatTwoDecimalsOrZero(detail.contract_break_fee)
                stringUtilFormatTwoDecimalsOrZeroDetailContractBreakFee = StringUtil.formatTwoDecimalsOrZero(detailContractBreakFee);
                // read StringUtil.formatTwoDecimalsOrZero(detail.house_deposit)
                stringUtilFormatTwoDecimalsOrZeroDetailHouseDeposit = StringUtil.formatTwoDecimalsOrZero(detailHouseDeposit);
                // read StringUtil.formatTwoDecimalsOrZero(detail.broadband_fee)
                stringUtilFormatTwoDecimalsOrZeroDetailBroadbandFee = StringUtil.formatTwoDecimalsOrZero(detailBroadbandFee);
                // read StringUtil.formatTwoDecimalsOrZero(detail.overdue_fee)
                stringUtilFormatTwoDecimalsOrZeroDetailOverdueFee = StringUtil.formatTwoDecimalsOrZero(detailOverdueFee);
        }
        // All fee texts and the broadband visibility are written together, so a new detail
        // refreshes the whole panel.
        if ((dirtyFlags & 0x5L) != 0) {

            // GONE takes the broadband row out of the layout entirely, leaving no blank gap.
            this.mboundView4.setVisibility(detailIsShowInternetFeeViewVISIBLEViewGONE);
            this.mboundView4.setRightText(stringUtilFormatTwoDecimalsOrZeroDetailBroadbandFee);
            this.cleaningFeeItem.setRightText(stringUtilFormatTwoDecimalsOrZeroDetailCleaningFee);
            this.activeFeeItem.setRightText(stringUtilFormatTwoDecimalsOrZeroDetailActiveFee);
            this.contractBreakFeeItem.setRightText(stringUtilFormatTwoDecimalsOrZeroDetailContractBreakFee);
            this.overdueFeeItem.setRightText(stringUtilFormatTwoDecimalsOrZeroDetailOverdueFee);
            this.houseDepositItem.setRightText(stringUtilFormatTwoDecimalsOrZeroDetailHouseDeposit);
            this.rentFeeItem.setRightText(stringUtilFormatTwoDecimalsOrZeroDetailRentFee);
            this.managementFeeItem.setRightText(stringUtilFormatTwoDecimalsOrZeroDetailManagementFee);
            this.rentCouponFeeItem.setRightText(stringUtilFormatTwoDecimalsOrZeroDetailRentCouponFee);
            this.manageCouponFeeItem.setRightText(stringUtilFormatTwoDecimalsOrZeroDetailManageCouponFee);
        }
        // 0x6 means listener (0x2) or full rebind (0x4). After only setDetail (0x1), the icon
        // listeners are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            // One listener serves three icons, so it has to tell them apart by the clicked view.
            // The other six items get no icon listener from this binding.
            this.cleaningFeeItem.setRightIconOnClickListener(clickListener);
            this.overdueFeeItem.setRightIconOnClickListener(clickListener);
            this.houseDepositItem.setRightIconOnClickListener(clickListener);
        }
    }
}
