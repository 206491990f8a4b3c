/*
 * One row of a contract list, with public fields filled directly. contract_status takes
 * ContractStatus values, and button_status selects the action offered for the row via
 * ButtonStatus. Dates and deadlines are long values.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * @typename ContractsListEntity
 */
public class ContractsListEntity extends BaseEntity {
    public String contract_id;
    public long payment_end_time;
    public long rent_end_date;
    public int contract_status;
    public String rent_price;
    public String cover_photo_url;
    public String payment_desc;

    public String contract_code;
    public String agent_tel;
    public long rent_start_date;
    public String title;
    public long apply_renew_end_time;//续租申请时间，签约成功时间+24小时
    public String check_out_id; // 退租ID
    @Deprecated
    public int check_out_status; //0-物业交接退租 1-待确认退租 2-确认退租成功 3-管家已同意 9-押金退还 10-退款中 11-已退款
    public int button_status;
    public long sign_end_time; //签约截至时间

    /**
     * Codes for contract_status; -1 sits outside the 0 to 3 range used by the others.
     */
    public interface ContractStatus {
        int CONTRACT_STATUS_WAIT_FOR_RESERVE = 0; //待预定
        int CONTRACT_STATUS_WAIT_FOR_PAY = 1; //待支付
        int CONTRACT_STATUS_RESERVE_SUCCESS = 2; //租约生效中
        int CONTRACT_STATUS_CANCEL = 3; //已退租
        int CONTRACT_STATUS_HAVE_SURRENDERED = -1;//已转租
    }

    /**
     * Codes for button_status, 1 through 7; each selects exactly one action for the row.
     */
    public interface ButtonStatus {
        int SHOW_MODIFY_CONTRACT = 1;//修改合同
        int OTHER = 2;//其他
        int SHOW_SURRENDER_APPLYING = 3;//查看零售退租申请
        int SHOW_SUBLET_APPLYING = 4;//查看转租详情
        int SHOW_CONFIRM_CHECK_OUT = 5;//确认退租
        int SHOW_VIEW_CANCELLED_CONTRACT = 6;//查看退租合同
        int SHOW_RENEW_CONTRACT = 7;//续租
    }

}
