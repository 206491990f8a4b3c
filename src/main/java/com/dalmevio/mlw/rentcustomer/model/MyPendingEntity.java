/*
 * Groups the user's pending items: a contract job, a receive job and a throw-rent job, each a
 * nested object that may be null, plus paying-order data. Each nested class keeps its own title,
 * id, status or time fields and rent period, with times held as long values.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class MyPendingEntity extends BaseEntity {
    public Contract contract_job;
    public Receive receive_job;
    public ThrowRent throw_rent_job;
    /**
     * The flag is a String while the count is an int, so the two are read separately; the count is
     * 0 until set.
     */
    public String has_paying_order;
    public int paying_order_count;

    public static class Contract extends BaseEntity {
        public long payment_end_time;
        public long rent_start_date;
        public long rent_end_date;
        public String title;
        public String contract_id;
        public String contract_status;
        public long sign_end_time;
    }

    public static class Receive extends BaseEntity {
        public long payment_end_time;
        public long rent_start_date;
        public long rent_end_date;
        public String title;
        public String receive_status;
        public long sign_end_time;
        public String receive_id;
    }

    public static class ThrowRent extends BaseEntity {
        public long rent_start_date;
        public long rent_end_date;
        public String title;
        public String throw_rent_id;
        public long throw_rent_time;
    }
}
