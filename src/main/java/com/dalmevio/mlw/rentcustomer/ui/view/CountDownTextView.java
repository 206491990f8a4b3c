/*
 * A button that counts down and shows the time left as its text. startCountDown cancels any
 * running timer and creates a MyCountDownTimer with a 1000 ms interval, with this view as the
 * listener. Each tick formats the remaining milliseconds and writes them in, optionally through
 * formatText. On finish the timer is cancelled and finishCall runs. The listener is removed on
 * detach and set again on attach, keeping the timer reference.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dalmevio.mlw.rentcustomer.util.MyCountDownTimer;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class CountDownTextView extends MlwButton implements MyCountDownTimer.CountDownListener {
    /**
     * A SimpleDateFormat pattern applied to the remaining time. "HH:mm:ss" is handled separately.
     */
    private String timeFormat = "ss";
    private String formatText;
    private MyCountDownTimer countDownTimer;
    private CountDownFinishCall finishCall;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private String formatMillis(long millis) {
        String format = null;
        if ("HH:mm:ss".equals(timeFormat)) {
            // Hours come from TimeUnit rather than the date format, so they can exceed 23.
            // Example: 90061000 ms gives "25" plus ":01:01".
            StringBuilder sb = new StringBuilder(String.valueOf(TimeUnit.MILLISECONDS.toHours(millis)));
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
            mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            format = sb.append(":").append(mSimpleDateFormat.format(millis)).toString();
        } else {
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(timeFormat, Locale.getDefault());
            // GMT makes the milliseconds format as a duration and not as a local time of day. With
            // "ss", 59000 gives "59" and 60000 gives "00".
            mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            format = mSimpleDateFormat.format(millis);
        }
        return format;
    }

    @Override
    public void onFinish() {
        cancelCountDown();

        if (finishCall != null)
            finishCall.call();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String format = formatMillis(millisUntilFinished);
        if (TextUtils.isEmpty(formatText)) {
            setText(String.valueOf(format));
        } else {
            // formatText is a String.format pattern that takes the formatted time as its single
            // argument.
            setText(String.format(formatText, format));
        }
    }

    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public final void startCountDown(long hintCancel, TimeUnit timeunit, String timeFormat) {
        cancelCountDown();

        this.timeFormat = timeFormat;
        long millis = timeunit.toMillis(hintCancel);

        // A zero or negative duration shows zero and finishes at once, without creating a timer.
        if (millis <= 0) {
            onTick(0);
            onFinish();
            return;
        }

        countDownTimer = MyCountDownTimer.create(millis, 1000, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownTimer != null) {
            countDownTimer.setListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            // While detached, ticks no longer reach this view. onAttachedToWindow reconnects it to
            // the same timer.
            countDownTimer.setListener(null);
        }
    }

    public void setFinishCall(CountDownFinishCall finishCall) {
        this.finishCall = finishCall;
    }

    public void setFormatText(String formatText) {
        this.formatText = formatText;
    }

    public interface CountDownFinishCall {
        void call();
    }
}
