/*
 * Shows a BankCardBean in a card row. setBankCard stores the bean and sets dirty bit 0x1, and the
 * later executeBindings pass writes the bank name and a processed card number into the two
 * TextViews. The name and number views have no ids here; mapBindings finds them as tagged views at
 * slots 1 and 2, while the container and icon come from the id map. mDirtyFlags is the shared
 * state: setters OR bits into it under the lock, and executeBindings copies and clears it under
 * the same lock and then works from the copy.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalmevio.mlw.rentcustomer.model.BankCardBean;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

public class BankCardItemBindingImpl extends BankCardItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These take slots 3 and 4; slots 1 and 2 are left for the two text views that mapBindings
        // finds by their binding tags.
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.iv_bank_icon, 4);
    }
    // views
    private final ConstraintLayout mboundView0;

    public BankCardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BankCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBankName.setTag(null);
        this.tvBankNo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. Because executeBindings tests 0x3, this bit
                // alone makes both text views update, even before any card is set.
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
    public void setBankCard(BankCardBean BankCard) {
        this.mBankCard = BankCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 10 is the same id that setVariable matches, so setVariable(10, bean) and setBankCard
        // reach the same state.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setBankCard((BankCardBean) variable);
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
        // Reads the field once, so the whole pass uses a single bean.
        BankCardBean bankCard = mBankCard;
        String bankCardBankName = null;
        String bankCardFormatCardNumberbankCardBankCardNoBankCard = null;
        String bankCardBankCardNo = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean both strings stay null. The null number still goes through
                // maskLastFour and then formatCardNumber, and the name view is set to null.
                if (bankCard != null) {
                    // read bankCard.bank_name
                    bankCardBankName = bankCard.getBank_name();
                    // read bankCard.bank_card_no
                    bankCardBankCardNo = bankCard.getBank_card_no();
                }

                // read StringUtil.formatCardNumber(StringUtil.maskLastFour(bankCard.bank_card_no))
                bankCardFormatCardNumberbankCardBankCardNoBankCard = StringUtil.formatCardNumber(StringUtil.maskLastFour(bankCardBankCardNo));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setBankCard leaves dirtyFlags at 0x1, and 0x1 & 0x3 is non-zero, so both
            // views are rewritten; with no pending bits the pass touches nothing.
            TextViewBindingAdapter.setText(this.tvBankName, bankCardBankName);
            TextViewBindingAdapter.setText(this.tvBankNo, bankCardFormatCardNumberbankCardBankCardNoBankCard);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankCard
        flag 1 (0x2L): null
    flag mapping end*/
}
