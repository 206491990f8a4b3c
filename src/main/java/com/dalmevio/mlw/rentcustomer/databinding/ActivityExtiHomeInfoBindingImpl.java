/*
 * Fills a detail layout from an ExitHomeInfoEntity and wires one click handler into the submit
 * button, the tool bar and an included fees layout. The constructor maps eighteen slots, including
 * the included LayoutSurrenderFeesBinding at slot 15 inside the container at slot 4. It registers
 * that child with setContainedBinding and marks everything dirty. The setters set bits 0x1 or 0x2.
 * executeBindings reads the flags once, works out the text and visibility values for whichever of
 * entity (mask 0x5) or handler (mask 0x6) changed, applies them, then runs the child's pending
 * work. invalidateAll and hasPendingBindings also forward to the child, so the parent and child
 * are refreshed and polled together.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityExtiHomeInfoBindingImpl extends ActivityExtiHomeInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Slot 4 is the container that holds the include; the included layout's root is placed at
        // slot 15 and bound with R.layout.layout_surrender_fees.
        sIncludes.setIncludes(4, 
            new String[] {"layout_surrender_fees"},
            new int[] {15},
            new int[] {R.layout.layout_surrender_fees});
        sViewsWithIds = new SparseIntArray();
        // These two text views have no expressions and are looked up by id at slots 16 and 17.
        sViewsWithIds.put(R.id.tv_receive_payment_tx, 16);
        sViewsWithIds.put(R.id.tv_settlement_amount, 17);
    }
    
    // views
    private final com.dalmevio.mlw.rentcustomer.databinding.LayoutSurrenderFeesBinding mboundView4;
    private final LinearLayout mboundView4container;
    private OnClickListenerImpl mClickHandlerAndroidViewViewOnClickListener;

    public ActivityExtiHomeInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 
mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityExtiHomeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[14]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[7]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[12]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[10]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[9]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[8]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[5]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[6]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.submitButton.setTag(null);
        this.scrollContainer.setTag(null);
        this.feesContainer.setTag(null);
        this.mboundView4container = (LinearLayout) bindings[4];
        this.mboundView4container.setTag(null);
        this.mboundView4 = (com.dalmevio.mlw.rentcustomer.databinding.LayoutSurrenderFeesBinding) bindings[15];
        // Links the included binding to this one as its container; the executeBindingsOn call at
        // the end of each pass drives the child.
        setContainedBinding(this.mboundView4);
        this.cardTypeItem.setTag(null);
        this.checkOutTimeItem.setTag(null);
        this.applicationTimeItem.setTag(null);
        this.addressItem.setTag(null);
        this.cardNumberItem.setTag(null);
        this.clientNameItem.setTag(null);
        this.clientTelItem.setTag(null);
        this.expectCheckoutDateItem.setTag(null);
        this.contentLayout.setTag(null);
        this.toolBar.setTag(null);
        this.settlementHintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, because the pass hands it the same entity and handler.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child also counts as pending for this binding.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setEntity(com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 together with the full-rebind bit 0x4 forms mask 0x5, so either a new entity
            // or a full rebind recomputes every entity-derived value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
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
        if (5 == variableId) {
            setEntity((com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity) variable);
        }
        else if (15 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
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
        com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity entity = mEntity;
        java.lang.String entityAddress = null;
        java.lang.String entityCheckOutTime = null;
        boolean entityShowFees = false;
        java.lang.String entityCardType = null;
        java.lang.String entityExpectCheckoutDate = null;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.String toolBarResourcesGetStringCallHousekeeper = null;
        android.view.View.OnClickListener clickHandlerAndroidViewViewOnClickListener = null;
        java.lang.String entityCardNumber = null;
        java.lang.String entityApplicationTime = null;
        java.lang.String entityClientName = null;
        java.lang.String entityClientTel = null;
        boolean entityIsNull = false;
        int feesVisibility = 0;
        int scrollVisibility = 0;
        int settlementHintVisibility = 0;

        // This runs when the entity changed or on a full rebind; with a null entity every string
        // stays null and showFees stays false, so the rows receive null text.
        if ((dirtyFlags & 0x5L) != 0) {
            if (entity != null) {
                entityShowFees = entity.showFees();
                entityClientName = entity.client_name;
                entityExpectCheckoutDate = entity.expect_checkout_date;
                entityCardNumber = entity.card_number;
                entityCardType = entity.card_type;
                entityClientTel = entity.client_tel;
                entityApplicationTime = entity.application_time;
                entityCheckOutTime = entity.check_out_time;
                entityAddress = entity.address;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(entityShowFees) {
                        // Bits from 0x8 upward are added only to this local copy to record which
                        // branch a derived value took; they never reach mDirtyFlags.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(entityShowFees) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // entityIsNull decides the empty state: when it is true the scroll container and
            // settlement hint are hidden and the tool bar's right text is cleared.
            entityIsNull = entity == null;
            if((dirtyFlags & 0x5L) != 0) {
                if(entityIsNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            // The fees container and the included fees root share this value: VISIBLE when
            // showFees() is true and GONE otherwise.
            feesVisibility = ((entityShowFees) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            scrollVisibility = ((entityIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if(entityIsNull) {
                toolBarResourcesGetStringCallHousekeeper = null;
            }
            else {
                // The right text is loaded only when an entity exists, so the tool-bar action
                // appears together with the data.
                toolBarResourcesGetStringCallHousekeeper = toolBar.getResources().getString(R.string.call_housekeeper);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (clickHandler != null) {
                if (mClickHandlerAndroidViewViewOnClickListener == null) { 
                    mClickHandlerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                mClickHandlerAndroidViewViewOnClickListener.setValue(clickHandler);
                clickHandlerAndroidViewViewOnClickListener = mClickHandlerAndroidViewViewOnClickListener;
            }
        }
        // the settlement hint is hidden while fees are shown
        int settlementHintFeesVisibility = (((dirtyFlags & 0x200L) != 0 && entityShowFees) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        if ((dirtyFlags & 0x5L) != 0) {
            // A null entity overrides that value; for example, a null entity gives GONE, an entity
            // with fees gives GONE and an entity without fees gives VISIBLE.
            settlementHintVisibility = ((entityIsNull) ? (android.view.View.GONE) : (settlementHintFeesVisibility));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The submit button gets the wrapper, and a null wrapper clears it; the child layout
            // and the tool bar get the raw handler, so one handler may receive clicks from all
            // three.
            this.submitButton.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.mboundView4.setClickListener(clickHandler);
            this.toolBar.setOnRightClick(clickHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.scrollContainer.setVisibility(scrollVisibility);
            this.feesContainer.setVisibility(feesVisibility);
            this.mboundView4.getRoot().setVisibility(feesVisibility);
            // The same entity, possibly null, is passed on to the included fees layout.
            this.mboundView4.setExitHomeInfo(entity);
            this.cardTypeItem.setRightText(entityCardType);
            this.checkOutTimeItem.setRightText(entityCheckOutTime);
            this.applicationTimeItem.setRightText(entityApplicationTime);
            this.addressItem.setRightText(entityAddress);
            this.cardNumberItem.setRightText(entityCardNumber);
            this.clientNameItem.setRightText(entityClientName);
            this.clientTelItem.setRightText(entityClientTel);
            this.expectCheckoutDateItem.setRightText(entityExpectCheckoutDate);
            this.toolBar.setRightText(toolBarResourcesGetStringCallHousekeeper);
            this.settlementHintView.setVisibility(settlementHintVisibility);
        }
        // This runs on every pass, so the child's own pending changes are applied even when
        // nothing in this binding was dirty.
        executeBindingsOn(mboundView4);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns this for a non-null target and null otherwise; the caller ignores the result
            // and checks for null itself.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
                // Forwards to the last handler stored; the wrapper lets submitButton keep one
                // listener object across handler changes.
                this.value.onClick(view);
        }
    }
    // dirty flag: 0x1 entity changed, 0x2 click handler changed, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
