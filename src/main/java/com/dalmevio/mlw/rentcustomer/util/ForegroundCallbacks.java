/*
 * Counts started activities across the app and turns the changes of that count into foreground and
 * background events. Going from 0 to 1 started activity fires onBecameForeground on each listener,
 * and going back to 0 fires onBecameBackground. Example: A starts (1, foreground), B starts (2), A
 * stops (1, no event), B stops (0, background).
 */
package com.dalmevio.mlw.rentcustomer.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app comes to the foreground (first activity started) and goes to the
 * background (last started activity stopped).
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    /**
     * Set by init; get creates it on first use when init was not called.
     */
    private static ForegroundCallbacks instance;

    /**
     * Iteration runs over a snapshot, so a listener added during dispatch does not break the loop.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount;

    public static ForegroundCallbacks init(Application application) {
        instance = new ForegroundCallbacks();
        application.registerActivityLifecycleCallbacks(instance);
        return instance;
    }

    public static ForegroundCallbacks get(Application application) {
        if (instance == null) {
            init(application);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Only the step from 0 to 1 notifies; later starts while already in the foreground stay
        // silent.
        if (startedCount == 1) {
            for (Listener l : listeners) {
                l.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count from going below zero when a stop arrives without a counted start, e.g.
        // for an activity started before registration.
        if (startedCount > 0) {
            startedCount--;
            if (startedCount == 0) {
                for (Listener l : listeners) {
                    l.onBecameBackground();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
