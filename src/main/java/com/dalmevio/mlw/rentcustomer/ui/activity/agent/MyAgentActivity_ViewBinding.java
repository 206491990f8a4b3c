/*
 * Connects MyAgentActivity's view fields to its layout: the constructor looks up the three views
 * by id and stores them on the activity, and unbind clears them.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.agent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class MyAgentActivity_ViewBinding implements Unbinder {
    private MyAgentActivity target;


    public MyAgentActivity_ViewBinding(MyAgentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error when the id is missing or the view has
        // another type. The quoted text names the field in that error.
        target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
        target.llErrorTip = Utils.findRequiredViewAsType(source, R.id.ll_error_tip, "field 'llErrorTip'", LinearLayout.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MyAgentActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer holds references to its views after
        // unbinding.
        target.tvErrorTip = null;
        target.llErrorTip = null;
        target.flContainer = null;


    }
}
