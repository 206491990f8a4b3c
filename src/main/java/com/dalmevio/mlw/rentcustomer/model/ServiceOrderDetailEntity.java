/*
 * Carries the full detail of one repair service order as text fields plus two lists. The lists are
 * OrderSchedule progress entries and RepairItem entries, and each RepairItem has its own list of
 * ImageEntity pictures. Every top-level value is stored as a String, including the status code and
 * the 0/1-style flags, so callers compare text rather than numbers. Nothing in the class parses,
 * validates or fills in defaults. Each getter returns exactly what its setter last stored, or null
 * if it was never set.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

import java.util.List;

/**
 维修订单详情模型
 */
public class ServiceOrderDetailEntity extends BaseEntity{
    /**
     * id : 9185
     * order_code : 18021172372
     * create_time : 2018-02-11 15:36:35
     * order_time : 2019-05-15 00:00:00
     * client_order_type : 随时上门
     * client_order_status : 5
     * client_order_status_label : 待发起
     * customer_evaluate_content :
     * is_review_evaluate : 0
     * order_schedule : []
     * appointment_time : 现在有空，尽快联系(无忧)
     * client_time_text : 立即
     * client_show_time : 到达时间： 立即（2月13日发单至当日下午5点）
     * is_cancel_applying : 0
     */

    private String id;
    private String order_code;
    private String create_time;
    private String order_time;
    private String client_order_type;
    private String client_order_status;
    /**
     * Display label that goes with the code in client_order_status; this class never derives one
     * from the other, so the two can disagree if only one is set.
     */
    private String client_order_status_label;
    private String customer_evaluate_content;
    /**
     * A flag held as a String, so a check must compare against text such as "0" rather than
     * against the number 0.
     */
    private String is_review_evaluate;
    private String service_address;
    private String linkman_tel;
    private String service_man_name;
    private String foreman_tel;
    private String foreman_username;
    private String appointment_time;
    private String client_time_text;
    private String client_show_time;
    /**
     * Also a text flag; when unset it is null rather than "0", so a string comparison should guard
     * against null.
     */
    private String is_cancel_applying;
    /**
     * Progress history; it stays null until set, so a missing list and an empty list are two
     * separate states for callers.
     */
    private List<OrderSchedule> order_schedule;
    /**
     * Each repair item carries its own image list, so pictures are reached through an item rather
     * than from the order directly.
     */
    private List<RepairItem> repair_items;

    public String getId() {
        return id;
    }

    public String getOrder_code() {
        return order_code;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getClient_order_type() {
        return client_order_type;
    }

    public String getClient_order_status() {
        return client_order_status;
    }

    public String getClient_order_status_label() {
        return client_order_status_label;
    }

    public String getCustomer_evaluate_content() {
        return customer_evaluate_content;
    }

    public String getIs_review_evaluate() {
        return is_review_evaluate;
    }

    public String getService_address() {
        return service_address;
    }

    public String getLinkman_tel() {
        return linkman_tel;
    }

    public String getService_man_name() {
        return service_man_name;
    }

    public String getForeman_tel() {
        return foreman_tel;
    }

    public String getForeman_username() {
        return foreman_username;
    }

    public String getAppointment_time() {
        return appointment_time;
    }

    public String getClient_time_text() {
        return client_time_text;
    }

    public String getClient_show_time() {
        return client_show_time;
    }

    public String getIs_cancel_applying() {
        return is_cancel_applying;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are visible
     * through this entity.
     */
    public List<OrderSchedule> getOrder_schedule() {
        return order_schedule;
    }

    public List<RepairItem> getRepair_items() {
        return repair_items;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setClient_order_type(String client_order_type) {
        this.client_order_type = client_order_type;
    }

    public void setClient_order_status(String client_order_status) {
        this.client_order_status = client_order_status;
    }

    public void setClient_order_status_label(String client_order_status_label) {
        this.client_order_status_label = client_order_status_label;
    }

    public void setCustomer_evaluate_content(String customer_evaluate_content) {
        this.customer_evaluate_content = customer_evaluate_content;
    }

    public void setIs_review_evaluate(String is_review_evaluate) {
        this.is_review_evaluate = is_review_evaluate;
    }

    public void setService_address(String service_address) {
        this.service_address = service_address;
    }

    public void setLinkman_tel(String linkman_tel) {
        this.linkman_tel = linkman_tel;
    }

    public void setService_man_name(String service_man_name) {
        this.service_man_name = service_man_name;
    }

    public void setForeman_tel(String foreman_tel) {
        this.foreman_tel = foreman_tel;
    }

    public void setForeman_username(String foreman_username) {
        this.foreman_username = foreman_username;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    public void setClient_time_text(String client_time_text) {
        this.client_time_text = client_time_text;
    }

    public void setClient_show_time(String client_show_time) {
        this.client_show_time = client_show_time;
    }

    public void setIs_cancel_applying(String is_cancel_applying) {
        this.is_cancel_applying = is_cancel_applying;
    }

    public void setOrder_schedule(List<OrderSchedule> order_schedule) {
        this.order_schedule = order_schedule;
    }

    public void setRepair_items(List<RepairItem> repair_items) {
        this.repair_items = repair_items;
    }

    /**
     * One repaired item within the order: its category, name, area and fault text, plus optional
     * fault pictures.
     */
    public static class RepairItem extends BaseEntity {
        /**
         * category : 空调
         * item_name : 空调新装
         * functional_area : 客厅、卧室
         * fault_description : 不化
         */

        private String category;
        private String item_name;
        private String functional_area;
        private String fault_description;
        /**
         * Null when no pictures were provided; each ImageEntity pairs a full-size URL with a small
         * one.
         */
        private List<ImageEntity> fault_images;

        public String getCategory() {
            return category;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getFunctional_area() {
            return functional_area;
        }

        public String getFault_description() {
            return fault_description;
        }

        public List<ImageEntity> getFault_images() {
            return fault_images;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public void setFunctional_area(String functional_area) {
            this.functional_area = functional_area;
        }

        public void setFault_description(String fault_description) {
            this.fault_description = fault_description;
        }

        public void setFault_images(List<ImageEntity> fault_images) {
            this.fault_images = fault_images;
        }

    }

    /**
     * Two URL strings for one picture, the full one in url and a smaller one in small_url; neither
     * is checked for format.
     */
    public static class ImageEntity extends BaseEntity{

        private String url;
        private String small_url;

        public String getUrl() {
            return url;
        }

        public String getSmall_url() {
            return small_url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSmall_url(String small_url) {
            this.small_url = small_url;
        }

    }

    /**
     * One progress entry: a line of text to show and a numeric timestamp.
     */
    public static class OrderSchedule extends BaseEntity{
        /**
         * schedule_content : 平台 已受理 1秒钟前
         * schedule_time : 1536306921282
         */

        private String schedule_content;
        /**
         * Primitive long, so an entry whose time was never set reads as 0 rather than null, and a
         * caller formatting it gets 0 in that case.
         */
        private long schedule_time;

        public String getSchedule_content() {
            return schedule_content;
        }

        public long getSchedule_time() {
            return schedule_time;
        }

        public void setSchedule_content(String schedule_content) {
            this.schedule_content = schedule_content;
        }

        public void setSchedule_time(long schedule_time) {
            this.schedule_time = schedule_time;
        }

    }

}
