package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * Result of binding a WeChat account: the WeChat nickname now bound.
 */
public class WeiXinBindResult extends BaseEntity {
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
