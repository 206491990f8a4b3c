/*
 * Binds ServiceOrderCancelActivity's five view fields from a source view and sends confirm-button
 * clicks to onViewClicked. The constructor does the lookups, and unbind undoes them once. Only the
 * confirm button gets a listener, so it alone is kept in viewConfirm for unbind to detach.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class ServiceOrderCancelActivity_ViewBinding implements Unbinder {
  private ServiceOrderCancelActivity target;

  private View viewConfirm;

  public ServiceOrderCancelActivity_ViewBinding(final ServiceOrderCancelActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbvTitleBar = Utils.findRequiredViewAsType(source, R.id.tbv_title_bar, "field 'tbvTitleBar'", ToolBarView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The divider is bound as a plain View, so no type cast is checked for it.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.edtCancelReason = Utils.findRequiredViewAsType(source, R.id.edt_cancel_reason, "field 'edtCancelReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", MlwButton.class);
    viewConfirm = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap does not send two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceOrderCancelActivity target = this.target;
    // The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbvTitleBar = null;
    target.tvCancel = null;
    target.viewDivider = null;
    target.edtCancelReason = null;
    target.btnConfirm = null;

    // The listener is detached through viewConfirm, because the activity's btnConfirm field was
    // nulled just above.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
