package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the JPush SDK's JPushInterface (not served by any registry). There is no push
 * service here: the calls only record the alias and tags locally and reach nothing remote. What the
 * SDK tells the app reaches it as the SDK hands it, a cn.jpush.android.intent.RECEIVE_MESSAGE
 * broadcast to the app's receiver: the connection once initialised, the result of each alias
 * operation (its sequence and the alias held), and a notification the user opens.
 */
public class JPushInterface {
    /** Stand-in only: what the broadcast to the app's receiver carries. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";
    public static final String KIND_CONNECTED = "connected";
    public static final String KIND_ALIAS_RESULT = "alias_result";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ALIAS = "alias";

    private static boolean initialized;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    public static void init(Context context) {
        initialized = true;
        context.sendBroadcast(toReceiver(context, KIND_CONNECTED));
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        aliasResult(context, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        aliasResult(context, sequence);
    }

    public static void getAlias(Context context, int sequence) {
        aliasResult(context, sequence);
    }

    private static void aliasResult(Context context, int sequence) {
        Intent intent = toReceiver(context, KIND_ALIAS_RESULT);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_ALIAS, alias);
        context.sendBroadcast(intent);
    }

    private static Intent toReceiver(Context context, String kind) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_KIND, kind);
        return intent;
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags = Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
    }

    /**
     * Stand-in only: the user opens a notification the push service showed; extras is its extras
     * JSON as the backend pushed it. The app's JPushMessageReceiver gets it by broadcast.
     */
    public static void openNotification(Context context, String extras) {
        Intent intent = toReceiver(context, KIND_NOTIFICATION_OPENED);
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
