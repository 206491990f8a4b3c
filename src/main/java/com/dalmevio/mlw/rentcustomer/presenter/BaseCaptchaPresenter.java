/*
 * Shared base for captcha screens. It holds the UserRepository that subclasses call, plus one
 * lazily built 60-second countdown timer that reports whole seconds left to the view. Subclasses
 * call startCountdown and cancelCountdown. onDestroy cancels the timer before the parent teardown
 * so it stops ticking once the presenter is destroyed.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import android.os.CountDownTimer;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.BaseCaptchaContract;

public abstract class BaseCaptchaPresenter<V extends BaseView> extends AbsPresenter<V> implements BasePresenter<V> {

    protected UserRepository userRepository;
    /**
     * Built on the first startCountdown call and reused by every later call.
     */
    private CountDownTimer countDownTimer;

    public void startCountdown(){
        if (countDownTimer == null) {
            // 60 second countdown, ticking every second
            countDownTimer = new CountDownTimer(60000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The view may already be gone when a tick arrives, so each callback checks it
                    // first.
                    if (view != null) {
                        // millisUntilFinished / 1000.0 keeps the fraction, so ceil rounds up to
                        // whole seconds: 59500 ms gives 60.
                        int leftSecond = Double.valueOf(Math.ceil(millisUntilFinished / 1000.0)).intValue();
                        ((BaseCaptchaContract.View) view).startCaptchaCountdown(leftSecond);
                    }
                }

                @Override
                public void onFinish() {
                    if (view != null) {
                        ((BaseCaptchaContract.View) view).hideCaptchaLoading();
                    }
                }
            };
        }
        countDownTimer.start();
    }
    public void cancelCountdown(){
        // Does nothing if no countdown was ever started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    @Override
    public void onDestroy(){
        cancelCountdown();
        super.onDestroy();
    }
    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();

    }

}
