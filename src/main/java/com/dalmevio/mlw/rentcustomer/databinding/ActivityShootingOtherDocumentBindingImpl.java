/*
 * Wires one click listener to a confirm button, the roots of two included card layouts and the
 * toolbar's right action. It also drives both included bindings along with its own.
 * setClickListener sets bit 0x4 and requests a rebind. executeBindings clears the flags under a
 * lock, applies the listener when bit 0x4 or the full-refresh bit 0x8 is set, then flushes both
 * child bindings. The constructor calls invalidateAll so the first pass sets every listener.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class ActivityShootingOtherDocumentBindingImpl extends ActivityShootingOtherDocumentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. Slot 2 (the inner ConstraintLayout) includes shoot_card_layout2 twice, and
        // those bindings land in slots 4 (front) and 5 (back).
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[]{"shoot_card_layout2", "shoot_card_layout2"},
                new int[]{4, 5},
                new int[]{R.layout.shoot_card_layout2, R.layout.shoot_card_layout2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hints_one, 6);
        sViewsWithIds.put(R.id.tv_hints_two, 7);
    }
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView2;

    public ActivityShootingOtherDocumentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityShootingOtherDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The confirm button (slot 3) and toolbar (slot 1) are found by tag, while the hint texts
        // come from ids in slots 6 and 7.
        super(bindingComponent, root, 2
            , (MlwButton) bindings[3]
            , (ShootCardLayout2Binding) bindings[4]
            , (ShootCardLayout2Binding) bindings[5]
            , (ToolBarView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.confirmButton.setTag(null);
        // Both card bindings are registered as children so hasPendingBindings and executeBindings
        // can drive them.
        setContainedBinding(frontCardLayout);
        setContainedBinding(backCardLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toolBar.setTag(null);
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
        if (frontCardLayout.hasPendingBindings()) {
            return true;
        }
        if (backCardLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit and lies inside the 0xc mask, so the listener is
            // reapplied on the next pass. Both children are invalidated as well.
            mDirtyFlags = 0x8L;
        }
        frontCardLayout.invalidateAll();
        backCardLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x4 marks the listener as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is accepted; anything else returns false without changes.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0xc is bit 0x4 (listener) plus 0x8 (full refresh). The same listener goes to all
        // four targets, so a handler must tell clicks apart by the View it receives. A null
        // listener clears all four.
        if ((dirtyFlags & 0xcL) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
            this.frontCardLayout.getRoot().setOnClickListener(clickListener);
            this.backCardLayout.getRoot().setOnClickListener(clickListener);
            this.toolBar.setOnRightClick(clickListener);
        }
        // Children are flushed on every pass, whether or not this binding had dirty bits.
        ViewDataBinding.executeBindingsOn(this.frontCardLayout);
        ViewDataBinding.executeBindingsOn(this.backCardLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
