/*
 * Binds an authentication-result entity and one click listener to an auth-info screen. The screen
 * has a card area with avatar, card background, number, type and account name, a toolbar whose
 * background and right-hand text follow the result, a status icon, and an included three-kind auth
 * layout. Each setter stores its value, sets a dirty bit under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * into the views. The included binding is invalidated along with this one, receives the same
 * result and listener, and is flushed at the end of every pass.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class ActivityAuthInfoBindingImpl extends ActivityAuthInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Plan for 14 slots: the included three_kind_auth_layout sits inside view slot 1 and is
        // stored at slot 10, and the views found only by id take slots 11 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            1, new String[] {"three_kind_auth_layout"},
            new int[] {10},
            new int[] {R.layout.three_kind_auth_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_auth_info, 11);
        sViewsWithIds.put(R.id.cl_info, 12);
        sViewsWithIds.put(R.id.line, 13);
    }
    // dirty bits: 0x2 auth result, 0x4 click listener, 0x8 invalidate all
    private long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout coordinatorLayout;
    private final ConstraintLayout constraintLayout;
    /**
     * Card background image at slot 2; both its drawable and its visibility follow the result.
     */
    private final ImageView ivCardBackground;

    public ActivityAuthInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated tree into the 14 slots of the static plan, then hands the array to the
        // private constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAuthInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match the static plan: 10 is the included binding, 11 to 13 are
        // the id-only views, and the rest are tagged views.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (View) bindings[13]
            , (LinearLayout) bindings[8]
            , (ThreeKindAuthLayoutBinding) bindings[10]
            , (ToolBarView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Tags on the bound views are cleared once the views have been mapped into fields.
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.layout.setTag(null);
        // Registers the included layout as a child binding of this one.
        setContainedBinding(this.threeKindAuthLayout);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.ivCardBackground = (ImageView) bindings[2];
        this.ivCardBackground.setTag(null);
        this.toolBar.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every view gets its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because the 0x8 bit alone makes executeBindings refresh both
        // the result-driven views and the listener-driven views.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, since it shows the same result and is flushed
        // from executeBindings.
        threeKindAuthLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty bits or the included binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (threeKindAuthLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setUserAuthResult(UserAuthenticationResultEntity UserAuthResult) {
        // The views do not change here; they change only when executeBindings later sees bit 0x2.
        this.mUserAuthResult = UserAuthResult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Routes a value by id: 5 goes to the auth result and 15 to the click listener. Any other id
     * returns false and changes nothing. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setUserAuthResult((UserAuthenticationResultEntity) variable);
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
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a setter called during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserAuthenticationResultEntity userAuthResult = this.mUserAuthResult;
        View.OnClickListener clickListener = this.mClickListener;
        // 8 is View.GONE. The included layout stays hidden unless a present result overrides this
        // value below.
        int authLayoutVisibility = 8;
        String missingRightText = null;
        boolean recognized;
        String cardNumber;
        int resultMissing;
        String cardTypeText;
        Drawable cardBackground;
        Drawable avatar;
        Drawable toolBarBackground;
        int resultVisibility;
        String cardAccountName;
        int recognizedVisibility;
        // 0xa means the result changed (0x2) or a full refresh was asked (0x8); only then are the
        // result-derived values computed. A null result is read as not recognized and not man.
        if ((dirtyFlags & 0xaL) != 0L) {
            boolean man;
            String cardType;
            if (userAuthResult != null) {
                recognized = userAuthResult.isRecognized();
                cardNumber = userAuthResult.getCard_number();
                cardType = userAuthResult.getCard_type();
                cardAccountName = userAuthResult.getCard_account_name();
                man = userAuthResult.isMan();
            } else {
                cardNumber = null;
                cardAccountName = null;
                cardType = null;
                recognized = false;
                man = false;
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                dirtyFlags |= recognized ? 32L : 16L;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                dirtyFlags |= recognized ? 8192L : 4096L;
            }
            // Bits above 0x8 live only in this local copy and record which branch each derived
            // value took; they are never written back to mDirtyFlags.
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= recognized ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                dirtyFlags |= recognized ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                long manFlags;
                long drawableFlag;
                // Gender picks one of two bit pairs here, and further down it picks the male or
                // famale drawables.
                if (man) {
                    manFlags = dirtyFlags | 0x8000L | 0x80000L;
                    drawableFlag = 8388608L;
                } else {
                    manFlags = dirtyFlags | 0x4000L | 0x40000L;
                    drawableFlag = 4194304L;
                }
                dirtyFlags = manFlags | drawableFlag;
            }
            if (userAuthResult == null) {
                resultMissing = 1;
            } else {
                resultMissing = 0;
            }
            // A present result sets 0x40, 0x100, 0x400 and 0x10000, which gate the right text, the
            // status icon and the hidden-layout value below. A null result sets the other four
            // bits instead, so those values keep their null or 0 defaults.
            if ((dirtyFlags & 0xaL) != 0L) {
                if (resultMissing != 0) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L | 0x800L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L | 0x400L | 0x10000L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the card-detail layout shows only for a
            // recognized result.
            recognizedVisibility = recognized ? 0 : 8;
            // The card type is appended to a fixed label prefix.
            cardTypeText = "\u8bc1\u4ef6\u7c7b\u578b\uff1a" + cardType;
            // All three drawables are reloaded on every result change, even when gender has not
            // changed.
            cardBackground = AppCompatResources.getDrawable(ivCardBackground.getContext(),
                    man ? R.drawable.img_bg_male : R.drawable.img_bg_famale);
            avatar = AppCompatResources.getDrawable(imageView1.getContext(),
                    man ? R.drawable.img_touxiang_male : R.drawable.img_touxiang_famale);
            toolBarBackground = AppCompatResources.getDrawable(toolBar.getContext(),
                    man ? R.drawable.img_bg_zhuangtailan_male : R.drawable.img_bg_zhuangtailan_famale);
            // A null result hides the avatar, the card background and the toolbar.
            if (resultMissing != 0) {
                resultVisibility = 8;
            } else {
                resultVisibility = 0;
            }
        } else {
            // Only the listener changed. These defaults never reach the views, because the view
            // block below is skipped while 0xa is clear.
            cardTypeText = null;
            cardBackground = null;
            cardNumber = null;
            avatar = null;
            toolBarBackground = null;
            cardAccountName = null;
            recognized = false;
            resultVisibility = 0;
            resultMissing = 0;
            recognizedVisibility = 0;
        }
        // 0xc means the listener changed (0x4) or a full refresh was asked (0x8).
        long listenerFlags = dirtyFlags & 0xcL;
        // Example: a present, recognized result gives the cancel_auth string and an unrecognized
        // one gives change_auth_card. Without a result, bit 0x10000 is clear and the text is null.
        String rightText = (0x10000L & dirtyFlags) != 0L
                ? recognized ? toolBar.getResources().getString(R.string.cancel_auth)
                : toolBar.getResources().getString(R.string.change_auth_card) : null;
        // The status icon is icon_yrz when recognized and icon_wrz when not, and it is loaded only
        // for a present result.
        Drawable statusIcon = (0x100L & dirtyFlags) != 0L
                ? AppCompatResources.getDrawable(imageView2.getContext(),
                        recognized ? R.drawable.icon_yrz : R.drawable.icon_wrz) : null;
        // This is 8 when the result is present and recognized, and 0 otherwise; it becomes the
        // included layout's visibility.
        int recognizedHiddenVisibility = (0x40L & dirtyFlags) != 0L && recognized ? 8 : 0;
        long resultFlags = dirtyFlags & 0xaL;
        String shownRightText;
        // Trace: with a present, recognized result, authLayoutVisibility becomes 8, so the
        // included layout hides while the card details show. With recognized false it becomes 0
        // and the included layout shows. With a null result it keeps its initial 8, and the icon
        // and right text are null.
        if (resultFlags != 0L) {
            if (resultMissing == 0) {
                authLayoutVisibility = recognizedHiddenVisibility;
            }
            if (resultMissing != 0) {
                statusIcon = null;
            }
            shownRightText = resultMissing == 0 ? rightText : missingRightText;
        } else {
            statusIcon = null;
            shownRightText = null;
            authLayoutVisibility = 0;
        }
        // All result-driven views are updated in one block, so the avatar, card background and
        // toolbar always share resultVisibility.
        if (resultFlags != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView1, avatar);
            this.imageView1.setVisibility(resultVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.imageView2, statusIcon);
            this.layout.setVisibility(recognizedVisibility);
            this.threeKindAuthLayout.getRoot().setVisibility(authLayoutVisibility);
            // The included binding gets the same entity and applies it when it is flushed at the
            // end of this method.
            this.threeKindAuthLayout.setAuthResult(userAuthResult);
            ImageViewBindingAdapter.setImageDrawable(this.ivCardBackground, cardBackground);
            this.ivCardBackground.setVisibility(resultVisibility);
            ViewBindingAdapter.setBackground(this.toolBar, toolBarBackground);
            this.toolBar.setVisibility(resultVisibility);
            this.toolBar.setRightText(shownRightText);
            TextViewBindingAdapter.setText(this.textView1, cardNumber);
            TextViewBindingAdapter.setText(this.textView2, cardTypeText);
            TextViewBindingAdapter.setText(this.textView3, cardAccountName);
        }
        // One listener serves both the included layout and the toolbar's right-hand action, so it
        // must tell the two sources apart itself.
        if (listenerFlags != 0L) {
            this.threeKindAuthLayout.setClickHandler(clickListener);
            this.toolBar.setOnRightClick(clickListener);
        }
        // Flushes the included binding now, so its views reflect the values just passed to it
        // within this same pass.
        ViewDataBinding.executeBindingsOn(threeKindAuthLayout);
    }
}
