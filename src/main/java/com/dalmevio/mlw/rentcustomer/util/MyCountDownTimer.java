package com.dalmevio.mlw.rentcustomer.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 自己写的倒计时
 */
public final class MyCountDownTimer {
    /**
     * 倒计时总时长（毫秒）
     */
    private final long millisInFuture;
    /**
     * 回调间隔（毫秒）
     */
    private final long countDownInterval;
    /**
     * 倒计时结束的时间点
     */
    private long endTime;



    /**
     * 是否被停了
     */
    private boolean cancelled = false;
    private CountDownListener listener;
    /**
     * 驱动倒计时的 Handler
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Shares the lock with start and cancel. A message already dequeued still stops at the
            // cancelled check.
            synchronized (MyCountDownTimer.this) {
                if (cancelled) return;
                // elapsedRealtime keeps counting through sleep and ignores wall-clock changes.
                final long millisLeft = endTime - SystemClock.elapsedRealtime();  // millisLeft 时间剩的
                if (millisLeft <= 0) { //时间走完了 就会执行 onFinish() 这个方法
                    notifyFinish();
                } else {
                    final long lastTickStart = SystemClock.elapsedRealtime();
                    notifyTick(millisLeft);   // 这里是 onTick 的回调

                    // take into account user's onTick taking time to execute
                    final long tickDuration = SystemClock.elapsedRealtime() - lastTickStart;

                    long delayToSend;
                    if (millisLeft < countDownInterval) {
                        // The last partial interval waits exactly the remainder. Example: 3500 ms
                        // with a 1000 ms interval ticks at 3500, 2500, 1500 and 500 left, then
                        // finishes 500 ms later.
                        delayToSend = millisLeft - tickDuration;

                        if (delayToSend < 0) delayToSend = 0;
                    } else {
                        delayToSend = countDownInterval - tickDuration;
                        // special case: user's onTick took more than countDownInterval to
                        // complete, skip to next interval
                        while (delayToSend < 0) delayToSend += countDownInterval;
                    }

                    sendMessageDelayed(obtainMessage(1), delayToSend);   //  一直调用  sendMessageDelayed() 方法 直到剩余时间耗尽的时候停止循环并调用 onFinish() 方法
                }
            }
        }
    };

    /**
     * 倒计时走完的回调
     */
    private void notifyFinish() {
        if (listener != null)
            listener.onFinish();
    }

    /**
     * 在给定的时间间隔后，走过倒计时间隔后被调用
     *
     * @param millisUntilFinished 剩余时间毫秒
     */
    private void notifyTick(long millisUntilFinished) {
        if (listener != null)
            listener.onTick(millisUntilFinished);
    }

    /**
     * @param millisInFuture    以毫秒的时间单位为单位的秒值将在 onFinish()之前呈现,并在过程中调用 onTick(long)
     * @param countDownInterval 收到通知的时间间隔,即每隔 countDownInterval 会调用 onTick(long)
     */
    private MyCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 创建并启动一个倒计时
     *
     * @param sum
     * @param countDownInterval 每隔多少时间回调方法
     * @param listener          监听
     * @return
     */
    public static MyCountDownTimer create( long sum, long countDownInterval, CountDownListener listener) {
        final MyCountDownTimer timer = new MyCountDownTimer(sum, countDownInterval);
        // The listener is set before start because a non-positive sum calls onFinish synchronously
        // inside start.
        timer.setListener(listener);
        timer.start();
        return timer;
    }

    /**
     * 取消
     */
    public final synchronized void cancel() {
        cancelled = true;
        // Drops pending ticks only. A callback already running completes.
        handler.removeMessages(1);
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * 开始倒计时
     */
    public final synchronized void start() {
        cancelled = false;
        // A duration of zero or less finishes at once and posts nothing.
        if (millisInFuture <= 0) {
            notifyFinish();
            return;
        }
        endTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
    }

    public interface CountDownListener {
        void onFinish();

        void onTick(long millisUntilFinished);
    }
}
