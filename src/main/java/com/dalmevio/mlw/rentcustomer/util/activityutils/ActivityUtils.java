/*
 * Tells whether an Activity can no longer be used: it is null, it is finishing, or, where the
 * platform supports the check, it is destroyed.
 */
package com.dalmevio.mlw.rentcustomer.util.activityutils;

import android.app.Activity;
import android.os.Build;

public class ActivityUtils {

    public static boolean isActivityGone(Activity activity) {
        if (activity == null) {
            return true;
        }
        boolean isDestroyed = activity.isFinishing();
        // isDestroyed exists only from API 17, so older devices check finishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isDestroyed |= activity.isDestroyed();
        }
        return isDestroyed;
    }
}
