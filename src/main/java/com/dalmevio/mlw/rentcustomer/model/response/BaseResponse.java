package com.dalmevio.mlw.rentcustomer.model.response;

import com.dalmevio.mlw.rentcustomer.model.UpdateInfoEntity;

/**
 * Envelope of every API answer: code 0 is success, desc the message to show, data the payload,
 * and update an optional app update offer.
 */
public class BaseResponse<T> {
    private int code;
    private String desc;
    private T data;
    private UpdateInfoEntity update;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getData() {
        return data;
    }

    public UpdateInfoEntity getUpdate() {
        return update;
    }
}
