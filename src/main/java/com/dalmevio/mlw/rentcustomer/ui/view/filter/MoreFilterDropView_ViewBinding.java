/*
 * Binds the grid and both buttons of a MoreFilterDropView by id and routes clicks on either button
 * to onViewClicked through debouncing listeners, which drop rapid repeat clicks. It keeps both
 * button views so unbind can detach their listeners.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class MoreFilterDropView_ViewBinding implements Unbinder {
    private MoreFilterDropView target;

    private View confirmView;
    private View resetView;

    public MoreFilterDropView_ViewBinding(final MoreFilterDropView target, View view) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The description text is what the error names if the id is missing from the inflated
        // layout.
        View confirmButtonView = Utils.findRequiredView(view, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(confirmButtonView, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        confirmView = confirmButtonView;
        confirmButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View resetButtonView = Utils.findRequiredView(view, R.id.bt_reset, "field 'btReset' and method 'onViewClicked'");
        target.btReset = Utils.castView(resetButtonView, R.id.bt_reset, "field 'btReset'", Button.class);
        resetView = resetButtonView;
        resetButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MoreFilterDropView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw at the check above.
        this.target = null;

        target.recyclerView = null;
        target.btConfirm = null;
        target.btReset = null;

        // Detaching the listeners stops clicks reaching a view whose fields are already null.
        confirmView.setOnClickListener(null);
        confirmView = null;
        resetView.setOnClickListener(null);
        resetView = null;
    }
}
