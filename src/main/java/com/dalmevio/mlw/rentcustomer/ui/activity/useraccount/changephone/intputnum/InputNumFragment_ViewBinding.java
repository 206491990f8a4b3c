/*
 * Connects InputNumFragment's fields to views in its layout by id and wires click handling. The
 * next button and the reset-count button each get a DebouncingOnClickListener that forwards to
 * target.onClick, where the view id decides the action. tvOtherWay gets no listener here; its text
 * clicks are set up in initData. unbind nulls every bound field and removes both listeners, and a
 * second call throws IllegalStateException.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.intputnum;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.ClickableTextView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

public class InputNumFragment_ViewBinding implements Unbinder {
    private InputNumFragment target;

    /**
     * Views holding listeners, kept so unbind can remove them.
     */
    private View view1;
    private View view2;

    public InputNumFragment_ViewBinding(final InputNumFragment target, View source) {
        this.target = target;

        // The required lookups throw if the id is missing from the layout or the view has the
        // wrong type, naming the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ClearEditText.class);
        target.tvInputDesc = Utils.findRequiredViewAsType(source, R.id.tv_input_desc, "field 'tvInputDesc'", TextView.class);
        // Looked up uncast first, because the same view is both cast into btnNext and used as the
        // click source.
        View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", MlwButton.class);
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        target.tvOtherWay = Utils.findRequiredViewAsType(source, R.id.tv_other_way, "field 'tvOtherWay'", ClickableTextView.class);
        View reset_validation_count = Utils.findRequiredView(source, R.id.bt_reset_count, "field 'bt_reset_count' and method 'onClick'");
        target.bt_reset_count = reset_validation_count;
        view2 = reset_validation_count;
        reset_validation_count.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });

    }

    @Override
    public void unbind() {
        InputNumFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the null check above rejects a repeated call.
        this.target = null;

        target.tvTitle = null;
        target.etInput = null;
        target.tvInputDesc = null;
        target.btnNext = null;
        target.tvOtherWay = null;
        target.bt_reset_count = null;

        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
