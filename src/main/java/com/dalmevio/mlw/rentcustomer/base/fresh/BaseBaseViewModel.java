/*
 * Collects RxJava subscriptions registered by subclasses and unsubscribes all of them when the
 * view model is cleared.
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import androidx.lifecycle.ViewModel;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseBaseViewModel extends ViewModel {
  private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

  private void unsubscribe() {
    mCompositeSubscription.unsubscribe();
  }

  protected void addSubscription(Subscription subscription) {
    mCompositeSubscription.add(subscription);
  }

  @Override protected void onCleared() {
    super.onCleared();
    unsubscribe();
  }

  /**
   * Removing a subscription from a CompositeSubscription also unsubscribes it, in RxJava's
   * behaviour.
   */
  protected void unsubscribe(Subscription subscription) {
    mCompositeSubscription.remove(subscription);
  }
}
