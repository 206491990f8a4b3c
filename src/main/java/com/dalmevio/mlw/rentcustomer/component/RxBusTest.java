/*
 * Wraps an RxJava 1 subject so that onNext, onError and onCompleted calls made from any thread
 * reach it one at a time. SerializedSubject passes subscriptions straight to the wrapped subject
 * but sends every emission through SerializedObserver. There, one caller at a time delivers,
 * marked by emitting, while the other callers add to a FastList queue under the same lock. The
 * caller holding the flag drains that queue after its own onNext. A terminal event, or an
 * exception thrown by the downstream observer, sets terminated, and later calls are dropped;
 * non-null errors are printed and reported through MobclickAgent.
 */
package com.dalmevio.mlw.rentcustomer.component;

import com.dalmevio.mlw.rentcustomer.App;
import com.umeng.analytics.MobclickAgent;
import rx.Observer;
import rx.exceptions.Exceptions;
import rx.exceptions.OnErrorThrowable;
import rx.internal.operators.NotificationLite;
import rx.Observable;
import rx.Subscriber;
import rx.subjects.Subject;

class RxBusTest {
    public static class SerializedObserver<T> implements Observer<T> {
        private final Observer<? super T> actual;

        /**
         * True while one thread is delivering to actual; read and written only under the monitor
         * of this.
         */
        private boolean emitting;

        static final class FastList {
            Object[] items;
            int size;

            public void add(Object o) {
                int s = this.size;
                Object[] array = this.items;
                if (array == null) {
                    array = new Object[16];
                    this.items = array;
                } else if (s == array.length) {
                    // Grows by a quarter once full: 16 slots become 20, then 25, then 31. Slots
                    // past size stay null, and the drain loop relies on that to stop.
                    Object[] array2 = new Object[s + (s >> 2)];
                    System.arraycopy(array, 0, array2, 0, s);
                    array = array2;
                    this.items = array;
                }
                array[s] = o;
                this.size = s + 1;
            }
        }

        private FastList queue;
        /**
         * Volatile so the checks before the lock can skip work without synchronizing; each check
         * is repeated inside the lock because another thread may terminate in between.
         */
        private volatile boolean terminated;

        public SerializedObserver(Observer<? super T> actual) {
            this.actual = actual;
        }

        /**
         * Marks the observer terminated. Only a non-null error is printed and reported, so
         * handleError(null) just terminates.
         */
        private void handleError(Throwable error) {
            terminated = true;
            if (error != null) {
                error.printStackTrace();
                MobclickAgent.reportError(App.getInstance(), error);
            }
        }

        @Override
        public void onCompleted() {
            if (terminated) {
                return;
            }
            synchronized (this) {
                if (terminated) {
                    return;
                }
                // Terminating before queueing means later onNext calls are dropped even while the
                // completion still waits in the queue behind earlier items.
                handleError(null);
                if (emitting) {
                    FastList q = queue;
                    if (q == null) {
                        q = new FastList();
                        queue = q;
                    }
                    q.add(NotificationLite.completed());
                    return;
                }
                emitting = true;
            }
            actual.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            // Fatal errors are rethrown before the terminated check, so they get through even
            // after termination.
            Exceptions.throwIfFatal(e);
            if (terminated) {
                return;
            }
            synchronized (this) {
                if (terminated) {
                    return;
                }
                handleError(e);
                if (emitting) {
                    FastList q = queue;
                    if (q == null) {
                        q = new FastList();
                        queue = q;
                    }
                    q.add(NotificationLite.error(e));
                    return;
                }
                emitting = true;
            }
            actual.onError(e);
        }

        @Override
        public void onNext(T t) {
            if (terminated) {
                return;
            }
            synchronized (this) {
                if (terminated) {
                    return;
                }
                if (emitting) {
                    FastList q = queue;
                    if (q == null) {
                        q = new FastList();
                        queue = q;
                    }
                    q.add(NotificationLite.next(t));
                    return;
                }
                emitting = true;
            }
            try {
                // Delivery runs outside the lock so other threads can queue in the meantime; only
                // the thread that set emitting calls actual.
                this.actual.onNext(t);
            } catch (Throwable e) {
                handleError(e);
                // Rethrows a fatal error; any other error goes to actual.onError with t attached.
                Exceptions.throwOrReport(e, this.actual, t);
                return;
            }
            // Drains in batches: take the queue out under the lock, replay it unlocked, and
            // repeat. When the queue is empty, emitting is cleared in the same locked step, so no
            // item queued in between is stranded.
            for (; ; ) {
                FastList list;
                synchronized (this) {
                    list = queue;
                    if (list == null) {
                        emitting = false;
                        return;
                    }
                    queue = null;
                }
                for (Object o : list.items) {
                    if (o == null) {
                        break;
                    }
                    try {
                        // accept returns true for a completed or error notification. The drain
                        // then ends without clearing emitting, since terminated is already set.
                        if (NotificationLite.accept(this.actual, o)) {
                            handleError(null);
                            return;
                        }
                    } catch (Throwable e) {
                        handleError(e);
                        Exceptions.throwIfFatal(e);
                        this.actual.onError(
                                OnErrorThrowable.addValueAsLastCause(e, t));
                        return;
                    }
                }
            }
        }
    }

    static class SerializedSubject<T, R> extends Subject<T, R> {
        private final RxBusTest.SerializedObserver<T> observer;
        private final Subject<T, R> actual;

        public SerializedSubject(Subject<T, R> subject) {
            super(new Observable.OnSubscribe<R>() {

                @Override
                public void call(Subscriber<? super R> subscriber) {
                    // unsafeSubscribe skips the SafeSubscriber wrapping that subscribe would add.
                    subject.unsafeSubscribe(subscriber);
                }

            });
            // The wrapped subject is the downstream observer, so every emission from onNext,
            // onError and onCompleted below passes through the serializing queue.
            observer = new RxBusTest.SerializedObserver<T>(subject);
            actual = subject;
        }

        @Override
        public boolean hasObservers() {
            return actual.hasObservers();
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
}
