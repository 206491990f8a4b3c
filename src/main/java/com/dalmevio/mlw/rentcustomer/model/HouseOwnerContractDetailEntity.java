/*
 * Carries the detail of one owner contract as public String fields: the agency period, the owner's
 * contact and ID data, the rent, the payment method, the status and the IDs. It has no behavior of
 * its own.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class HouseOwnerContractDetailEntity extends BaseEntity {
    public String agent_start;

    public String agent_end;

    public String username;
    // 房屋地址
    public String address;
    //  电话
    public String phone;
    //  证件类型
    public String card_type;
    //  证件号
    public String card_number;
    //  月租金
    public String rent;
    //  付款方式
    public String payment_method;
    //  合同状态
    public String status;
    //  公司ID
    public String company_id;
    //合同ID
    public String contract_id;
}
