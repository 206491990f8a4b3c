/*
 * Pairs a listing key with an int result for browsing history.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class BrowsingHouseHistoryEntity extends BaseEntity {

    public String key;               //[string]房源编号
    public int result;                //[int]系统自动下架房源编号返回0，手动下架房源编号返回1
}
