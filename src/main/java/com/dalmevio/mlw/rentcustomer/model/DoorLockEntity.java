/*
 * Models a door lock list. It holds Data entries, each for one room with its address, lock type
 * and end date, and each Data holds a locklist of LocklistBean entries for the individual locks.
 * All fields are private behind getters and setters. Every value, including codes and percentages,
 * is a String, so a code such as lock_state "-4" must be compared as a string, and power must be
 * parsed before any arithmetic. Getters return the stored lists directly.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

import java.util.List;

/**
 * @typename DoorLockEntity
 */
public class DoorLockEntity extends BaseEntity {
    /**
     * Offline status text; alert_text may carry either a battery percentage or an offline status,
     * so it is text rather than a number.
     */
    public static final String DOOR_STATUS_OFFLINE = "离线";
    /**
     * Null until set, and getData returns null in that case.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One room's lock entry, with the room, company and lock type as strings.
     */
    public static class Data extends BaseEntity {

        private String company_id;
        /**
         * Kept as text; no date parsing happens here.
         */
        private String end_date;
        private String lock_type;
        private String property_address;
        private String room_id;
        private String room_number;
        private List<LocklistBean> locklist;

        public String getCompany_id() {
            return company_id;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getLock_type() {
            return lock_type;
        }

        /**
         * Returns the stored list, so changes made through it are shared with this entry.
         */
        public List<LocklistBean> getLocklist() {
            return locklist;
        }

        public String getProperty_address() {
            return property_address;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getRoom_number() {
            return room_number;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public void setLock_type(String lock_type) {
            this.lock_type = lock_type;
        }

        public void setLocklist(List<LocklistBean> locklist) {
            this.locklist = locklist;
        }

        public void setProperty_address(String property_address) {
            this.property_address = property_address;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public void setRoom_number(String room_number) {
            this.room_number = room_number;
        }

        /**
         * One lock. Its state, alert and power values are all string codes.
         */
        public static class LocklistBean extends BaseEntity {
            /**
             * Per its note, this carries the battery state; online and offline codes live in
             * lock_state instead.
             */
            private String status; // 锁运行状态  这个是电量状态
            private String lock_id; //锁id（国密必传）
            /**
             * A percentage as text, for example "80". Integer.parseInt on a non-numeric value
             * throws.
             */
            private String power; //剩余电量百分比
            private String name;  // 名称 如 公寓套内门锁
            private String room_code; // 房号，如01
            private String room_id;
            private String document_id;
            /**
             * The codes are strings, so compare them with "-4".equals(lock_state) and not
             * numerically.
             */
            private String lock_state; // 电子门锁当前状态：-1在线 -2待激活 -3待输入 -4离线
            private String house_id;
            /**
             * The codes are the strings "0" and "1", not booleans.
             */
            private String alert_display; // 0 正常 1 低电量告警
            private String lock_name;
            private String alert_text; //电池电量百分比或者离线状态
            private String supplier; //门锁供应商

            public String getAlert_display() {
                return alert_display;
            }

            public String getAlert_text() {
                return alert_text;
            }

            public String getDocument_id() {
                return document_id;
            }

            public String getHouse_id() {
                return house_id;
            }

            public String getLock_id() {
                return lock_id;
            }

            public String getLock_name() {
                return lock_name;
            }

            public String getLock_state() {
                return lock_state;
            }

            public String getName() {
                return name;
            }

            public String getPower() {
                return power;
            }

            public String getRoom_code() {
                return room_code;
            }

            public String getRoom_id() {
                return room_id;
            }

            public String getStatus() {
                return status;
            }

            public String getSupplier() {
                return supplier;
            }

            public void setAlert_display(String alert_display) {
                this.alert_display = alert_display;
            }

            public void setAlert_text(String alert_text) {
                this.alert_text = alert_text;
            }

            public void setDocument_id(String document_id) {
                this.document_id = document_id;
            }

            public void setHouse_id(String house_id) {
                this.house_id = house_id;
            }

            public void setLock_id(String lock_id) {
                this.lock_id = lock_id;
            }

            public void setLock_name(String lock_name) {
                this.lock_name = lock_name;
            }

            /**
             * Setters accept any string; the state codes are not validated.
             */
            public void setLock_state(String lock_state) {
                this.lock_state = lock_state;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPower(String power) {
                this.power = power;
            }

            public void setRoom_code(String room_code) {
                this.room_code = room_code;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSupplier(String supplier) {
                this.supplier = supplier;
            }
        }
    }

}
