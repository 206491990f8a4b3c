package com.m7.imkfsdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the 7moor customer-service chat SDK's KfStartHelper (not served by any registry).
 * The chat service is not rebuilt here: starting a chat opens nothing and leaves a log line.
 */
public class KfStartHelper {
    private static final String TAG = "KfStartHelper";

    public KfStartHelper(Activity activity) {
    }

    public void initSdkChat(String appKey, String userName, String userId) {
        Log.i(TAG, "customer-service chat not available, nothing started");
    }
}
