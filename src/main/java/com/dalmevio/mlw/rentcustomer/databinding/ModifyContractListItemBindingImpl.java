/*
 * Binds one modify-contract list row. The item supplies three texts, the selected flag decides
 * which of two views is visible, and clicks on two views are forwarded to a handler. Setters store
 * a variable, OR its bit into dirtyFlags and request a rebind. executeBindings takes and clears
 * the flags and applies only the updates whose mask matches. Clicks arrive through two
 * OnClickListener wrappers that call onViewClick with ids 1 and 2, and onViewClick reads the
 * current handler and item at that moment.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalmevio.mlw.rentcustomer.generated.callback.OnClickListener;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.ModifyContractFragment;
import com.dalmevio.mlw.rentcustomer.ui.view.ClickableTextView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;

public class ModifyContractListItemBindingImpl extends ModifyContractListItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Both wrappers are built once in the constructor and attached only on a full rebind. They
     * carry only their id, so a new handler or item needs no reattachment.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    private final LinearLayout rootLayout;
    // bit 0x1: clickHandler, bit 0x2: item, bit 0x4: selected, bit 0x8: full rebind
    private long dirtyFlags = -1L;

    public ModifyContractListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots hold the root at slot 0 and the six tagged views; no id map is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ModifyContractListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order, not parameter order. actionButton is slot 6, labelText slot 1
        // and subtitleText slot 2.
        super(bindingComponent, root, 0
                , (MlwButton) bindings[6]
                , (LinearLayout) bindings[3]
                , (ClickableTextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.actionButton.setTag(null);
        this.containerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // The callbacks are created after the view fields are set and before invalidateAll, so the
        // first pass attaches non-null listeners. Id 1 goes to clickableText and id 2 to
        // actionButton.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setClickListener(final ModifyContractFragment.MyOnClickListner clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x1 is in none of the masks in executeBindings, so a new handler causes no view
            // writes. onViewClick picks it up on the next click.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setItem(final ModifyContractFragment.ModifyContractItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x2 falls in the 0xa mask only, so a new item rewrites the three texts and
            // leaves visibility and listeners alone.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSelected(final boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 0x4 falls in the 0xc mask only, so toggling selection changes the two
            // visibilities and nothing else.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock, so bits set by a setter during this pass
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemLongMsg = null;
        String itemTitle = null;
        final boolean selected = this.selected;
        String itemShortMsg = null;
        final ModifyContractFragment.ModifyContractItem item = this.item;
        int selectedViewGONEViewVISIBLE = 0;
        int selectedViewVISIBLEViewGONE = 0;

        // Mask 0xc is the selected bit (0x4) plus the full-rebind bit (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                if (selected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // For example, selected true gives containerLayout VISIBLE and subtitleText GONE, and
            // false swaps them. GONE views take up no space in the layout.
            selectedViewVISIBLEViewGONE = selected ? View.VISIBLE : View.GONE;
            selectedViewGONEViewVISIBLE = selected ? View.GONE : View.VISIBLE;
        }
        // Mask 0xa is the item bit (0x2) plus full rebind (0x8). A null item leaves all three
        // texts null.
        if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.longMsg
                    itemLongMsg = item.longMsg;
                    // read item.title
                    itemTitle = item.title;
                    // read item.shortMsg
                    itemShortMsg = item.shortMsg;
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            this.containerLayout.setVisibility(selectedViewVISIBLEViewGONE);
            this.subtitleText.setVisibility(selectedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Texts are mapped by field, not by name: longMsg goes to titleText, shortMsg to
            // subtitleText and title to labelText.
            TextViewBindingAdapter.setText(this.titleText, itemLongMsg);
            TextViewBindingAdapter.setText(this.subtitleText, itemShortMsg);
            TextViewBindingAdapter.setText(this.labelText, itemTitle);
        }
        // Listeners are attached only on a full rebind, which here means the first pass after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(mCallback2);
            this.clickableText.setOnClickTextListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x8, which every mask (0xc, 0xa, 0x8) includes, so the next pass
            // rewrites visibility, texts and listeners.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // both callbacks forward the click and the current item to the click handler
    @Override
    public final void onViewClick(int flag, final View sourceView) {
        // flag is the id given to the wrapper: 1 comes from clickableText and 2 from actionButton.
        switch(flag) {
            case 1: {
                ModifyContractFragment.MyOnClickListner clickHandler = this.clickHandler;
                ModifyContractFragment.ModifyContractItem item = this.item;
                // A click before setClickListener, or after the handler is set to null, is
                // dropped. The item is passed even when it is null.
                if (clickHandler != null) {
                    clickHandler.onItemButtonClick(sourceView, item);
                }
                return;
            }
            case 2: {
                ModifyContractFragment.MyOnClickListner clickHandler = this.clickHandler;
                ModifyContractFragment.ModifyContractItem item = this.item;
                if (clickHandler != null) {
                    clickHandler.onItemButtonClick(sourceView, item);
                }
                return;
            }
        }
    }
}
