/*
 * Keeps the Application given at construction and returns it cast to the Application subtype the
 * caller asks for.
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import android.app.Application;

public class BaseAndroidViewModel extends BaseBaseViewModel {
  private final Application mApplication;

  public BaseAndroidViewModel(Application application) {
    mApplication = application;
  }

  public <T extends Application> T getApplication() {
    return (T) mApplication;
  }
}
