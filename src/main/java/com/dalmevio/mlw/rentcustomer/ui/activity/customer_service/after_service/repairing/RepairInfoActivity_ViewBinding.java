/*
 * Looks up each bound view of RepairInfoActivity by its id in the given root view and stores it in
 * the matching field, then clears those fields again on unbind. The target is held only between
 * binding and unbinding, so a second unbind throws.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service.repairing;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.component.image_pick.view.ImageUploadView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class RepairInfoActivity_ViewBinding implements Unbinder {
  private RepairInfoActivity target;

  /**
   * Each lookup fails with an error naming the field if the view is missing or has another type.
   */
  public RepairInfoActivity_ViewBinding(RepairInfoActivity target, View source) {
    this.target = target;

    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", ToolBarView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.meivHouseAddress = Utils.findRequiredViewAsType(source, R.id.meiv_house_address, "field 'meivHouseAddress'", MlwEditTextItemView.class);
    target.rvFaultArea = Utils.findRequiredViewAsType(source, R.id.rv_fault_area, "field 'rvFaultArea'", RecyclerView.class);
    target.rvFaultDescription = Utils.findRequiredViewAsType(source, R.id.rv_fault_description, "field 'rvFaultDescription'", RecyclerView.class);
    target.rlDetailDescription = Utils.findRequiredViewAsType(source, R.id.rl_detail_description, "field 'rlDetailDescription'", RelativeLayout.class);
    target.etDetailDescription = Utils.findRequiredViewAsType(source, R.id.et_detail_description, "field 'etDetailDescription'", EditText.class);
    target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tvTextCount'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", MlwButton.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'imageView'", ImageUploadView.class);
  }

  @Override
  public void unbind() {
    RepairInfoActivity target = this.target;
    // Clearing target first marks the bindings as released, so a later unbind call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so that none of the views stay referenced from the activity.
    target.layoutToolbar = null;
    target.tvHint = null;
    target.meivHouseAddress = null;
    target.rvFaultArea = null;
    target.rvFaultDescription = null;
    target.rlDetailDescription = null;
    target.etDetailDescription = null;
    target.tvTextCount = null;
    target.btnNext = null;
    target.imageView = null;
  }
}
