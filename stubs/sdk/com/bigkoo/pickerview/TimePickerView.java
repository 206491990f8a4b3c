/*
 * A click on either button dismisses the dialog, and only submit, with a listener set, reaches
 * onTimeSelect. The type and centre-label flag are stored but never read, so every Type gives the
 * same day picker.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for Android-PickerView 3.x's TimePickerView (not served by any registry). A cancel and
 * a submit button above a date picker that starts at the set date, within the set range; submit
 * reports the picked day (keeping the set date's time of day) and closes.
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private final OnTimeSelectListener timeSelectListener;
    private final Calendar date;
    private final DatePicker datePicker;

    private TimePickerView(Builder builder) {
        super(builder.context);
        this.timeSelectListener = builder.timeSelectListener;
        this.date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        Button btnCancel = new Button(context);
        btnCancel.setText("取消");
        btnCancel.setTag(TAG_CANCEL);
        btnCancel.setOnClickListener(this);
        Button btnSubmit = new Button(context);
        btnSubmit.setText("确定");
        btnSubmit.setTag(TAG_SUBMIT);
        btnSubmit.setOnClickListener(this);
        topBar.addView(btnCancel);
        topBar.addView(btnSubmit);
        contentContainer.addView(topBar);

        datePicker = new DatePicker(context);
        // DatePicker and Calendar both count months from 0, so March is 2 in both and passes
        // through with no shift.
        datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
        if (builder.startDate != null) {
            datePicker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        contentContainer.addView(datePicker);
    }

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    @Override
    public void onClick(View v) {
        if (TAG_SUBMIT.equals(v.getTag()) && timeSelectListener != null) {
            Calendar picked = (Calendar) date.clone();
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            timeSelectListener.onTimeSelect(picked.getTime(), v);
        }
        dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private Type type = Type.YEAR_MONTH_DAY;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private boolean isCenterLabel;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /** Which fields are picked; the one type here is year, month and day. */
        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Labels only on the centre row; the date picker here shows none. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            this.isCenterLabel = isCenterLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
