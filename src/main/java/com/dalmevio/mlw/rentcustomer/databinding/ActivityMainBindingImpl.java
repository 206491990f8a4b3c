/*
 * Binds the main layout, which has no variables. The constructor fills eight slots: the root, and
 * seven views found by id. It hands the content frame, tab group, four tab buttons and divider to
 * the superclass. A binding pass only clears the dirty flag, and setVariable rejects every id.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots are 1 content frame, 2 divider, 3 tab group and 4 to 7 the four tab buttons;
        // the constructor casts must use these same numbers.
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.view_divider, 2);
        sViewsWithIds.put(R.id.layout_tab, 3);
        sViewsWithIds.put(R.id.rb_main, 4);
        sViewsWithIds.put(R.id.rb_find_room, 5);
        sViewsWithIds.put(R.id.rb_collection, 6);
        sViewsWithIds.put(R.id.rb_my, 7);
    }
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is one more than the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons are passed in the superclass's parameter order (slots 6, 5, 4, 7), not in
        // slot order.
        super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (RadioGroup) bindings[3]
        , (RadioButton) bindings[6]
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[4]
        , (RadioButton) bindings[7]
        , (View) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single pending bit; no partial updates exist to track.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // There are no variables, so every id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag; there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
