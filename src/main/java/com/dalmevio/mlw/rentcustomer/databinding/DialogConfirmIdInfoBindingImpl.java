/*
 * Fills a confirmation dialog from an OcrIDCardInfoEntity and wires one click listener to both
 * buttons. Each setter stores its value, sets its own dirty bit (0x1 for the card info, 0x2 for
 * the listener) and requests a rebind. executeBindings copies and clears the flags under the lock,
 * then recomputes only the groups whose bits are set: mask 0x5 covers the three labelled text
 * fields and mask 0x6 covers the button listeners. Bit 0x4 from invalidateAll falls in both masks.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalmevio.mlw.rentcustomer.model.OcrIDCardInfoEntity;
import com.jinxuan.rentcustomer.R;

public class DialogConfirmIdInfoBindingImpl extends DialogConfirmIdInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title, description and two lines are id-mapped (slots 6 to 9); the text fields
        // and buttons at slots 1 to 5 are found by their binding tags.
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.top_line, 8);
        sViewsWithIds.put(R.id.center_line, 9);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

    public DialogConfirmIdInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogConfirmIdInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (View) bindings[9]
            , (View) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        // Each view found by its tag has that tag cleared once it is captured.
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIdcard.setTag(null);
        this.tvName.setTag(null);
        this.tvSex.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setIdCardInfo(OcrIDCardInfoEntity IdCardInfo) {
        this.mIdCardInfo = IdCardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 matches the id that setVariable sends to setIdCardInfo, and 15 below matches
        // setClickListener.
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
        if (5 == variableId) {
            setIdCardInfo((OcrIDCardInfoEntity) variable);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once, so the pass uses a single value for each.
        OcrIDCardInfoEntity idCardInfo = mIdCardInfo;
        View.OnClickListener clickListener = mClickListener;
        String idCardInfoIdcard = null;
        String idCardInfoSex = null;
        String idCardInfoName = null;
        String stringFormatIdCardInfoIdcard = null;
        String stringFormatIdCardInfoSex = null;
        String stringFormatIdCardInfoName = null;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null info leaves all three strings null, and String.format writes a null
                // argument as the text null, so each view shows its label followed by null.
                if (idCardInfo != null) {
                    // read idCardInfo.idcard
                    idCardInfoIdcard = idCardInfo.idcard;
                    // read idCardInfo.sex
                    idCardInfoSex = idCardInfo.sex;
                    // read idCardInfo.name
                    idCardInfoName = idCardInfo.name;
                }

                // read String.format("证件号：%s", idCardInfo.idcard)
                stringFormatIdCardInfoIdcard = String.format("证件号：%s", idCardInfoIdcard);
                // read String.format("性别：%s", idCardInfo.sex)
                stringFormatIdCardInfoSex = String.format("性别：%s", idCardInfoSex);
                // read String.format("姓名：%s", idCardInfo.name)
                stringFormatIdCardInfoName = String.format("姓名：%s", idCardInfoName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null listener leaves androidViewViewOnClickListener null, so both buttons end
                // up with no listener at all.
                if (clickListener != null) {
                    // read clickListener::onClick
                    androidViewViewOnClickListener = (((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnClickAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        // Example: setClickListener alone gives flags 0x2. Since 0x2 & 0x6 is non-zero the buttons
        // are rewired, and since 0x2 & 0x5 is zero the text views keep their text.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnLeft.setOnClickListener(androidViewViewOnClickListener);
            this.btnRight.setOnClickListener(androidViewViewOnClickListener);
        }
        // After invalidateAll the flags are 0x4, which meets both 0x5 and 0x6, so the first pass
        // sets the texts and the listeners together.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvIdcard, stringFormatIdCardInfoIdcard);
            TextViewBindingAdapter.setText(this.tvName, stringFormatIdCardInfoName);
            TextViewBindingAdapter.setText(this.tvSex, stringFormatIdCardInfoSex);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The delegate that each click is forwarded to; it is replaced on every pass that has a
         * non-null listener.
         */
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate lets the caller install the result directly as
            // the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever a button holds this wrapper, because executeBindings
            // installs it only after calling setValue with a non-null listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idCardInfo
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
