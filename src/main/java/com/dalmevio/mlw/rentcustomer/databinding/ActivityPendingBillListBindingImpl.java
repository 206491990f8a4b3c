/*
 * Binds the pending-bill list screen's layout to typed view references, with no bindable
 * variables. The public constructor has mapBindings fill a seven-slot array with the root and six
 * id-mapped views, and the private constructor passes them to the superclass. The dirty-flag
 * methods only track whether a rebind is still due, because executeBindings has nothing to write
 * into the views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.google.android.material.tabs.TabLayout;
import com.jinxuan.rentcustomer.R;

public class ActivityPendingBillListBindingImpl extends ActivityPendingBillListBinding {

    /**
     * Null because this layout includes no other layouts that carry their own bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is kept for the root LinearLayout, so
     * these indexes start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbv_title_bar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.fl_tip, 3);
        sViewsWithIds.put(R.id.ibt_close_tip, 4);
        sViewsWithIds.put(R.id.btn_open_notification, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    // views
    private final LinearLayout mboundView0;

    public ActivityPendingBillListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 must cover slots 0 through 6; an id mapped to a higher index would fall outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPendingBillListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameter order, not slot order: the notification
        // button from slot 5 comes first and the ViewPager from slot 6 comes last.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[3]
            , (ImageButton) bindings[4]
            , (TabLayout) bindings[2]
            , (ToolBarView) bindings[1]
            , (ViewPager) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this constructor body, so this call replaces the all-ones
        // start value with 0x1.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable id is accepted, so every call returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flags is the whole rebind, because no view here depends on a
                // variable.
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets the one flag bit, so hasPendingBindings stays true until executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // every binding starts out dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
