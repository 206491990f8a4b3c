/*
 * Holds typed references to the house-detail activity row's two text views and the activity item
 * they display. A subclass passes the mapped views through the protected constructor and
 * implements setActivityItem to store the item and schedule a rebind.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.RentDetailEntity;

public abstract class HouseDetailActivityItemBinding extends ViewDataBinding {
  public final TextView typeView;

  public final TextView tagView;

  /**
   * Item set by setActivityItem; it may be null, and the subclass reads it when bindings execute.
   */
  protected RentDetailEntity.ActivityItemEntity mActivityItem;

  protected HouseDetailActivityItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView typeView, TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeView = typeView;
    this.tagView = tagView;
  }

  public abstract void setActivityItem(
      RentDetailEntity.ActivityItemEntity activityItem);
}
