/*
 * Data binding implementation for the about-app screen. The constructor maps the layout's views
 * into an eight-slot array, hands them to the base class and marks everything dirty.
 * setClickListener, or setVariable(15, ...), stores the listener and sets a dirty bit.
 * executeBindings then reads and clears the bits under the lock and reapplies the listener to the
 * bound item views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityAboutAppBindingImpl extends ActivityAboutAppBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag; the values are their slots in
        // the bindings array (toolbar 6, version item 7).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbv_title_bar, 6);
        sViewsWithIds.put(R.id.miv_version, 7);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityAboutAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array: slots 0 to 5 come from tagged views, and slots 6
        // and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAboutAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: itemOne is slot 5, itemThree slot 1, itemSix slot
        // 2, itemFive slot 7 and the toolbar slot 6.
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[5]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[4]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[1]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[3]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[7]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of the views found by tag; itemFive and toolBar came from the id table
        // and keep their tags.
        this.mboundView0.setTag(null);
        this.itemOne.setTag(null);
        this.itemTwo.setTag(null);
        this.itemThree.setTag(null);
        this.itemFour.setTag(null);
        this.itemSix.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first executeBindings applies the listener, which may
        // still be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the everything-changed flag and covers any
                // pending single-field bit.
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
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Setting bit 0x1 under the lock pairs with executeBindings, which reads and clears
            // the flags under the same lock, so a change made in between is kept for the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the id that the flag mapping ties to clickListener; any other id returns false,
        // telling the caller it was not handled.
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
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x3 combines the listener bit and the full-rebind bit. For example, after construction
        // the flags are 0x2, 0x2 & 0x3 is nonzero, and the listener is applied. itemFive is not
        // given the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemOne.setOnClickListener(clickListener);
            this.itemTwo.setOnClickListener(clickListener);
            this.itemThree.setOnClickListener(clickListener);
            this.itemFour.setOnClickListener(clickListener);
            this.itemSix.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
