/*
 * Carries a verification reply made of four fields: a log id, a message, a remaining count and an
 * integer result code. isSuccess turns the result code into a boolean.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class VerifyBankCardInfoResult  extends BaseEntity{

    private int log_id;
    private String msg;
    private int remaining_count;
    private int result;

    public int getLog_id() {
        return log_id;
    }

    public String getMsg() {
        return msg;
    }

    public int getRemaining_count() {
        return remaining_count;
    }

    public int getResult() {
        return result;
    }

    //是否验证通过
    public boolean isSuccess(){
        return result == 1;
    }

    public void setLog_id(int log_id) {
        this.log_id = log_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRemaining_count(int remaining_count) {
        this.remaining_count = remaining_count;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
