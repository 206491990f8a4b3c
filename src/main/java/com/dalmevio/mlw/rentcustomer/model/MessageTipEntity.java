/*
 * Carries the total unread message count; as a primitive int it stays 0 when never set.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * {"info":null,"status":200,"data":{"unreadAllCount":0}}
 */

public class MessageTipEntity extends BaseEntity {
    private int unreadAllCount;
    public int getUnreadAllCount() {
        return unreadAllCount;
    }
    public void setUnreadAllCount(int unreadAllCount) {
        this.unreadAllCount = unreadAllCount;
    }
}
