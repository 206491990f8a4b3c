/*
 * Implements the my-page binding, which owns a click listener and two included bindings.
 * mapBindings() fills 10 slots: the header and footer includes at slots 4 and 5 inside the
 * LinearLayout at slot 3, and four views found by id at slots 6 to 9. A listener change sets bit
 * 0x4 and invalidateAll() sets 0x8. When either bit is set, executeBindings() passes the listener
 * to both includes and two views, and it then always runs both includes' own passes.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MyFragmentItem;
import com.jinxuan.rentcustomer.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // setIncludes(3, ...) places item_header_my at slot 4 and item_footer_my at slot 5, both
        // under slot 3, which the constructor keeps as secondLayout.
        sIncludes.setIncludes(3,
                new String[]{"item_header_my", "item_footer_my"},
                new int[]{4, 5},
                new int[]{R.layout.item_header_my, R.layout.item_footer_my});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_house_owner_sign_tip, 6);
        sViewsWithIds.put(R.id.mfi_contract, 7);
        sViewsWithIds.put(R.id.mfi_reserve, 8);
        sViewsWithIds.put(R.id.mfi_check_out, 9);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll() replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;

    public FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as localFieldCount; the flags this class itself sets are 0x4 and 0x8.
        super(bindingComponent, root, 2
                , (ItemFooterMyBinding) bindings[5]
                , (ItemHeaderMyBinding) bindings[4]
                , (ImageView) bindings[2]
                , (MyFragmentItem) bindings[7]
                , (MyFragmentItem) bindings[8]
                , (MyFragmentItem) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
        );
        // Both included bindings go through setContainedBinding() before the root tags are cleared and invalidateAll() runs.
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.headerBinding);
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[3];
        this.secondLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x4 is the listener and invalidateAll() sets 0x8. executeBindings() tests 0xc, which is 0x4 | 0x8.
            mDirtyFlags |= 0x4L;
        }
        // Same id 15 that setVariable() accepts; the listener reaches the views and includes only
        // on the next executeBindings().
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is accepted. Other ids return false, and a value of the wrong type under 15
        // throws ClassCastException.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: after invalidateAll() the flags are 0x8, and 0x8 & 0xc = 0x8, so the current
        // listener (null if never set) goes to both includes, the avatar and secondText.
        View.OnClickListener customClickListener = this.clickListener;

        // listener changed or full rebind requested
        if ((dirtyFlags & 0xcL) != 0) {
            this.footerBinding.setClickListener(customClickListener);
            this.headerBinding.setClickListener(customClickListener);
            this.avatarImage.setOnClickListener(customClickListener);
            this.secondText.setOnClickListener(customClickListener);
        }
        // The included bindings get executeBindingsOn() on every pass, not only when the listener changed: header
        // first, then footer.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.footerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Header is checked before footer, and any one dirty part makes the result true.
        if (this.headerBinding.hasPendingBindings()) return true;
        if (this.footerBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x8 and resets both includes before requestRebind(), so the next pass rebinds everything.
            mDirtyFlags = 0x8L;
        }
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        requestRebind();
    }


}
