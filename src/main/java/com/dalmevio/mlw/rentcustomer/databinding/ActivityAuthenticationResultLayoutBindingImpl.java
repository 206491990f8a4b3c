/*
 * Maps the authentication result screen into its title bar and five ViewStub slots, wraps each
 * stub in a ViewStubProxy tied to this binding, and holds no variables of its own. A rebind only
 * clears the single dirty bit and runs the pending bindings of the stubs already inflated. State
 * set on an inflated stub's binding is therefore applied when this parent binding executes.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class ActivityAuthenticationResultLayoutBindingImpl extends ActivityAuthenticationResultLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes; all six non-root views are found by id into slots 1 to 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbv_title_bar, 1);
        sViewsWithIds.put(R.id.vs_authentication_success, 2);
        sViewsWithIds.put(R.id.vs_authentication_id_failure, 3);
        sViewsWithIds.put(R.id.vs_face_id_failure, 4);
        sViewsWithIds.put(R.id.vs_manual_processing, 5);
        sViewsWithIds.put(R.id.vs_manual_failure, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public ActivityAuthenticationResultLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAuthenticationResultLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The proxy order follows the abstract constructor, not the slot order: id failure 3,
        // success 2, face id 4, manual failure 6, manual processing 5. Swapping them would attach
        // a field to the wrong stub.
        super(bindingComponent, root, 0
            , (ToolBarView) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[3])
            , new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[4])
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[5])
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Linking each proxy to this binding lets a binding inflated from the stub be tied to this
        // parent.
        this.vsAuthenticationIdFailure.setContainingBinding(this);
        this.vsAuthenticationSuccess.setContainingBinding(this);
        this.vsFaceIdFailure.setContainingBinding(this);
        this.vsManualFailure.setContainingBinding(this);
        this.vsManualProcessing.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, and it just marks a pass as pending.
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

    /**
     * There are no variables, so every id returns false.
     */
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
        // The flags are cleared without being read, because nothing here depends on which bit was
        // set.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // run pending bindings of the stubs that have been inflated
        if (this.vsAuthenticationIdFailure.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsAuthenticationIdFailure.getBinding());
        }
        // A stub that was never inflated, or whose layout has no binding, returns null and is
        // skipped.
        if (this.vsAuthenticationSuccess.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsAuthenticationSuccess.getBinding());
        }
        if (this.vsFaceIdFailure.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsFaceIdFailure.getBinding());
        }
        if (this.vsManualFailure.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsManualFailure.getBinding());
        }
        if (this.vsManualProcessing.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsManualProcessing.getBinding());
        }
    }
}
