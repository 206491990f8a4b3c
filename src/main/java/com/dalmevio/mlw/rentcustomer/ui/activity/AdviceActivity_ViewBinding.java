/*
 * Connects AdviceActivity's annotated fields and click handlers to the views of a given root view.
 * The constructor finds each required view, stores it in the activity's field, and for clickable
 * views installs a debounced listener that calls the matching activity method. The views that get
 * listeners are also kept here so unbind can detach them later. unbind clears everything and can
 * run only once.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class AdviceActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this marks that the bindings have been cleared.
     */
    private AdviceActivity target;
    private View cityLocationView;
    private View submitView;
    private View backView;

    /**
     * Each lookup fails at once if the id is absent from the layout; the description string names
     * the field or method in that error.
     */
    public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
        this.target = target;
        target.mTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTvBarTitle'", TextView.class);
        target.mEtSayAdvice = Utils.findRequiredViewAsType(source, R.id.et_say_advice, "field 'mEtSayAdvice'", EditText.class);
        // This view is both a bound field and a click target, so it is found once, then cast for
        // the field and reused for the listener.
        View cityLocation = Utils.findRequiredView(source, R.id.tv_city_location, "field 'mTvCityLocation' and method 'goToCitySelect'");
        target.mTvCityLocation = Utils.castView(cityLocation, R.id.tv_city_location, "field 'mTvCityLocation'", TextView.class);
        this.cityLocationView = cityLocation;
        // The debouncing listener ignores taps that come too soon after one it has already
        // handled, so a quick double tap does not open the picker twice.
        cityLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToCitySelect();
            }
        });
        target.mEtEnterPhone = Utils.findRequiredViewAsType(source, R.id.et_enter_phone, "field 'mEtEnterPhone'", EditText.class);
        View submit = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'goToSubmit'");
        target.mBtnSubmit = Utils.castView(submit, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        this.submitView = submit;
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToSubmit();
            }
        });
        // The back icon gets only a click handler and has no field in the activity.
        View back = Utils.findRequiredView(source, R.id.iv_bar_back, "method 'goToBack'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToBack();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of running on nulled state.
        AdviceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvBarTitle = null;
        target.mEtSayAdvice = null;
        target.mTvCityLocation = null;
        target.mEtEnterPhone = null;
        target.mBtnSubmit = null;
        // Detaching the listeners stops the views from keeping references to the activity through
        // the anonymous handlers.
        this.cityLocationView.setOnClickListener(null);
        this.cityLocationView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
