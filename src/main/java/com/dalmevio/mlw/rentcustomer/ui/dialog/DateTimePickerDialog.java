/*
 * Wraps the pickerview library's TimePickerView behind a fluent builder that gathers a picker
 * type, a start date, a min/max range and a listener, then hands them to the library in build().
 * The chosen date reaches the caller as a plain Date through OnDatePickFinishListener.
 */
package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.content.Context;
import android.view.View;
import com.bigkoo.pickerview.TimePickerView;
import java.util.Calendar;
import java.util.Date;

public class DateTimePickerDialog {
    public static class Builder {
        private Context context;
        private TimePickerView.Type type;
        private Calendar currentDate;
        private Calendar minDate;
        private Calendar maxDate;
        private DateTimePickerDialog.OnDatePickFinishListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Type, start date and range are read here, so setting them after build() does not change
         * the returned view.
         */
        public TimePickerView build() {
            TimePickerView.Builder builder = new TimePickerView.Builder(this.context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The listener field is read when a date is picked, so a listener set after
                    // build() still gets the pick; with none set the pick is dropped.
                    if (listener != null)
                        listener.onDatePicked(date);
                }
            });
            builder.setType(type);
            builder.setDate(currentDate);
            builder.setRangDate(minDate,maxDate);
            builder.isCenterLabel(true);
            TimePickerView timePickerView = builder.build();
            return timePickerView;
        }

        public Builder setOnDatePickFinishListener(DateTimePickerDialog.OnDatePickFinishListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCurrentDate(Calendar currentDate) {
            this.currentDate = currentDate;
            return this;
        }

        public Builder setDateRange(Calendar minDate, Calendar maxDate) {
            this.minDate = minDate;
            this.maxDate = maxDate;
            return this;
        }
        public Builder setType(TimePickerView.Type type) {
            this.type = type;
            return this;
        }
    }

    public static interface OnDatePickFinishListener {
        void onDatePicked(Date date);
    }
}
