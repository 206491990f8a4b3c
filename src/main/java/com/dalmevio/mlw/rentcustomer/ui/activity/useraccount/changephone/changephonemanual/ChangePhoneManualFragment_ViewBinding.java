/*
 * Looks up the manual change-phone form views in the given root view, stores them in the
 * fragment's fields and hooks six of them to one click listener; unbind later nulls those fields
 * and detaches the listeners. The constructor must run after the layout exists, because every
 * lookup is required and fails when an id is absent or the view has the wrong type. A binding can
 * be unbound only once.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.changephonemanual;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.jinxuan.rentcustomer.R;

/**
 * Binds the manual change-phone form into the fragment. The three choosers, the confirm button and
 * the two photo slots all send their clicks to onClick.
 */
public class ChangePhoneManualFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a repeated call.
     */
    private ChangePhoneManualFragment target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View view1;
    /**
     * Like view1, which holds the confirm button, these hold in order the nationality, is-rent and
     * card-type rows and then the front and hold photo slots.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;

    public ChangePhoneManualFragment_ViewBinding(final ChangePhoneManualFragment target, View source) {
        this.target = target;

        // One listener instance serves all six clickable views, and it passes the clicked view
        // itself on, so the fragment's onClick has to tell the six apart.
        DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        };
        // The description string names the field and method only for the error raised when this id
        // is missing from source or the view is not a MlwButton.
        View view = Utils.findRequiredView(source, R.id.btn_confirm_info, "field 'btnConfirmInfo' and method 'onClick'");
        target.btnConfirmInfo = Utils.castView(view, R.id.btn_confirm_info, "field 'btnConfirmInfo'", MlwButton.class);
        view1 = view;
        view.setOnClickListener(clickListener);
        // Display-only views are found and cast in one step, since they get no listener and need
        // no reference for unbind.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mlwet_name = Utils.findRequiredViewAsType(source, R.id.mlwet_name, "field 'mlwet_name'", MlwEditTextItemView.class);
        target.mlwet_card_num = Utils.findRequiredViewAsType(source, R.id.mlwet_card_num, "field 'mlwet_card_num'", MlwEditTextItemView.class);
        view = Utils.findRequiredView(source, R.id.mlwet_nationality, "field 'mlwet_nationality' and method 'onClick'");
        target.mlwet_nationality = Utils.castView(view, R.id.mlwet_nationality, "field 'mlwet_nationality'", MlwEditTextItemView.class);
        view2 = view;
        view.setOnClickListener(clickListener);
        view = Utils.findRequiredView(source, R.id.mlwet_is_rent, "field 'mlwet_is_rent' and method 'onClick'");
        target.mlwet_is_rent = Utils.castView(view, R.id.mlwet_is_rent, "field 'mlwet_is_rent'", MlwEditTextItemView.class);
        view3 = view;
        view.setOnClickListener(clickListener);
        view = Utils.findRequiredView(source, R.id.mlwet_card_type, "field 'mlwet_card_type' and method 'onClick'");
        target.mlwet_card_type = Utils.castView(view, R.id.mlwet_card_type, "field 'mlwet_card_type'", MlwEditTextItemView.class);
        view4 = view;
        view.setOnClickListener(clickListener);
        target.tv_upload_front_title = Utils.findRequiredViewAsType(source, R.id.tv_upload_front_title, "field 'tv_upload_front_title'", TextView.class);
        // Both photo slots are stored as plain View, so no cast happens and any view type carrying
        // these ids is accepted.
        view = Utils.findRequiredView(source, R.id.ll_front, "field 'llFront' and method 'onClick'");
        target.llFront = view;
        view5 = view;
        view.setOnClickListener(clickListener);
        target.tv_upload_hold_title = Utils.findRequiredViewAsType(source, R.id.tv_upload_hold_title, "field 'tv_upload_hold_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_hold_front, "field 'llHoldFront' and method 'onClick'");
        target.llHoldFront = view;
        view6 = view;
        view.setOnClickListener(clickListener);
    }

    @Override
    public void unbind() {
        ChangePhoneManualFragment target = this.target;
        // A second unbind fails fast instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so fragment code that runs after unbind
        // must not touch them.
        target.btnConfirmInfo = null;
        target.tv_title = null;
        target.mlwet_name = null;
        target.mlwet_card_num = null;
        target.mlwet_nationality = null;
        target.mlwet_is_rent = null;
        target.mlwet_card_type = null;
        target.tv_upload_front_title = null;
        target.llFront = null;
        target.tv_upload_hold_title = null;
        target.llHoldFront = null;

        // Each view drops the shared listener before its reference is cleared, so a late click
        // cannot reach the fragment through this binding.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
    }
}
