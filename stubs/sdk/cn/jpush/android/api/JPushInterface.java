package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the JPush SDK's JPushInterface (not served by any registry). There is no push
 * service here: the calls only record the alias and tags locally and reach nothing remote; no
 * operation result is delivered.
 */
public class JPushInterface {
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

    /** Stand-in only: the alias last set (null when none or deleted), for a test to read. */
    public static String recordedAlias() {
        return alias;
    }

    /** Stand-in only: the tags last set, for a test to read. */
    public static Set<String> recordedTags() {
        return tags;
    }
}
