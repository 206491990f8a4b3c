/*
 * Binds the order cost-details layout. mapBindings fills a 20-slot array from tagged views, the id
 * table and one included item_horizontal_info layout. The private constructor hands those slots to
 * the parent and keeps the root and the nested binding. The one variable, the click listener,
 * flows from setVariable or setClickListener into mClickListener and a dirty bit, and
 * executeBindings later pushes it onto the two buttons and the item row. The nested binding is
 * invalidated, executed and checked for pending work together with this one.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import com.jinxuan.rentcustomer.R;

public class ActivityContractOrderCostDetailsBindingImpl extends ActivityContractOrderCostDetailsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding for the included item_horizontal_info layout at slot 5. This class forwards
     * invalidation, execution and pending checks to it.
     */
    private final com.dalmevio.mlw.rentcustomer.databinding.ItemHorizontalInfoBinding itemHorizontalInfo;

    static {
        // 20 slots: the root at 0, tagged views at 1 to 4, the include at 5 and the id-mapped
        // views at 6 to 19.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The view at slot 1 (llContainer) holds the include, and mapBindings places the include's
        // binding at slot 5.
        sIncludes.setIncludes(1
            , new String[] {"item_horizontal_info"}
            , new int[] {5}
            , new int[] {R.layout.item_horizontal_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbv_title_bar, 6);
        sViewsWithIds.put(R.id.ll_root, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_photo, 9);
        sViewsWithIds.put(R.id.tv_numbering, 10);
        sViewsWithIds.put(R.id.tv_date, 11);
        sViewsWithIds.put(R.id.tv_rent_deposit, 12);
        sViewsWithIds.put(R.id.tv_money_text, 13);
        sViewsWithIds.put(R.id.tv_front_money, 14);
        sViewsWithIds.put(R.id.ll_pay, 15);
        sViewsWithIds.put(R.id.ll_count_down, 16);
        sViewsWithIds.put(R.id.tv_count_down_hint, 17);
        sViewsWithIds.put(R.id.tv_remaining_time, 18);
        sViewsWithIds.put(R.id.tv_hints, 19);
    }

    public ActivityContractOrderCostDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 must match the IncludedLayouts size and cover the highest mapped slot, tv_hints at
        // 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityContractOrderCostDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 (llContainer, itemView, btnLeft, btnRight) are found through layout binding
        // tags rather than the id table, which is why they get setTag(null) below.
        super(bindingComponent, root, 0
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[3]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[7]
                , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[2]
                , (com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (com.dalmevio.mlw.rentcustomer.ui.view.CountDownTextView) bindings[18]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
        );
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.llContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemHorizontalInfo = (com.dalmevio.mlw.rentcustomer.databinding.ItemHorizontalInfoBinding) bindings[5];
        // Registers the nested binding as a child of this one, so the nested binding's rebind
        // requests are routed through this binding.
        setContainedBinding(this.itemHorizontalInfo);
        this.itemView.setTag(null);
        setRootTag(root);
        // Must run after the nested binding is stored, because invalidateAll calls
        // itemHorizontalInfo.invalidateAll and would dereference a null field otherwise.
        invalidateAll();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Example: after construction the flags are 0x2. Setting a listener makes them 0x3, and
        // any bit within mask 0x3 makes executeBindings reattach the listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 15, the id that setVariable routes to this setter.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for id 15. A value that is not an OnClickListener throws
        // ClassCastException at the cast, while null passes through to the views.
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
        // Copies and clears the flags under the lock, then works on the copy. A setter call that
        // lands during binding sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 covers the listener bit and the invalidate-all bit, so the listener is also
        // reapplied after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLeft.setOnClickListener(clickListener);
            this.btnRight.setOnClickListener(clickListener);
            this.itemView.setOnClickListener(clickListener);
        }
        // Runs the nested binding's pending work in the same pass, whatever this binding's own
        // flags are.
        executeBindingsOn(itemHorizontalInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too.
        if (itemHorizontalInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so a full rebind reaches its views.
        itemHorizontalInfo.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
