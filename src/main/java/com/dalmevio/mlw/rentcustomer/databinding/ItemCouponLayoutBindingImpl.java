/*
 * Turns the coupon row's six boolean switches into visibility and checked states on its views.
 * Each setter stores its value, sets one bit (0x1 selected, 0x2 showStatus, 0x4 showInfoIcon, 0x8
 * showCheck, 0x10 available, 0x20 showIcon) and requests a rebind. invalidateAll sets 0x40, which
 * matches every test. executeBindings takes and clears the mask, computes each derived value only
 * when its bit or 0x40 is set, then writes only those views. mboundView1 to mboundView3 are held
 * only by this class.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.CheckableImageView;
import com.jinxuan.rentcustomer.R;

public class ItemCouponLayoutBindingImpl extends ItemCouponLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final CheckableImageView mboundView1;

  @NonNull
  private final ImageView mboundView2;

  @NonNull
  private final View mboundView3;

  private long mDirtyFlags = 0xffffffffffffffffL;

  static  {
    sIncludes = null;
    // Only views without bound expressions are looked up by id, in slots 9 to 15. Slots 0 to 8 are
    // the root and the tagged views that expressions write to, making sixteen slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_money, 9);
    sViewsWithIds.put(R.id.tv_money, 10);
    sViewsWithIds.put(R.id.tv_money_desc, 11);
    sViewsWithIds.put(R.id.ll_coupon_info, 12);
    sViewsWithIds.put(R.id.tv_title, 13);
    sViewsWithIds.put(R.id.tv_expiry_date, 14);
    sViewsWithIds.put(R.id.iv_info_right_bg, 15);
  }

  public ItemCouponLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ItemCouponLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the base constructor's parameter order. The local field count is 0
    // because no observable objects are bound.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.dalmevio.mlw.rentcustomer.ui.view.CheckableImageView) bindings[15]
        , (android.widget.ImageView) bindings[5]
        , (com.dalmevio.mlw.rentcustomer.ui.view.CheckableImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (com.dalmevio.mlw.rentcustomer.ui.view.AutoTextSizeTextView) bindings[10]
        , (com.dalmevio.mlw.rentcustomer.ui.view.AutoTextSizeTextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the lookup tags on each view that a binding expression writes to, now that the views
    // are held in fields.
    this.statusLayout.setTag(null);
    this.infoRightBgView.setTag(null);
    this.checkView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CheckableImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    this.unitView.setTag(null);
    this.expiryView.setTag(null);
    setRootTag(root);
    // Forces the first pass to apply all six switches from their false defaults. That pass hides
    // the status area, info background, check view and icon, shows unitView, hides expiryView and
    // checks mboundView1, because available is false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because bit 0x40 alone satisfies every test in executeBindings.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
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
  public void setShowIcon(boolean ShowIcon) {
    this.mShowIcon = ShowIcon;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    // Id 18 is the same id setVariable sends to this setter, so both routes notify observers of
    // the same property.
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setShowStatus(boolean ShowStatus) {
    this.mShowStatus = ShowStatus;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setShowInfoIcon(boolean ShowInfoIcon) {
    this.mShowInfoIcon = ShowInfoIcon;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setShowCheck(boolean ShowCheck) {
    this.mShowCheck = ShowCheck;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setAvailable(boolean Available) {
    this.mAvailable = Available;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (18 == variableId) {
      setShowIcon((boolean) variable);
    }
    else if (20 == variableId) {
      setShowStatus((boolean) variable);
    }
    else if (21 == variableId) {
      setShowInfoIcon((boolean) variable);
    }
    else if (23 == variableId) {
      setShowCheck((boolean) variable);
    }
    else if (3 == variableId) {
      setAvailable((boolean) variable);
    }
    else if (22 == variableId) {
      setSelected((boolean) variable);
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
    // Snapshot and clear under the lock, so a setter racing with this pass sets new bits for the
    // next pass rather than losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showIcon = mShowIcon;
    boolean showStatus = mShowStatus;
    boolean showInfoIcon = mShowInfoIcon;
    boolean showCheck = mShowCheck;
    boolean available = mAvailable;
    boolean selected = mSelected;
    int checkViewAndroidVisibilityB = 0;
    int expiryViewAndroidVisibilityC = 0;
    int unitViewAndroidVisibilityC = 0;
    int mboundView2AndroidVisibilityC = 0;
    int infoRightBgViewAndroidVisibilityB = 0;
    boolean mboundView1AndroidCheckedAvailable1 = false;
    int statusLayoutAndroidVisibilityB = 0;

    // Example: setSelected(true) sets 0x1, so 0x41 matches. unitView becomes GONE, expiryView
    // VISIBLE and checkView checked, and the other views are left as they were.
    if ((dirtyFlags & 0x41L) != 0) {
        // read selected ? GONE : VISIBLE
        unitViewAndroidVisibilityC = (selected)?(android.view.View.GONE):(android.view.View.VISIBLE);
        // read selected ? VISIBLE : GONE
        expiryViewAndroidVisibilityC = (selected)?(android.view.View.VISIBLE):(android.view.View.GONE);
    }
    // statusLayout and mboundView3 share one computed value, so they always show or hide together.
    if ((dirtyFlags & 0x42L) != 0) {
        // read showStatus ? true : false
        statusLayoutAndroidVisibilityB = ((showStatus) ? (true) : (false))?(android.view.View.VISIBLE):(android.view.View.GONE);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        // read showInfoIcon ? true : false
        infoRightBgViewAndroidVisibilityB = ((showInfoIcon) ? (true) : (false))?(android.view.View.VISIBLE):(android.view.View.GONE);
    }
    // mboundView1's checked state is the inverse of available, so an unavailable coupon checks it.
    if ((dirtyFlags & 0x50L) != 0) {
        // read !available
        mboundView1AndroidCheckedAvailable1 = !available;
    }
    if ((dirtyFlags & 0x48L) != 0) {
        // read showCheck ? true : false
        checkViewAndroidVisibilityB = ((showCheck) ? (true) : (false))?(android.view.View.VISIBLE):(android.view.View.GONE);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // read showIcon ? true : false
        mboundView2AndroidVisibilityC = ((showIcon) ? (true) : (false))?(android.view.View.VISIBLE):(android.view.View.GONE);
    }
    // checkView takes its checked state from selected here and its visibility from showCheck
    // below. A hidden check view can therefore still be checked.
    if ((dirtyFlags & 0x41L) != 0) {

      this.checkView.setChecked(selected);
      this.unitView.setVisibility(unitViewAndroidVisibilityC);
      this.expiryView.setVisibility(expiryViewAndroidVisibilityC);
    }
    if ((dirtyFlags & 0x42L) != 0) {

      this.statusLayout.setVisibility(statusLayoutAndroidVisibilityB);
      this.mboundView3.setVisibility(statusLayoutAndroidVisibilityB);
    }
    if ((dirtyFlags & 0x44L) != 0) {

      this.infoRightBgView.setVisibility(infoRightBgViewAndroidVisibilityB);
    }
    if ((dirtyFlags & 0x48L) != 0) {

      this.checkView.setVisibility(checkViewAndroidVisibilityB);
    }
    if ((dirtyFlags & 0x50L) != 0) {

      this.mboundView1.setChecked(mboundView1AndroidCheckedAvailable1);
    }
    if ((dirtyFlags & 0x60L) != 0) {

      this.mboundView2.setVisibility(mboundView2AndroidVisibilityC);
    }
  }
}
