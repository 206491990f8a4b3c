package com.dalmevio.mlw.rentcustomer.component;

import rx.Observable;
import rx.Subscriber;

/**
 * Empty subscribe action: a subscriber attached through it receives no events and no completion.
 */
class RxBus$1 implements Observable.OnSubscribe<Object> {
    @Override
    public void call(Subscriber<? super Object> subscriber) {
    }
}
