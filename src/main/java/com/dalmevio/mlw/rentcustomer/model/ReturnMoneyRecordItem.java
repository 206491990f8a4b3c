/*
 * Holds one member's record in a transfer and cashback flow, with a check on the payment flag and
 * a toString that prints all eight fields.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class ReturnMoneyRecordItem extends BaseEntity {
    public String preferential_activity;//转赠券
    public int seat;//转赠位置， 1.转赠1, 2转赠2, 3账单抵扣
    public int is_return;// 转赠成员是否已付款 0 未付款， 1 已付款
    public String nickname;//转赠成员昵称
    public String price_num;//该成员转赠返现值， 单位元
    public long send_time;//转赠发起时间 0没有转赠
    public long other_pay_start_time;//其他支付转赠开始时间 0 没有其他支付转赠
    public long other_pay_end_time;//其他转赠结束时间 0 没有其他支付转赠

    /**
     * True only when is_return is 1; 0 and any other value count as unpaid.
     */
    public boolean isReturnMoneySuccess() {
        return is_return == 1;
    }

    /**
     * String fields are quoted and a null one prints as 'null'; the long times print as raw
     * numbers.
     */
    @Override
    public String toString() {
        return "ReturnMoneyRecordItem{" +
                "preferential_activity='" + preferential_activity + '\'' +
                ", seat=" + seat +
                ", is_return=" + is_return +
                ", nickname='" + nickname + '\'' +
                ", price_num='" + price_num + '\'' +
                ", send_time=" + send_time +
                ", other_pay_start_time=" + other_pay_start_time +
                ", other_pay_end_time=" + other_pay_end_time +
                '}';
    }
}
