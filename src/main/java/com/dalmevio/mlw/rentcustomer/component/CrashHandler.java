/*
 * Logs any uncaught exception together with app version and device details, hands it to the
 * handler that was the default before install, and then exits the app. install must run before a
 * crash so that the previous handler is saved. The constructor only keeps the context used to read
 * package info.
 */
package com.dalmevio.mlw.rentcustomer.component;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.util.LogUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 默认导入路径为import java.lang.Thread.UncaughtExceptionHandler;意思是线程中未捕获异常
 * 处理器
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * UncaughtExceptionHandler：线程未捕获异常控制器是用来处理未捕获异常的。
     * 如果程序出现了未捕获异常默认情况下则会出现强行关闭对话框 实现该接口并注册为程序中的默认未捕获异常处理
     * 这样当未捕获异常发生时，就可以做些异常处理操作 例如：收集异常信息，发送错误报告等。
     * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录错误日志.
     */

    private Context context = null;// 程序的Context对象
    /**
     * Holds the handler that was the default before install; it is static, so the last install
     * call decides which handler is delegated to.
     */
    private static Thread.UncaughtExceptionHandler defaultHandler;
    private final String TAG = CrashHandler.class.getSimpleName();

    public CrashHandler(Context ctx) {

        context = ctx;

    }

    public static void install(CrashHandler ch) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(ch);
    }

    public String getVersionInfo() {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);

            // Joins the version name, model, OS release and manufacturer with two spaces; returns
            // null when the package can't be found.
            String version = pi.versionName + "  " + Build.MODEL + "  "
                    + Build.VERSION.RELEASE + "  " + Build.MANUFACTURER;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 这个是最关键的函数，当系统中有未被捕获的异常，系统将会自动调用#uncaughtException方法 thread为出现未捕获异常的线程
     * ex为未捕获的异常，有了这个ex，我们就可以得到异常信息。
     */


    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // 打印崩溃日志
        System.out.println(e.toString());
        LogUtils.logDebug(TAG, e.toString());
        LogUtils.logDebug(TAG, getVersionInfo());
        LogUtils.logDebug(TAG, stackTraceToString(e));
        // 调用系统处理
        defaultHandler.uncaughtException(t, e);
        // Runs after the previous handler has been given the crash.
        App.getInstance().exitApp();
    }

    public String stackTraceToString(Throwable throwable) {
        // printStackTrace writes the full trace, causes included, into the StringWriter, whose
        // text is returned.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        StackTraceElement[] err = throwable.getStackTrace();
        throwable.setStackTrace(err);
        throwable.printStackTrace(pw);
        return sw.toString();// stack trace as a string

    }

}
