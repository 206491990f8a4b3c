/*
 * Binds the qualification screen's seven item rows, its confirm button and its title bar from a
 * source view into the activity's fields. It throws when a required view is missing or has the
 * wrong type. Four views also get debounced click listeners: the profession, company address and
 * relationship rows call the activity's picker methods, and the confirm button calls onViewClicked
 * with the clicked view. unbind nulls every field, removes those four listeners and throws if it
 * runs twice.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class QualificationInfoActivity_ViewBinding implements Unbinder {
  private QualificationInfoActivity target;

  /**
   * These four views are kept here because unbind must detach their listeners after the activity's
   * fields have been cleared.
   */
  private View professionView;

  private View companyAddressView;

  private View relationshipView;

  private View confirmInfoView;

  public QualificationInfoActivity_ViewBinding(final QualificationInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // One looked-up view becomes both the activity's field and the listener's owner, so the field
    // and the click handler refer to the same object.
    view = Utils.findRequiredView(source, R.id.meiv_profession, "field 'meivProfession' and method 'selectProfession'");
    target.meivProfession = Utils.castView(view, R.id.meiv_profession, "field 'meivProfession'", MlwEditTextItemView.class);
    professionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectProfession();
      }
    });
    target.meivCompanyName = Utils.findRequiredViewAsType(source, R.id.meiv_company_name, "field 'meivCompanyName'", MlwEditTextItemView.class);
    view = Utils.findRequiredView(source, R.id.meiv_company_address, "field 'meivCompanyAddress' and method 'companyAddress'");
    target.meivCompanyAddress = Utils.castView(view, R.id.meiv_company_address, "field 'meivCompanyAddress'", MlwEditTextItemView.class);
    companyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.companyAddress();
      }
    });
    target.meivEmal = Utils.findRequiredViewAsType(source, R.id.meiv_emal, "field 'meivEmal'", MlwEditTextItemView.class);
    target.meivName = Utils.findRequiredViewAsType(source, R.id.meiv_name, "field 'meivName'", MlwEditTextItemView.class);
    target.meivPhone = Utils.findRequiredViewAsType(source, R.id.meiv_phone, "field 'meivPhone'", MlwEditTextItemView.class);
    view = Utils.findRequiredView(source, R.id.meiv_relationship, "field 'meivRelationship' and method 'relationship'");
    target.meivRelationship = Utils.castView(view, R.id.meiv_relationship, "field 'meivRelationship'", MlwEditTextItemView.class);
    relationshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relationship();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_info, "field 'btnConfirmInfo' and method 'onViewClicked'");
    target.btnConfirmInfo = Utils.castView(view, R.id.btn_confirm_info, "field 'btnConfirmInfo'", MlwButton.class);
    confirmInfoView = view;
    // The clicked view is passed through because onViewClicked checks its id before it submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbvTitleBar = Utils.findRequiredViewAsType(source, R.id.tbv_title_bar, "field 'tbvTitleBar'", ToolBarView.class);
  }

  @Override
  public void unbind() {
    QualificationInfoActivity target = this.target;
    // A null target means unbind already ran; clearing target before anything else makes any later
    // call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meivProfession = null;
    target.meivCompanyName = null;
    target.meivCompanyAddress = null;
    target.meivEmal = null;
    target.meivName = null;
    target.meivPhone = null;
    target.meivRelationship = null;
    target.btnConfirmInfo = null;
    target.tbvTitleBar = null;

    // Listeners are removed through the views kept in this class, since the target's fields were
    // just set to null.
    professionView.setOnClickListener(null);
    professionView = null;
    companyAddressView.setOnClickListener(null);
    companyAddressView = null;
    relationshipView.setOnClickListener(null);
    relationshipView = null;
    confirmInfoView.setOnClickListener(null);
    confirmInfoView = null;
  }
}
