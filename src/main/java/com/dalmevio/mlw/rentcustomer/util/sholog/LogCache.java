/*
 * Holds the 20 newest network log entries in memory for the log screens. Writes and clears happen
 * on the main thread. Calls from other threads are posted to the main Looper, so they take effect
 * later and in the order they were posted.
 */
package com.dalmevio.mlw.rentcustomer.util.sholog;

import android.os.Handler;
import android.os.Looper;

import com.dalmevio.mlw.rentcustomer.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class LogCache {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Ordered newest first by LogEntity.compareTo; entries logged in the same millisecond are all
     * kept, the later one first.
     */
    private final TreeSet<LogEntity> entries = new TreeSet<>();

    private LogCache() {

    }

    public static LogCache getInstance() {
        return LogCache.InitLogCache.INSTANCE;
    }

    private static class InitLogCache {
        private static final LogCache INSTANCE = new LogCache();
    }

    private void addEntry(LogEntity entity) {
        // Evicts before adding. At 20 entries the oldest, which is last in newest-first order, is
        // dropped, so the size stays at 20.
        if (entries.size() >= 20) {
            entries.pollLast();
        }
        entries.add(entity);
    }

    private void clearEntries() {
        entries.clear();
    }

    private void addEntryOnMain(LogEntity entity) {
        addEntry(entity);
    }

    private void clearEntriesOnMain() {
        clearEntries();
    }

    public void log(LogEntity entity) {
        if (CommonUtil.isMainThread()) {
            addEntry(entity);
        } else {
            handler.post(() -> addEntryOnMain(entity));
        }
    }

    public void clear() {
        if (CommonUtil.isMainThread()) {
            clearEntries();
        } else {
            handler.post(() -> clearEntriesOnMain());
        }
    }

    public List<LogEntity> getEntries() {
        // Returns a copy, newest first, so callers can hold it while the cache changes.
        return new ArrayList<>(entries);
    }
}
