/*
 * Connects SearchActivity's annotated fields and cancel handler to views inside the given source
 * view, and undoes that on unbind. The constructor looks up each required view by id, which throws
 * if a view is absent or of another type. It wires the cancel view's click to
 * SearchActivity.cancel through ButterKnife's debouncing listener.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View cancelView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRvCommunityList = Utils.findRequiredViewAsType(source, R.id.rv_communitylist, "field 'mRvCommunityList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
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
    SearchActivity target = this.target;
    // unbind may run only once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRvCommunityList = null;
    target.mTvNoData = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
