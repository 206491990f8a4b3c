/*
 * Fills a layout of three included authentication entries (bank card, face, manual) from an
 * authentication result and a shared click handler. Each setter stores its variable, sets its
 * dirty bit (0x8 for the result, 0x10 for the handler) and requests a rebind; invalidateAll sets
 * 0x20 and also invalidates the three child bindings. executeBindings takes and clears the flags,
 * recomputes only the values whose mask matches, and pushes them into the child bindings. It then
 * runs each child's pending bindings. The fixed texts and icons of the entries are written only on
 * a full invalidation.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.jinxuan.rentcustomer.R;

public class ThreeKindAuthLayoutBindingImpl extends ThreeKindAuthLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three entry layouts are included under root slot 0, in slots 1, 2 and 3. The array
        // size 5 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_auth_entrance_layout", "item_auth_entrance_layout", "item_auth_entrance_layout"},
            new int[] {1, 2, 3},
            new int[] {R.layout.item_auth_entrance_layout,
                R.layout.item_auth_entrance_layout,
                R.layout.item_auth_entrance_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_auth_desc takes slot 4, giving authDesc.
        sViewsWithIds.put(R.id.tv_auth_desc, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public ThreeKindAuthLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ThreeKindAuthLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as bankCardAuth, slot 1 as faceAuth, slot 3 as manualAuth and slot 4 as
        // authDesc.
        super(bindingComponent, root, 3
            , (com.dalmevio.mlw.rentcustomer.databinding.ItemAuthEntranceLayoutBinding) bindings[2]
            , (com.dalmevio.mlw.rentcustomer.databinding.ItemAuthEntranceLayoutBinding) bindings[1]
            , (com.dalmevio.mlw.rentcustomer.databinding.ItemAuthEntranceLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each included binding to this one. The three children are then invalidated,
        // checked and executed together with this binding in the methods below.
        setContainedBinding(this.bankCardAuth);
        setContainedBinding(this.faceAuth);
        setContainedBinding(this.manualAuth);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 matches all three masks used in executeBindings (0x28, 0x30 and 0x20),
                // so every value is recomputed and rewritten.
                mDirtyFlags = 0x20L;
        }
        faceAuth.invalidateAll();
        bankCardAuth.invalidateAll();
        manualAuth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change still waiting in any child also counts as pending work for this binding.
        if (faceAuth.hasPendingBindings()) {
            return true;
        }
        if (bankCardAuth.hasPendingBindings()) {
            return true;
        }
        if (manualAuth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setAuthResult(UserAuthenticationResultEntity AuthResult) {
        this.mAuthResult = AuthResult;
        synchronized(this) {
            // Bit 0x8 selects the result-driven values (mask 0x28) on the next rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x10 selects the listener update (mask 0x30) on the next rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 goes to the result and id 15 to the click handler. Any other id returns false.
        if (5 == variableId) {
            setAuthResult((UserAuthenticationResultEntity) variable);
        }
        else if (15 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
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
            // Snapshot and clear under one lock, so a setter that runs during this pass schedules
            // its own rebind instead of being dropped.
            mDirtyFlags = 0;
        }
        int manualAuthVisibleAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableBankCardAuthGetRootGetContextGetIsBeyondBankCardAuthIiconYinhangkaDisabledIiconYinhangkaNormal = null;
        int androidxDatabindingViewDataBindingSafeUnboxGetIsBeyondBankCardAuthRBaseTextColorGreyRBaseTextColor = 0;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickListener = null;
        java.lang.String bankCardAuthText = null;
        int useManualCheck = 0;
        com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity authResult = mAuthResult;
        boolean getIsBeyondBankCardAuth = false;

        // Runs for a new result or a full invalidation. With a null result, the bank card title is
        // null, the normal icon and base_text_color are used, and useManualCheck stays 0.
        if ((dirtyFlags & 0x28L) != 0) {
                if (authResult != null) {
                    // read authResult.bank_card_text
                    bankCardAuthText = authResult.getBank_card_text();
                    // read authResult.isBeyondBankCardAuth()
                    getIsBeyondBankCardAuth = authResult.isBeyondBankCardAuth();
                    // read authResult.use_manual_check
                    useManualCheck = authResult.getUse_manual_check();
                }
            if((dirtyFlags & 0x28L) != 0) {
                if(getIsBeyondBankCardAuth) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            // Picks icon_yinhangka_disabled when isBeyondBankCardAuth() is true and
            // icon_yinhangka_normal otherwise. The drawable is resolved through AppCompatResources
            // against the root view's context.
            androidxAppcompatContentResResourcesGetDrawableBankCardAuthGetRootGetContextGetIsBeyondBankCardAuthIiconYinhangkaDisabledIiconYinhangkaNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), getIsBeyondBankCardAuth ? R.drawable.icon_yinhangka_disabled : R.drawable.icon_yinhangka_normal);
            // The same condition picks base_text_color_grey over base_text_color, so the icon and
            // the text color always change together.
            androidxDatabindingViewDataBindingSafeUnboxGetIsBeyondBankCardAuthRBaseTextColorGreyRBaseTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), getIsBeyondBankCardAuth ? R.color.base_text_color_grey : R.color.base_text_color);

            // read (authResult.use_manual_check) == (1)
            boolean useManualCheck1 = (useManualCheck) == (1);
            if((dirtyFlags & 0x28L) != 0) {
                if(useManualCheck1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // Only a value of exactly 1 shows the manual entry. 0, 2 or any other value hides
                // it with GONE, so it takes no space.
                if (useManualCheck1) {
                    manualAuthVisibleAndroidViewViewGONEAndroidViewViewVISIBLE = android.view.View.VISIBLE;
                } else {
                    manualAuthVisibleAndroidViewViewGONEAndroidViewViewVISIBLE = android.view.View.GONE;
                }
        }
        // Runs for a new handler or a full invalidation. With a null handler no wrapper is set up,
        // clickHandlerOnClickListener stays null, and the next block removes the listeners from
        // all three entries.
        if ((dirtyFlags & 0x30L) != 0 && clickHandler != null) {
            // reuse one wrapper around the current click handler
            OnClickListenerImpl listener = mClickHandlerOnClickAndroidViewViewOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                mClickHandlerOnClickAndroidViewViewOnClickListener = listener;
            }
            // setValue returns the wrapper itself here, since clickHandler was checked to be
            // non-null.
            clickHandlerOnClickListener = listener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The same wrapper goes on the root view of each entry, so every tap reaches the one
            // handler.
            this.bankCardAuth.getRoot().setOnClickListener(clickHandlerOnClickListener);
            this.faceAuth.getRoot().setOnClickListener(clickHandlerOnClickListener);
            this.manualAuth.getRoot().setOnClickListener(clickHandlerOnClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The bank card entry gets its text, icon and color through its own binding setters
            // rather than through its views directly.
            this.bankCardAuth.setTitleText(bankCardAuthText);
            this.bankCardAuth.setIconDrawable(androidxAppcompatContentResResourcesGetDrawableBankCardAuthGetRootGetContextGetIsBeyondBankCardAuthIiconYinhangkaDisabledIiconYinhangkaNormal);
            this.bankCardAuth.setTextColor(androidxDatabindingViewDataBindingSafeUnboxGetIsBeyondBankCardAuthRBaseTextColorGreyRBaseTextColor);
            // Visibility is set on the included root, so hiding it removes the whole manual entry.
            this.manualAuth.getRoot().setVisibility(manualAuthVisibleAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // These titles, subtitles and icons never depend on a variable, so they are written only
        // when 0x20 marks a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.bankCardAuth.setSubtitleText(getRoot().getResources().getString(R.string.bank_card_auth));
            this.faceAuth.setTitleText(getRoot().getResources().getString(R.string.face_recognition_desc));
            this.faceAuth.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_renlianshibie));
            this.faceAuth.setSubtitleText(getRoot().getResources().getString(R.string.face_recognition));
            this.manualAuth.setTitleText(getRoot().getResources().getString(R.string.manual_auth_desc));
            this.manualAuth.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_rengong));
            this.manualAuth.setSubtitleText(getRoot().getResources().getString(R.string.manual_auth));
        }
        // Runs after all values have been pushed into the children, so this pass applies them.
        executeBindingsOn(faceAuth);
        executeBindingsOn(bankCardAuth);
        executeBindingsOn(manualAuth);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler calls are forwarded to. It can be replaced on each rebind without creating a
         * new wrapper.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Given null, returns null, so the caller installs no listener at all instead of a
            // wrapper with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view unchanged.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 3 (0x8L): authResult
        flag 4 (0x10L): clickHandler
        flag 5 (0x20L): null
    flag mapping end*/
}
