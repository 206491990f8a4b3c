/*
 * Looks up the title TextView of a FilterTabItemView by id, failing if it is absent, and clears
 * that field on unbind.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class FilterTabItemView_ViewBinding implements Unbinder {
    private FilterTabItemView target;

    public FilterTabItemView_ViewBinding(FilterTabItemView target, View view) {
        this.target = target;

        target.tvFilterTitle = Utils.findRequiredViewAsType(view, R.id.tv_filter_title, "field 'tvFilterTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        FilterTabItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing fields makes any second unbind hit the check above and
        // throw.
        this.target = null;

        target.tvFilterTitle = null;
    }
}
