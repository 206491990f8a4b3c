/*
 * Shows the overdue fee of a CheckoutDetailEntity as a formatted total in the dialog's text view.
 * setCheckoutDetail, reached directly or through setVariable with id 5, stores the entity, sets
 * dirty bit 0x1 and queues a rebind. executeBindings takes and clears the flags under the lock,
 * reads overdue_fee when the entity is present and writes the formatted string. The list and
 * confirm button are only exposed to callers, not bound here.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity;
import com.jinxuan.rentcustomer.R;

public class DialogOverdueDetailBindingImpl extends DialogOverdueDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        // Slot 2 is absent from this map because the total text view is reached without an id; the
        // array size 4 in the constructor covers slots 0 to 3.
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView2;

    public DialogOverdueDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogOverdueDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (Button) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidateAll bit, which also passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
    public void setCheckoutDetail(CheckoutDetailEntity CheckoutDetail) {
        this.mCheckoutDetail = CheckoutDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setCheckoutDetail((CheckoutDetailEntity) variable);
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
            mDirtyFlags = 0;
        }
        // The field is copied to a local once, so the whole pass works on one entity even if
        // setCheckoutDetail runs meanwhile.
        CheckoutDetailEntity checkoutDetail = mCheckoutDetail;
        String checkoutDetailOverdueFee = null;
        String stringFormatCheckoutDetailOverdueFee = null;

        // Either the entity bit or the invalidateAll bit triggers the recompute, so the first pass
        // after construction formats the text even with no entity set.
        if ((dirtyFlags & 0x3L) != 0) {

                if (checkoutDetail != null) {
                    // read checkoutDetail.overdue_fee
                    checkoutDetailOverdueFee = checkoutDetail.overdue_fee;
                }

                // read String.format("合计：%s元", checkoutDetail.overdue_fee)
                stringFormatCheckoutDetailOverdueFee = String.format("合计：%s元", checkoutDetailOverdueFee);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, stringFormatCheckoutDetailOverdueFee);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkoutDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
