/*
 * Binds the detail screen's seven view fields by id and routes clicks on the submit button and the
 * city item into onViewClicked, which tells them apart by view id. The two clicked views are kept
 * in fields so that unbind can detach their listeners. unbind refuses a second call by throwing
 * once target has been cleared.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.feedback;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.component.image_pick.view.ImageUploadView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class AdviceFeedbackDetailActivity_ViewBinding implements Unbinder {
  private AdviceFeedbackDetailActivity target;

  private View btnSubmitView;

  private View tvChangeCityView;

  /**
   * target is final so that the anonymous click listeners below can capture it.
   */
  public AdviceFeedbackDetailActivity_ViewBinding(final AdviceFeedbackDetailActivity target,
      View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    // findRequiredView followed by castView is used here because the untyped view is also needed
    // to attach the click listener and to be kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", MlwButton.class);
    btnSubmitView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAdvice = Utils.findRequiredViewAsType(source, R.id.edt_advice, "field 'edtAdvice'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'imageView'", ImageUploadView.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change_city, "field 'tvChangeCity' and method 'onViewClicked'");
    target.tvChangeCity = Utils.castView(view, R.id.tv_change_city, "field 'tvChangeCity'", MlwItemView.class);
    tvChangeCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdviceFeedbackDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvList = null;
    target.btnSubmit = null;
    target.edtAdvice = null;
    target.imageView = null;
    target.edtPhoneNumber = null;
    target.tvChangeCity = null;

    // Listeners are removed from the kept views; otherwise a view outliving the binding would
    // still hold the activity through its listener.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvChangeCityView.setOnClickListener(null);
    tvChangeCityView = null;
  }
}
