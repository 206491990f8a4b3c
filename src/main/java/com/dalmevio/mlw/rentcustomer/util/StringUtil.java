/*
 * Static string helpers for an Android client: they format card numbers, phone numbers and prices,
 * mask private text, colour ranges of text, check passwords, emails and phone numbers, and hash
 * text. The class keeps no state. Price text flows formatTwoDecimalsOrZero → formatStringFloat →
 * formatTwoDecimals → formatFloat. maskLastFour and maskAllButLast both build on maskRanges.
 * isLongString, emptyIfBlank and isNotBlank rest on isBlank, which also counts the literal text
 * "null" as blank.
 */
package com.dalmevio.mlw.rentcustomer.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.jinxuan.rentcustomer.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Drops one trailing "市", so "北京市" gives "北京" while "北京" comes back unchanged; a null argument
     * throws NullPointerException.
     */
    public static CharSequence removeCitySuffix(String cityName) {
        if (cityName.endsWith("市")) {
            return cityName.substring(0, cityName.length() - 1);
        }
        return cityName;
    }

    public enum PassswordCheckResult {
        PASSED(""),
        FAILED_OF_CHINESE_OR_BLANKSPACE("密码不能含中文或者空格"),
        FAILED_OF_OTHER_REASON("密码必须为8-16位数字+字母/符号的组合");

        PassswordCheckResult(String message) {
            this.message = message;
        }

        private String message;

        public String getMessage() {
            return message;
        }
    }

    /**
     * The first pattern rejects Chinese characters, whitespace and lengths outside 8–16, and that
     * case gets its own message. The second pattern then also needs at least one digit and at
     * least one non-digit. So "abcd1234" passes, while "12345678" reaches the second check and
     * fails for the other reason.
     */
    public static PassswordCheckResult checkPassword(String password) {
        //密码长度8~16位
        //密码为8-16位数字+字母/符号的组合，不包含空格。
        // （？！…）不含 （＾$.. 代表待判字符串）^
        if (!Pattern.matches("(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{8,16}$", password)) {//含中文或者是空格 ^
            return PassswordCheckResult.FAILED_OF_CHINESE_OR_BLANKSPACE;
        }
        //但是中文和空格可以同时存在！！！
        String check = "(?=.*\\d)((?=.*\\D)|(?=.*[a-zA-Z])(?=.*[^a-zA-Z]))(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{8,16}$";
        return Pattern.matches(check, password) ? PassswordCheckResult.PASSED : PassswordCheckResult.FAILED_OF_OTHER_REASON;
    }


    /**
     * Only non-blank text of 16 or more characters is grouped. Shorter or blank input is returned
     * as it is.
     */
    public static String formatCardNumber(String cardNumber) {
        if (!isLongString(cardNumber)) {
            return cardNumber;
        }
        StringBuilder builder = new StringBuilder();
        int i = 0;
        // Each full group of four is followed by a space only if more text follows. For example,
        // 16 characters give "1234 5678 9012 3456", and 18 characters end in "3456 78" once the
        // remaining tail is appended.
        while (i + 4 <= cardNumber.length()) {
            builder.append(cardNumber.substring(i, i + 4));
            if (i + 4 < cardNumber.length()) {
                builder.append(" ");
            }
            i = i + 4;
        }
        return builder.append(cardNumber.substring(i)).toString();
    }

    /**
     * The index in grouped just after its digits-th character that is not a space, for example 5
     * in "138 4567" gives 6. A cursor placed there follows a paste of that many digits.
     */
    public static int indexAfterDigits(String grouped, int digits) {
        // If grouped holds fewer non-space characters than digits, the loop runs to the end and
        // returns grouped.length(); digits of zero or less returns 0.
        int index = 0;
        for (; index < grouped.length() && digits > 0; index++) {
            if (grouped.charAt(index) != ' ') {
                digits--;
            }
        }
        return index;
    }

    public static String formatTwoDecimals(float price) {
        return formatFloat(price, 2, true);
    }

    public static String formatTwoDecimalsOrZero(String price) {
        return formatStringFloat(price, "0.00");
    }

    /**
     * 保留两位小数
     *
     * @param defaultValue 无法解析时取什么值
     */
    public static String formatStringFloat(String price, String defaultValue) {
        try {
            float f = Float.parseFloat(price);
            return formatTwoDecimals(f);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * The pattern is "0." followed by decimals copies of "0" when fillZero is set, or "#"
     * otherwise. For 3.5 with two decimals this gives "3.50" or "3.5". Locale.ENGLISH fixes the
     * decimal separator as a dot whatever the device locale.
     */
    public static String formatFloat(float value, int decimals, boolean fillZero) {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
        if (numberFormat instanceof DecimalFormat) {
            DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
            StringBuilder decimalsBuilder = new StringBuilder("0.");
            String decimalPart = fillZero ? "0" : "#";
            for (int i = 0; i < decimals; i++) {
                decimalsBuilder.append(decimalPart);
            }
            decimalFormat.applyPattern(decimalsBuilder.toString());
            return decimalFormat.format(value);
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * Needs at least 11 characters, otherwise substring throws; "13845671234" becomes "138 4567
     * 1234".
     */
    public static String formatPhone(String phone) {
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, 11);
    }

    public static SpannableString applyColorSpan(String origin, int color, int vstart, int vend) {
        SpannableString styledResultText = new SpannableString(origin);
        // vstart is inclusive and vend exclusive. Because the span is exclusive at both edges,
        // text inserted at either boundary later stays uncoloured.
        styledResultText.setSpan(new ForegroundColorSpan(color), vstart, vend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledResultText;
    }

    /**
     * The resource string is coloured with the app's primary colour, not with a colour passed in.
     */
    public static SpannableString applyColorSpanFromRes(int resId, int vstart, int vend, Context context) {
        String origin = context.getString(resId);
        return applyPrimaryColorSpan(origin, vstart, vend, context);
    }

    public static SpannableString applyPrimaryColorSpan(String origin, int vstart, int vend, Context context) {
        int color = ContextCompat.getColor(context, R.color.primary_color);
        return applyColorSpan(origin, color, vstart, vend);
    }

    public static String emptyIfBlank(String origin) {
        return isBlank(origin) ? "" : origin;
    }

    /**
     * Android Paint.measureText使用
     */
    public static float measureTextWidth(float textSize, String origin) {
        // A fresh TextPaint with default typeface is built on each call, so the width matches text
        // drawn at this size (pixels) in the default font only.
        TextPaint newPaint = new TextPaint();
        newPaint.setTextSize(textSize);
        return newPaint.measureText(origin);
    }

    /**
     * Keeps the last four characters and replaces every earlier one with "*", and only for
     * non-blank text of 16 or more characters. For example, 16 characters give twelve stars
     * followed by the final four.
     */
    public static String maskLastFour(String privacy) {
        if (!isLongString(privacy)) {
            return privacy;
        }
        return maskRanges(privacy, new int[]{0, privacy.length() - 4}, "*");
    }

    /**
     * Every character but the last becomes "*", so "abc" gives "**c"; null or empty input is
     * returned unchanged.
     */
    public static String maskAllButLast(String privacy) {
        if (TextUtils.isEmpty(privacy) || privacy.length() < 1) {
            return privacy;
        }
        return maskRanges(privacy, new int[]{0, privacy.length() - 1}, "*");
    }

    /**
     * Only exactly 11 digits are masked: the first three and last four stay, and the middle four
     * become "****".
     */
    public static String maskPhone(String phone) {
        if (!isPhoneNumber(phone)) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7, 11);
    }

    /**
     * 屏蔽两个数之间的所有数字
     *
     * @param ranges    偶数个。
     *                  两个数为一对[index0, index1)，将origin.substring(index0, index1)屏蔽
     * @param maskToken 用什么样式的字符串屏蔽
     * @return 屏蔽后的origin
     */
    public static String maskRanges(String origin, int[] ranges, String maskToken) {
        if (ranges.length % 2 != 0) { // 必须是偶数个
            return origin;
        }
        // Sorting is done in place on the caller's array, and pairs are formed from the sorted
        // values rather than in the order given. For example, {5, 2} acts as [2, 5), and {1, 4, 2,
        // 6} becomes the pairs [1, 2) and [4, 6).
        Arrays.sort(ranges);
        StringBuilder maskBuilder = new StringBuilder();
        StringBuilder resultBuilder = new StringBuilder();
        int last = 0;
        for (int i = 1; i < ranges.length; i = i + 2) {
            maskBuilder.setLength(0);
            int start = ranges[i - 1];
            int end = ranges[i];
            if (start == end) {
                continue;
            }
            // The unmasked text before each non-empty pair is added ahead of its mask.
            resultBuilder.append(origin.substring(last, start));
            // Each hidden character is replaced by the whole maskToken, so a token longer than one
            // character makes the result longer than origin. For example, "abcdefgh" with {2, 5}
            // and "*" gives "ab***fgh".
            for (int j = 0; j < end - start; j++) {
                maskBuilder.append(maskToken);
            }
            resultBuilder.append(maskBuilder);
            last = end;
        }
        // An empty builder here means every pair was empty, so origin is returned without a copy.
        if (resultBuilder.length() == 0) {
            return origin;
        }
        // The unmasked tail is added after the last non-empty pair.
        return resultBuilder.append(origin.substring(last)).toString();
    }

    public static boolean isLongString(String cardNumber) {
        return !isBlank(cardNumber) && cardNumber.length() >= 16;
    }

    /**
     * 判断是否是4位数字
     */
    public static boolean isFourDigits(String trim) {
        return trim.matches("^[0-9]{4}$");
    }

    public static boolean isEmail(String account) {
        return account != null && account.matches("^([0-9A-Za-z\\-_\\.]+)@([0-9a-z]+\\.[a-z]{2,3}(\\.[a-z]{2})?)$");
    }

    /**
     * A CharSequence that is not a String is only checked for null or zero length. A String is
     * also blank when it is only whitespace or, once trimmed, equals "null" in any letter case.
     */
    public static boolean isBlank(CharSequence text) {
        boolean result = TextUtils.isEmpty(text);
        if (!result && text instanceof String) {
            result = ((String) text).trim().length() == 0 || "null".equalsIgnoreCase(((String) text).trim());
        }
        return result;
    }

    /**
     * Matches exact text only, with no trimming and lowercase "null" only, so " 0" and "NULL"
     * count as not empty.
     */
    public static boolean isEmptyOrZero(String text) {
        return text == null || "".equals(text) || "0".equals(text) || "null".equals(text);
    }

    public static boolean isNotBlank(String evictionDate) {
        return !isBlank(evictionDate);
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("^[0-9]{11}$");
    }

    /**
     * 字符串长度6~16
     */
    public static boolean isSixToSixteenChars(String str) {
        return str != null && str.matches("^\\S{6,16}$");
    }

    /**
     * 字符串长度8~16
     */
    public static boolean isEightToSixteenChars(String str) {
        return str != null && str.matches("^\\S{8,16}$");
    }

    public static String md5(String string) {
        byte[] hash;

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            hash = digest.digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Masking with 0xff turns negative bytes into 0–255, so -1 prints as "ff". Values
            // below 0x10 get a leading "0" because toHexString drops it, which keeps the output at
            // 32 lowercase hex characters.
            int i = b & 0xff;
            if (i < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(i));
        }

        return hex.toString();
    }
}
