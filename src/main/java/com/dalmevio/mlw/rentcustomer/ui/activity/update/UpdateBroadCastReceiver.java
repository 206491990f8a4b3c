/*
 * Sets the stored "today_has_shown_dialog" flag to false whenever a broadcast reaches this
 * receiver, so the dialog that flag guards may be shown again.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalmevio.mlw.rentcustomer.component.SPManager;

public class UpdateBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("UpdateBroadCastReceiver", "onReceive: ");
        SPManager.getInstance().putValue("today_has_shown_dialog", Boolean.FALSE);
    }
}
