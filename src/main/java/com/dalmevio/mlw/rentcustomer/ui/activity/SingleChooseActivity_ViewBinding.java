/*
 * Binds SingleChooseActivity's list field and routes clicks on the commit button to doSubmit
 * through ButterKnife's debouncing listener, which drops rapid repeat clicks. A lookup throws if
 * its view is missing or of the wrong type. unbind clears the field, removes the click listener,
 * and throws if called twice.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class SingleChooseActivity_ViewBinding implements Unbinder {
  private SingleChooseActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View submitView;

  public SingleChooseActivity_ViewBinding(final SingleChooseActivity target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'doSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    SingleChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
