package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for the JPush SDK's JPushMessageReceiver (not served by any registry). onReceive
 * dispatches what the stand-in JPushInterface broadcasts (the connection, an alias result, an
 * opened notification); the callbacks do nothing by default.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Only three kinds are dispatched; onMessage, onRegister, onNotifyMessageArrived and
     * onTagOperatorResult, which the SDK calls, never run.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(JPushInterface.EXTRA_KIND);
        if (JPushInterface.KIND_NOTIFICATION_OPENED.equals(kind)) {
            NotificationMessage message = new NotificationMessage();
            message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onNotifyMessageOpened(context, message);
        } else if (JPushInterface.KIND_CONNECTED.equals(kind)) {
            onConnected(context, true);
        } else if (JPushInterface.KIND_ALIAS_RESULT.equals(kind)) {
            // errorCode stays 0, so every alias result reads as success.
            JPushMessage message = new JPushMessage();
            message.setSequence(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0));
            message.setAlias(intent.getStringExtra(JPushInterface.EXTRA_ALIAS));
            onAliasOperatorResult(context, message);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
