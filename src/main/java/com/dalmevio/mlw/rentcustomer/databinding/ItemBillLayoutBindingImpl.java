/*
 * Wires a bill row whose layout includes the same info-row layout three times, and drives those
 * nested bindings from the outer one. invalidateAll and hasPendingBindings also reach each
 * included binding. On a full refresh, executeBindings puts a fixed address label on the first
 * included binding, then runs all three children's pending updates. No variables are bound, and
 * 0x8 is the only bit this class sets.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jinxuan.rentcustomer.R;

public class ItemBillLayoutBindingImpl extends ItemBillLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  static  {
    // There are eleven slots. The root in slot 0 includes the info-row layout three times, and
    // those included bindings go to slots 1, 2 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[] {"item_horizontal_info2", "item_horizontal_info2", "item_horizontal_info2"}, new int[] {1, 2, 3}, new int[] {R.layout.item_horizontal_info2, R.layout.item_horizontal_info2, R.layout.item_horizontal_info2});

    // Views found by id go to slots 4 to 10. mapBindings fills the array from this map together
    // with the includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_bill_icon, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_bill_status, 6);
    sViewsWithIds.put(R.id.tv_money_symbol, 7);
    sViewsWithIds.put(R.id.tv_money, 8);
    sViewsWithIds.put(R.id.tv_show_proof, 9);
    sViewsWithIds.put(R.id.btn_go_pay, 10);
  }

  public ItemBillLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root
      ) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemBillLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 3
        , (com.dalmevio.mlw.rentcustomer.ui.view.MlwButton) bindings[10]
        , (android.widget.ImageView) bindings[4]
        , (ItemHorizontalInfo2Binding) bindings[1]
        , (ItemHorizontalInfo2Binding) bindings[2]
        , (ItemHorizontalInfo2Binding) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        );
    // Registers each included binding as a child of this binding so the base class treats it as
    // part of this one.
    this.setContainedBinding(addressInfoBinding);
    this.setContainedBinding(infoRow2Binding);
    this.setContainedBinding(infoRow3Binding);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    // Children are invalidated too, so a full refresh repaints the included rows and not only this
    // binding's own state.
    addressInfoBinding.invalidateAll();
    infoRow2Binding.invalidateAll();
    infoRow3Binding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if this binding or any of the three included bindings has updates
    // queued.
    if (addressInfoBinding.hasPendingBindings()) {
      return true;
    }
    if (infoRow2Binding.hasPendingBindings()) {
      return true;
    }
    if (infoRow3Binding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so every id is rejected.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The label is rewritten only on a full refresh, since nothing else in this class can change
    // it.
    if ((dirtyFlags & 0x8L) != 0) {

    this.addressInfoBinding.setLeftText("房屋地址：");
    }
    // Runs each included binding's pending updates within this pass, after the label has been
    // handed to the first one.
    executeBindingsOn(addressInfoBinding);
    executeBindingsOn(infoRow2Binding);
    executeBindingsOn(infoRow3Binding);
  }
}
