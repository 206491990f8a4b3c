package com.m7.imkfsdk.utils;

import java.text.DecimalFormat;

/** Stand-in for the 7moor customer-service chat SDK's FileUtils (not served by any registry). */
public class FileUtils {
    /** A byte count as text with one fitting unit, e.g. 1536 gives "1.5KB", 0 gives "0B". */
    public static String formatFileLength(long length) {
        DecimalFormat format = new DecimalFormat("#.##");
        if (length < 1024) {
            return length + "B";
        } else if (length < 1024L * 1024) {
            return format.format(length / 1024.0) + "KB";
        } else if (length < 1024L * 1024 * 1024) {
            return format.format(length / (1024.0 * 1024)) + "MB";
        }
        return format.format(length / (1024.0 * 1024 * 1024)) + "GB";
    }
}
