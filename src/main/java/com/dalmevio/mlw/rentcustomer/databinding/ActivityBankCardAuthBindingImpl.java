/*
 * Binds the bank card form. Its three variables each have a dirty bit: text-changed listener 0x1,
 * text 0x2, click listener 0x4, with 0x8 meaning a full rebind. Setters, or setVariable with ids
 * 16, 24 and 15, store a value, set its bit and request a rebind. executeBindings then applies
 * only the groups whose bits, OR-ed with 0x8, are set. Every view is tagged in the layout, so
 * mapBindings fills all eleven slots without an id table.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityBankCardAuthBindingImpl extends ActivityBankCardAuthBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every needed view carries a binding tag, so no id lookup is required.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView9;
    /**
     * Lazily created wrapper that is reused across binds.
     */
    private OnClickListenerImpl mClickListenerImpl;

    public ActivityBankCardAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots, indexes 0 to 10, all from tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBankCardAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: for example, firstInput comes from slot 5,
        // secondInput from slot 4 and submitButton from slot 10.
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[10]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[5]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[4]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[7]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[3]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[8]
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView) bindings[1]
            );
        // Clears the binding tags on every mapped view, the root layout included.
        this.submitButton.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.fifthInput.setTag(null);
        this.sixthInput.setTag(null);
        this.seventhInput.setTag(null);
        this.rootLayout.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        // The initial full rebind applies the listeners and text even if no setter is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True while any of the four bits is set.
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is the full-rebind bit. Every mask in executeBindings includes it, so this
            // refreshes all three groups.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setTextChangedListener(com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener TextChangedListener) {
        this.mTextChangedListener = TextChangedListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 16, which setVariable routes here.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 24, which setVariable routes here.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener Listener) {
        this.mClickListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property id 15, which setVariable routes here.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches by id: 16 sets the text listener, 24 the text and 15 the click listener. Any
        // other id returns false.
        if (16 == variableId) {
            setTextChangedListener((com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener) variable);
        }
        else if (24 == variableId) {
            setText((String) variable);
        }
        else if (15 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (count 0), so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter racing with this pass keeps its bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener textChangedListener = this.mTextChangedListener;
        java.lang.String text = this.mText;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;

        // Mask 0xc is the click bit plus the full-rebind bit. For example, setClickListener gives
        // flags 0x4, 0x4 & 0xc is non-zero, and the listeners are rewired.
        if ((dirtyFlags & 0xcL) != 0) {



                // Without a listener the wrapper stays null, and the views below have their click
                // listeners cleared.
                if (clickListener != null) {
                    if (mClickListenerImpl == null) {
                        mClickListenerImpl = new OnClickListenerImpl();
                    }
                    clickListenerAndroidViewViewOnClickListener = mClickListenerImpl.setListener(clickListener);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The button and sixthInput get the wrapper. The right icons of secondInput and
            // thirdInput, and the toolbar's right click, get the raw listener instead.
            this.submitButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.secondInput.setRightIconOnClickListener(clickListener);
            this.thirdInput.setRightIconOnClickListener(clickListener);
            this.sixthInput.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.toolBar.setOnRightClick(clickListener);
        }
        // Mask 0xa is the text bit plus the full-rebind bit. A setText call (0x2) refreshes only
        // this text view.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, text);
        }
        // Mask 0x9 is the listener bit plus the full-rebind bit, so one listener is set on all
        // seven inputs.
        if ((dirtyFlags & 0x9L) != 0) {

            this.firstInput.setEditTextChangedListener(textChangedListener);
            this.secondInput.setEditTextChangedListener(textChangedListener);
            this.thirdInput.setEditTextChangedListener(textChangedListener);
            this.fourthInput.setEditTextChangedListener(textChangedListener);
            this.fifthInput.setEditTextChangedListener(textChangedListener);
            this.sixthInput.setEditTextChangedListener(textChangedListener);
            this.seventhInput.setEditTextChangedListener(textChangedListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that clicks are forwarded to.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null value, so a view's listener is cleared rather than wrapped.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with the clicked view.
            this.value.onClick(arg0);
        }
    }
}
