/*
 * Describes one roommate's room record: area, deal info, direction, dates, price, room number,
 * status, free-rent and bank dates, plus a nested RoomMateEntity. Besides the plain accessors,
 * alias methods read and write the same fields under other names: getUid, getStart_time,
 * getEnd_time, getRoom_code and getRent_area return document_id, start_date, end_date, room_number
 * and build_area. Writing through either name changes the one shared field. No field is parsed or
 * checked, so dates, price and area stay text.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * 室友详情
 */
public class RoommateInfoEntity extends BaseEntity {
    /**
     * build_area : null
     * deal_info : 存量
     * direction : 南
     * document_id : sdfaffd@CFB7A4839C33402DA73941B71EFA7AB7
     * end_date : 2016-08-31 18:00:00
     * open_time : 随时
     * rent_price : 1000.00
     * room_number : 5栋500室
     * roommates_detail : {"client_gender":"female","client_profession":"其他"}
     * start_date : 2016-07-31 18:00:00
     * status : 出租中  状态(出租中 已出租)
     */

    private String build_area;//面积
    private String deal_info;//交易信息
    private String direction;//朝向
    private String document_id;//uid
    private String end_date;//入住截止日期
    private String open_time;

    private String rent_price;//月租金
    private String room_number;//房号
    private RoomMateEntity roommates_detail;//客户详情
    private String start_date;//入住开始日期
    private String status;//状态
    private String free_start_date;    // 免租开始时间
    private String free_end_date;      // 免租结束时间
    private String bank_date;//银行批款时间
    private String bank_end_date;//银行批款结束时间

    public String getFree_end_date() {
        return free_end_date;
    }

    public void setFree_end_date(String free_end_date) {
        this.free_end_date = free_end_date;
    }

    public String getFree_start_date() {
        return free_start_date;
    }

    public void setFree_start_date(String free_start_date) {
        this.free_start_date = free_start_date;
    }

    public String getBank_end_date() {
        return bank_end_date;
    }

    public void setBank_end_date(String bank_end_date) {
        this.bank_end_date = bank_end_date;
    }

    public String getBank_date() {
        return bank_date;
    }

    public void setBank_date(String bank_date) {
        this.bank_date = bank_date;
    }

    public String getBuild_area() {
        return build_area;
    }

    public String getDeal_info() {
        return deal_info;
    }

    public String getDirection() {
        return direction;
    }

    public String getDocument_id() {
        return document_id;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getRent_price() {
        return rent_price;
    }

    public String getRoom_number() {
        return room_number;
    }

    /**
     * Returns the nested roommate detail as stored; null when the record has none.
     */
    public RoomMateEntity getRoommates_detail() {
        return roommates_detail;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStatus() {
        return status;
    }

    public void setBuild_area(String build_area) {
        this.build_area = build_area;
    }

    public void setDeal_info(String deal_info) {
        this.deal_info = deal_info;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDocument_id(String document_id) {
        this.document_id = document_id;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public void setRoommates_detail(RoomMateEntity roommates_detail) {
        this.roommates_detail = roommates_detail;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Alias of document_id; setUid below writes the same field, so an id set either way reads back
     * from both getters.
     */
    public String getUid() {
        return getDocument_id();
    }

    public void setUid(String document_id) {
        this.document_id = document_id;
    }
    /**
     * The alias setters store into end_date and start_date, the fields also behind getEnd_date and
     * getStart_date; calling setEnd_time after setEnd_date overwrites the earlier value.
     */
    public void setEnd_time(String end_date) {
        this.end_date = end_date;
    }

    public void setStart_time(String start_date) {
        this.start_date = start_date;
    }

    /**
     * These getters match the start_time name that RentHouseListEntity and RentDetailEntity use
     * for their own fields.
     */
    public String getStart_time() {
        return getStart_date();
    }

    public String getEnd_time() {
        return getEnd_date();
    }

    /**
     * Room code and room number share room_number, so whichever setter runs last wins.
     */
    public void setRoom_code(String room_number) {
        this.room_number = room_number;
    }

    /**
     * Rent area is build_area under another name; getRent_area returns it without a unit, unlike
     * RentHouseListEntity.getRent_area, which appends ㎡.
     */
    public void setRent_area(String build_area) {
        this.build_area = build_area;
    }

    public String getRent_area() {
        return getBuild_area();
    }

    public String getRoom_code() {
        return room_number;
    }
}
