/*
 * Binds a click listener, an authentication result and a description string to a face-id failure
 * screen, made of an included three-kind auth layout plus a description text. Each setter records
 * a dirty bit under the lock and requests a rebind. executeBindings forwards the result and the
 * listener to the included binding, sets the description text, and then flushes the included
 * binding.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.jinxuan.rentcustomer.R;

public class ActivityAuthResultFaceIdFailureLayoutBindingImpl extends ActivityAuthResultFaceIdFailureLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the include lives inside view slot 1 and is stored at slot 3, while the icon
        // and the title are found by id at slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            1, new String[] {"three_kind_auth_layout"},
            new int[] {3},
            new int[] {R.layout.three_kind_auth_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // dirty bits: 0x2 click listener, 0x4 auth result, 0x8 description, 0x10 invalidate all
    private long mDirtyFlags = -1L;
    // views
    private final ScrollView scrollview;
    private final ConstraintLayout mboundView1;

    public ActivityAuthResultFaceIdFailureLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAuthResultFaceIdFailureLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the abstract constructor: icon at slot 4, included binding
        // at 3, description at 2, title at 5.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (ThreeKindAuthLayoutBinding) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Registers the included layout as a child binding.
        setContainedBinding(this.threeKindAuth);
        this.scrollview = (ScrollView) bindings[0];
        this.scrollview.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces all three value blocks in executeBindings to run.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so both bindings refresh together.
        threeKindAuth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (threeKindAuth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each setter stores its value, sets its own bit (0x2, 0x4 or 0x8) and requests a rebind.
     */
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setUserAuthResult(UserAuthenticationResultEntity UserAuthResult) {
        this.mUserAuthResult = UserAuthResult;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDescription(String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Ids 15, 5 and 12 select the listener, the result and the description; an unknown id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setUserAuthResult((UserAuthenticationResultEntity) variable);
        }
        else if (12 == variableId) {
            setDescription((String) variable);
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
        // The bits are taken and cleared under the lock, so a bit set by a concurrent setter
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = mClickListener;
        UserAuthenticationResultEntity userAuthResult = mUserAuthResult;
        String description = mDescription;

        // 0x14 means the result changed or a full refresh was asked. Example: after only
        // setDescription the flags are 0x8, so only the text block runs.
        if ((dirtyFlags & 0x14L) != 0) {
            this.threeKindAuth.setAuthResult(userAuthResult);
        }
        // 0x12 means the listener changed or a full refresh was asked.
        if ((dirtyFlags & 0x12L) != 0) {
            this.threeKindAuth.setClickHandler(clickListener);
        }
        // 0x18 means the description changed or a full refresh was asked.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvDesc, description);
        }
        // Runs the included binding's pending work now that it holds the new values.
        ViewDataBinding.executeBindingsOn(threeKindAuth);
    }
}
