/*
 * Holds one community search choice: community name, community id and a name field, each stored
 * and returned unchanged through plain getters and setters with no validation, so unset fields
 * read null.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * 社区选择数据实体类
 */
public class SearchCommunityEntity extends BaseEntity {
    private String community;// 社区名称

    private String community_id;// 社区id

    private String name;// 城市名称

    public String getCommunity() {
        return community;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public String getName() {
        return name;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
