/*
 * Wires the log detail layout, including a nested info-row binding, and sets that row's left label
 * once per full invalidation. Construction maps the view tree and registers the nested binding as
 * contained. It then calls invalidateAll, which sets bit 0x2 and also invalidates the child.
 * executeBindings snapshots and clears the flags under the lock, writes the label when 0x2 was
 * set, and then always lets the child run its own pending bindings. hasPendingBindings checks both
 * levels.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ActivityNetworkLogDetailBindingImpl extends ActivityNetworkLogDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 8 matches the bindings array; setIncludes says the view at index 1 holds one
        // included layout whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
            , new String[] {"item_horizontal_info2"}
            , new int[] {2}
            , new int[] {R.layout.item_horizontal_info2});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain views take slots 3 to 7, after the root (0), the content layout (1) and the
        // include (2).
        sViewsWithIds.put(R.id.tv_url_copy, 3);
        sViewsWithIds.put(R.id.tv_url, 4);
        sViewsWithIds.put(R.id.tv_params, 5);
        sViewsWithIds.put(R.id.tv_result_copy, 6);
        sViewsWithIds.put(R.id.tv_result, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout contentLayout;

    public ActivityNetworkLogDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNetworkLogDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1 here, and slot 2 is cast to the nested binding type rather than
        // to a View.
        super(bindingComponent, root, 1
            , (com.dalmevio.mlw.rentcustomer.databinding.ItemHorizontalInfo2Binding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Ties itemInfo to this binding as its container, so the child is driven from this
        // binding's passes.
        setContainedBinding(itemInfo);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means an invalidation arriving after this point
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the label is written on the first pass and after each
        // full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemInfo.setLeftText("时间：");
        }
        // Runs even when this binding had nothing dirty, because the child may have changes of its
        // own.
        ViewDataBinding.executeBindingsOn(itemInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when the included row is dirty.
        if (itemInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Child is invalidated too, so its pass runs through executeBindingsOn in executeBindings.
        itemInfo.invalidateAll();
        requestRebind();
    }
}
