/*
 * Binds a fixed view tree to typed fields: a toolbar, four item rows, a phone tip, an
 * identification hint, an ID card view and a confirm button. The layout has no variables or
 * expressions. The public constructor maps the inflated root once through mapBindings, and the
 * private one casts each array slot to its field type and then calls invalidateAll.
 * executeBindings only clears the dirty flag, so hasPendingBindings reports true only between an
 * invalidation and the next pass.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityMyRealNameCertificationBindingImpl extends ActivityMyRealNameCertificationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout, so
     * the ids run from 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbv, 1);
        sViewsWithIds.put(R.id.mtv_name, 2);
        sViewsWithIds.put(R.id.miv_card_type, 3);
        sViewsWithIds.put(R.id.miv_id_number, 4);
        sViewsWithIds.put(R.id.miv_phone, 5);
        sViewsWithIds.put(R.id.tv_phone_tip, 6);
        sViewsWithIds.put(R.id.identification_hint, 7);
        sViewsWithIds.put(R.id.identification_id_card, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;

    public ActivityMyRealNameCertificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 10 is the array length: the root at index 0 plus the nine mapped ids at 1
        // through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyRealNameCertificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing observable is tracked; each cast must match the slot
        // in sViewsWithIds, e.g. slot 9 (btn_confirm) becomes the MlwButton.
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.dalmevio.mlw.rentcustomer.ui.view.idcard.IdentificationIDCard) bindings[8]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[3]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[4]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[5]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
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
        // Nothing to bind, so the pass only marks the state clean, under the same lock
        // invalidateAll takes.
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
