package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

import java.util.List;

/**
 * One category of the repair catalogue with its items.
 */
public class RepairGoodsCategoryEntity extends BaseEntity {
    private String category;
    private List<RepairGoodsItemEntity> items;

    public String getCategory() {
        return category;
    }

    public List<RepairGoodsItemEntity> getItems() {
        return items;
    }
}
