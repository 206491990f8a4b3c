/*
 * Holds a check-out settlement as a plain data object whose public fields are filled directly,
 * with most money amounts kept as strings. Its boolean helpers turn raw fields into display
 * decisions. A positive timestamp means the event has happened, broadband_fee_status 1 shows the
 * broadband fee, and a non-empty overdue_cost list means overdue rows exist. Each overdue row is
 * an OverdueCostBean nested below.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

import java.util.List;

/**
 * @typename CheckoutDetailEntity
 */
public class CheckoutDetailEntity extends BaseEntity {
    public String house_deposit;//押金
    public String active_fee;//活动优惠
    public String broadband_fee;//宽带费
    public String rent_fee;//租金
    public String cleaning_fee;//保洁费
    public String management_fee;//公摊费
    public String rent_coupon_fee;//租金优惠码
    public String manage_coupon_fee;//公摊优惠码
    public String overdue_fee;//逾期费用合计
    public String contract_break_fee;//违约金
    public long expect_checkout_date;
    public long apply_time;
    public long contract_end_date;
    public int checkout_id;
    public String bank_card_number;
    public String client_name;
    public long check_out_time ; //退租完成时间
    public List<OverdueCostBean> overdue_cost;//逾期费用
    public int broadband_fee_status;
    public long rent_end_date;
    //逾期天数
    public int overdue_days;


    /**
     * A check_out_time of 0, the default for an unset long, reads as not yet checked out; only a
     * positive value counts.
     */
    public boolean haveCheckOutTime(){
        return check_out_time>0;
    }

    /**
     * Null-safe: an absent list and an empty list both give false.
     */
    public boolean haveOverdueCost(){
        return overdue_cost!=null&&overdue_cost.size()>0;
    }

    /**
     * Only status 1 shows the fee; 0 and every other code hide it.
     */
    public boolean isShowInternetFee(){
        return broadband_fee_status==1;
    }


    /**
     * Submission is judged only by expect_checkout_date being positive, so 0 means no date was
     * submitted.
     */
    public boolean isUserSubmit(){
        return expect_checkout_date>0;
    }


    public static class OverdueCostBean extends BaseEntity {
        public String finance_date;//账单日期
        public String payment_circle_desc;//账单周期描述
        public int overdue_day;
        public String confirm_date;//最后还款日期

    }
}
