/*
 * Connects the four view fields of ServiceOrderDetailActivity to the views in its layout by id,
 * and later releases them. The constructor looks up each id in the given root view and casts the
 * view to the field's type, failing if a view is missing. unbind clears the fields and can run
 * only once.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class ServiceOrderDetailActivity_ViewBinding implements Unbinder {
    private ServiceOrderDetailActivity target;

    public ServiceOrderDetailActivity_ViewBinding(ServiceOrderDetailActivity target, View source) {
        this.target = target;

        target.toolBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'toolBarView'", ToolBarView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnBottom'", MlwButton.class);
    }

    @Override
    public void unbind() {
        // Copying target and then nulling this.target before clearing the fields makes a second
        // unbind call throw instead of succeeding silently.
        ServiceOrderDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolBarView = null;
        target.nestedScrollView = null;
        target.llContent = null;
        target.btnBottom = null;
    }
}
