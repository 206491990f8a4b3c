/*
 * Describes a lease in private fields behind getter and setter pairs: the room location (region,
 * district, community, block, unit, room), rent terms, the contract period and its fee schedule.
 * fees holds the full list of FeesEntity rows, while next_fee holds one row on its own. The two
 * are set independently, and nothing here keeps them in step. Dates are ints here, unlike the long
 * timestamps in ContractsListEntity.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

import java.util.List;

/**
 * The entity of contract
 */
public class ContractEntity extends BaseEntity {
    private AgentEntity agent_info;//管家相关信息
    private String contract_code;//合同序列号
    private String title;//标题
    private String district;//区
    private String region;//市
    private String room_number;// 房间号
    /**
     * Monthly rent and deal price are whole ints, so fractional amounts cannot be stored.
     */
    private int price_month;//月租金
    /**
     * A count of months, not a money amount.
     */
    private int deposit_month;//押金月数
    private int deal_price;//成交价
    /**
     * As ints, the start and end values cannot exceed 2147483647.
     */
    private int start_date;//合同开始时间
    private int end_date;//合同结束时间
    private String room_code;//房间编码
    private String community;//小区名
    private String block;//楼号
    private String unit_name;//单元号
    /**
     * Free-text status; no codes for it are defined in this class.
     */
    private String status;
    /**
     * Set separately from fees, so it may or may not be one of that list's rows.
     */
    private FeesEntity next_fee;//下一次缴费信息
    private List<FeesEntity> fees;//一系列费用缴纳数据

    /**
     * Returns the stored reference itself, so changes made through it show up in this contract.
     */
    public AgentEntity getAgent_info() {
        return agent_info;
    }

    public String getBlock() {
        return block;
    }

    public String getCommunity() {
        return community;
    }

    public String getContract_code() {
        return contract_code;
    }

    public int getDeal_price() {
        return deal_price;
    }

    public int getDeposit_month() {
        return deposit_month;
    }

    public String getDistrict() {
        return district;
    }

    public int getEnd_date() {
        return end_date;
    }

    /**
     * Returns the live list, not a copy; adding or removing entries changes this contract's fees.
     */
    public List<FeesEntity> getFees() {
        return fees;
    }

    public FeesEntity getNext_fee() {
        return next_fee;
    }

    public int getPrice_month() {
        return price_month;
    }

    public String getRegion() {
        return region;
    }

    public String getRoom_code() {
        return room_code;
    }

    public String getRoom_number() {
        return room_number;
    }

    public int getStart_date() {
        return start_date;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setAgent_info(AgentEntity agent_info) {
        this.agent_info = agent_info;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setContract_code(String contract_code) {
        this.contract_code = contract_code;
    }

    public void setDeal_price(int deal_price) {
        this.deal_price = deal_price;
    }

    public void setDeposit_month(int deposit_month) {
        this.deposit_month = deposit_month;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEnd_date(int end_date) {
        this.end_date = end_date;
    }

    /**
     * Stores the given list as is and accepts null; later changes by the caller show up here.
     */
    public void setFees(List<FeesEntity> fees) {
        this.fees = fees;
    }

    public void setNext_fee(FeesEntity next_fee) {
        this.next_fee = next_fee;
    }

    public void setPrice_month(int price_month) {
        this.price_month = price_month;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRoom_code(String room_code) {
        this.room_code = room_code;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public void setStart_date(int start_date) {
        this.start_date = start_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }
}
