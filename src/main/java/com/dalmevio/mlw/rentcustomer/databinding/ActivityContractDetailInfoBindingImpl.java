/*
 * Binds the contract-detail layout's view tree to typed view references without binding any data.
 * The static table gives each of 24 view ids a slot. The public constructor walks the root once
 * through mapBindings, and the private constructor hands the resulting array to the parent in that
 * constructor's parameter order. No variable is accepted, so the only state is the dirty-flag
 * word, which invalidateAll raises and executeBindings clears. As a result, hasPendingBindings
 * reports true from construction until the first executeBindings run.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import com.jinxuan.rentcustomer.R;

public class ActivityContractDetailInfoBindingImpl extends ActivityContractDetailInfoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the 24 entries occupy slots 1 to 24. Changing a slot here means changing the matching cast
     * index in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // The layout has no include tags, so mapBindings gets no included-layout table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbv_title_bar, 1);
        sViewsWithIds.put(R.id.ll_container, 2);
        sViewsWithIds.put(R.id.dpv_banner, 3);
        sViewsWithIds.put(R.id.biv_house_address, 4);
        sViewsWithIds.put(R.id.biv_room_number, 5);
        sViewsWithIds.put(R.id.biv_rental, 6);
        sViewsWithIds.put(R.id.biv_payment_methods, 7);
        sViewsWithIds.put(R.id.biv_lease_date, 8);
        sViewsWithIds.put(R.id.biv_end_date, 9);
        sViewsWithIds.put(R.id.biv_deposit, 10);
        sViewsWithIds.put(R.id.biv_booking_contract, 11);
        sViewsWithIds.put(R.id.biv_property_handover, 12);
        sViewsWithIds.put(R.id.biv_expense_bill, 13);
        sViewsWithIds.put(R.id.biv_name, 14);
        sViewsWithIds.put(R.id.biv_id_number, 15);
        sViewsWithIds.put(R.id.miv_activity, 16);
        sViewsWithIds.put(R.id.miv_bind_weixin, 17);
        sViewsWithIds.put(R.id.miv_return_money_record, 18);
        sViewsWithIds.put(R.id.ll_btn_layout, 19);
        sViewsWithIds.put(R.id.ll_count_down, 20);
        sViewsWithIds.put(R.id.tv_count_down_hint, 21);
        sViewsWithIds.put(R.id.tv_remaining_time, 22);
        sViewsWithIds.put(R.id.btn_left, 23);
        sViewsWithIds.put(R.id.btn_right, 24);
    }

    public ActivityContractDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 is the array length: the root at slot 0 plus the 24 mapped ids. It must cover the
        // highest slot, btn_right at 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityContractDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // slot 11 (biv_booking_contract) comes first and the title bar at slot 1 comes near the
        // end. localFieldCount is 0 because nothing observable is tracked.
        super(bindingComponent, root, 0
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[11]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[10]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[9]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[13]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[4]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[15]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[8]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[14]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[7]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[12]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[6]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[5]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[23]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[24]
                , (com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.DetailPhotoView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[20]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[16]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[17]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[18]
                , (com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView) bindings[1]
                , (android.widget.TextView) bindings[21]
                , (com.dalmevio.mlw.rentcustomer.ui.view.CountDownTextView) bindings[22]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root view; setRootTag then attaches this binding to root so
        // the binding can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules a rebind. This replaces the all-ones field
        // initializer value, which is in place by the time the constructor body runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so every call returns false, telling the caller this layout
        // did not take the variable.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, under the same lock invalidateAll takes; there are no expressions
        // to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, since invalidateAll leaves bit
        // 0x1 set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
