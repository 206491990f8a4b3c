/*
 * Describes one rental listing inside a community as plain data: private string fields behind
 * getters and setters, with no derived values. Every field, floor, price and area included, is
 * text returned exactly as stored, so unset fields read null. Unlike the other models here it does
 * not extend BaseEntity and implements Serializable directly.
 */
package com.dalmevio.mlw.rentcustomer.model;

import java.io.Serializable;

/**
 * 项目下的出租房源
 */

public class RentRoomsInCommunityEntity implements Serializable {

    private String status;//房源状态

    private String top_floor;//楼层 房屋总楼层

    private String floor;//楼层 房屋所在楼层

    private String room_number;//房间号

    private String uid;//房源id

    private String direction;//房子朝向

    private String room;//房间户型 室

    private String title;//房源标题

    private String open_time;//入住时间
    private String rent_type;//租赁类型

    private String rent_price;//完整租金

    private String community;//项目名称
    /**
     * No unit or formatting is applied anywhere in this type; description and cover_photo are
     * stored and returned as given.
     */
    private String description;
    private String cover_photo;
    private String region;//城市区域
    private String district;//城市板块
    private String name;//项目名称
    private String rent_unit;//租金单位

    private String rent_area;//面积，包括所在单位

    public String getCommunity() {
        return community;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public String getDescription() {
        return description;
    }

    public String getDirection() {
        return direction;
    }

    public String getDistrict() {
        return district;
    }

    public String getFloor() {
        return floor;
    }

    public String getName() {
        return name;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Returns rent_area as stored; unlike RentHouseListEntity.getRent_area nothing is appended,
     * and a null stays null.
     */
    public String getRent_area() {
        return rent_area;
    }

    public String getRent_price() {
        return rent_price;
    }

    public String getRent_type() {
        return rent_type;
    }

    public String getRent_unit() {
        return rent_unit;
    }

    public String getRoom() {
        return room;
    }

    public String getRoom_number() {
        return room_number;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTop_floor() {
        return top_floor;
    }

    /**
     * Reads the uid field directly, whereas RentDetailEntity and RoommateInfoEntity derive their
     * uid from document_id.
     */
    public String getUid() {
        return uid;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRent_area(String rent_area) {
        this.rent_area = rent_area;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public void setRent_unit(String rent_unit) {
        this.rent_unit = rent_unit;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_floor(String top_floor) {
        this.top_floor = top_floor;
    }

    /**
     * Writes the uid field only; there is no document_id here to keep in step.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }
}
