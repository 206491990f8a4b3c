package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.app.Activity;

import com.jinxuan.rentcustomer.R;

/**
 * Prompt shown when a request could not reach the server.
 */
public class NetworkErrorDialog {

    public static void show(Activity activity) {
        new CommonAlertDialog.Builder(activity)
                .setMessage(R.string.network_error)
                .setPositiveButton(R.string.i_see, null)
                .create()
                .show();
    }
}
