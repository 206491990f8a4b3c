/*
 * Wires the network-log row. The static tables describe one included layout plus four views found
 * by id, mapBindings fills the slot array, and the constructor links the included binding as a
 * child. Invalidation and pending checks cascade to that child. A full rebind writes a fixed left
 * label into the child, and every pass then runs the child's bindings.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ItemNetworkLogBindingImpl extends ItemNetworkLogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 6 matches the slot array. The include sits under the root (index 0),
        // takes slot 1 and inflates item_horizontal_info2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_horizontal_info2"},
            new int[] {1},
            new int[] {com.jinxuan.rentcustomer.R.layout.item_horizontal_info2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_code, 2);
        sViewsWithIds.put(R.id.tv_url, 3);
        sViewsWithIds.put(R.id.tv_result, 4);
        sViewsWithIds.put(R.id.tv_method, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemNetworkLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the include, and the four ids in slots 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNetworkLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ItemHorizontalInfo2Binding) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Links the included binding to this one as its container.
        setContainedBinding(this.includedInfo);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit that executeBindings tests before it writes the
                // label.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own dirty state, so it has to be invalidated too.
        includedInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the child has any.
        if (includedInfo.hasPendingBindings()) {
            return true;
        }
        return false;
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
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The label is written only after invalidateAll; later passes leave it as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            includedInfo.setLeftText("时间：");
        }
        // Runs the child's pending bindings in this same pass instead of waiting for the child's
        // own scheduled rebind.
        executeBindingsOn(includedInfo);
    }

}
