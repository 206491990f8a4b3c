/*
 * Binds one appointment list row from an AppointmentHouseEntity: texts, a state badge with a
 * colour and visibility, a reservation-time label, up to two activity labels, and an expect
 * marker. A showAction flag toggles the status description and the go button. Setters store a
 * value, set bit 0x1 (item) or 0x2 (showAction), notify and request a rebind. executeBindings then
 * snapshots the flags, derives every text and visibility, and writes only the views whose inputs
 * changed. Bit 0x4 marks a full invalidation, and higher bits are added during the pass to record
 * which branch each condition took.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalmevio.mlw.rentcustomer.model.AppointmentHouseEntity;
import com.jinxuan.rentcustomer.R;

import java.util.List;

public class ItemAppointmentLayoutBindingImpl extends ItemAppointmentLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 13 are reached by id only; mapBindings fills the other slots, 0 to 10, from
        // the root and the views that carry expressions.
        sViewsWithIds.put(R.id.iv_house_pic, 11);
        sViewsWithIds.put(R.id.tv_price_unit, 12);
        sViewsWithIds.put(R.id.ll_bottom_right, 13);
    }
    private final android.widget.LinearLayout mboundView0;

    public ItemAppointmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemAppointmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[9]
            , (com.dalmevio.mlw.rentcustomer.ui.view.CustomRoundAngleImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.go.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.one.setTag(null);
        this.three.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tvActivityCount.setTag(null);
        this.tvPriceNum.setTag(null);
        this.tvPriceUnit.setTag(null);
        this.tvState.setTag(null);
        this.tvStateDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is included in every mask tested later (0x5, 0x6, 0x7), so all views are
                // written on the next pass.
                mDirtyFlags = 0x4L;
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
    public void setItem(com.dalmevio.mlw.rentcustomer.model.AppointmentHouseEntity Item) {
        // Setting bit 0x1 causes every item-derived view to be rewritten and the go button to be
        // re-evaluated, because both the 0x5 and 0x7 masks include it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setShowAction(boolean ShowAction) {
        // Setting bit 0x2 affects only the go button (mask 0x7) and the status description
        // visibility (mask 0x6).
        this.mShowAction = ShowAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 maps to the item and id 9 to showAction; a null passed for id 9 would fail to unbox
        // to boolean.
        if (5 == variableId) {
            setItem((com.dalmevio.mlw.rentcustomer.model.AppointmentHouseEntity) variable);
        }
        else if (9 == variableId) {
            setShowAction((boolean) variable);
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
        // Flags are copied and cleared atomically, so a setter call made while this pass runs sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppointmentHouseEntity item = mItem;
        boolean showAction = mShowAction;
        // Nonzero when the item changed or everything was invalidated, which are the only cases in
        // which item fields are re-read.
        long itemDirty = dirtyFlags & 0x5L;
        String firstActivity = null;
        List<String> activities = null;
        String title;
        Drawable stateBackground;
        boolean activitiesMissing;
        String secondActivity;
        int stateVisibility;
        int expectVisibility;
        String reserveStatusMsg;
        String subTitle;
        String reserveTimeLabel;
        String rentPrice;
        String status;
        if (itemDirty != 0L) {
            boolean roomTraded;
            String reserveTimeText;
            int isExpect;
            if (item != null) {
                roomTraded = item.isRoomTraded();
                rentPrice = item.getRent_price();
                status = item.getStatus();
                reserveTimeText = item.reserve_time_text;
                subTitle = item.getSub_title();
                activities = item.getActivities();
                reserveStatusMsg = item.reserve_status_msg;
                title = item.getTitle();
                isExpect = item.getIs_expect();
            } else {
                reserveStatusMsg = null;
                title = null;
                activities = null;
                reserveTimeText = null;
                rentPrice = null;
                status = null;
                subTitle = null;
                isExpect = 0;
                roomTraded = false;
            }
            if (itemDirty != 0L) {
                dirtyFlags |= roomTraded ? 0x40L : 0x20L;
            }
            // The drawable is resolved through the view's context each time the item is rebound:
            // red for a traded room, gray otherwise.
            stateBackground = AppCompatResources.getDrawable(this.tvState.getContext(),
                    roomTraded ? R.drawable.bg_top_left_round_rect_red : R.drawable.bg_top_left_round_rect_gray);
            boolean statusEmpty = TextUtils.isEmpty(status);
            // The fixed prefix is concatenated with reserve_time_text; by Java string rules, a
            // null value is appended as the text "null".
            reserveTimeLabel = "\u9884\u7ea6\u65f6\u95f4\uff1a" + reserveTimeText;
            activitiesMissing = activities == null;
            boolean notExpected = isExpect == 0;
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= statusEmpty ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                // 0x200 and 0x800 are set only for a non-null list, and these later gate the size
                // checks for the first and second activity labels.
                if (activitiesMissing) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= notExpected ? 0x10000L : 0x8000L;
            }
            // getFromList returns null when the index is out of range, so a list of length 1
            // yields a first label and a null second one.
            if (activities != null) {
                firstActivity = getFromList(activities, 0);
                secondActivity = getFromList(activities, 1);
            } else {
                secondActivity = null;
            }
            // 8 is View.GONE and 0 is View.VISIBLE: an empty status hides the badge, and isExpect
            // 0 hides tv1.
            stateVisibility = statusEmpty ? 8 : 0;
            expectVisibility = notExpected ? 8 : 0;
        } else {
            rentPrice = null;
            stateBackground = null;
            reserveTimeLabel = null;
            title = null;
            status = null;
            secondActivity = null;
            firstActivity = null;
            subTitle = null;
            reserveStatusMsg = null;
            activitiesMissing = false;
            stateVisibility = 0;
            expectVisibility = 0;
        }
        // The go button depends on both the item and showAction, so this block uses mask 0x7,
        // while the status description uses 0x6.
        long actionDirty = dirtyFlags & 0x7L;
        int stateDescVisibility;
        if (actionDirty != 0L) {
            if (actionDirty != 0L) {
                if (showAction) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            long showActionDirty = dirtyFlags & 0x6L;
            if (showActionDirty != 0L) {
                boolean hideAction = !showAction;
                if (showActionDirty != 0L) {
                    dirtyFlags |= hideAction ? 0x4000L : 0x2000L;
                }
                // The status description is visible when actions are hidden and gone when they are
                // shown, the reverse of the go button.
                stateDescVisibility = hideAction ? 0 : 8;
            } else {
                stateDescVisibility = 0;
            }
        } else {
            stateDescVisibility = 0;
        }
        // the cancel button is only read when actions are shown
        boolean showCancel;
        // Bit 0x10 is set above only when showAction is true, so the cancel flag is read only for
        // rows showing actions; a null item counts as 0.
        if ((dirtyFlags & 0x10L) != 0L && (item != null ? item.if_cancel_button : 0) == 1) {
            showCancel = true;
        } else {
            showCancel = false;
        }
        boolean hideFirstActivity;
        boolean hideSecondActivity;
        // Example: with activities ["A"], the size is 1, so the first label stays visible and the
        // second is hidden because 1 < 2; with an empty list, both are hidden.
        if ((dirtyFlags & 0xa00L) != 0L) {
            int activityCount;
            if (activities != null) {
                activityCount = activities.size();
            } else {
                activityCount = 0;
            }
            hideFirstActivity = (dirtyFlags & 0x200L) != 0L && activityCount == 0;
            hideSecondActivity = (dirtyFlags & 0x800L) != 0L && activityCount < 2;
        } else {
            hideSecondActivity = false;
            hideFirstActivity = false;
        }
        long goDirty = dirtyFlags & 0x7L;
        int goVisibility;
        if (goDirty != 0L) {
            // Hiding actions always hides the go button, whatever the item says.
            if (!showAction) {
                showCancel = false;
            }
            if (goDirty != 0L) {
                dirtyFlags |= showCancel ? 0x100000L : 0x80000L;
            }
            // Example: showAction true and if_cancel_button 1 make go VISIBLE (0); showAction
            // false, or any other cancel value, makes it GONE (8).
            goVisibility = showCancel ? 0 : 8;
        } else {
            goVisibility = 0;
        }
        long activitiesDirty = dirtyFlags & 0x5L;
        int firstActivityVisibility;
        int secondActivityVisibility;
        if (activitiesDirty != 0L) {
            // A null list hides both activity labels, which the size checks above cannot do
            // because they ran only for a non-null list.
            if (activitiesMissing) {
                hideFirstActivity = true;
            }
            if (activitiesMissing) {
                hideSecondActivity = true;
            }
            if (activitiesDirty != 0L) {
                dirtyFlags |= hideFirstActivity ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= hideSecondActivity ? 0x40000L : 0x20000L;
            }
            firstActivityVisibility = hideFirstActivity ? 8 : 0;
            secondActivityVisibility = hideSecondActivity ? 8 : 0;
        } else {
            firstActivityVisibility = 0;
            secondActivityVisibility = 0;
        }
        // Writes go only when the item, showAction or full invalidation changed, so an unrelated
        // rebind leaves the view untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            this.go.setVisibility(goVisibility);
        }
        // Every item-derived text, background and visibility is written together, because each of
        // them is computed only in the item-dirty branch.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.one, firstActivity);
            this.one.setVisibility(firstActivityVisibility);
            TextViewBindingAdapter.setText(this.three, secondActivity);
            this.three.setVisibility(secondActivityVisibility);
            this.tv1.setVisibility(expectVisibility);
            TextViewBindingAdapter.setText(this.tv2, reserveTimeLabel);
            TextViewBindingAdapter.setText(this.tvActivityCount, subTitle);
            TextViewBindingAdapter.setText(this.tvPriceNum, title);
            TextViewBindingAdapter.setText(this.tvPriceUnit, rentPrice);
            ViewBindingAdapter.setBackground(this.tvState, stateBackground);
            TextViewBindingAdapter.setText(this.tvState, status);
            this.tvState.setVisibility(stateVisibility);
            TextViewBindingAdapter.setText(this.tvStateDesc, reserveStatusMsg);
        }
        // The status description's visibility is written separately from its text, because it
        // depends on showAction rather than on the item.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvStateDesc.setVisibility(stateDescVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): showAction
        flag 2 (0x4L): null
    flag mapping end*/
}
