/*
 * Binds the ID-card upload screen's views to a single click listener. The constructor maps 13 view
 * slots, and three of them are bindings of the same included card layout. setClickHandler stores
 * the listener, sets a dirty bit and schedules a pass. executeBindings then hands that listener to
 * the submit button, the three card roots and the tool bar's right action, and runs the three
 * included bindings in the same pass. The dirty flags are shared between setters and the pass and
 * are only touched inside synchronized(this).
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class ActivityHoldIdCardLayoutBindingImpl extends ActivityHoldIdCardLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 13 slots of the bindings array. The entry for slot 2 says that the view at
        // that slot hosts three includes of the same card layout, and that their bindings are
        // delivered into slots 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, new String[] {"shoot_card_layout2", "shoot_card_layout2", "shoot_card_layout2"},
                new int[] {4, 5, 6},
                new int[] {R.layout.shoot_card_layout2, R.layout.shoot_card_layout2,
                        R.layout.shoot_card_layout2});
        // Views with an id but no bound value are found by id and placed at the given slot, so
        // slots 7 to 12 come from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_card_text_info, 7);
        sViewsWithIds.put(R.id.rl_name, 8);
        sViewsWithIds.put(R.id.et_name, 9);
        sViewsWithIds.put(R.id.rl_id_num, 10);
        sViewsWithIds.put(R.id.et_card_num, 11);
        sViewsWithIds.put(R.id.tv_tips, 12);
    }
    // 0x8: click handler changed, 0x10: everything invalidated
    private long mDirtyFlags = -1L;
    /**
     * The root and the slot-2 container that hosts the includes; they are held only so their tags
     * can be cleared in the constructor.
     */
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView2;

    public ActivityHoldIdCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 13-slot array that the private
        // constructor unpacks, so the slot numbers used there must match the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHoldIdCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count handed to the base class. The casts follow the superclass
        // constructor's parameter order, not slot order, so reordering them hands the wrong view
        // to a field.
        super(bindingComponent, root, 3
        , (MlwButton) bindings[3]
        , (EditText) bindings[11]
        , (EditText) bindings[9]
        , (ShootCardLayout2Binding) bindings[5]
        , (LinearLayout) bindings[7]
        , (ShootCardLayout2Binding) bindings[4]
        , (ShootCardLayout2Binding) bindings[6]
        , (RelativeLayout) bindings[10]
        , (RelativeLayout) bindings[8]
        , (ToolBarView) bindings[1]
        , (TextView) bindings[12]
        );
        // Clears the tag of a view once it has been picked up into the bindings array.
        this.submitButton.setTag(null);
        // Attaches each included card binding to this one as its container, so the three are
        // treated as children of this binding.
        setContainedBinding(this.idCardFrontBinding);
        setContainedBinding(this.idCardBackBinding);
        setContainedBinding(this.idCardHoldBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toolBar.setTag(null);
        // Stores this binding as the root view's tag, so it can be looked up again from the root.
        setRootTag(root);
        // Starting fully invalid makes the first pass set every listener, because 0x10 passes the
        // 0x18 test in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full invalidation replaces any pending partial bits,
                // since 0x10 alone already selects every update.
                mDirtyFlags = 0x10L;
        }
        // The included bindings keep their own dirty state, so a full invalidation has to reach
        // each of them directly.
        this.idCardBackBinding.invalidateAll();
        this.idCardFrontBinding.invalidateAll();
        this.idCardHoldBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first; after that, each included binding is
            // asked in turn, so a pending change inside any card keeps this binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.idCardBackBinding.hasPendingBindings()) {
            return true;
        }
        if (this.idCardFrontBinding.hasPendingBindings()) {
            return true;
        }
        if (this.idCardHoldBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        // The field is written before the flag is set, so the next pass reads the new listener. A
        // null handler is also stored and is then set on the button and card roots, which removes
        // their listeners.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Reports the change under id 15, the same id that setVariable routes to this setter.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is recognised. For any other id the value is ignored and false is returned; a
        // value that is not an OnClickListener fails at the cast.
        if (15 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched here, so a field-change callback never schedules a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mClickHandler;

        // 0x18 is the click bit 0x8 plus the full bit 0x10. For example, after only
        // setClickHandler the flags are 0x8, and 0x8 & 0x18 is nonzero, so all five targets
        // receive the handler again.
        if ((dirtyFlags & 0x18L) != 0) {
            this.submitButton.setOnClickListener(clickHandler);
            this.idCardFrontBinding.getRoot().setOnClickListener(clickHandler);
            this.idCardBackBinding.getRoot().setOnClickListener(clickHandler);
            this.idCardHoldBinding.getRoot().setOnClickListener(clickHandler);
            this.toolBar.setOnRightClick(clickHandler);
        }
        // Runs each included card binding on every pass, whatever this binding's flags are, so
        // changes pending inside the cards are applied now.
        ViewDataBinding.executeBindingsOn(this.idCardBackBinding);
        ViewDataBinding.executeBindingsOn(this.idCardFrontBinding);
        ViewDataBinding.executeBindingsOn(this.idCardHoldBinding);
    }
}
