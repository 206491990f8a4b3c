package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * @typename ExitHomeInfoEntity
 */
public class ExitHomeInfoEntity extends BaseEntity {

    public String id;

    /**
     * 状态： 1-待确认   2-已确认   4-已确认无异议   8-退款中  16-已转账
     */
    public String status;
    public String house_deposit; //结款金额 结款金额 入住人押金

    public String rent_coupon_fee; //租金优惠码   租金优惠码
    public String manage_coupon_fee; //公摊优惠码 公摊费优惠码
    public String card_type;
    public String card_number; //其他银行卡号
    public String rent_return_fee; //租金返还
    public String company_return_fee; //公司返款
    /**
     * Double.parseDouble throws NullPointerException on a null total_amount and
     * NumberFormatException on empty or non-numeric text. For example, "12.50" gives 12.5.
     */
    public double getTotalAmountDouble(){
        return Double.parseDouble(total_amount);
    }
    public String total_amount; //总金额


    public String pdf_url; //详细记录界面地址
    public String application_time;
    public String expect_checkout_date;


    public String client_payment_fee;
    public String client_tel;
    public String contract_version; //合同版本
    /**
     * Matches the PayStatus codes below. Only 0 and 2 still need payment.
     */
    public int pay_status; //0-需要支付   1-已支付  2-需要支付,但是不显示立即支付按钮
    public String client_name; // 租客姓名
    public String address; // 房源地址
    public String management_tel; //操作员电话


    //活动优惠 || 保洁费 || 班车费
    public String activity_deduction;
    public String cleaning_fee;
    public String transfer_contract_fee;

    //逾期费-电费 || 逾期费-煤气费 || 逾期费-水费 || 逾期费-管理费
    public String electric_meter_fee;
    public String gas_meter_fee;
    public String water_meter_fee;
    public String management_expense_return_fee;

    public String other_return_fee;

    //修缮费用 || 生活费用 || 物品损坏赔偿 || 物品遗失赔偿
    public String renovation_damage_fee;
    public String life_cost_fee;
    public String goods_damage_fee;
    public String goods_lose_fee;

    public String broadband_fee; // 宽带费
    public int broadband_fee_status;
    public String cost_id; //费用结算条
    public String company_contract_break_fee; // 2.0逾期费用  公司主动终止遗留费用
    public String client_contract_break_fee; // 2.0逾期费用  客户违约终止遗留费用

    public String is_renewed_sign;//是否为续约后的退租 续约后为 1

    /**
     * Exact match on "1", so text such as " 1" or "01" does not show fees.
     */
    public boolean showFees() {
        return "1".equals(status);
    }

    /**
     * contract_version "1" means version 2, the same 0-v1, 1-v2 scheme as ContractDetailEntity.
     */
    public boolean isContractVersion2() {
        return "1".equals(contract_version);
    }

    /**
     * Only 1 shows the broadband fee. Any other value hides it.
     */
    public boolean isShowInternetFee() {
        return broadband_fee_status == 1;
    }

    /**
     * Only the text "1" marks a checkout after renewal. A null or other value means not renewed.
     */
    public boolean isRenewSign() {
        return "1".equals(is_renewed_sign);
    }


    public String payment_late_fee;//逾期罚款
    public String check_out_time;

    public interface PayStatus {
        int NEED_PAY = 0;
        int ALREADY_PAY = 1;
        int NEED_PAY_NO_BUTTON = 2;
    }
}
