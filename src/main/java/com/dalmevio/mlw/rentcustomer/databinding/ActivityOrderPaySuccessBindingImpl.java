/*
 * Maps the payment-success layout's views into the base class fields, and keeps only the
 * dirty-flag bookkeeping because the layout has no variables. The constructor runs mapBindings
 * over 9 slots, casts each slot, clears the root marker and calls invalidateAll. executeBindings
 * then just resets the flag, so hasPendingBindings is true only between an invalidation and the
 * next pass.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityOrderPaySuccessBindingImpl extends ActivityOrderPaySuccessBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 8; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.tbv_title_bar, 1);
        sViewsWithIds.put(R.id.miv_period, 2);
        sViewsWithIds.put(R.id.miv_amount, 3);
        sViewsWithIds.put(R.id.miv_date, 4);
        sViewsWithIds.put(R.id.miv_number, 5);
        sViewsWithIds.put(R.id.miv_home_address, 6);
        sViewsWithIds.put(R.id.btn_show_detail, 7);
        sViewsWithIds.put(R.id.btn_back, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;

    public ActivityOrderPaySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOrderPaySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order to fit the base constructor, e.g. slot 8 (btn_back) goes
        // first as backButton and slot 7 next as showDetailButton.
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[8]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[7]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[3]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[4]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[6]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[5]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are set; it replaces the initial -1 flags with 0x1 and requests
        // a pass.
        invalidateAll();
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
        // Nothing to bind, so clearing the flags is the whole pass.
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
