/*
 * Binds a contract list row whose views are found purely by id and which has no bound expressions.
 * It therefore only captures views and tracks a single full-refresh bit. The constructor maps ten
 * slots, hands the views to the base class and requests a first rebind. executeBindings then just
 * clears the pending flag, because there is nothing to write into the views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ItemContractListItemLayoutBindingImpl extends ItemContractListItemLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  static  {
    sIncludes = null;
    // Slots 1 to 9 hold the views with ids and slot 0 holds the root, giving the ten slots passed
    // to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_root, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_type, 3);
    sViewsWithIds.put(R.id.tv_hints, 4);
    sViewsWithIds.put(R.id.iv_photo, 5);
    sViewsWithIds.put(R.id.tv_numbering, 6);
    sViewsWithIds.put(R.id.tv_date, 7);
    sViewsWithIds.put(R.id.tv_rent_deposit, 8);
    sViewsWithIds.put(R.id.btn_next, 9);
  }

  public ItemContractListItemLayoutBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemContractListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type of the base constructor parameter it fills, in that
    // constructor's order. The local field count is 0 because nothing is observed.
    super(bindingComponent, root, 0
        , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this class uses. Setting it keeps hasPendingBindings true until the
      // next executeBindings.
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is rejected.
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
    // Clearing the flag is the whole pass: it ends the pending state that invalidateAll started.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
