/*
 * Wraps an account merge result: the merged account, a result code and a token seed, with
 * accessors and a success test.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class MergeResultEntity extends BaseEntity {
    private UserEntity account_info;
    // 1 表示成功
    private int result;
    // 只有登录成功才是有效值 返回null 为登录失败
    private String token_seed;

    public UserEntity getAccount_info() {
        return account_info;
    }
    public int getResult() {
        return result;
    }
    public String getToken_seed() {
        return token_seed;
    }

    public boolean isSuccess(){
        // Any result other than 1 counts as failure, including the default 0 when the field was
        // never set.
        return result == 1;
    }

    public void setAccount_info(UserEntity account_info) {
        this.account_info = account_info;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setToken_seed(String token_seed) {
        this.token_seed = token_seed;
    }

}
