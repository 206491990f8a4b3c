/*
 * Resolves the item-row layout's views by resource id and hands them to MlwItemLayoutBinding. The
 * layout binds no variables, so executeBindings only clears the flag that invalidateAll set, and
 * hasPendingBindings reports whether that flag is still set. The root LinearLayout is the only
 * view kept privately and the only one whose tag is reset.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class MlwItemLayoutBindingImpl extends MlwItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each resource id maps to an array slot that mapBindings fills. For example, divider_line
        // lands in slot 8 and tv_left in slot 3.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.iv_drawable_left, 2);
        sViewsWithIds.put(R.id.tv_left, 3);
        sViewsWithIds.put(R.id.tv_asterisk, 4);
        sViewsWithIds.put(R.id.tv_tag, 5);
        sViewsWithIds.put(R.id.tv_right, 6);
        sViewsWithIds.put(R.id.iv_drawable_right, 7);
        sViewsWithIds.put(R.id.divider_line, 8);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public MlwItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots hold the root at slot 0 plus the eight views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MlwItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order. content is slot 1, but tvAsterisk is slot 4 and
        // tvLeft is slot 3, so the indexes must follow the sViewsWithIds table above.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (View) bindings[8]
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the bit set by invalidateAll. No view is written because the layout binds no
        // variables.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is only one kind of update, the empty full
            // pass.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
