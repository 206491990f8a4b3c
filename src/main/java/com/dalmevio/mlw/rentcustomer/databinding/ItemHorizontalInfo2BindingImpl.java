/*
 * Binds a left and a right text to two text views. Each setter stores its text, raises its own
 * dirty bit and schedules a pass, and setVariable routes id 11 to the left text and id 17 to the
 * right. executeBindings tests each view's bit separately, so only the changed text is rewritten
 * unless a full rebind was requested.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemHorizontalInfo2BindingImpl extends ItemHorizontalInfo2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Both text views carry binding tags, so no id table is needed.
     */
    @Nullable
    private static final SparseIntArray viewIdArray = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemHorizontalInfo2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdArray));
    }
    private ItemHorizontalInfo2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the tags left by the layout frees the views' tags for other code.
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass write both views, each null at first.
        invalidateAll();
    }

    @Override
    public void setLeftText(@Nullable CharSequence leftText){
        this.leftText = leftText;
        synchronized(this) {
            // Bit 0x1 is the left text, 0x2 the right text, and 0x4 the full rebind from invalidateAll().
            dirtyFlags |= 0x1L;
        }
        // Id 11 matches the left-text branch of setVariable.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setRightText(@Nullable CharSequence rightText){
        this.rightText = rightText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Id 17 matches the right-text branch of setVariable.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 11 and 17 are the only accepted ones; any other id returns false.
        if (11 == variableId) {
            setLeftText((CharSequence) variable);
        }
        else if (17 == variableId) {
            setRightText((CharSequence) variable);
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
        // Copying and clearing under the lock means a setter called during this pass triggers
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence leftText = this.leftText;
        java.lang.CharSequence rightText = this.rightText;
        // Mask 0x5 is the left bit plus the full-rebind bit; after setLeftText alone the flags are
        // 0x1, so 0x1 & 0x5 is nonzero and tvLeft is written.
        if ((dirtyFlags & 0x5L) != 0) {

            // leftText
            TextViewBindingAdapter.setText(this.tvLeft, leftText);
        }
        // Mask 0x6 is the right bit plus the full-rebind bit; with flags 0x1 this gives 0, so
        // tvRight is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            // rightText
            TextViewBindingAdapter.setText(this.tvRight, rightText);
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
            // invalidateAll() uses 0x4 here because 0x1 and 0x2 belong to the two texts.
            dirtyFlags = 0x4L;
        }
        // Schedules the pass that writes both views.
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
