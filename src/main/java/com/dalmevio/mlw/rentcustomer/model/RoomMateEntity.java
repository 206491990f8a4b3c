/*
 * Holds a roommate's gender and profession as plain strings with getters and setters;
 * RoommateInfoEntity carries one in roommates_detail. Values are returned as stored, and gender
 * text is not mapped.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 *
 * 室友列表
 */
public class RoomMateEntity extends BaseEntity {


    /**
     * client_gender : female
     * client_profession : 其他
     */

    private String client_gender;//客户性别

    private String client_profession;//职业

    public String getClient_gender() {
        return client_gender;
    }

    public String getClient_profession() {
        return client_profession;
    }

    public void setClient_gender(String client_gender) {
        this.client_gender = client_gender;
    }

    public void setClient_profession(String client_profession) {
        this.client_profession = client_profession;
    }
}
