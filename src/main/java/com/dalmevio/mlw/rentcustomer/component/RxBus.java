/*
 * Process-wide event bus: post pushes any object into one shared subject, and toObservable gives
 * subscribers only the events of a given type.
 */
package com.dalmevio.mlw.rentcustomer.component;

import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;
import rx.Subscriber;

public class RxBus {
    private final Subject<Object, Object> subject = new RxBusTest.SerializedSubject<>(PublishSubject.create());
    private final ConcurrentHashMap<Object, Observable<?>> codeEventCache = new ConcurrentHashMap<Object, Observable<?>>();

    private RxBus() {
    }

    /**
     * The holder class defers creating the instance until getInstance first runs, and class
     * loading makes that creation happen once.
     */
    private static class RxBusHolder {
        private static final RxBus instance = new RxBus();
    }

    public static RxBus getInstance() {
        return RxBusHolder.instance;
    }


    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType filters and casts, so events of subclasses of eventType are delivered too.
        return subject.ofType(eventType);
    }

    static class EmptyOnSubscribe implements Observable.OnSubscribe<Object> {
        @Override
        public void call(Subscriber<? super Object> subscriber) {
        }
    }
}
