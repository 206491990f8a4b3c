/*
 * Describes one sublet: its dates in SubletInfo, the subletting person in UserInfo, and two int
 * codes that canCancelSublet and hasTenant turn into booleans.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class SubletDetailEntity extends BaseEntity {
    //转租相关时间
    private SubletInfo subletInfo;
    //转租人信息
    private UserInfo userInfo;
    private int status;//合同状态，1转租中
    //是否有承租人
    private int has_user;

    /**
     * True only when status is exactly 1; any other code, for example 2 or the default 0 of an
     * unset field, returns false.
     */
    public boolean canCancelSublet() {
        return status == 1;
    }

    /**
     * True only for has_user == 1; 0, an unset field or any other number means no tenant.
     */
    public boolean hasTenant() {
        return has_user == 1;
    }

    public int getHas_user() {
        return has_user;
    }

    public int getStatus() {
        return status;
    }

    public SubletInfo getSubletInfo() {
        return subletInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setHas_user(int has_user) {
        this.has_user = has_user;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubletInfo(SubletInfo subletInfo) {
        this.subletInfo = subletInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Three dates held as primitive longs, so unset ones read as 0; this class neither states
     * their unit nor formats them.
     */
    public static class SubletInfo extends BaseEntity {
        private long apply_date;

        private long deal_end_date;

        private long sublet_date;

        public long getApply_date() {
            return apply_date;
        }

        public long getDeal_end_date() {
            return deal_end_date;
        }

        public long getSublet_date() {
            return sublet_date;
        }

        public void setApply_date(long apply_date) {
            this.apply_date = apply_date;
        }

        public void setDeal_end_date(long deal_end_date) {
            this.deal_end_date = deal_end_date;
        }

        public void setSublet_date(long sublet_date) {
            this.sublet_date = sublet_date;
        }
    }

    /**
     * Name and phone of the subletting person, both plain strings with no formatting applied.
     */
    public static class UserInfo extends BaseEntity {
        private String sublet_username;
        private String sublet_phone;

        public String getSublet_phone() {
            return sublet_phone;
        }

        public String getSublet_username() {
            return sublet_username;
        }

        public void setSublet_phone(String sublet_phone) {
            this.sublet_phone = sublet_phone;
        }

        public void setSublet_username(String sublet_username) {
            this.sublet_username = sublet_username;
        }
    }
}
