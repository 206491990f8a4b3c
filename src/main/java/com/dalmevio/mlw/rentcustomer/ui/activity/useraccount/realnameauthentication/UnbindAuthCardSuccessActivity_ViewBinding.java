/*
 * Connects UnbindAuthCardSuccessActivity to its layout. The constructor looks up the toolbar,
 * title and time views by id and stores them in the activity's fields. It then routes
 * confirm-button clicks to confirmClick through a DebouncingOnClickListener, which ignores rapid
 * repeat clicks. unbind reverses all of this and may run only once.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class UnbindAuthCardSuccessActivity_ViewBinding implements Unbinder {
	private UnbindAuthCardSuccessActivity target;

	private View confirmView;

	public UnbindAuthCardSuccessActivity_ViewBinding(final UnbindAuthCardSuccessActivity target, View source) {
		this.target = target;

		View view;
		// Each findRequired call throws if the view is missing or of the wrong type, naming the
		// field in the message.
		target.toolBarView = Utils.findRequiredViewAsType(source, R.id.tbv_title_bar, "field 'toolBarView'", ToolBarView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.mivTime = Utils
				.findRequiredViewAsType(source, R.id.miv_time, "field 'mivTime'", MlwItemView.class);
		view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmClick'");
		// Kept so that unbind can detach the click listener.
		confirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.confirmClick();
			}
		});
	}

	@Override
	public void unbind() {
		UnbindAuthCardSuccessActivity target = this.target;
		// A second call finds target null and throws instead of unbinding twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields and the listener drops the view and activity references once the
		// layout is no longer used.
		target.toolBarView = null;
		target.tvTitle = null;
		target.mivTime = null;

		confirmView.setOnClickListener(null);
		confirmView = null;
	}
}
