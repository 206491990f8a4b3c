/*
 * Reports whether the device has any connected network, reaching ConnectivityManager through the
 * App singleton so callers need no Context.
 */
package com.dalmevio.mlw.rentcustomer.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalmevio.mlw.rentcustomer.App;

public class NetWorkUtil {

    public static boolean isNetworkConnected() {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) App
                .getInstance()
                .getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
            if (mNetworkInfo != null) {
                // Returns true at the first connected entry; a missing service, a null array or no
                // connected entry gives false.
                for (int i = 0; i < mNetworkInfo.length; i++) {
                    if (mNetworkInfo[i].isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
