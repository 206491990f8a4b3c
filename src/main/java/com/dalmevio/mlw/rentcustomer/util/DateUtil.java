/*
 * Converts between Date objects, epoch milliseconds, epoch seconds and formatted strings using
 * SimpleDateFormat. A new formatter is built on each call, so no formatter is shared between
 * threads. Most formatting methods return an empty string for inputs of zero or less instead of
 * formatting the epoch. Methods that take seconds multiply by 1000, and the deprecated ones guess
 * the unit from the digit count.
 */
package com.dalmevio.mlw.rentcustomer.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static long parseToMillis(String date, String pattern) {
        // Parsing uses the default locale and time zone. On a ParseException the result is 0,
        // which callers cannot tell apart from the epoch itself.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        Date d = null;
        try {
            d = simpleDateFormat.parse(date);
            return d.getTime();
        } catch (ParseException pe) {
            pe.printStackTrace();
            return 0;
        }
    }

    public static Integer toUnixSeconds(Date date) {
        Timestamp timestamp = new Timestamp(date.getTime());
        // Division drops any fraction of a second. Values past Integer.MAX_VALUE seconds, in early
        // 2038, wrap to negative in the int cast.
        return (int) (timestamp.getTime() / 1000);
    }

    public static int daysBetween(Date startDate, Date endDate) {
        long sTime = startDate.getTime();
        long eTime = endDate.getTime();
        // Counts whole 24-hour spans, truncated toward zero. For example, 36 hours gives 1 and
        // minus 36 hours gives -1. Calendar-day boundaries play no part.
        return (int) ((eTime - sTime) / (1000 * 60 * 60 * 24));
    }

    /**
     * 毫秒偏移量或秒偏移量格式化为时间字符串，不一致pattern需要自己写方法
     *
     * @param msOrSofTime 毫秒偏移量或秒偏移量
     * @param pattern     格式化模板字符串
     * @return 格式化好的时间字符串
     */
    @Deprecated
    public static String formatTimestamp(long msOrSofTime, String pattern) {
        if (msOrSofTime <= 0) {
            return "";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // Thirteen digits are read as milliseconds and anything else as seconds. For example,
        // 1543573862000 is used as is, while 1543573862 is multiplied by 1000.
        if (String.valueOf(msOrSofTime).length() == 13) {
            return simpleDateFormat.format(msOrSofTime);
        } else {
            return simpleDateFormat.format(msOrSofTime * 1000);
        }
    }

    /**
     * 毫秒偏移量或秒偏移量格式化为yyyy-MM-dd格式的时间字符串
     *
     * @param msOrSofTime 毫秒偏移量或秒偏移量
     * @return 格式化好的时间字符串
     */
    @Deprecated
    public static String formatDate(long msOrSofTime) {
        if (msOrSofTime <= 0) {
            return "";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The same digit-count rule as formatTimestamp, with the pattern fixed to yyyy-MM-dd.
        if (String.valueOf(msOrSofTime).length() == 13) {
            return simpleDateFormat.format(msOrSofTime);
        } else {
            return simpleDateFormat.format(msOrSofTime * 1000);
        }
    }

    /**
     * @return 2018-12-18 格式的日期字符串
     */
    public static String formatDay(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * @return 2018-11-30 18:31:02 格式的时间字符串
     */
    public static String formatDateTime(long ms) {
        if (ms <= 0) {
            return "";
        }
        // No locale is passed, so the formatter uses the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(ms));
    }

    public static String formatMillis(long ms, String pattern) {
        if (ms <= 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        // DateFormat.format accepts a Number, which it treats as epoch milliseconds.
        return sdf.format(ms);
    }

    public static String formatSeconds(long sofTime, String pattern) {
        if (sofTime <= 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        // Multiplying a long by 1000 stays in long arithmetic, so seconds values do not overflow
        // here.
        return sdf.format(sofTime * 1000);
    }

    /**
     * @param sofTime 秒级偏移量
     * @return yyyy-MM-dd 格式时间字符串
     */
    public static String formatSecondsAsDate(long sofTime) {
        if (sofTime <= 0) {
            return "";
        }
        return formatSeconds(sofTime, "yyyy-MM-dd");
    }

    /**
     * @param timestamp Unix秒级偏移量
     * @return "yyyy年MM月"格式的时间字符串
     */
    public static String formatYearMonth(String timestamp) {
        // Long.parseLong throws NumberFormatException on null, empty or non-numeric input, and
        // nothing here catches it.
        long lt = Long.parseLong(timestamp);
        Date date = new Date(lt * 1000);
        return new SimpleDateFormat("yyyy年MM月").format(date);
    }

    /**
     * @param sofTime Unix秒级偏移量
     * @return 两个时间是处于同一年时返回日期部分之间的偏移量，否则返回1000
     */
    public static int dayOffsetFromToday(long sofTime) {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));

        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(sofTime * 1000);

        // Only dates in the same calendar year are compared. With today at day 100, a target on
        // day 103 gives 3 and day 97 gives -3. Dec 31 against Jan 1 of the next year gives 1000,
        // not 1.
        if (target.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return target.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
        } else {
            return 1000;
        }
    }

    public static String formatUnixDate(Integer unixMsSecond) {
        // The 1000L literal forces long arithmetic so the product cannot overflow int. A null
        // Integer throws on unboxing before the try.
        long milliSeconds = unixMsSecond * 1000L;
        Timestamp timestamp = new Timestamp(milliSeconds);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String text = "";
        try {
            text = dateFormat.format(timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }
}
