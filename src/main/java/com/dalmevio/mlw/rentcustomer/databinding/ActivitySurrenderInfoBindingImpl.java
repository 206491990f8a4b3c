/*
 * Binds a checkout detail object and a click listener onto a surrender info screen that embeds a
 * fee calculation layout. Setters set dirty bits under a lock and request a rebind.
 * executeBindings clears the bits and pushes formatted dates and visibilities into six item rows.
 * It also forwards the same detail and listener to the embedded layout's own binding.
 * invalidateAll, hasPendingBindings and the binding pass each cascade into that child binding, so
 * parent and child stay in step.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.jinxuan.rentcustomer.R;

public class ActivitySurrenderInfoBindingImpl extends ActivitySurrenderInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 binding slots; the included layout is placed inside the view in slot 1
        // and its binding is stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_calculate_surrender_fees"},
            new int[] {9},
            new int[] {R.layout.layout_calculate_surrender_fees});
        sViewsWithIds = new SparseIntArray();
        // The toolbar and tips text carry no expressions and are found by id in slots 10 and 11.
        sViewsWithIds.put(R.id.tbv, 10);
        sViewsWithIds.put(R.id.tv_tips, 11);
    }
    // views
    private final LinearLayout mboundView1;
    private final LayoutCalculateSurrenderFeesBinding mboundView9;

    public ActivitySurrenderInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 12 slots must line up with the casts in the private constructor and with the include
        // setup above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySurrenderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MlwButton) bindings[7]
            , (MlwButton) bindings[8]
            , (MlwItemView) bindings[2]
            , (MlwItemView) bindings[4]
            , (MlwItemView) bindings[3]
            , (MlwItemView) bindings[5]
            , (MlwItemView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ToolBarView) bindings[10]
            , (TextView) bindings[11]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The slot holds the included layout's binding object rather than a view.
        this.mboundView9 = (LayoutCalculateSurrenderFeesBinding) bindings[9];
        // Registers the included binding as contained by this one.
        setContainedBinding(this.mboundView9);
        this.itemFive.setTag(null);
        this.itemFour.setTag(null);
        this.itemOne.setTag(null);
        this.itemSix.setTag(null);
        this.itemThree.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, overlapping both the 0x5 and 0x6 masks.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, or its views would keep stale values after a full rebind
        // of the parent.
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCheckoutDetail(CheckoutDetailEntity CheckoutDetail) {
        this.mCheckoutDetail = CheckoutDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 is the id that setVariable routes to this setter; 15 below routes to setClickListener.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unmatched id returns false; a value of the wrong type fails the cast.
        if (5 == variableId) {
            setCheckoutDetail((CheckoutDetailEntity) variable);
        }
        else if (15 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step keeps setter calls made during the pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String checkoutDetailApplyTimeText = null;
        String checkoutDetailContractEndDateText = null;
        long checkoutDetailCheckOutTime = 0;
        long checkoutDetailExpectCheckoutDate = 0;
        long checkoutDetailContractEndDate = 0;
        long checkoutDetailApplyTime = 0;
        long checkoutDetailRentEndDate = 0;
        String checkoutDetailCheckOutTimeText = null;
        CheckoutDetailEntity checkoutDetail = mCheckoutDetail;
        String checkoutDetailRentEndDateText = null;
        View.OnClickListener clickListener = mClickListener;
        int checkoutDetailUserSubmitBooleanViewGONEViewVISIBLE = 0;
        int checkoutDetailHaveCheckOutTimeBooleanViewGONEViewVISIBLE = 0;
        String checkoutDetailExpectCheckoutDateText = null;
        boolean checkoutDetailUserSubmit = false;
        boolean checkoutDetailHaveCheckOutTime = false;

        // 0x5 is the detail bit 0x1 or the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null detail leaves all five dates at 0 and both booleans false, so itemSix and
                // itemThree end up GONE.
                if (checkoutDetail != null) {
                    // read checkoutDetail.expect_checkout_date
                    checkoutDetailExpectCheckoutDate = checkoutDetail.expect_checkout_date;
                    // read checkoutDetail.contract_end_date
                    checkoutDetailContractEndDate = checkoutDetail.contract_end_date;
                    // read checkoutDetail.apply_time
                    checkoutDetailApplyTime = checkoutDetail.apply_time;
                    // read checkoutDetail.check_out_time
                    checkoutDetailCheckOutTime = checkoutDetail.check_out_time;
                    // read checkoutDetail.rent_end_date
                    checkoutDetailRentEndDate = checkoutDetail.rent_end_date;
                    // read checkoutDetail.haveCheckOutTime()
                    checkoutDetailHaveCheckOutTime = checkoutDetail.haveCheckOutTime();
                    // read checkoutDetail.isUserSubmit()
                    checkoutDetailUserSubmit = checkoutDetail.isUserSubmit();
                }
                // Records the haveCheckOutTime branch as flag 6 or 5 of the mapping below;
                // isUserSubmit is recorded the same way as flag 4 or 3.
                if(checkoutDetailHaveCheckOutTime) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(checkoutDetailUserSubmit) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read DateUtil.formatSecondsAsDate(checkoutDetail.expect_checkout_date)
                checkoutDetailExpectCheckoutDateText = DateUtil.formatSecondsAsDate(checkoutDetailExpectCheckoutDate);
                // read DateUtil.formatSecondsAsDate(checkoutDetail.contract_end_date)
                checkoutDetailContractEndDateText = DateUtil.formatSecondsAsDate(checkoutDetailContractEndDate);
                // read DateUtil.formatSecondsAsDate(checkoutDetail.apply_time)
                checkoutDetailApplyTimeText = DateUtil.formatSecondsAsDate(checkoutDetailApplyTime);
                // read DateUtil.formatSecondsAsDate(checkoutDetail.check_out_time)
                checkoutDetailCheckOutTimeText = DateUtil.formatSecondsAsDate(checkoutDetailCheckOutTime);
                // read DateUtil.formatSecondsAsDate(checkoutDetail.rent_end_date)
                checkoutDetailRentEndDateText = DateUtil.formatSecondsAsDate(checkoutDetailRentEndDate);
                // read checkoutDetail.isUserSubmit() ? View.VISIBLE : View.GONE
                checkoutDetailUserSubmitBooleanViewGONEViewVISIBLE = ((checkoutDetailUserSubmit) ? (View.VISIBLE) : (View.GONE));
                // read checkoutDetail.haveCheckOutTime() ? View.VISIBLE : View.GONE
                checkoutDetailHaveCheckOutTimeBooleanViewGONEViewVISIBLE = ((checkoutDetailHaveCheckOutTime) ? (View.VISIBLE) : (View.GONE));
        }

        // Unlike the sublet screen, the listener is attached directly with no wrapper, so a null
        // listener simply clears it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.firstButton.setOnClickListener(clickListener);
            this.secondButton.setOnClickListener(clickListener);
            // The included layout receives the same listener, so its clicks reach the same
            // handler.
            this.mboundView9.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The included binding gets the same detail object and derives its own view values
            // from it.
            this.mboundView9.setDetail(checkoutDetail);
            // Row mapping: itemFive shows the rent end date, itemFour the apply time and itemOne
            // the contract end date. itemSix shows the expected checkout date, visible only when
            // isUserSubmit is true. itemThree shows the check-out time, visible only when
            // haveCheckOutTime is true.
            this.itemFive.setRightText(checkoutDetailRentEndDateText);
            this.itemFour.setRightText(checkoutDetailApplyTimeText);
            this.itemOne.setRightText(checkoutDetailContractEndDateText);
            this.itemSix.setVisibility(checkoutDetailUserSubmitBooleanViewGONEViewVISIBLE);
            this.itemSix.setRightText(checkoutDetailExpectCheckoutDateText);
            this.itemThree.setVisibility(checkoutDetailHaveCheckOutTimeBooleanViewGONEViewVISIBLE);
            this.itemThree.setRightText(checkoutDetailCheckOutTimeText);
        }
        // Runs the child's pending bindings within this pass, so its views update together with
        // the parent's.
        executeBindingsOn(mboundView9);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkoutDetail
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): checkoutDetail.isUserSubmit() is false
        flag 4 (0x10L): checkoutDetail.isUserSubmit() is true
        flag 5 (0x20L): checkoutDetail.haveCheckOutTime() is false
        flag 6 (0x40L): checkoutDetail.haveCheckOutTime() is true
    flag mapping end*/
}
