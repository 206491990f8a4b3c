/*
 * Binds the header layout, finding five views by binding tag and five more by id.
 * setClickListener, called directly or through setVariable with id 15, stores the listener and
 * schedules a pass. executeBindings attaches that one listener to the profile, settings, orders,
 * bill and user areas. The avatar, name text and tip text are located only so callers can set them
 * directly.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ItemHeaderMyBindingImpl extends ItemHeaderMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views with no binding expression are located by id and placed at the slot given for each.
     */
    private static final SparseIntArray viewIdArray = new SparseIntArray();
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        // These ids fill slots 6 to 10, after the root at 0 and the tagged views at 1 to 5.
        viewIdArray.put(R.id.iv_avatar, 6);
        viewIdArray.put(R.id.tv_user_name, 7);
        viewIdArray.put(R.id.iv_appointment, 8);
        viewIdArray.put(R.id.iv_pending_bill, 9);
        viewIdArray.put(R.id.tv_pending_bill_tip, 10);
    }

    public ItemHeaderMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, five tagged views and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdArray));
    }
    private ItemHeaderMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts read fixed slots, which must line up with the id table and with the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Tags are cleared on the five tagged views and the root only; the id-mapped views keep
        // theirs.
        this.layoutProfile.setTag(null);
        this.layoutSettings.setTag(null);
        this.layoutOrders.setTag(null);
        this.layoutBill.setTag(null);
        this.layoutUser.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with the full-rebind bit, so every clickable area gets the current
        // listener, null at first.
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener){
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener changed; 0x2 comes from invalidateAll().
            dirtyFlags |= 0x1L;
        }
        // Uses id 15, matching setVariable, so observers of the variable hear about the change.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false; a non-listener value fails the cast.
        if (15 == variableId) {
            setClickListener((View.OnClickListener) variable);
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
        // Copying and clearing under the lock keeps a listener set during this pass from being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // All five areas share one listener, so it must tell them apart by the clicked view; a
        // null listener detaches it from all five.
        if ((dirtyFlags & 0x3L) != 0) {

            // clickListener
            this.layoutProfile.setOnClickListener(clickListener);
            this.layoutSettings.setOnClickListener(clickListener);
            this.layoutOrders.setOnClickListener(clickListener);
            this.layoutBill.setOnClickListener(clickListener);
            this.layoutUser.setOnClickListener(clickListener);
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
            // Bit 0x2 alone is enough, as mask 0x3 reapplies the listener for either bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
