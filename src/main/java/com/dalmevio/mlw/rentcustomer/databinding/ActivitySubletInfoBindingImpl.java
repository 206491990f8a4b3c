/*
 * Binds a sublet detail object and a click listener onto a sublet info screen. Each setter stores
 * its value, sets one bit in a dirty-flag mask under a lock and asks for a rebind. executeBindings
 * later takes and clears that mask and updates only the views whose inputs changed. A detail
 * change fills five item rows with three formatted dates and a name and phone. It also shows
 * either the action layout or the hint text, depending on whether a tenant exists. A listener
 * change routes clicks on both buttons and the hint text through one reused forwarding wrapper.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.SubletDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.jinxuan.rentcustomer.R;

public class ActivitySubletInfoBindingImpl extends ActivitySubletInfoBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this screen.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar has no binding expression, so it is found by id and stored in slot 10, after
        // the ten tagged views in slots 0 to 9.
        sViewsWithIds.put(R.id.tbv, 10);
    }
    // listeners
    private OnClickListenerImpl mClickListenerImpl;

    public ActivitySubletInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into an 11-slot array; each index must match the cast at
        // the same position in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySubletInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable fields are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (MlwButton) bindings[8]
            , (MlwButton) bindings[9]
            , (LinearLayout) bindings[5]
            , (MlwItemView) bindings[3]
            , (MlwItemView) bindings[1]
            , (MlwItemView) bindings[2]
            , (MlwItemView) bindings[6]
            , (MlwItemView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ToolBarView) bindings[10]
            , (TextView) bindings[4]
            );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.actionLayout.setTag(null);
        this.itemOne.setTag(null);
        this.itemTwo.setTag(null);
        this.itemThree.setTag(null);
        this.itemFour.setTag(null);
        this.itemFive.setTag(null);
        this.contentLayout.setTag(null);
        this.hintText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; without it the views would stay empty until a setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It overlaps both masks tested in executeBindings:
                // 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4. So both the detail block and the listener
                // block run even when neither variable has been set.
                mDirtyFlags = 0x4L;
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
    public void setSubletDetail(SubletDetailEntity SubletDetail) {
        // The field is written before the flag, so any binding pass that sees the 0x1 bit also
        // reads the new detail.
        this.mSubletDetail = SubletDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell the variable does not belong to this
        // layout; a value of the wrong type fails the cast.
        if (5 == variableId) {
            setSubletDetail((SubletDetailEntity) variable);
        }
        else if (15 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a setter running during the pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubletDetailEntity subletDetail = mSubletDetail;
        View.OnClickListener clickListener = mClickListener;
        OnClickListenerImpl clickListenerImpl = null;
        String subletDetailUserInfoSubletUsername = null;
        String subletDetailUserInfoSubletPhone = null;
        String dealEndDateText = null;
        String applyDateText = null;
        String subletDateText = null;
        int tenantVisibility = 0;
        int noTenantVisibility = 0;

        // 0x5 is the detail bit 0x1 or the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                SubletDetailEntity.UserInfo subletDetailUserInfo = null;
                boolean subletDetailHasTenant = false;
                SubletDetailEntity.SubletInfo subletDetailSubletInfo = null;

                // A null detail leaves every default in place: hasTenant is false, the name and
                // phone are null, and all three dates format the value 0.
                if (subletDetail != null) {
                    // read subletDetail.userInfo
                    subletDetailUserInfo = subletDetail.getUserInfo();
                    // read subletDetail.hasTenant()
                    subletDetailHasTenant = subletDetail.hasTenant();
                    // read subletDetail.subletInfo
                    subletDetailSubletInfo = subletDetail.getSubletInfo();
                }
                // These bits only record which hasTenant branch was taken, matching flags 3 to 6
                // of the mapping below.
                if (subletDetailHasTenant) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }

                if (subletDetailUserInfo != null) {
                    // read subletDetail.userInfo.sublet_username
                    subletDetailUserInfoSubletUsername = subletDetailUserInfo.getSublet_username();
                    // read subletDetail.userInfo.sublet_phone
                    subletDetailUserInfoSubletPhone = subletDetailUserInfo.getSublet_phone();
                }
                // read subletDetail.hasTenant() ? View.VISIBLE : View.GONE
                tenantVisibility = ((subletDetailHasTenant) ? (View.VISIBLE) : (View.GONE));
                // read subletDetail.hasTenant() ? View.GONE : View.VISIBLE
                noTenantVisibility = ((subletDetailHasTenant) ? (View.GONE) : (View.VISIBLE));

                long subletDetailDealEndDate = 0;
                long subletDetailApplyDate = 0;
                long subletDetailSubletDate = 0;
                if (subletDetailSubletInfo != null) {
                    subletDetailDealEndDate = subletDetailSubletInfo.getDeal_end_date();
                    subletDetailApplyDate = subletDetailSubletInfo.getApply_date();
                    subletDetailSubletDate = subletDetailSubletInfo.getSublet_date();
                }
                // When subletInfo is null, all three dates are formatted from 0 rather than being
                // skipped.
                dealEndDateText = DateUtil.formatSecondsAsDate(subletDetailDealEndDate);
                applyDateText = DateUtil.formatSecondsAsDate(subletDetailApplyDate);
                subletDateText = DateUtil.formatSecondsAsDate(subletDetailSubletDate);
        }
        // The wrapper is created once and reused across passes. If the listener is null,
        // clickListenerImpl stays null, and the views below have their listeners cleared.
        if ((dirtyFlags & 0x6L) != 0 && clickListener != null) {
            OnClickListenerImpl listenerImpl = mClickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mClickListenerImpl = listenerImpl;
            }
            clickListenerImpl = listenerImpl.setValue(clickListener);
        }

        // 0x6 is the listener bit 0x2 or the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            this.firstButton.setOnClickListener(clickListenerImpl);
            this.secondButton.setOnClickListener(clickListenerImpl);
            this.hintText.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Row order: itemOne shows the apply date, itemTwo the deal end date, itemThree the
            // sublet date, and itemFour and itemFive the user name and phone.
            this.actionLayout.setVisibility(tenantVisibility);
            this.itemOne.setRightText(applyDateText);
            this.itemTwo.setRightText(dealEndDateText);
            this.itemThree.setRightText(subletDateText);
            this.itemFour.setRightText(subletDetailUserInfoSubletUsername);
            this.itemFive.setRightText(subletDetailUserInfoSubletPhone);
            this.hintText.setVisibility(noTenantVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returns null for a null listener, so callers attach no wrapper that would forward to
            // nothing.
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
        flag 0 (0x1L): subletDetail
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 5 (0x20L): subletDetail.hasTenant() is false
        flag 4 (0x10L), flag 6 (0x40L): subletDetail.hasTenant() is true
    flag mapping end*/
}
