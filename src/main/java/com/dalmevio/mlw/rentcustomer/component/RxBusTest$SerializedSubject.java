package com.dalmevio.mlw.rentcustomer.component;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.Subject;

/**
 * Concurrent onNext, onError and onCompleted calls pass through one SerializedObserver, so the
 * wrapped subject receives them one at a time.
 */
class RxBusTest$SerializedSubject<T, R> extends Subject<T, R> {
    private final RxBusTest$SerializedObserver<T> observer;

    public RxBusTest$SerializedSubject(Subject<T, R> subject) {
        super(new Observable.OnSubscribe<R>() {

            @Override
            public void call(Subscriber<? super R> subscriber) {
                subject.K(subscriber);
            }

        });
        observer = new RxBusTest$SerializedObserver<T>(subject);
    }

    @Override
    public void onCompleted() {
        observer.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onNext(T t) {
        observer.onNext(t);
    }

}
