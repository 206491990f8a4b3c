package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the JPush SDK's JPushInterface (not served by any registry). There is no push
 * service here: the calls only record the alias and tags locally and reach nothing remote; no
 * operation result is delivered. A notification the user opens is handed to the app as the SDK
 * hands it: a cn.jpush.android.intent.RECEIVE_MESSAGE broadcast to the app's receiver.
 */
public class JPushInterface {
    /** Stand-in only: what the broadcast to the app's receiver carries. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";

    private static boolean initialized;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void getAlias(Context context, int sequence) {
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags = Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
    }

    /**
     * Stand-in only: the user opens a notification the push service showed; extras is its extras
     * JSON as the backend pushed it. The app's JPushMessageReceiver gets it by broadcast.
     */
    public static void openNotification(Context context, String extras) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_KIND, KIND_NOTIFICATION_OPENED);
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
    }

    /** Stand-in only: the alias last set (null when none or deleted), for a test to read. */
    public static String recordedAlias() {
        return alias;
    }

    /** Stand-in only: the tags last set, for a test to read. */
    public static Set<String> recordedTags() {
        return tags;
    }
}
