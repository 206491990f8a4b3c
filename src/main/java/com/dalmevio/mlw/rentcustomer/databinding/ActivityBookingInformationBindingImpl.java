/*
 * Binds the booking information layout. It finds its views once at construction, then copies the
 * click listener onto the clickable views whenever a binding pass runs. Construction maps the view
 * tree into an array indexed by slot numbers, hands the pieces to the parent constructor, and
 * calls invalidateAll so the first pass sets everything. mDirtyFlags records what changed: bit 0x1
 * for the listener and bit 0x2 for a full refresh. executeBindings snapshots and clears these bits
 * under the lock, applies listeners if either bit was set, and then rebinds the fee information
 * stub once it has been inflated.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.jinxuan.rentcustomer.R;

public class ActivityBookingInformationBindingImpl extends ActivityBookingInformationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 4 are not listed here; those views
     * are located through their layout tags instead, which is why their tags are cleared in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tbv_title_bar, 5);
        sViewsWithIds.put(R.id.ll_container, 6);
        sViewsWithIds.put(R.id.dpv_banner, 7);
        sViewsWithIds.put(R.id.biv_house_address, 8);
        sViewsWithIds.put(R.id.biv_room_number, 9);
        sViewsWithIds.put(R.id.biv_rental, 10);
        sViewsWithIds.put(R.id.biv_payment_methods, 11);
        sViewsWithIds.put(R.id.biv_lease_date, 12);
        sViewsWithIds.put(R.id.biv_end_date, 13);
        sViewsWithIds.put(R.id.biv_deposit, 14);
        sViewsWithIds.put(R.id.biv_property_handover, 15);
        sViewsWithIds.put(R.id.biv_expense_bill, 16);
        sViewsWithIds.put(R.id.biv_name, 17);
        sViewsWithIds.put(R.id.biv_id_number, 18);
        sViewsWithIds.put(R.id.miv_activity, 19);
        sViewsWithIds.put(R.id.vs_fee_info, 20);
        sViewsWithIds.put(R.id.ll_btn_layout, 21);
        sViewsWithIds.put(R.id.ll_count_down, 22);
        sViewsWithIds.put(R.id.tv_count_down_hint, 23);
        sViewsWithIds.put(R.id.tv_remaining_time, 24);
        sViewsWithIds.put(R.id.btn_down_contract, 25);
        sViewsWithIds.put(R.id.ll_unpaid, 26);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl clickListenerImpl;

    public ActivityBookingInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 is the size of the bindings array, covering slots 0 through 26, the highest index
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityBookingInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no fields are observed. Slots are passed in the parent
        // constructor's parameter order, not in slot order: itemViewPrimary is slot 1,
        // itemViewDeposit slot 14 and itemViewLeaseEnd slot 13.
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[1]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[14]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[13]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[16]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[8]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[18]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[12]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[17]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[11]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[15]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[10]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[9]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[3]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[25]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[4]
            , (com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.DetailPhotoView) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView) bindings[19]
            , (com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (com.dalmevio.mlw.rentcustomer.ui.view.CountDownTextView) bindings[24]
            , new ViewStubProxy((ViewStub) bindings[20])
            );
        // The tagged views have their tags cleared after mapping, so the markers mapBindings
        // relied on no longer occupy them.
        this.itemViewPrimary.setTag(null);
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        this.btnTertiary.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the stub to this binding, so a binding created when the stub inflates is attached
        // to this one.
        this.feeInfoStub.setContainingBinding(this);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so a listener set before that pass
        // is applied in it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters use, so a bit set on another thread is seen here.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 alone makes every block in executeBindings run, so any
            // earlier bits would add nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Sets only the listener bit. Example: setting a listener on a fresh binding leaves
            // 0x2 | 0x1 = 0x3 before the first pass.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under variable id 15, the same id setVariable routes to this setter.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Routes a variable by id to its typed setter. Any id this layout does not declare returns
     * false so the caller can tell it was ignored. A value of the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter called during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl wrappedClickListener = null;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // A wrapper is obtained only for a non-null listener. With a null listener,
        // wrappedClickListener stays null, so the item view's listener is cleared instead of being
        // given a forwarder with no target.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            // One wrapper instance is kept and retargeted on later passes instead of allocating a
            // new one each time.
            clickListenerImpl = clickListenerImpl == null ? new OnClickListenerImpl() : clickListenerImpl;
            wrappedClickListener = clickListenerImpl.setListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // itemViewPrimary receives the wrapper while the three buttons receive the listener
            // itself; both routes end in the same onClick.
            this.itemViewPrimary.setOnClickListener(wrappedClickListener);
            this.btnPrimary.setOnClickListener(clickListener);
            this.btnSecondary.setOnClickListener(clickListener);
            this.btnTertiary.setOnClickListener(clickListener);
        }
        // The stub has no binding until it is inflated. Once it has one, that binding's pending
        // work runs as part of this pass.
        if (feeInfoStub.getBinding() != null) {
            executeBindingsOn(feeInfoStub.getBinding());
        }
    }
    // Forwards clicks to the wrapped listener
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of forwarded clicks, replaced on each setListener call.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets callers clear a view's listener rather than
            // install a forwarder with nothing behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
