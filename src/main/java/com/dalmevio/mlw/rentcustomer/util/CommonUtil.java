/*
 * Static helpers used across the app. They cover PNG encoding of bitmaps, null-safe equality and
 * hashing, process, thread and foreground checks, array and collection lookups, random promo text,
 * the version name, and small view helpers. Most methods keep no state. The exception is
 * lastClickTime, which isRapidRepeatClick reads and updates, so every caller shares one click
 * window. isMainProcess builds on getProcessName, and getVersionName needs App.getInstance() to be
 * available.
 */
package com.dalmevio.mlw.rentcustomer.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.model.PhotoEntity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.ArrayUtils;

public class CommonUtil {
    /**
     * pickRandomPromoText draws from this pool with equal odds, so adding an entry changes every
     * entry's chance evenly.
     */
    private static String[] promoTexts =
            new String[]{"星河居这套房子不错",
                    "星河居这套房子挺适合你",
                    "同一个楼层，星河居这套房子便宜300一月",
                    "星河居这套房子谁也别跟我抢",
            };

    /**
     * {@link android.graphics.Bitmap#compress(Bitmap.CompressFormat, int, OutputStream)}使用的结果
     *
     * @param bitmap  待转换的位图
     * @param recycle 是否为该位图调用{@link Bitmap#recycle()}
     * @return 位图对应的二进制
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle) {
        // The bytes are collected in memory. Closing a ByteArrayOutputStream has no effect, so the
        // catch below is only a formality.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Recycling happens after compress has already encoded the pixels. When recycle is true,
        // the caller must not touch the bitmap afterwards.
        if (recycle) {
            bitmap.recycle();
        }
        byte[] bysARR = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bysARR;
    }

    public static boolean objectsEqual(Object a, Object b) {
        // The identity check also covers two nulls. For example, (null, null) gives true, and
        // (null, "x") gives false without calling equals.
        return a == b || (a != null && a.equals(b));
    }

    public static String getProcessName(Context context) {
        // On API 28 and above the static Application.getProcessName is used. Older versions scan
        // the running processes for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo proInfo : l) {
            if (proInfo.pid == pid) {
                return proInfo.processName;
            }
        }

        // An empty string means no entry matched this pid. isMainProcess then compares it with the
        // package name and returns false.
        return "";
    }


    public static ArrayList<String> extractOriginUrls(ArrayList<PhotoEntity> listEntities) {
        // A null list gives null rather than an empty list, so callers must handle both. Origins
        // are copied in list order, one per entity.
        if (listEntities == null) {
            return null;
        }
        ArrayList<String> result = new ArrayList<>();
        int size = listEntities.size();
        for (int i = 0; i < size; i++) {
            result.add(listEntities.get(i).getOrigin());
        }
        return result;
    }

    public static String pickRandomPromoText() {
        int length = promoTexts.length;
        // nextInt(length) returns 0 to length-1, so with the four texts the index is 0 to 3. A new
        // Random is made on each call.
        int idx = new Random().nextInt(length);
        return promoTexts[idx];
    }

    public static String getVersionName() {
        PackageManager manager = App.getInstance().getPackageManager();
        PackageInfo info;
        try {
            // If the app's own package is not found, the version name falls back to an empty
            // string.
            info = manager.getPackageInfo(App.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
        if (info != null) {
            return info.versionName;
        }
        return "";
    }

    /**
     * 返回参数的哈希值
     */
    public static int hashAll(Object... objects) {
        // Elements are combined in order, so hashAll(a, b) generally differs from hashAll(b, a).
        // Null elements count as 0.
        return Arrays.hashCode(objects);
    }

    public static int indexOfInt(int[] array, int value) {
        // ArrayUtils returns -1 when the value is absent or the array is null. The Object variant
        // compares with equals and also accepts a null object.
        return ArrayUtils.indexOf(array, value);
    }

    public static int indexOfObject(Object[] array, Object object) {
        return ArrayUtils.indexOf(array, object);
    }

    public static String toGenderLabel(String gender) {
        if (gender == null) {
            return "";
        }
        // Only the exact value "女士" maps to "女". Any other non-null value, including an empty
        // string, maps to "男".
        return "女士".equals(gender) ? "女" :  "男";
    }

    public static boolean isCollectionEmpty(Collection<?> c) {

        // A null collection counts as empty, so callers need no separate null check.
        return c == null || c.isEmpty();
    }

    public static boolean isCollectionNotEmpty(Collection<?> c) {
        return !isCollectionEmpty(c);
    }

    public static boolean isAppOnTop(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the most recent one, and only that task's top activity is
        // inspected.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo rti = null;
        if (taskList != null && !taskList.isEmpty()) {
            rti = taskList.get(0);
        }
        // True only when a top activity exists and its package equals this app's package.
        return rti != null && rti.topActivity != null &&
                TextUtils.equals(context.getPackageName(), rti.topActivity.getPackageName());
    }

    /**
     * One static timestamp is shared by every view and screen. A click in one place can therefore
     * suppress a click elsewhere within 500 ms.
     */
    private static long lastClickTime = 0;

    public static boolean isRapidRepeatClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The window is measured from the last accepted click, not the last attempt. With
        // lastClickTime 1000, a click at 1300 (diff 300) is rejected and the timestamp stays 1000.
        // A click at 1500 (diff 500) is accepted and stored. A diff of zero or less also counts as
        // accepted.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    // 左右都是闭区间
    public static boolean isInRange(int value, int left, int right) {
        // The bounds are put in order first, so isInRange(5, 10, 1) equals isInRange(5, 1, 10),
        // and both give true. Both ends are included.
        int lower = Math.min(left, right);
        int higher = Math.max(left, right);
        return value <= higher && value >= lower;
    }

    public static boolean isMainProcess(Context context) {
        String mainProcressName = context.getPackageName();
        String curProcessName = CommonUtil.getProcessName(context);
        // This log is written at ERROR level on every call, whatever the result.
        LogUtils.printLog("CommonUtil.isMainProcess", "mainProcressName:" + mainProcressName + ", curProcessName:" + curProcessName,
                1, LogUtils.LogLevel.ERROR);
        // The main process carries the package name. Any process whose name differs, or whose name
        // could not be found, counts as not main.
        return TextUtils.equals(mainProcressName, curProcessName);
    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, so it compares as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isContentShorterThanView(RecyclerView recyclerView) {
        // Scroll range is the total content height. When it is below the view height, every item
        // fits without scrolling.
        return recyclerView.computeVerticalScrollRange() < recyclerView.getHeight();

    }

    public static void setTextOrHide(TextView textView, String content) {
        // Blank content hides the view with GONE, so it takes no layout space. The text is cleared
        // first so old content does not reappear when the view is shown again.
        if (!StringUtil.isBlank(content)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);
        } else {
            textView.setText("");
            textView.setVisibility(View.GONE);
        }
    }
}
