/*
 * Describes a booking order: listing title and images, rent period, room and price data, the
 * receive order's URL, status, code, id and price, the payment order id, three countdown end
 * times, and optional card account info.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

import java.util.ArrayList;

public class BookingDetailEntity extends BaseEntity {
    /**
     * The receive status codes are the strings "0" to "3" and receive_status is a String, so
     * compare them with equals, not ==.
     */
    public static final String RECEIVE_STATUS_PENDING_RESERVATION = "0";
    public static final String RECEIVE_STATUS_TO_BE_PAID = "1";
    public static final String RECEIVE_STATUS_RESERVATION_SUCCESS = "2";
    public static final String RECEIVE_STATUS_CANCELLED = "3";

    /**
     * Kept next to the countdown end times below, though no link between them is made in this
     * class.
     */
    public long current_time;

    public String title;
    /**
     * Each element groups its URLs under one category string and may be null if absent from the
     * data.
     */
    public ArrayList<RoomImages> room_images;
    public String cover_photo_url;

    public long rent_start_date;
    public long rent_end_date;

    public String room_number;
    public int room_count;
    public String rent_price;

    public String payment_desc;
    public String receive_order_url;
    public String receive_status;
    public String receive_code;
    public String receive_id;
    public String receive_price;
    public String preferential_activity;
    public String personCount;

    public String payment_order_id;

    public int if_lianyou;

    //支付倒计时
    public long payment_end_time;
    //取消倒计时
    public long cancel_time;
    //合同签署倒计时
    public long sign_end_time;

    public String management_unit_fee;
    public String agent_tel;
    public int contract_version;
    public int reserve_type;

    public AccountCardInfo account_card_info;//用户认证卡用户信息（可能不存在，这里需要判非空）

    /**
     * Groups a list of image URLs under one category label.
     */
    public static class RoomImages extends BaseEntity {
        public String category;
        public ArrayList<String> urls;
    }
}
