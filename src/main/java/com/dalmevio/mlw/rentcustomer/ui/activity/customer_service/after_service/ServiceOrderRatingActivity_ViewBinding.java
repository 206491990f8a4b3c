/*
 * Binds the rating screen's views into fields of a ServiceOrderRatingActivity and routes taps on
 * the confirm button to its onViewClicked method. unbind later clears those fields and detaches
 * the listener. The constructor must run first, and unbind may be called only once, since a second
 * call throws.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class ServiceOrderRatingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private ServiceOrderRatingActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View viewBtnConfirm;

  public ServiceOrderRatingActivity_ViewBinding(final ServiceOrderRatingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, so a mismatched
    // layout fails here rather than later inside the activity.
    target.tbvTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'tbvTitleBar'", ToolBarView.class);
    target.foreManName = Utils.findRequiredViewAsType(source, R.id.tv_foreman_name, "field 'foreManName'", MlwItemView.class);
    target.foreManTel = Utils.findRequiredViewAsType(source, R.id.tv_foreman_tel, "field 'foreManTel'", MlwItemView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.responseSpeedRating = Utils.findRequiredViewAsType(source, R.id.rating_response_speed, "field 'responseSpeedRating'", RatingBar.class);
    target.serviceQualityRating = Utils.findRequiredViewAsType(source, R.id.rating_service_quality, "field 'serviceQualityRating'", RatingBar.class);
    target.serviceAttitudeRating = Utils.findRequiredViewAsType(source, R.id.rating_service_attitude, "field 'serviceAttitudeRating'", RatingBar.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // The confirm view is looked up once, then both stored in the activity field and wired to the
    // handler; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", MlwButton.class);
    viewBtnConfirm = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceOrderRatingActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbvTitleBar = null;
    target.foreManName = null;
    target.foreManTel = null;
    target.tvQuality = null;
    target.responseSpeedRating = null;
    target.serviceQualityRating = null;
    target.serviceAttitudeRating = null;
    target.edtComment = null;
    target.btnConfirm = null;

    // Removing the listener keeps a late tap from calling into the activity after its fields have
    // been nulled.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
