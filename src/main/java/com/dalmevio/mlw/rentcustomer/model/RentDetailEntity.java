/*
 * Holds the full detail of one rental listing as public fields, with nested option, reservation
 * and activity types. Most data is kept as text, including price, floor and area. Three accessors
 * add logic: getUid exposes document_id, getReserve_house_config never returns null, and
 * canReserve turns is_expect into a boolean.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class RentDetailEntity extends BaseEntity {
    /**
     * Fixed status strings; RentHouseListEntity.isRoomTraded tests for the same text as
     * HOUSE_STATUS_RENTED.
     */
    public static final String HOUSE_STATUS_WAIT_FOR_RENT = "出租中";
    public static final String HOUSE_STATUS_RENTED = "已出租";
    public static final String HOUSE_STATUS_INVALID = "无效";

    public String open_time;
    public int is_wish_list;
    public int is_favorite;

    /**
     * Returns document_id, so uid and document_id are one value; there is no separate uid field
     * here.
     */
    public String getUid() {
        return document_id;
    }

    public ArrayList<AgentCommentsEntity> bank_description;

    public String building_structure;
    public String input_username;
    public int has_balcony;
    public int has_bathroom;

    public String Type;
    public String balcony;
    public String kitchen;
    public String fitment;
    public String direction;
    public String goods_info;
    public String rent_unit;
    public String room;
    public String living_room;
    public String washroom;
    public String rent_type;
    public String unit_name;
    public String decoration;

    public int is_special_room;
    public int is_short_rent;
    public int is_reserve_button_show;

    public String pay_type;
    public String remark;
    public String title;
    public String rent_price;
    public String floor;
    public String purpose;
    public String block;
    public ArrayList<PhotoEntity> photos; // 房源图片
    public List<RentHouseListEntity> recommend_rent_rooms; // 为您推荐
    public String house_features;
    public String house_id;
    public String house_type;
    public int is_expect; // 是否可预约
    public String district_id;
    public String district;
    public String build_area;
    public String room_code;
    public String region_id;
    public String region;
    public String building_type;
    public String top_floor;
    public String description; // 配套设施
    public String community_id;
    public String community;
    public String status; // 房源状态
    public String document_id;
    public String start_time;
    public AgentEntity agent_info; // 经纪人信息
    public String heat_way;
    public List<RoommateInfoEntity> roommate_info; // 室友信息

    public ReserveHouseEntity reserve_house_config;

    public String community_info;
    public String room_number;

    public List<ActivityItemEntity> activity_tags; // 包含活动的详细信息
    public String rent_date_desc;
    public int community_rooms_count;
    public List<RentRoomsInCommunityEntity> rent_rooms_in_community; // 项目下的出租房源

    public static class ReserveHouseEntity extends BaseEntity {
        public List<OptionEntity> time_list; // 时间段列表
        public List<OptionEntity> date_list; // 预约日期列表
    }

    /**
     * One selectable entry pairing a numeric value with display text; toString yields text alone,
     * so anything that formats the option through toString shows only the label, and null text
     * gives null.
     */
    public static class OptionEntity extends BaseEntity {
        public long value;
        public String text;

        @Override
        public String toString() {
            return text;
        }
    }

    public static class ActivityItemEntity extends BaseEntity {
        public String contract_type;// 期房、现房
        public String activity_tag;// 活动标签，例：限时1件
        public String activity_rules;// 活动规则介绍
        public String activity_object;// 活动适用对象
        public String activity_type;// 活动类型
    }

    /**
     * When no config is stored, a new empty ReserveHouseEntity is built on each call and not kept,
     * so callers never get null, but its time_list and date_list are null and edits to it are
     * lost.
     */
    public ReserveHouseEntity getReserve_house_config() {
        return reserve_house_config == null ? new ReserveHouseEntity() : reserve_house_config;
    }

    /**
     * True only when is_expect is exactly 1; 0, unset or any other value means no reservation.
     */
    public boolean canReserve() {
        return is_expect == 1;
    }
}
