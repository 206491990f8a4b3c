/*
 * Connects the house-detail layout to its typed views and applies one click listener to six of
 * them, including the root of an included sub-layout. mapBindings fills a 19-slot array: slot 0 is
 * the root, slots 1 to 6 are tagged views, slot 7 is the included binding and slots 8 to 18 come
 * from ids. setClickListener and invalidateAll set dirty bits, and executeBindings reads and
 * clears them before applying the listener. Invalidation, pending-state checks and rebinds all
 * cascade into the included binding.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.DetailHouseGoodsView;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.DetailInfoItemView;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.DetailLocationView;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.DetailPhotoView;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.DetailRoomateGalleryView;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.DetailTitleView;
import com.dalmevio.mlw.rentcustomer.ui.view.MainScrollview;
import com.jinxuan.rentcustomer.R;

public class ActivityRentHouseDetailBindingImpl extends ActivityRentHouseDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 19 to match the bindings array. setIncludes records that the view in slot 1
        // contains the house_detail_activity_view layout, whose binding goes into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[] {"house_detail_activity_view"},
                new int[] {7}, new int[] {R.layout.house_detail_activity_view});
        // Only views without a binding tag need an id entry here; slots 0 to 6 have none, so
        // mapBindings finds them by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_alpha, 8);
        sViewsWithIds.put(R.id.detail_photo_view, 9);
        sViewsWithIds.put(R.id.detail_title_view, 10);
        sViewsWithIds.put(R.id.detail_info_item_view, 11);
        sViewsWithIds.put(R.id.detail_house_goods_view, 12);
        sViewsWithIds.put(R.id.detail_roommate_gallery_view, 13);
        sViewsWithIds.put(R.id.detail_location_view, 14);
        sViewsWithIds.put(R.id.bg_view_bar, 15);
        sViewsWithIds.put(R.id.rl_bottom_button, 16);
        sViewsWithIds.put(R.id.iv_favorite, 17);
        sViewsWithIds.put(R.id.tv_status, 18);
    }

    // views
    private final ConstraintLayout mboundView0;

    public ActivityRentHouseDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRentHouseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, but onFieldChange never reports a change. Casts follow the
        // superclass's parameter order; for example, ivBack comes from slot 2 and the included
        // binding from slot 7.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (View) bindings[15]
            , (DetailHouseGoodsView) bindings[12]
            , (DetailInfoItemView) bindings[11]
            , (DetailLocationView) bindings[14]
            , (DetailPhotoView) bindings[9]
            , (DetailRoomateGalleryView) bindings[13]
            , (DetailTitleView) bindings[10]
            , (HouseDetailActivityViewBinding) bindings[7]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[16]
            , (ImageView) bindings[3]
            , (MainScrollview) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[18]
            );
        // Clears the tags mapBindings used to find the tagged views, so those tags are free again
        // once the views are wired.
        this.ivBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one, so its rebinds run through this
        // binding.
        setContainedBinding(houseDetailActivityView);
        this.llContent.setTag(null);
        this.llCallButton.setTag(null);
        this.ivShare.setTag(null);
        this.tvAddress.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit 0x4 so the first executeBindings applies the listener, even a
        // null one, to every clickable view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 15 is the only one accepted; it is routed to setClickListener, and any other
        // id returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs after this
            // point sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        // Mask 0x6 covers the listener bit 0x2 and the invalidate bit 0x4. After setClickListener
        // the flags are 0x2, and 0x2 & 0x6 is non-zero, so the block runs. A null listener removes
        // click handling from all six views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivBack.setOnClickListener(clickListener);
            this.houseDetailActivityView.getRoot().setOnClickListener(clickListener);
            this.llCallButton.setOnClickListener(clickListener);
            this.ivShare.setOnClickListener(clickListener);
            this.tvAddress.setOnClickListener(clickListener);
            this.tvPhone.setOnClickListener(clickListener);
        }
        // The included binding rebinds after this one's own views, within the same pass.
        executeBindingsOn(houseDetailActivityView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding is dirty, even when this
        // binding's own flags are zero.
        if (houseDetailActivityView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Also invalidates the child, so a full rebind refreshes the included layout as well.
        houseDetailActivityView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The field is written before the dirty bit is set, so the rebind that the bit causes
        // reads the new listener.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers that property 15 changed, then schedules executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    // every binding starts out dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
