/*
 * Attaches one click listener to seven views of a user info screen. setClickListener stores the
 * listener, sets bit 0x1 under a lock and requests a rebind. executeBindings then wraps the
 * listener in a reused forwarding object and sets it on the name and portrait rows, the four item
 * rows and the value text. No data object is bound.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.jinxuan.rentcustomer.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The right-hand icon has no expression and is found by id in slot 8, after the bound
        // views in slots 0 to 7.
        sViewsWithIds.put(R.id.iv_drawable_right, 8);
    }
    // views
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerImpl;

    public ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover bound views 0 to 7 plus the icon in slot 8; the indexes must match the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (MlwItemView) bindings[3]
            , (MlwItemView) bindings[5]
            , (MlwItemView) bindings[6]
            , (TextView) bindings[7]
            , (MlwItemView) bindings[4]
            );
        this.llNameItem.setTag(null);
        this.llPortraitItem.setTag(null);
        // The root layout is kept privately because it has no public field in the base class.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.lowCase.setTag(null);
        this.queryForgetIdCard.setTag(null);
        this.queryForgetIdCardPwd.setTag(null);
        this.tvValue.setTag(null);
        this.updateQueryPwd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; since executeBindings tests 0x3, it alone is enough
                // to attach the listener on the first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 15 is the id that setVariable routes to this setter.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            // This layout has only one variable, so every other id is rejected.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerImpl = null;
        View.OnClickListener clickListener = mClickListener;

        // When the listener is null, clickListenerImpl stays null and all seven views below have
        // their listeners cleared.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            OnClickListenerImpl listenerImpl = mClickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mClickListenerImpl = listenerImpl;
            }
            clickListenerImpl = listenerImpl.setValue(clickListener);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.llNameItem.setOnClickListener(clickListenerImpl);
            this.llPortraitItem.setOnClickListener(clickListenerImpl);
            this.lowCase.setOnClickListener(clickListenerImpl);
            this.queryForgetIdCard.setOnClickListener(clickListenerImpl);
            this.queryForgetIdCardPwd.setOnClickListener(clickListenerImpl);
            this.tvValue.setOnClickListener(clickListenerImpl);
            this.updateQueryPwd.setOnClickListener(clickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
