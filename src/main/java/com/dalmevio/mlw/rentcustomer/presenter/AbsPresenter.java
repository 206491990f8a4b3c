/*
 * Shared base for presenters. It holds the attached view and a CompositeSubscription that collects
 * every subscription and callback, so onDestroy can release them together. The constructor calls
 * initRepository first, then listens on RxBus for UpdateEvent and asks the attached view to show
 * an update dialog.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.component.SPManager;
import com.dalmevio.mlw.rentcustomer.model.event.UpdateEvent;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public abstract class AbsPresenter<V extends BaseView> implements BasePresenter<V> {
  protected V view;
  protected CompositeSubscription subscriptions;

  public AbsPresenter() {
    initRepository();
    Subscription subscription = RxBus.getInstance()
        .toObservable(UpdateEvent.class)
        .subscribe(new Action1<UpdateEvent>() {
          @Override
          public void call(UpdateEvent event) {
            // 非强制更新时，同一版本在过期时间内不再提示
            if (event.getUpdateInfoEntity().getForce() == 0) {
              String currentVersion = SPManager.getInstance().getString(
                  "current_version_code", "");
              long expirationTime = SPManager.getInstance().getLong(
                  "update_dialog_expiration_time", 0L);
              // A non-forced update is skipped only while both conditions hold: the current time
              // is before the stored expiration and the stored version equals the event's. With
              // the default expiration of 0 the time check fails, so the dialog shows.
              if (System.currentTimeMillis() < expirationTime && currentVersion.equals(event.getUpdateInfoEntity().getVersion())) {
                return;
              }
            }
            // Events that arrive while no view is attached, including after onDestroy, are
            // dropped.
            if (view != null) {
              view.showUpdateDialog(event.getUpdateInfoEntity());
            }
          }
        });
    addSubscription(subscription);
  }

  protected abstract void initRepository();

  @Override
  public void onDestroy() {
    view = null;
    unsubscribeAll();
  }

  @Override
  public void attachView(V view) {
    this.view = view;
  }

  protected void addSubscription(Subscription s) {
    // The set is created lazily; the constructor's first addSubscription call creates it.
    if (this.subscriptions == null) {
      this.subscriptions = new CompositeSubscription();
    }
    this.subscriptions.add(s);
  }

  protected void unsubscribeAll() {
    if (subscriptions != null) {
      // clear() unsubscribes everything but leaves the set usable, so subscriptions added after
      // onDestroy are still tracked.
      subscriptions.clear();
    }
  }

}
