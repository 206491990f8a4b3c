/*
 * Offers logging entry points that produce no output: every method body is empty, except
 * logWithLevel, which forwards to the empty printLog with type 1.
 */
package com.dalmevio.mlw.rentcustomer.util;

/**
 * Log 工具，当前所有日志输出均已关闭。
 */

public class LogUtils {

    public enum LogLevel {
        INFO, DEBUG, ERROR
    }

    /**
     * 按指定日志等级记录日志，接受两个参数：tag 和 msg
     *
     * @param tag
     * @param msg
     * @param mFormat 日志等级
     */
    public static void logWithLevel(String tag, String msg, LogLevel mFormat) {
        printLog(tag, msg, 1, mFormat);
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void logDebug(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
    }

    /**
     * Ignores all its arguments, so level and type change nothing.
     */
    public static void printLog(String tag, String msg, int type, LogLevel mFormat) {
    }

}
