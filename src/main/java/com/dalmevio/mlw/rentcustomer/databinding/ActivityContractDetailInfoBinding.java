/*
 * Declares the contract detail screen's views as public final fields: fifteen item views, two
 * buttons, a photo banner, three layout containers, a title bar, hint text and a countdown text. A
 * subclass locates these views in the inflated layout and passes them to the protected constructor
 * in the parameter order shown. This type declares no variables or listeners, so screen code sets
 * content and handlers on the fields directly.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.DetailPhotoView;
import com.dalmevio.mlw.rentcustomer.ui.view.CountDownTextView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityContractDetailInfoBinding extends ViewDataBinding {
  public final MlwItemView itemViewFirst;
  public final MlwItemView itemViewSecond;
  public final MlwItemView itemViewThird;
  public final MlwItemView itemViewFourth;
  public final MlwItemView itemViewFifth;
  public final MlwItemView itemViewSixth;
  public final MlwItemView itemViewSeventh;
  public final MlwItemView itemViewEighth;
  public final MlwItemView itemViewNinth;
  public final MlwItemView itemViewTenth;
  public final MlwItemView itemViewEleventh;
  public final MlwItemView itemViewTwelfth;
  public final MlwButton btnFirst;
  public final MlwButton btnSecond;
  public final DetailPhotoView photoBanner;
  /**
   * layoutRoot is a ConstraintLayout while the other two containers are LinearLayouts, so layout
   * parameters given to its children must suit a ConstraintLayout.
   */
  public final ConstraintLayout layoutRoot;
  public final LinearLayout layoutFirst;
  public final LinearLayout layoutSecond;
  public final MlwItemView itemViewThirteenth;
  public final MlwItemView itemViewFourteenth;
  public final MlwItemView itemViewFifteenth;
  public final ToolBarView titleBar;
  public final TextView tvHint;
  public final CountDownTextView countDownText;


  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks.
   */
  protected ActivityContractDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MlwItemView itemViewFirst, MlwItemView itemViewSecond,
      MlwItemView itemViewThird, MlwItemView itemViewFourth, MlwItemView itemViewFifth,
      MlwItemView itemViewSixth, MlwItemView itemViewSeventh, MlwItemView itemViewEighth,
      MlwItemView itemViewNinth, MlwItemView itemViewTenth, MlwItemView itemViewEleventh,
      MlwItemView itemViewTwelfth, MlwButton btnFirst, MlwButton btnSecond,
      DetailPhotoView photoBanner, ConstraintLayout layoutRoot, LinearLayout layoutFirst,
      LinearLayout layoutSecond, MlwItemView itemViewThirteenth, MlwItemView itemViewFourteenth,
      MlwItemView itemViewFifteenth, ToolBarView titleBar, TextView tvHint,
      CountDownTextView countDownText) {
    // Each field is final and assigned once here, holding whatever the subclass passed for it,
    // null included.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemViewFirst = itemViewFirst;
    this.itemViewSecond = itemViewSecond;
    this.itemViewThird = itemViewThird;
    this.itemViewFourth = itemViewFourth;
    this.itemViewFifth = itemViewFifth;
    this.itemViewSixth = itemViewSixth;
    this.itemViewSeventh = itemViewSeventh;
    this.itemViewEighth = itemViewEighth;
    this.itemViewNinth = itemViewNinth;
    this.itemViewTenth = itemViewTenth;
    this.itemViewEleventh = itemViewEleventh;
    this.itemViewTwelfth = itemViewTwelfth;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.photoBanner = photoBanner;
    this.layoutRoot = layoutRoot;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.itemViewThirteenth = itemViewThirteenth;
    this.itemViewFourteenth = itemViewFourteenth;
    this.itemViewFifteenth = itemViewFifteenth;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
    this.countDownText = countDownText;
  }
}
