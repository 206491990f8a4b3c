/*
 * Binds a form layout. A 13-slot mapping pass fills eleven item rows and a button, and one click
 * listener is pushed to four of them: the party, extra and contact rows and the next button.
 * setClickListener sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags
 * under a lock and reapplies the listener when bit 0x1 or the full-refresh bit 0x2 is set. The
 * other rows are located by id and get no listener here.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.jinxuan.rentcustomer.R;

public class ActivitySignContractInformationBindingImpl extends ActivitySignContractInformationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eight rows are located by resource id into slots 5 to 12. Slots 1 to 4 (contact, extra,
        // party, next button) are the views that carry bindings, and slot 0 is the root.
        sViewsWithIds.put(R.id.biv_house_address, 5);
        sViewsWithIds.put(R.id.biv_room_number, 6);
        sViewsWithIds.put(R.id.biv_rental, 7);
        sViewsWithIds.put(R.id.biv_management_fee, 8);
        sViewsWithIds.put(R.id.biv_payment_methods, 9);
        sViewsWithIds.put(R.id.biv_lease_date, 10);
        sViewsWithIds.put(R.id.biv_end_date, 11);
        sViewsWithIds.put(R.id.miv_activity, 12);
    }
    private final LinearLayout mboundView0;

    public ActivitySignContractInformationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySignContractInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so bindings[11] becomes endDateItem and
        // bindings[1] becomes contactItem.
        super(bindingComponent, root, 0
            , (MlwItemView) bindings[11]
            , (MlwItemView) bindings[3]
            , (MlwItemView) bindings[5]
            , (MlwItemView) bindings[10]
            , (MlwItemView) bindings[8]
            , (MlwItemView) bindings[2]
            , (MlwItemView) bindings[9]
            , (MlwItemView) bindings[7]
            , (MlwItemView) bindings[6]
            , (MlwButton) bindings[4]
            , (MlwItemView) bindings[12]
            , (MlwItemView) bindings[1]
            );
        // Tags are cleared only on the four views that carry bindings and on the root.
        this.partyItem.setTag(null);
        this.extraItem.setTag(null);
        this.nextButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contactItem.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x2 is the full-refresh bit. It falls inside the 0x3 mask, so the listener is
            // reapplied on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is accepted; any other id returns false without changes.
        if (15 == variableId) {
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
        // Taking and clearing the flags under the lock means a concurrent setClickListener sets a
        // new bit rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 covers the listener bit and the full-refresh bit. Example: right after
        // construction the flags are 0x2, so the current listener (null until set) is applied to
        // all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.partyItem.setOnClickListener(clickListener);
            this.extraItem.setOnClickListener(clickListener);
            this.nextButton.setOnClickListener(clickListener);
            this.contactItem.setOnClickListener(clickListener);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
