/*
 * Routes clicks from the signing dialog's close icon, countdown view, send button and confirm
 * button to one listener. The constructor maps eight views, passes slots 2 to 7 to the base class
 * and keeps the root and close icon. setClickListener, or setVariable with id 15, stores the
 * listener and sets dirty bit 0x1. executeBindings takes and clears the flags under the lock and,
 * when either the listener bit or the invalidateAll bit is set, installs the same stub on all four
 * views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.CountDownTextView;
import com.jinxuan.rentcustomer.R;

public class DialogViewContractBindingImpl extends DialogViewContractBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the close icon, held privately; slots 2 to 7 go to the base constructor in
        // this order.
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.et_captcha_input, 4);
        sViewsWithIds.put(R.id.cdtv_get_captcha, 5);
        sViewsWithIds.put(R.id.btn_voice_code, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
    }
    // views
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

    public DialogViewContractBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 8 covers slot 0 for the root plus the seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogViewContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            , (CountDownTextView) bindings[5]
            , (TextView) bindings[6]
            , (Button) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the invalidateAll bit 0x2, which the
                // 0x3 mask in executeBindings accepts.
                mDirtyFlags = 0x2L;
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
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of variable id 15 are notified before the rebind is queued.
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
        View.OnClickListener clickListener = mClickListener;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener leaves the local null, so all four views below have their click
                // handler removed.
                if (clickListener != null) {
                    // read clickListener::onClick
                    androidViewViewOnClickListener = (((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnClickAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The same stub goes on all four views; onClick passes the clicked View through, which
            // is how one listener can handle each of them.
            this.mboundView1.setOnClickListener(androidViewViewOnClickListener);
            this.countDownText.setOnClickListener(androidViewViewOnClickListener);
            this.sendButton.setOnClickListener(androidViewViewOnClickListener);
            this.confirmButton.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        /**
         * Returns this for a non-null value and null otherwise; the stub is created once and
         * retargeted on later rebinds.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tapped view unchanged; value is non-null here because a stub is only
            // installed after setValue with a listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
