/*
 * Binds one contract list entity to a row. setContract, called directly or through setVariable
 * with id 5, stores the entity and schedules a pass. executeBindings reads pattern, time section,
 * status and address, and asks two static helpers on the entity class about the status. The
 * pending answer switches between an action block with a pending hint and a time section. The
 * surrendered answer decides whether the status view is checked.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractListEntity;
import com.jinxuan.rentcustomer.R;

public class ItemHouseOwnerContractBindingImpl extends ItemHouseOwnerContractBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views with no binding expression are found by id and put at the slot given for each.
     */
    private static final SparseIntArray viewIdArray = new SparseIntArray();
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout layoutActions;

    static {
        // These ids fill slots 7 to 10, after the root at 0 and the tagged views at 1 to 6.
        viewIdArray.put(R.id.left_guideline, 7);
        viewIdArray.put(R.id.right_guideline, 8);
        viewIdArray.put(R.id.tv_total_amount, 9);
        viewIdArray.put(R.id.bt_sign, 10);
    }

    public ItemHouseOwnerContractBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, six tagged views and four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdArray));
    }
    private ItemHouseOwnerContractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts read fixed slots, which must match both the id table and the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.dalmevio.mlw.rentcustomer.ui.view.CheckableTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The action layout is kept private because only its visibility is bound.
        this.layoutActions = (android.widget.LinearLayout) bindings[6];
        this.layoutActions.setTag(null);
        this.tvTimeSection.setTag(null);
        this.tvPendingHint.setTag(null);
        this.ctvStatus.setTag(null);
        this.tvPattern.setTag(null);
        this.tvAddress.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass fill every view from the entity, null at first.
        invalidateAll();
    }

    @Override
    public void setContract(@Nullable com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractListEntity Contract){
        this.contractEntity = Contract;
        synchronized(this) {
            // Bit 0x1 marks the contract changed; 0x2 is the full rebind from invalidateAll().
            dirtyFlags |= 0x1L;
        }
        // Id 5 matches setVariable, so observers of the variable are told.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted; a value of another type fails the cast.
        if (5 == variableId) {
            setContract((com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractListEntity) variable);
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
        // Copying and clearing under the lock makes a setContract call during this pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HouseOwnerContractListEntity contractEntity = this.contractEntity;
        int layoutActionsVisibility = 0;
        java.lang.String contractEntityStatus = null;
        java.lang.String contractEntityPattern = null;
        boolean contractEntityIsPending = false;
        java.lang.String contractEntityTimeSection = null;
        boolean ctvStatusCheckedBooleanFalseBooleanTrue = false;
        int tvTimeSectionVisibility = 0;
        java.lang.String contractEntityAddress = null;
        boolean contractEntityIsHaveSurrendered = false;
        int tvPendingHintVisibility = 0;

        // Mask 0x3 covers a new contract or a full rebind, and both recompute every value.
        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null entity the four strings stay null, and the two status helpers
                    // are still called, with a null status.
                    if (contractEntity != null) {
                        // read contractEntity.pattern
                        contractEntityPattern = contractEntity.pattern;
                        // read contractEntity.timeSection
                        contractEntityTimeSection = contractEntity.time_section;
                        // read contractEntity.status
                        contractEntityStatus = contractEntity.status;
                        // read contractEntity.address
                        contractEntityAddress = contractEntity.address;
                    }
            // read HouseOwnerContractListEntity.isPending(contractEntity.status)
            contractEntityIsPending = HouseOwnerContractListEntity.isPending(contractEntityStatus);
            // read HouseOwnerContractListEntity.isHaveSurrendered(contractEntity.status)
            contractEntityIsHaveSurrendered = HouseOwnerContractListEntity.isHaveSurrendered(contractEntityStatus);
                    // Pending gives actions VISIBLE, time section GONE, hint VISIBLE; not pending
                    // gives actions GONE, time section VISIBLE, hint GONE, so exactly one of time
                    // section and action block shows.
                    if((dirtyFlags & 0x3L) != 0) {
                        if(contractEntityIsPending) {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // isPending ? View.VISIBLE : View.GONE
                    layoutActionsVisibility = contractEntityIsPending ? View.VISIBLE : View.GONE;
                    // isPending ? View.GONE : View.VISIBLE
                    tvTimeSectionVisibility = contractEntityIsPending ? View.GONE : View.VISIBLE;
                    // isPending ? View.VISIBLE : View.GONE
                    tvPendingHintVisibility = contractEntityIsPending ? View.VISIBLE : View.GONE;

                // read !isHaveSurrendered(contractEntity.status)
                ctvStatusCheckedBooleanFalseBooleanTrue = !contractEntityIsHaveSurrendered;
        }
        // Written in the same pass as computed; the status view is checked when isHaveSurrendered
        // returns false and unchecked when it returns true.
        if ((dirtyFlags & 0x3L) != 0) {

            // isPending ? View.VISIBLE : View.GONE
            this.layoutActions.setVisibility(layoutActionsVisibility);
            // contractEntity.timeSection
            TextViewBindingAdapter.setText(this.tvTimeSection, contractEntityTimeSection);
            // isPending ? View.GONE : View.VISIBLE
            this.tvTimeSection.setVisibility(tvTimeSectionVisibility);
            // isPending ? View.VISIBLE : View.GONE
            this.tvPendingHint.setVisibility(tvPendingHintVisibility);
            // contractEntity.status
            TextViewBindingAdapter.setText(this.ctvStatus, contractEntityStatus);
            // !isHaveSurrendered(contractEntity.status)
            this.ctvStatus.setChecked(ctvStatusCheckedBooleanFalseBooleanTrue);
            // contractEntity.pattern
            TextViewBindingAdapter.setText(this.tvPattern, contractEntityPattern);
            // contractEntity.address
            TextViewBindingAdapter.setText(this.tvAddress, contractEntityAddress);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning bit 0x2 replaces any pending contract bit; mask 0x3 rebuilds everything
            // either way.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
