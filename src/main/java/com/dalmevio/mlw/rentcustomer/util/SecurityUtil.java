package com.dalmevio.mlw.rentcustomer.util;

/**
 * 密码发送前的转换：UTF-8 文本的 MD5（小写十六进制）
 */
public class SecurityUtil {

    public static String encrypt(String password) {
        return StringUtil.md5(password);
    }

    public static String encryptPassword(String password) {
        return encrypt(password);
    }
}
