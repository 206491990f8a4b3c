/*
 * Connects the search screen's text field, list and no-data label to views in the given root by
 * id, and routes clicks on the cancel view to the activity's cancel method. The click listener is
 * debounced, so a rapid second tap is ignored. The cancel view is kept so unbind can detach its
 * listener; unbind also clears the three fields and throws if called a second time.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service.repairing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class SearchRepairGoodsActivity_ViewBinding implements Unbinder {
  private SearchRepairGoodsActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View cancelView;

  public SearchRepairGoodsActivity_ViewBinding(final SearchRepairGoodsActivity target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRvCommunityList = Utils.findRequiredViewAsType(source, R.id.rv_communitylist, "field 'mRvCommunityList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    SearchRepairGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRvCommunityList = null;
    target.mTvNoData = null;

    // Detaching the listener stops a late click from calling cancel on a target that has been
    // released.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
