/*
 * Connects one click listener to the two clickable slots of the ID card picker. setClickListener,
 * or setVariable with id 15, stores the listener and marks its bit. The rebind it requests runs
 * executeBindings, which takes and clears the bits under the lock and then sets the listener on
 * both slot layouts. The photo and text views are only exposed through the base class fields and
 * are not changed here.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

/**
 * Sets one click listener on the front and back slots of the ID card picker. Dirty bits: 0x1 is
 * the listener and 0x2 means rebind everything.
 */
public class ViewIdentificationIdcardBindingImpl extends ViewIdentificationIdcardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root at 0 and the two clickable slots at 1 and 2 are found by layout tag; the views
        // inside the slots by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_front, 3);
        sViewsWithIds.put(R.id.icon_tv_front, 4);
        sViewsWithIds.put(R.id.tv_front, 5);
        sViewsWithIds.put(R.id.img_back, 6);
        sViewsWithIds.put(R.id.icon_tv_back, 7);
        sViewsWithIds.put(R.id.tv_back, 8);
    }
    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;

    public ViewIdentificationIdcardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewIdentificationIdcardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in field order, not slot order: iconTvBack is slot
        // 7, iconTvFront 4, imgBack 6, imgFront 3, tvBack 8 and tvFront 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        // The two slot layouts are kept as private fields because executeBindings needs them to
        // set the listener.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing drops a pending listener bit; the listener is still
                // applied, because the full-rebind bit also passes the 0x3 test.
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
            // Or-ing keeps a pending full-rebind bit set alongside the listener bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 15, the id setVariable matches for this listener, before the rebind is
        // scheduled.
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
        // The listener is read after the flags are taken. A setClickListener that runs between the
        // two steps has its value applied now, and its bit is left for one more pass.
        View.OnClickListener clickListener = mClickListener;

        // 0x3 is the listener bit plus the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
            // Example: setClickListener(null) sets 0x1, so on the next pass both slots get null
            // and lose any earlier listener.
            this.mboundView2.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
