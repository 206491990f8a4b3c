package com.dalmevio.mlw.rentcustomer.ui.dialog;

import java.util.Date;

/**
 * Receives the date the picker reports through its time-select callback, only when a listener is
 * set.
 */
public interface DateTimePickerDialog$OnDatePickFinishListener {
    void onDatePicked(Date date);
}
