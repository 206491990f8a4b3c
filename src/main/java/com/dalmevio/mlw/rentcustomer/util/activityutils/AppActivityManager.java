/*
 * Keeps one process-wide list of Activities in the order they were added, oldest first, and uses
 * it to check for a class, drop entries, or unwind back to a target. Callers must add each
 * Activity and remove it when it goes. finishActivity also removes the entry it finishes, so the
 * list shrinks in step with the unwind loop. When the target class is absent, navigation starts it
 * as a new task from the application context.
 */
package com.dalmevio.mlw.rentcustomer.util.activityutils;

import android.app.Activity;
import android.content.Intent;

import com.dalmevio.mlw.rentcustomer.App;

import java.util.LinkedList;

/**
 * 介绍: App中Activity栈管理
 */
class AppActivityManager implements IAppActivityManager {

    /**
     * Volatile so that the double-checked lock in getInstance hands out only a fully built
     * manager.
     */
    private static volatile AppActivityManager instance2;

    public static AppActivityManager getInstance() {
        if (instance2 == null) {
            synchronized (AppActivityManager.class) {
                if (instance2 == null) {
                    instance2 = new AppActivityManager();
                }
            }
        }
        return instance2;
    }

    private LinkedList<Activity> activities;

    private AppActivityManager() {
        activities = new LinkedList<>();
    }

    private void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            removeActivity(activity);
        }
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    @Override
    public boolean hasActivity(Class<? extends Activity> activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().equals(activity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void openActivity(Class<? extends Activity> activity) {
        navigateToActivity(activity, false, false);
    }

    @Override
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void navigateToActivity(Class<? extends Activity> activity, boolean isFirst, boolean isLast) {
        int target = -1;
        int length = activities.size();
        // isLast picks the oldest instance of the class; otherwise the newest one is picked.
        if (isLast) {
            for (int i = 0; i < length; i++) {
                if (activities.get(i).getClass().equals(activity)) {
                    target = i;
                    break;
                }
            }
        } else {
            for (int i = length - 1; i >= 0; i--) {
                if (activities.get(i).getClass().equals(activity)) {
                    target = i;
                    break;
                }
            }
        }
        if (target != -1) {
            // With [A,B,C,D] and target B at index 1, isFirst false runs twice and finishes D,
            // then C. isFirst true runs three times and also finishes B.
            for (int i = isFirst ? target : target + 1; i < length; i++) {
                finishActivity(activities.peekLast());
            }
        } else if (!isFirst) {//如果目标Activity没有找到则直接打开
            Intent intent = new Intent(App.getInstance().getApplicationContext(), activity);
            // 在不是启动Activity的地方启动Activity时，需要添加这个Flag
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance().getApplicationContext().startActivity(intent);
        }
    }

}
