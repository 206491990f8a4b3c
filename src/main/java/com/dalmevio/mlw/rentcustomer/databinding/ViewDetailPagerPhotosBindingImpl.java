/*
 * Builds the photo pager binding from a RelativeLayout root. One tree walk finds the pager, the
 * no-photo ImageView and the index text, and the constructor passes them to
 * ViewDetailPagerPhotosBinding in slot order. Nothing is bound from data, so a rebind only clears
 * the single dirty bit that invalidateAll sets.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ViewDetailPagerPhotosBindingImpl extends ViewDetailPagerPhotosBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.vp_photos fills slot 1, which the constructor casts to HackyViewPager and passes as
        // imagesPager. The field name differs from the id, so the two are paired by slot, not by
        // name.
        sViewsWithIds.put(R.id.vp_photos, 1);
        sViewsWithIds.put(R.id.iv_no_date, 2);
        sViewsWithIds.put(R.id.tv_index, 3);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ViewDetailPagerPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the slot count: the root at 0 plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewDetailPagerPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.HackyViewPager) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
