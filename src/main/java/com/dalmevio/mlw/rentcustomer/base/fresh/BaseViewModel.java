/*
 * Base ViewModel that exposes error, loading and update-event results. Unless told not to, it
 * subscribes to UpdateEvent on the RxBus and filters each event in onUpdateEvent before publishing
 * it.
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.component.SPManager;
import com.dalmevio.mlw.rentcustomer.model.event.UpdateEvent;

public abstract class BaseViewModel extends BaseBaseViewModel {
  public final UnStickLiveData<String> errorMessageResult = new UnStickLiveData<>();
  public final UnStickLiveData<Boolean> showLoadingResult = new UnStickLiveData<>();
  public final UnStickLiveData<UpdateEvent> updateEventResult=new UnStickLiveData<>();

  public BaseViewModel(){
    registerEvent();
  }

  /**
   * Passing false skips the bus subscription, so this class then never sets updateEventResult.
   */
  public BaseViewModel(boolean registerEvent){
    if(registerEvent)    registerEvent();
  }

  private void onUpdateEvent(UpdateEvent updateEvent){
    // A forced update (force non-zero) is published at once, bypassing the stored version and
    // expiry check.
    if (updateEvent.getUpdateInfoEntity().getForce() != 0) {
      updateEventResult.setValue(updateEvent);
      return;
    }
    // a non-forced update for the same version is skipped until the dialog expiration time has passed
    String currentVersion = SPManager.getInstance().getString("current_version_code", "");
    long expiredTimeMills = SPManager.getInstance().getLong("update_dialog_expiration_time", 0L);
    // Example: if the stored version matches and the expiry is 10,000 ms, an event at 9,000 is
    // dropped. At 11,000, or with no stored expiry (default 0), the event is published.
    if (System.currentTimeMillis() < expiredTimeMills
            && currentVersion.equals(updateEvent.getUpdateInfoEntity().getVersion())) {
      return;
    }
    updateEventResult.setValue(updateEvent);
  }

  private void registerEvent(){
    addSubscription(RxBus.getInstance().toObservable(UpdateEvent.class)
            .subscribe((updateEvent) -> onUpdateEvent(updateEvent)));
  }

}
