/*
 * Carries the inputs of a lock password update: a business id, a lock number and a password slot
 * number, with plain accessors.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class LockUpdatePwdEntity extends BaseEntity {
    private String business_id;
    private String lock_no;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int pwd_no;

    public String getBusiness_id() {
        return business_id;
    }

    public String getLock_no() {
        return lock_no;
    }

    public int getPwd_no() {
        return pwd_no;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public void setLock_no(String lock_no) {
        this.lock_no = lock_no;
    }

    public void setPwd_no(int pwd_no) {
        this.pwd_no = pwd_no;
    }
}
