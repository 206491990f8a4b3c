/*
 * Binds the surrender-fee screen to a CheckoutDetailEntity and a click listener. setCheckoutDetail
 * sets bit 0x1 and setClickListener sets 0x2, and each requests a rebind. executeBindings takes
 * the bits, formats three dates from the entity into the three item rows, hands both variables to
 * the included surrender-fees binding and then runs that child's bindings at once. invalidateAll
 * sets 0x4 and also invalidates the child, so the first pass refreshes both layouts.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.jinxuan.rentcustomer.R;

public class FragmentCalculateSurrenderFeeBindingImpl extends FragmentCalculateSurrenderFeeBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        // Eight slots: 0 is the root, 1 the LinearLayout holding the include, 2 to 4 the item
        // rows, 5 the button, 6 the included binding and 7 the tips text, found by id.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(
            1, new String[] {"layout_calculate_surrender_fees"}, new int[] {6}, new int[] {R.layout.layout_calculate_surrender_fees});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_tips, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final LinearLayout contentLayout;
    private final LayoutCalculateSurrenderFeesBinding surrenderFeesBinding;

    private long mDirtyFlags = -1;
    
    public FragmentCalculateSurrenderFeeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }
    private FragmentCalculateSurrenderFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[5]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[3]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.surrenderFeesBinding = (LayoutCalculateSurrenderFeesBinding) bindings[6];
        // Links the included fee binding to this one as its container.
        setContainedBinding(this.surrenderFeesBinding);
        this.firstItem.setTag(null);
        this.secondItem.setTag(null);
        this.thirdItem.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4, so the first pass fills the rows and listeners even
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void setCheckoutDetail(com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity checkoutDetail) {
        this.mCheckoutDetail = checkoutDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 takes the entity and id 15 the listener; any other id returns false and changes
        // nothing.
        if (5 == variableId) {
            setCheckoutDetail((com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity) variable);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the bits together under the lock means a setter that runs during
            // this pass is left for the next one.
            mDirtyFlags = 0;
        }
        com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity checkoutDetail = mCheckoutDetail;
        java.lang.String rentEndDateText = null;
        long detailExpectCheckoutDate = 0;
        java.lang.String expectCheckoutDateText = null;
        java.lang.String contractEndDateText = null;
        long detailRentEndDate = 0;
        long detailContractEndDate = 0;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x5 is the detail bit plus full invalidation. For example, after only setClickListener
        // the flags are 0x2, and the dates are neither recomputed nor reapplied.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null entity the three dates stay 0, and 0 is the value that reaches the
                // formatter.
                if (checkoutDetail != null) {
                    detailRentEndDate = checkoutDetail.rent_end_date;
                    detailExpectCheckoutDate = checkoutDetail.expect_checkout_date;
                    detailContractEndDate = checkoutDetail.contract_end_date;
                }


                // Each long field is passed to DateUtil.formatSecondsAsDate. Note the rows are
                // filled in a different order than these lines.
                rentEndDateText = DateUtil.formatSecondsAsDate(detailRentEndDate);
                expectCheckoutDateText = DateUtil.formatSecondsAsDate(detailExpectCheckoutDate);
                contractEndDateText = DateUtil.formatSecondsAsDate(detailContractEndDate);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is the listener bit plus full invalidation. The button gets the listener
            // directly with no wrapper, and the included binding gets the same instance, null
            // included.
            this.button.setOnClickListener(clickListener);
            this.surrenderFeesBinding.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The child receives the same entity, null included.
            this.surrenderFeesBinding.setDetail(checkoutDetail);
            this.firstItem.setRightText(rentEndDateText);
            // The rows map as follows: the first row shows the rent end date, the second the
            // contract end date and the third the expected checkout date.
            this.secondItem.setRightText(contractEndDateText);
            this.thirdItem.setRightText(expectCheckoutDateText);
        }
        // Runs after the setters above, so the child applies the values it was just given within
        // this same pass.
        executeBindingsOn(surrenderFeesBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the included fee layout has dirty state.
        if (surrenderFeesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both the 0x5 and 0x6 masks, so the next pass recomputes the dates and
            // reapplies the listeners.
            mDirtyFlags = 0x4L;
        }
        surrenderFeesBinding.invalidateAll();
        requestRebind();
    }
}
