/*
 * Binds one selectable list item of a detail dialog to its views. The item's entity supplies the
 * title, subtitle and rules texts and two prefixed labels. Its selected flag both checks the check
 * view and shows or hides the content layout. setVisualListItem, called directly or through
 * setVariable with id 10, stores the item and sets a dirty bit, and requests a rebind.
 * executeBindings later reads the item once and writes every view. The dirty flags are shared
 * between the setters and the binding pass, and are read or written only while holding the
 * object's lock.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalmevio.mlw.rentcustomer.model.RentDetailEntity;

public class ItemDialogHouseDetailActivityBindingImpl extends ItemDialogHouseDetailActivityBinding {

    /**
     * Both tables are null because nothing is included and no view is looked up by id, so
     * mapBindings finds every bound view through the binding tags in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdArray = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView objectText;
    @NonNull
    private final android.widget.TextView contractText;
    @NonNull
    private final android.widget.TextView rulesText;

    public ItemDialogHouseDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array in which index 0 is the root and indices 1 to 7 are
        // the tagged views; the private constructor's casts depend on that index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdArray));
    }
    private ItemDialogHouseDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets the content layout (4), check view (3), title (1) and subtitle (2),
        // and slots 0, 5, 6 and 7 are kept as private fields here. A local field count of 0 means
        // no observable is watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.dalmevio.mlw.rentcustomer.ui.view.CheckableImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each view's tag removes the binding tag mapBindings used to find it, leaving
        // the view tag free for other code.
        this.contentLayout.setTag(null);
        this.checkView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.objectText = (android.widget.TextView) bindings[5];
        this.objectText.setTag(null);
        this.contractText = (android.widget.TextView) bindings[6];
        this.contractText.setTag(null);
        this.rulesText = (android.widget.TextView) bindings[7];
        this.rulesText.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit and schedules the first
        // pass, so the views are filled even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void setVisualListItem(@Nullable com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.HouseDetailActivityViewController.VisualListItem VisualListItem){
        // The item is stored before the flag is raised, so a pass that sees the bit also sees the
        // new item.
        this.mVisualListItem = VisualListItem;
        synchronized(this) {
            // Bit 0x1 means the item changed; bit 0x2 is the full rebind set by invalidateAll().
            dirtyFlags |= 0x1L;
        }
        // Only observers are told here. The views change on the next pass of executeBindings().
        notifyPropertyChanged(10);
        // This only schedules the pass; call executePendingBindings() when the views must reflect
        // the item at once.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted, and any other id returns false so the caller knows the variable
        // is not part of this layout; a value of the wrong type fails the cast with a
        // ClassCastException.
        if (10 == variableId) {
            setVisualListItem((com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.HouseDetailActivityViewController.VisualListItem) variable);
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
        // Flags are copied and cleared in one locked step, so a setter call that lands during this
        // pass raises a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.HouseDetailActivityViewController.VisualListItem visualListItem = this.mVisualListItem;
        int visualListItemContentLayoutVisibility = 0;
        java.lang.String visualListItemEntityActivityType = null;
        boolean visualListItemSelected = false;
        java.lang.String visualListItemEntityActivityTag = null;
        java.lang.String visualListItemEntityContractType = null;
        java.lang.String activityObjectLabel = null;
        java.lang.String contractTypeLabel = null;
        java.lang.String visualListItemEntityActivityObject = null;
        java.lang.String visualListItemEntityActivityRules = null;
        RentDetailEntity.ActivityItemEntity visualListItemEntity = null;

        // Mask 0x3 is true for an item change or a full rebind, and either case recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null item the entity stays null and selected stays false, so the
                    // texts are cleared and the content layout is hidden.
                    if (visualListItem != null) {
                        // read visualListItem.entity
                        visualListItemEntity = visualListItem.getEntity();
                        // read visualListItem.selected
                        visualListItemSelected = visualListItem.isSelected();
                    }


                    if((dirtyFlags & 0x3L) != 0) {
                        if(visualListItemSelected) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }


                    // read visualListItemContentLayout.visibility
                    visualListItemContentLayoutVisibility = visualListItemSelected ? View.VISIBLE : View.GONE;
            // With a null entity all five strings stay null.
            if (visualListItemEntity != null) {
                // read visualListItem.entity.contractType
                visualListItemEntityContractType = visualListItemEntity.contract_type;
                // read visualListItem.entity.activityTag
                visualListItemEntityActivityTag = visualListItemEntity.activity_tag;
                // read visualListItem.entity.activityObject
                visualListItemEntityActivityObject = visualListItemEntity.activity_object;
                // read visualListItem.entity.activityRules
                visualListItemEntityActivityRules = visualListItemEntity.activity_rules;
                // read visualListItem.entity.activityType
                visualListItemEntityActivityType = visualListItemEntity.activity_type;
            }
            // The label is a fixed prefix joined to the contract type; Java string concatenation
            // turns null into the four characters "null", so with no entity the label reads the
            // prefix followed by "null".
            contractTypeLabel = "\u3010\u7b7e\u7ea6\u7c7b\u578b\u3011" + visualListItemEntityContractType;
            // Built the same way as the contract label, so a missing activity object also shows as
            // the prefix followed by "null".
            activityObjectLabel = "\u3010\u6d3b\u52a8\u5bf9\u8c61\u3011" + visualListItemEntityActivityObject;
        }
        // Same mask as the read step, so values computed above are always written in the same
        // pass; for example selected true gives VISIBLE and a checked view, false gives GONE and
        // an unchecked one.
        if ((dirtyFlags & 0x3L) != 0) {

            // visualListItemContentLayout.visibility
            this.contentLayout.setVisibility(visualListItemContentLayoutVisibility);
            // visualListItemSelected
            this.checkView.setChecked(visualListItemSelected);
            // activityObjectLabel
            TextViewBindingAdapter.setText(this.objectText, activityObjectLabel);
            // contractTypeLabel
            TextViewBindingAdapter.setText(this.contractText, contractTypeLabel);
            // visualListItemEntityActivityRules
            TextViewBindingAdapter.setText(this.rulesText, visualListItemEntityActivityRules);
            // visualListItemEntityActivityType
            TextViewBindingAdapter.setText(this.titleView, visualListItemEntityActivityType);
            // visualListItemEntityActivityTag
            TextViewBindingAdapter.setText(this.subtitleView, visualListItemEntityActivityTag);
        }
    }

    /**
     * True while any bit is left, including the all-ones value before the constructor's
     * invalidateAll() runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Assigns instead of ORing, since a full rebind covers the item bit anyway: mask 0x3 triggers
     * the same writes for either.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
