/*
 * Carries the result of a registration check that can also log in: an int error code, a desc text,
 * a remaining_count and a LoginResponse in data, all set and read through plain accessors. Nothing
 * here links error to data, so data can be null whatever error holds, and an unset remaining_count
 * reads as 0.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;
import com.dalmevio.mlw.rentcustomer.model.response.LoginResponse;

public class RegistCheckAuthResultEntity extends BaseEntity {

    public LoginResponse getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public int getError() {
        return error;
    }

    public int getRemaining_count() {
        return remaining_count;
    }

    public void setData(LoginResponse data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setRemaining_count(int remaining_count) {
        this.remaining_count = remaining_count;
    }

    private LoginResponse data;
    private String desc;
    private int error;
    private int remaining_count;
}
