/*
 * Adds a payment order's cost summary, coupon data and a fee list on top of the contract detail,
 * so one object carries both. Amounts come in mixed types (int, float and String), so each needs
 * its own handling.
 */
package com.dalmevio.mlw.rentcustomer.model;

import java.util.ArrayList;

/**
 * @typename ContractOrderCostDetailEntity
 */
public class ContractOrderCostDetailEntity extends ContractDetailEntity {
    public String cost_id; //订单Id
    public String payment_order_id;//支付订单号
    public int need_pay;//需要支付多少钱
    public String total_price;//合计金额 押金+租金-优惠券
    public float coupon_price;//优惠券金额
    public int coupon_count;//可用优惠券数,隐藏
    public String coupon_id;//可用优惠券Id

    /**
     * Each Fees pairs a price string with a type string.
     */
    public ArrayList<Fees> fees;

    public static class Fees {
        public String fee_price;//利率
        public String fee_type;
    }
}
