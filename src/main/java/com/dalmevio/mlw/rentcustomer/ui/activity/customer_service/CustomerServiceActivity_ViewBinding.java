/*
 * Binds CustomerServiceActivity's four view fields from a source view and sends clicks on the
 * contact button, feedback button and phone text to its single onViewClicked. The constructor does
 * the lookups and attaches the listeners. unbind undoes both, and it can run only once. The three
 * clickable views are also kept in this object so that unbind can detach their listeners after the
 * activity's own fields have been nulled.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  private View viewContactService;

  private View viewAdviceFeedback;

  private View viewServicePhone;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, and the
   * quoted description names the field and method in the message.
   */
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_contact_service, "field 'btnContactService' and method 'onViewClicked'");
    target.btnContactService = Utils.castView(view, R.id.btn_contact_service, "field 'btnContactService'", MlwButton.class);
    viewContactService = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_advice_feedback, "field 'btnAdviceFeedback' and method 'onViewClicked'");
    target.btnAdviceFeedback = Utils.castView(view, R.id.btn_advice_feedback, "field 'btnAdviceFeedback'", MlwButton.class);
    viewAdviceFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone' and method 'onViewClicked'");
    target.tvServicePhone = Utils.castView(view, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    viewServicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // Setting target to null on the first call makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnContactService = null;
    target.btnAdviceFeedback = null;
    target.tvServicePhone = null;

    // Listeners are detached through the fields kept in this object, because the activity's fields
    // were nulled just above.
    viewContactService.setOnClickListener(null);
    viewContactService = null;
    viewAdviceFeedback.setOnClickListener(null);
    viewAdviceFeedback = null;
    viewServicePhone.setOnClickListener(null);
    viewServicePhone = null;
  }
}
