/*
 * ButterKnife binding that looks up the title bar for ChangePhoneActivity and clears the reference
 * again on unbind.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    private ChangePhoneActivity target;

    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if tbv_title_bar is missing from the layout or is not a
        // ToolBarView.
        target.toolBarView = Utils.findRequiredViewAsType(source, R.id.tbv_title_bar, "field 'toolBarView'", ToolBarView.class);
    }

    @Override
    public void unbind() {
        ChangePhoneActivity target = this.target;
        // Nulling target first makes a second unbind call fail here instead of silently clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarView = null;
    }
}
