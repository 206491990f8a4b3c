/*
 * Declares the view references and the click-listener variable for the booking information screen.
 * A concrete subclass fills these from an inflated layout. The subclass constructor passes each
 * located view to the protected constructor, which stores it in a public final field so screen
 * code can reach it without lookups. A listener handed to setClickListener is kept in the
 * protected field and applied to the clickable views on the next binding pass, not at the moment
 * of the call.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.DetailPhotoView;
import com.dalmevio.mlw.rentcustomer.ui.view.CountDownTextView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityBookingInformationBinding extends ViewDataBinding {
  public final MlwItemView itemViewActivity;
  public final MlwButton btnPrimary;
  public final MlwItemView itemViewPrimary;
  public final MlwItemView itemViewDeposit;
  public final MlwItemView itemViewLeaseEnd;
  public final MlwButton btnSecondary;
  public final MlwButton btnTertiary;
  public final MlwItemView itemViewHouseAddress;
  public final MlwItemView itemViewIdNumber;
  public final MlwItemView itemViewLeaseDate;
  public final MlwItemView itemViewName;
  public final LinearLayout layoutButtons;
  public final LinearLayout layoutContainer;
  public final LinearLayout layoutUnpaid;
  public final DetailPhotoView photoBanner;
  public final MlwItemView itemViewPaymentMethods;
  public final MlwItemView itemViewRental;
  public final MlwItemView itemViewRoomNumber;
  public final ToolBarView titleBar;
  public final CountDownTextView countDownText;
  public final TextView tvCountDownHint;
  /**
   * Wraps a ViewStub whose layout is inflated only on request. Its binding exists only after
   * inflation, which is why the subclass checks for it before rebinding it.
   */
  public final ViewStubProxy feeInfoStub;
  /**
   * Last listener passed to setClickListener. It is null until set, and binding passes read it by
   * reference each time they run.
   */
  protected View.OnClickListener clickListener;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks. The subclass
   * passes 0 because this layout observes none.
   */
  protected ActivityBookingInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MlwItemView itemViewPrimary, MlwItemView itemViewDeposit,
      MlwItemView itemViewLeaseEnd, MlwItemView itemViewExpenseBill,
      MlwItemView itemViewHouseAddress, MlwItemView itemViewIdNumber, MlwItemView itemViewLeaseDate,
      MlwItemView itemViewName, MlwItemView itemViewPaymentMethods,
      MlwItemView itemViewPropertyHandover, MlwItemView itemViewRental,
      MlwItemView itemViewRoomNumber, MlwButton btnPrimary, MlwButton btnSecondary,
      MlwButton btnDownContract, MlwButton btnTertiary, DetailPhotoView photoBanner,
      LinearLayout layoutButtons, LinearLayout layoutContainer, LinearLayout layoutCountDown,
      LinearLayout layoutUnpaid, MlwItemView itemViewActivity, ToolBarView titleBar,
      TextView tvCountDownHint, CountDownTextView countDownText, ViewStubProxy feeInfoStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemViewPrimary = itemViewPrimary;
    this.itemViewDeposit = itemViewDeposit;
    this.itemViewLeaseEnd = itemViewLeaseEnd;
    this.itemViewHouseAddress = itemViewHouseAddress;
    this.itemViewIdNumber = itemViewIdNumber;
    this.itemViewLeaseDate = itemViewLeaseDate;
    this.itemViewName = itemViewName;
    this.itemViewPaymentMethods = itemViewPaymentMethods;
    this.itemViewRental = itemViewRental;
    this.itemViewRoomNumber = itemViewRoomNumber;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.btnTertiary = btnTertiary;
    this.photoBanner = photoBanner;
    this.layoutButtons = layoutButtons;
    this.layoutContainer = layoutContainer;
    this.layoutUnpaid = layoutUnpaid;
    this.itemViewActivity = itemViewActivity;
    this.titleBar = titleBar;
    this.tvCountDownHint = tvCountDownHint;
    this.countDownText = countDownText;
    this.feeInfoStub = feeInfoStub;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind. The new handler
   * therefore reaches the views on the next binding pass rather than immediately.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
