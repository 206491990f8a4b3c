/*
 * Implements the house-owner binding. A static table maps nine view ids to slots 10 to 18 of a
 * 19-slot array that mapBindings() fills from the inflated root, and the constructor hands those
 * slots to the superclass. The only bindable variable is a click listener: setClickListener() or
 * setVariable(15, ...) stores it, sets dirty bit 1 and requests a rebind. executeBindings() takes
 * and clears the flags under the lock and, when bit 1 or 2 is set, attaches the current listener
 * to nine views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwLinearLayout;
import com.jinxuan.rentcustomer.R;

public class FragmentHouseOwnerBindingImpl extends FragmentHouseOwnerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views known only by id land in slots 10 to 18, and slots 0 to 9 hold the root and the
        // views the layout binds. For example, R.id.iv_avatar goes to slot 11, which the
        // constructor passes as secondImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_house_owner_sign_tip, 10);
        sViewsWithIds.put(R.id.iv_avatar, 11);
        sViewsWithIds.put(R.id.tv_user_name, 12);
        sViewsWithIds.put(R.id.tv_house_owner_join, 13);
        sViewsWithIds.put(R.id.tv_join_tip, 14);
        sViewsWithIds.put(R.id.image, 15);
        sViewsWithIds.put(R.id.view_divider, 16);
        sViewsWithIds.put(R.id.img_contract_tip, 17);
        sViewsWithIds.put(R.id.ll_other, 18);
    }

    /**
     * Starts with every bit set so hasPendingBindings() is true from construction; the
     * constructor's invalidateAll() then replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout from slot 0; in the shown code it is used only to clear its tag.
     */
    private final LinearLayout contentLayout;


    public FragmentHouseOwnerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the slot count, one past the highest index, 18, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentHouseOwnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MlwButton) bindings[9]
                , (MlwButton) bindings[8]
                , (MlwButton) bindings[7]
                , (ImageView) bindings[15]
                , (ImageView) bindings[17]
                , (ImageView) bindings[11]
                , (MlwLinearLayout) bindings[3]
                , (LinearLayout) bindings[18]
                , (ImageView) bindings[2]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[12]
                , (View) bindings[16]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.linearLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.thirdImage.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, so the first pass sees every field already assigned.
        invalidateAll();
    }


    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 1 marks a listener change and invalidateAll() uses bit 2. executeBindings() tests both with mask 3.
            mDirtyFlags |= 1;
        }
        // Notifies observers under the same id 15 that setVariable() accepts; the views themselves
        // change only when the rebind requested next runs.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is accepted. A value of another type under that id throws ClassCastException
        // from the cast, and any other id returns false with no change.
        if (15 == variableId) {
            setClickListener((View.OnClickListener) variable);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener customClickListener = this.clickListener;

        // Example: after invalidateAll() the flags are 2 and 2 & 3 = 2, so the listener is
        // attached. After only setClickListener() the flags are 1, also nonzero. A listener that
        // was never set is null, and null is what gets attached.
        if ((dirtyFlags & 3) != 0) {
            this.firstButton.setOnClickListener(customClickListener);
            this.secondButton.setOnClickListener(customClickListener);
            this.thirdButton.setOnClickListener(customClickListener);
            this.linearLayout.setOnClickListener(customClickListener);
            this.thirdImage.setOnClickListener(customClickListener);
            this.firstText.setOnClickListener(customClickListener);
            this.secondText.setOnClickListener(customClickListener);
            this.thirdText.setOnClickListener(customClickListener);
            this.fourthText.setOnClickListener(customClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending flags with bit 2 instead of ORing it in. Bit 2 is still inside
            // mask 3, so executeBindings() reattaches every listener.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
