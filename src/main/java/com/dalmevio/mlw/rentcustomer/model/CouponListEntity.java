/*
 * A list of coupons plus a count summary. Coupons are equal when their ids match. Sorting places
 * usable coupons (customer_tag_status 1) ahead of the rest.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

import java.util.List;

/**
 * @typename CouponListEntity
 */
public class CouponListEntity extends BaseEntity {
    public List<CouponEntity> data;
    public Statistic statistic;

    /**
     * Total and available counts, held apart from the list and not derived from it here.
     */
    public static class Statistic {
        public int coupon_count;
        public int available_count;
    }

    public static class CouponEntity extends BaseEntity implements Comparable<CouponEntity> {

        /**
         * Allowed values for coupon_type.
         */
        public static final int COUPON_TYPE_MANJIAN = 1; //满减券
        public static final int COUPON_TYPE_LIJIAN = 2; //立减券
        public static final int COUPON_TYPE_LIZHE = 3; //立折券
        public static final int COUPON_TYPE_FREE = 4; //免租券

        /**
         * Allowed values for coupon_status; expired is -1, below the unused, in-use and used
         * codes.
         */
        public static final int COUPON_STATUS_EXPIRED = -1; //已过期
        public static final int COUPON_STATUS_UNUSED = 0;
        public static final int COUPON_STATUS_INUSE = 1;
        public static final int COUPON_STATUS_USED = 2; //已使用

        public String id;
        public String coupon_code;
        public String coupon_name;
        public int coupon_type;
        public int coupon_status;
        public float use_condition;
        public float capped_amount;
        public float direct_discount;
        public String coupon_description;
        public float deduction_amount;//抵扣金额
        public String preference_item;//优惠项
        public String item_purpose;//优惠项描述


        public String continued_date;//连住天数
        public int customer_tag_status;//客群标签

        /**
         * Usable only when customer_tag_status is 1; coupon_status is not checked.
         */
        public boolean canUse() {
            return customer_tag_status == 1;
        }

        /**
         * Equality rests on id alone, through BaseEntity's static helper, and every other field is
         * ignored. hashCode uses the same id, so equal coupons hash alike.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CouponEntity entity = (CouponEntity) o;

            return BaseEntity.equals(id, entity.id);
        }

        @Override
        public int hashCode() {
            return BaseEntity.hash(id);
        }

        /**
         * Orders usable before unusable. Usable against unusable gives -1, the reverse gives 1,
         * and two of the same group give 0. A stable sort such as Collections.sort keeps the
         * existing order within each group.
         */
        @Override
        public int compareTo(CouponEntity self) {
            if (canUse() && !self.canUse()) {
                return -1;
            } else if (!canUse() && self.canUse()) {
                return 1;
            }
            return 0;
        }

    }
}
