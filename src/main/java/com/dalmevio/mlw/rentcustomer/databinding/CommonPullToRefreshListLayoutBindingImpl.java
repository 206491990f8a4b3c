/*
 * Maps a pull-to-refresh list layout into CommonPullToRefreshListLayoutBinding. The root
 * PtrFrameLayout sits at slot 0 and is the view kept as refreshLayout. The list, error container,
 * error icon and error text come from ids at slots 1 to 4. No variables exist, so the binding work
 * reduces to clearing mDirtyFlags.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jinxuan.rentcustomer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CommonPullToRefreshListLayoutBindingImpl extends CommonPullToRefreshListLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 1);
        sViewsWithIds.put(R.id.ll_error_tip, 2);
        sViewsWithIds.put(R.id.iv_error_tip, 3);
        sViewsWithIds.put(R.id.tv_error_tip, 4);
    }

    public CommonPullToRefreshListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four id-mapped children; the root itself needs no id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonPullToRefreshListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (PtrFrameLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[4]
            );
        // refreshLayout is bindings[0], the root, so its binding tag is cleared here and no
        // separate root field is needed.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the single 0x1 bit and asks for a pass;
        // hasPendingBindings stays true until executeBindings zeros them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
