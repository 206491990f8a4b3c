/*
 * Implements the main fragment binding by mapping a 20-slot view array and wiring one click
 * listener to nine views. Ten views are found by id into slots 10 to 19, and the rest come from
 * the layout's binding tags; the constructor passes each slot to the superclass in positional
 * order. setClickListener() or setVariable(15, ...) stores the listener, sets bit 1 and requests a
 * rebind, and invalidateAll() sets bit 2. executeBindings() swaps the flags out under the lock
 * and, if either bit is set, hands the current listener to every clickable view.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.dalmevio.mlw.rentcustomer.ui.view.MainScrollview;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.MyPullToRefreshView;
import com.jinxuan.rentcustomer.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Example: R.id.tv_location goes to slot 11, which the constructor passes as locationText
        // and the superclass stores as firstText. R.id.vp_banner goes to slot 15 and becomes
        // bannerPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_head, 10);
        sViewsWithIds.put(R.id.tv_location, 11);
        sViewsWithIds.put(R.id.ptr_refresh, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.fl_banner, 14);
        sViewsWithIds.put(R.id.vp_banner, 15);
        sViewsWithIds.put(R.id.rg_indicator, 16);
        sViewsWithIds.put(R.id.textView, 17);
        sViewsWithIds.put(R.id.layout_house_list, 18);
        sViewsWithIds.put(R.id.cl_remind_login, 19);
    }

    /**
     * All bits are set at construction; the constructor's invalidateAll() overwrites them with 2
     * before any pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root ConstraintLayout from slot 0; in the shown code it is used only to clear its tag.
     */
    private final ConstraintLayout rootLayout;

    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 slots, one past the highest id-mapped index, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MlwButton) bindings[9]
                , (ConstraintLayout) bindings[19]
                , (LinearLayout) bindings[14]
                , (ImageButton) bindings[7]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[10]//layoutHead
                , (RecyclerView) bindings[18]
                , (RelativeLayout) bindings[6]
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[3]
                , (MyPullToRefreshView) bindings[12]
                , (RadioGroup) bindings[16]
                , (MainScrollview) bindings[13]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[17]
                , (TextView) bindings[11]//locTv
                , (AutoScrollViewPager) bindings[15]
        );
        // Tags are cleared here only on the views that get listeners in executeBindings() and on the root.
        this.firstButton.setTag(null);
        this.imageButton.setTag(null);
        this.firstImage.setTag(null);
        this.firstLinearLayout.setTag(null);
        this.firstRelativeLayout.setTag(null);
        this.secondRelativeLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondImage.setTag(null);
        this.secondLinearLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() comes last, so every field that executeBindings() uses is assigned first.
        invalidateAll();
    }


    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 1 is the listener and bit 2 is set by invalidateAll(). executeBindings() checks both with mask 3.
            mDirtyFlags |= 1;
        }
        // Uses id 15, the same id setVariable() routes here, then asks for a rebind so the
        // listener reaches the views on the next pass.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is handled. Any other id returns false, and a non-listener value under id 15
        // throws ClassCastException from the cast.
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
            // Reading and clearing happen under one lock, so a listener set while executeBindings() runs leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so a listener set between these steps may be applied in
        // this pass and then applied again on the next one, because its bit was set afresh.
        View.OnClickListener customClickListener = this.clickListener;

        // Mask 3 covers bit 1 (listener set) and bit 2 (invalidateAll()). With flags 1, 2 or 3 all
        // nine views get the listener; with 0, none are touched.
        if ((dirtyFlags & 3) != 0) {
            this.firstButton.setOnClickListener(customClickListener);
            this.imageButton.setOnClickListener(customClickListener);
            this.firstImage.setOnClickListener(customClickListener);
            this.firstLinearLayout.setOnClickListener(customClickListener);
            this.firstRelativeLayout.setOnClickListener(customClickListener);
            this.secondRelativeLayout.setOnClickListener(customClickListener);
            this.frameLayout.setOnClickListener(customClickListener);
            this.secondImage.setOnClickListener(customClickListener);
            this.secondLinearLayout.setOnClickListener(customClickListener);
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
            // Overwrites the flags, so a pending bit 1 is dropped; because 2 lies inside mask 3,
            // the next pass still attaches whatever listener is current.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

}
