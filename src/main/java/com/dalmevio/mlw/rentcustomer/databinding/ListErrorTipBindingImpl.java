/*
 * Resolves the error-tip layout's root LinearLayout, icon and text into the fields of
 * ListErrorTipBinding. The layout binds no variables, so the dirty-flag cycle only sets and clears
 * one bit and never writes to a view. invalidateAll sets the bit, hasPendingBindings reports it,
 * and executeBindings clears it.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ListErrorTipBindingImpl extends ListErrorTipBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The icon and the text are looked up by resource id and placed at slots 1 and 2. The root
        // stays at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_error_tip, 1);
        sViewsWithIds.put(R.id.tv_error_tip, 2);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ListErrorTipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root plus the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListErrorTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root is resolved by its binding tag here, and that tag is reset to null once
        // resolved.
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
        // Only clears the flag set by invalidateAll, because with no variables there is nothing to
        // write to the views.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings clears the flag.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
