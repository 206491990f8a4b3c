/*
 * Extends the account check result with a login status code, a token seed and a third-party key.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.model.response.LoginResponse;

public class LoginCheckResultEntity extends BaseAccountCheckResult {

    public static final int LOGIN_STATUS_SUCCESS = 0;
    public static final int LOGIN_STATUS_REGISTED_AUTHED = 1;
    public static final int LOGIN_STATUS_INVALID = 3;
    public static final int LOGIN_STATUS_VALID = 4;
    public static final int LOGIN_STATUS_NEED_CHANGE_PHONE = 5;
    public static final int LOGIN_STATUS_NEED_BIND_PHONE = 6;
    // 0：登录成功
    // 1：已注册未认证
    // 3：登录失效
    // 4: 有效，首次登录
    // 5：需要换绑手机号
    // 6：需要绑定手机号，去绑定页面
    public int login_status;
    public String token_seed;

    public String third_key;

    /**
     * Builds a new LoginResponse on each call from token_seed and the inherited account_info, so a
     * later change to either field shows up in the next call.
     */
    public LoginResponse getLoginResponse() {
        return new LoginResponse(token_seed, account_info);
    }
}
