/*
 * Holds typed references to a house location layout's views: a LocationImageView, an icon, a
 * container LinearLayout, a divider view and a label text. Callers can reach them directly. No
 * data variables are declared, and the constructor keeps only these five of the views it is given.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.LocationImageView;

public abstract class ViewDetailHouseLocationBinding extends ViewDataBinding {
  public final LocationImageView locationImage;

  public final ImageView icon;

  public final LinearLayout container;

  public final View divider;

  public final TextView label;

  protected ViewDetailHouseLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutCount, TextView valueCount,
      LocationImageView locationImage, ImageView icon, LinearLayout container,
      LinearLayout layoutComment, View divider, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationImage = locationImage;
    this.icon = icon;
    this.container = container;
    this.divider = divider;
    this.label = label;
  }
}
