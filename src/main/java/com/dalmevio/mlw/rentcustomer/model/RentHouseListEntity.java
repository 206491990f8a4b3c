/*
 * Holds one rental listing row with private fields behind getters and setters, plus a selection
 * flag and a few derived reads. getRent_area appends the square-metre unit to build_area,
 * getCommunity swaps a blank name for an empty string, and isRoomTraded compares status with the
 * rented status text. The int flags and date strings are stored and returned unchanged, so any
 * parsing happens in callers. setChoose and setIsChoose both write the same isChoose flag.
 */
package com.dalmevio.mlw.rentcustomer.model;

import android.text.TextUtils;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

import java.util.List;

public class RentHouseListEntity extends BaseEntity {

    private int house_list_count;

    private String status;
    private int is_special_room;
    private int is_short_rent;
    private int is_agent_recommend;

    private String top_floor;
    private String floor;
    private String sub_title;

    private List<String> activities;

    private String free_day;
    private String vacant_day;

    private String free_start_date;
    private String free_end_date;

    private String start_time;
    private String bank_date;
    private String bank_end_date;

    private String title;
    private String cover_photo;
    private String build_area;

    private String rent_price;

    private String rent_unit;

    private String open_time;

    private String community;
    private String region;
    private String direction;
    private String room;
    private String room_number;
    private String description;
    private String district;
    private String document_id;

    /**
     * Local selection state, tied to no other field; it is a primitive, so it is false until set.
     */
    private boolean isChoose;

    private int is_expect;

    /**
     * Returned raw; unlike RentDetailEntity.canReserve there is no boolean helper here, so reading
     * the flag is left to callers.
     */
    public int getIs_expect() {
        return is_expect;
    }

    public String getDistrict() {
        return district;
    }

    public int getIs_short_rent() {
        return is_short_rent;
    }

    public String getDirection() {
        return direction;
    }

    public int getHouse_list_count() {
        return house_list_count;
    }

    public String getStatus() {
        return status;
    }

    public int getIs_special_room() {
        return is_special_room;
    }

    public int getIs_agent_recommend() {
        return is_agent_recommend;
    }

    public String getTop_floor() {
        return top_floor;
    }

    public String getFloor() {
        return floor;
    }

    public String getSub_title() {
        return sub_title;
    }

    /**
     * Returns the stored list itself, null if never set, so changes a caller makes to it show up
     * in this entity.
     */
    public List<String> getActivities() {

        return activities;
    }

    public String getFree_day() {
        return free_day;
    }

    public String getVacant_day() {
        return vacant_day;
    }

    public String getFree_start_date() {
        return free_start_date;
    }

    public String getFree_end_date() {
        return free_end_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getBank_date() {
        return bank_date;
    }

    public String getBank_end_date() {
        return bank_end_date;
    }

    public String getRoom() {
        return room;
    }

    public String getDescription() {
        return description;
    }

    public String getDocument_id() {
        return document_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public String getBuild_area() {
        return build_area;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Builds display area text: when StringUtil.isBlank judges build_area blank the result is 0㎡,
     * otherwise the unit is appended to the stored text, so 89.5 gives 89.5㎡.
     */
    public String getRent_area() {
        if (StringUtil.isBlank(build_area)) {
            return "0㎡";
        } else {
            return build_area + "㎡";
        }
    }

    public String getRent_price() {
        return rent_price;
    }

    public String getRoom_number() {
        return room_number;
    }

    public String getRent_type() {
        return rent_type;
    }

    public String getRent_unit() {
        return rent_unit;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setHouse_list_count(int house_list_count) {
        this.house_list_count = house_list_count;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIs_special_room(int is_special_room) {
        this.is_special_room = is_special_room;
    }

    public void setIs_short_rent(int is_short_rent) {
        this.is_short_rent = is_short_rent;
    }

    public void setIs_agent_recommend(int is_agent_recommend) {
        this.is_agent_recommend = is_agent_recommend;
    }

    public void setTop_floor(String top_floor) {
        this.top_floor = top_floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setActivities(List<String> activities) {
        this.activities = activities;
    }

    public void setFree_day(String free_day) {
        this.free_day = free_day;
    }

    public void setVacant_day(String vacant_day) {
        this.vacant_day = vacant_day;
    }

    public void setFree_start_date(String free_start_date) {
        this.free_start_date = free_start_date;
    }

    public void setFree_end_date(String free_end_date) {
        this.free_end_date = free_end_date;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setBank_date(String bank_date) {
        this.bank_date = bank_date;
    }

    public void setBank_end_date(String bank_end_date) {
        this.bank_end_date = bank_end_date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public void setBuild_area(String build_area) {
        this.build_area = build_area;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    /**
     * Returns an empty string whenever StringUtil.isBlank judges community blank, otherwise the
     * stored name unchanged.
     */
    public String getCommunity() {
        if (StringUtil.isBlank(community)) {
            return "";
        } else {
            return community;
        }
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocument_id(String document_id) {
        this.document_id = document_id;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setRent_unit(String rent_unit) {
        this.rent_unit = rent_unit;
    }

    /**
     * Declared after the methods that use it; in Java field order does not affect getRent_type and
     * setRent_type.
     */
    private String rent_type;

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setIs_expect(int is_expect) {
        this.is_expect = is_expect;
    }

    /**
     * Takes a boxed Boolean and unboxes it into the primitive flag, so passing null throws
     * NullPointerException; setChoose writes the same field from a primitive.
     */
    public void setIsChoose(Boolean b) {
        isChoose = b;
    }

    /**
     * Boxes the primitive flag, so the result is never null.
     */
    public Boolean isChoose() {
        return isChoose;
    }

    /**
     * TextUtils.equals treats a null status as unequal to the literal, so a listing with no status
     * counts as not rented; only the exact rented text returns true, the same text as
     * RentDetailEntity.HOUSE_STATUS_RENTED.
     */
    public boolean isRoomTraded() {
        if (TextUtils.equals("已出租", getStatus())) {
            return true;
        } else {
            return false;
        }
    }
}
