/*
 * Binds one overdue-cost record to a row of four text views inside a LinearLayout. setOverdueCost,
 * or setVariable with id 5, stores the record, sets bit 0x1 in mDirtyFlags and asks for a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the flags under the
 * object's lock. When either bit was set, it copies the confirm date, finance date, overdue day
 * count and payment cycle description into the text views. The constructor maps the views and
 * clears their tags before its closing invalidateAll call schedules the first fill.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity;

public class OverdueDetailItemBindingImpl extends OverdueDetailItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public OverdueDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 5 slots: the root LinearLayout at 0 and the four text views at 1 to 4.
        // With no included layouts and no id map, the views are found only through their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OverdueDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable field is tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were only needed to locate the views, so they are cleared once each view is
        // held.
        this.firstText.setTag(null);
        this.fourthText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone already forces every text to be
                // rewritten, because the 0x3 mask in executeBindings covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change has been recorded but not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOverdueCost(CheckoutDetailEntity.OverdueCostBean OverdueCost) {
        // The field is stored before the flag is set, so any rebind that sees the flag also reads
        // the new record.
        this.mOverdueCost = OverdueCost;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 5, the same id that setVariable routes here.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 is the only one handled. Any other id returns false, so the caller can tell the
        // variable was not taken.
        if (5 == variableId) {
            setOverdueCost((CheckoutDetailEntity.OverdueCostBean) variable);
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
            // Snapshot and clear happen under one lock. A setter that runs after this point sets a
            // fresh bit and gets its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String overdueCostPaymentCircleDesc = null;
        // The field is read once into a local, so all four texts come from the same record.
        com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity.OverdueCostBean overdueCost = mOverdueCost;
        java.lang.String overdueCostFinanceDate = null;
        java.lang.String overdueCostConfirmDate = null;
        java.lang.String overdueCostOverdueDayJavaLangString = null;
        int overdueCostOverdueDay = 0;

        // A new record (0x1) or a full invalidation (0x2) recomputes the texts. The day count is
        // turned into text by string concatenation, so overdue_day 12 becomes "12".
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null record the three strings stay null and the day count stays 0. The
                // first, second and fourth views then get null text, while the third shows "0".
                if (overdueCost != null) {
                    // read overdueCost.finance_date
                    overdueCostFinanceDate = overdueCost.finance_date;
                    // read overdueCost.overdue_day
                    overdueCostOverdueDay = overdueCost.overdue_day;
                    // read overdueCost.payment_circle_desc
                    overdueCostPaymentCircleDesc = overdueCost.payment_circle_desc;
                    // read overdueCost.confirm_date
                    overdueCostConfirmDate = overdueCost.confirm_date;
                }


                // read (overdueCost.overdue_day) + ("")
                overdueCostOverdueDayJavaLangString = (overdueCostOverdueDay) + ("");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, overdueCostConfirmDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, overdueCostFinanceDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, overdueCostOverdueDayJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, overdueCostPaymentCircleDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): overdueCost
        flag 1 (0x2L): null
    flag mapping end*/
}
