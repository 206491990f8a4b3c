/*
 * Holds the summary of one service order as seven String fields and prints them all in toString.
 * Unlike the detail entity, it has no nested lists and no numeric status code, only the status
 * label.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 维修服务请求前置状态接口单个订单返回体
 */
public class ServiceOrderEntity extends BaseEntity {
    /**
     * id : 1168
     * arrive_time : 1517988060000
     * client_order_type : 随时上门
     * client_order_status_label : 待发起
     * client_time_text : 立即
     * client_show_time : 到达时间： 立即（2月4日发单至当日下午5点）
     */

    private String id;
    /**
     * Kept as a String even though it holds a time, so any conversion to a date happens in the
     * caller, which must handle null and non-numeric text.
     */
    private String arrive_time;
    private String client_order_type;
    private String service_address;
    private String client_order_status_label;
    private String client_time_text;
    private String client_show_time;

    public String getId() {
        return id;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public String getClient_order_type() {
        return client_order_type;
    }

    public String getService_address() {
        return service_address;
    }

    public String getClient_order_status_label() {
        return client_order_status_label;
    }

    public String getClient_time_text() {
        return client_time_text;
    }

    public String getClient_show_time() {
        return client_show_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public void setClient_order_type(String client_order_type) {
        this.client_order_type = client_order_type;
    }

    public void setService_address(String service_address) {
        this.service_address = service_address;
    }

    public void setClient_order_status_label(String client_order_status_label) {
        this.client_order_status_label = client_order_status_label;
    }

    public void setClient_time_text(String client_time_text) {
        this.client_time_text = client_time_text;
    }

    public void setClient_show_time(String client_show_time) {
        this.client_show_time = client_show_time;
    }

    /**
     * Builds a one-line dump of all seven fields, each wrapped in single quotes. A null field
     * appears as the text null, for example id='null'. A field added to the class does not show up
     * here unless this method is extended too.
     */
    @Override
    public String toString() {
        return "ServiceOrderEntity{" +
                "id='" + id + '\'' +
                ", arrive_time='" + arrive_time + '\'' +
                ", client_order_type='" + client_order_type + '\'' +
                ", service_address='" + service_address + '\'' +
                ", client_order_status_label='" + client_order_status_label + '\'' +
                ", client_time_text='" + client_time_text + '\'' +
                ", client_show_time='" + client_show_time + '\'' +
                '}';
    }
}
