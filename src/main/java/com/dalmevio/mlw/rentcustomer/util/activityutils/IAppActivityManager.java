/*
 * Contract for the Activity stack manager. The instance constant is the single shared
 * AppActivityManager, created when the interface is first initialised.
 */
package com.dalmevio.mlw.rentcustomer.util.activityutils;

import android.app.Activity;

public interface IAppActivityManager {

    IAppActivityManager instance = AppActivityManager.getInstance();

    void addActivity(Activity activity);

    boolean hasActivity(Class<? extends Activity> activity);

    void openActivity(Class<? extends Activity> activity);

    void removeActivity(Activity activity);

    void navigateToActivity(Class<? extends Activity> activity, boolean isFirst, boolean isLast);

}
