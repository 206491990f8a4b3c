/*
 * Shows a contract detail entity and wires one click listener. setDetailEntity and setClickHandler
 * each store their value, set their own dirty bit and schedule a pass. executeBindings takes a
 * snapshot of the bits and acts on two groups: it copies seven string fields of the entity into
 * the right-hand text of seven item views, and it sets the listener on the submit button and the
 * contract item. The shared dirty flags are read and written only under synchronized(this).
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class ActivityHouseOwnerConractDetailBindingImpl extends ActivityHouseOwnerConractDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Only the tool bar and the scroll view are located by id, at slots 10 and 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbv, 10);
        sViewsWithIds.put(R.id.sv, 11);
    }
    // 0x1: detail entity changed, 0x2: click handler changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;
    /**
     * Each of the seven item views below shows one entity field on the right. Slot 6 has no field
     * here because that item view is the superclass's mItemViewContract.
     */
    private final ConstraintLayout mboundView0;
    private final MlwItemView mboundView1;
    private final MlwItemView mboundView2;
    private final MlwItemView mboundView3;
    private final MlwItemView mboundView4;
    private final MlwItemView mboundView5;
    private final MlwItemView mboundView7;
    private final MlwItemView mboundView8;

    public ActivityHouseOwnerConractDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots, numbered 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHouseOwnerConractDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no local observable fields. Slot 9 is the submit button and slot 6 is the
        // contract item.
        super(bindingComponent, root, 0
        , (MlwButton) bindings[9]
        , (MlwItemView) bindings[6]
        , (ScrollView) bindings[11]
        , (ToolBarView) bindings[10]
        );
        this.mButtonSubmit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MlwItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MlwItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MlwItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MlwItemView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MlwItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (MlwItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (MlwItemView) bindings[8];
        this.mboundView8.setTag(null);
        this.mItemViewContract.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, and it passes both masks used in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
    public void setDetailEntity(HouseOwnerContractDetailEntity DetailEntity) {
        // A null entity is accepted; the next pass then writes null into all seven right-hand
        // texts.
        this.mDetailEntity = DetailEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports under id 5, the id that setVariable routes to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 5 and 15 match the ids the two setters report, so setting through setVariable
        // behaves like calling the typed setter. A value of the wrong type fails at the cast.
        if (5 == variableId) {
            setDetailEntity((HouseOwnerContractDetailEntity) variable);
        }
        else if (15 == variableId) {
            setClickHandler((View.OnClickListener) variable);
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
        // Takes a snapshot of the flags and clears them under the lock, so a setter called
        // mid-pass marks the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseOwnerContractDetailEntity detailEntity = mDetailEntity;
        View.OnClickListener clickHandler = mClickHandler;
        String detailEntityAgentEnd = null;
        String detailEntityUsername = null;
        String detailEntityRent = null;
        String detailEntityAgentStart = null;
        String detailEntityCardNumber = null;
        String detailEntityAddress = null;
        String detailEntityPaymentMethod = null;

        // 0x5 is the entity bit 0x1 plus the full bit 0x4. The fields are read only when the
        // entity changed or everything was invalidated, and they stay null when the entity is
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (detailEntity != null) {
                detailEntityAgentEnd = detailEntity.agent_end;
                detailEntityPaymentMethod = detailEntity.payment_method;
                detailEntityAddress = detailEntity.address;
                detailEntityCardNumber = detailEntity.card_number;
                detailEntityAgentStart = detailEntity.agent_start;
                detailEntityRent = detailEntity.rent;
                detailEntityUsername = detailEntity.username;
            }
        }
        // 0x6 is the click bit 0x2 plus 0x4. For example, after only setDetailEntity the flags are
        // 0x1, and 0x1 & 0x6 is 0, so the listeners are left alone while the texts are rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mButtonSubmit.setOnClickListener(clickHandler);
            this.mItemViewContract.setOnClickListener(clickHandler);
        }
        // This uses the same mask as the read above, so each text gets exactly the value just
        // read, or null when the entity is null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setRightText(detailEntityAddress);
            this.mboundView2.setRightText(detailEntityRent);
            this.mboundView3.setRightText(detailEntityPaymentMethod);
            this.mboundView4.setRightText(detailEntityAgentStart);
            this.mboundView5.setRightText(detailEntityAgentEnd);
            this.mboundView7.setRightText(detailEntityUsername);
            this.mboundView8.setRightText(detailEntityCardNumber);
        }
    }
}
