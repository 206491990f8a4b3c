/*
 * Moves work off the main thread: the shared transformer subscribes on the io scheduler and
 * delivers on the Android main thread. subscribeAsync composes a blocking task with it, so the
 * task runs in the background and its result reaches the callback on the main thread.
 */
package com.dalmevio.mlw.rentcustomer.util;

import android.util.Log;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class RxUtil {
    private static final Observable.Transformer schedulerTransformer = new Observable.Transformer() {
        public Object call(Object observable) {
            return ((Observable) observable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    public static <T> Observable.Transformer<T, T> getSchedulerTransformer() {
        return schedulerTransformer;
    }

    public static <T> Subscription subscribeAsync(final Func0<T> task, Action1<T> resultCallback) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                // Emits one value and no onCompleted; unsubscribing the returned Subscription
                // stops delivery, and errors reaching onError are only logged.
                subscriber.onNext(task.call());
            }
        }).compose(RxUtil.<T>getSchedulerTransformer()).subscribe(resultCallback, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e("RxUtil", "Background task failed", throwable);
            }
        });
    }
}
