/*
 * Binds the footer layout, finding its views by binding tag and by id. setClickListener, called
 * directly or through setVariable with id 15, stores the listener, sets bit 0x1 and schedules a
 * pass. executeBindings then attaches that same listener to the three buttons and four row
 * layouts. The banner card, indicator group, pager and the views taken from the id table are only
 * located so callers can reach them; no binding writes to them.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ItemFooterMyBindingImpl extends ItemFooterMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views without a binding expression are located by id; each entry says which slot of the
     * bindings array the found view goes into.
     */
    private static final SparseIntArray viewIdArray = new SparseIntArray();
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // These ids land in slots 8 to 12, after the root at 0 and the seven tagged views at 1 to
        // 7.
        viewIdArray.put(R.id.ll_banner, 8);
        viewIdArray.put(R.id.vp_banner, 9);
        viewIdArray.put(R.id.rg_indicator, 10);
        viewIdArray.put(R.id.ll_service, 11);
        viewIdArray.put(R.id.ll_other, 12);
    }

    public ItemFooterMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 8 for the root and tagged views plus 5 for the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdArray));
    }
    private ItemFooterMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a fixed slot, so the slot numbers must stay in step with both the id
        // table above and the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[6]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[10]
            , (cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager) bindings[9]
            );
        // Only views that carried a binding tag are cleared; the id-mapped views are not touched
        // here.
        this.btnLeft.setTag(null);
        this.layoutHouse.setTag(null);
        this.layoutContract.setTag(null);
        this.layoutRent.setTag(null);
        this.btnMiddle.setTag(null);
        this.btnRight.setTag(null);
        this.layoutService.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-rebind bit, so each clickable view gets the
        // current listener, null at first.
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener){
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener changed; 0x2 comes from invalidateAll().
            dirtyFlags |= 0x1L;
        }
        // Uses id 15, the same id setVariable accepts, so observers of the variable are told about
        // the change.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 15 returns false; a value that is not a View.OnClickListener fails the
        // cast.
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
        // Flags are copied and cleared under the lock so a listener set during this pass schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // One listener serves all seven views, so it has to tell them apart by the clicked view; a
        // null listener removes the previous one from every view.
        if ((dirtyFlags & 0x3L) != 0) {

            // clickListener
            this.btnLeft.setOnClickListener(clickListener);
            this.layoutHouse.setOnClickListener(clickListener);
            this.layoutContract.setOnClickListener(clickListener);
            this.layoutRent.setOnClickListener(clickListener);
            this.btnMiddle.setOnClickListener(clickListener);
            this.btnRight.setOnClickListener(clickListener);
            this.layoutService.setOnClickListener(clickListener);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
