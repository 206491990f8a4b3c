/*
 * Connects the repair submission screen's eight view fields to views found in the given root view
 * by id, and clears them again on unbind. A lookup that finds no view with the id, or a view of
 * another type, fails in the constructor instead of leaving a null field. unbind clears its own
 * target first, so a second call throws rather than running twice.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service.repairing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.jinxuan.rentcustomer.R;

public class RepairSubmissionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null here means the bindings were already
   * released.
   */
  private RepairSubmissionActivity target;

  public RepairSubmissionActivity_ViewBinding(RepairSubmissionActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvFunctionalArea = Utils.findRequiredViewAsType(source, R.id.tv_functional_area, "field 'tvFunctionalArea'", TextView.class);
    target.tvFunctionalFaultDescription = Utils.findRequiredViewAsType(source, R.id.tv_functional_fault_description, "field 'tvFunctionalFaultDescription'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.btnSubmission = Utils.findRequiredViewAsType(source, R.id.btn_submission, "field 'btnSubmission'", MlwButton.class);
    target.meivRepairDate = Utils.findRequiredViewAsType(source, R.id.meiv_repair_date, "field 'meivRepairDate'", MlwEditTextItemView.class);
    target.meivPhone = Utils.findRequiredViewAsType(source, R.id.meiv_phone, "field 'meivPhone'", MlwEditTextItemView.class);
    target.meivLeaveMessage = Utils.findRequiredViewAsType(source, R.id.meiv_leave_message, "field 'meivLeaveMessage'", MlwEditTextItemView.class);
  }

  @Override
  public void unbind() {
    RepairSubmissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a repeated unbind hits the exception above.
    this.target = null;

    target.title = null;
    target.tvFunctionalArea = null;
    target.tvFunctionalFaultDescription = null;
    target.tvAddress = null;
    target.btnSubmission = null;
    target.meivRepairDate = null;
    target.meivPhone = null;
    target.meivLeaveMessage = null;
  }
}
