/*
 * Adds register_status to the shared account check result, to be compared against the four
 * constants below; an unset value reads 0, the same as REGIST_STATUS_VALID.
 */
package com.dalmevio.mlw.rentcustomer.model;

public class RegistCheckResult extends BaseAccountCheckResult {
    /** 0-可用手机号，1-已注册+认证的用户，2-已注册+未认证的用户，3-参数无效。 */
    public static final int REGIST_STATUS_VALID = 0;
    public static final int REGIST_STATUS_REGISTED_AUTHED = 1;
    public static final int REGIST_STATUS_REGISTED_UNAUTHED = 2;
    public static final int REGIST_STATUS_INVALID = 3;

    public int register_status;
}
