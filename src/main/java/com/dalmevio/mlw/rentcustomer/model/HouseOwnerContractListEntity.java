/*
 * Represents one row of the owner contract list and offers static checks that compare a status
 * string against the three known status labels.
 */
package com.dalmevio.mlw.rentcustomer.model;

import android.text.TextUtils;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class HouseOwnerContractListEntity extends BaseEntity {
    // 待签约
    public static final String CONTRACT_STATUS_PENDING = "待签约";
    // 履行中
    public static final String CONTRACT_STATUS_FULFILMENT = "履行中";
    //已退租
    public static final String CONTRACT_STATUS_HAVE_SURRENDERED = "已退租";

    /**
     * TextUtils.equals treats one null as unequal to a non-null string, so a null status never
     * matches any label and returns false; the two checks below work the same way.
     */
    public static boolean isPending(String contract_status) {
        return TextUtils.equals(contract_status, CONTRACT_STATUS_PENDING);
    }

    public static boolean isFulfilling(String contract_status) {
        return TextUtils.equals(contract_status, CONTRACT_STATUS_FULFILMENT);
    }

    public static boolean isHaveSurrendered(String contract_status) {
        return TextUtils.equals(contract_status, CONTRACT_STATUS_HAVE_SURRENDERED);
    }

    /**
     * "address" (房屋地址)
     "status":"已退租" (合同状态文案)
     合同状态包含 待签约 (用于签约阶段)
     履行中
     已退租
     * "pattern":"3室1厅1卫" (户型)
     "time_section":"2017/04/16-2018/04/15" （租期）
     "amount" (月租金）
     "company_id"
     "contract_id"
     */

    public String address;
    public String status;
    public String pattern;
    public String time_section;
    public String amount;
    public String company_id;
    public String contract_id;
}
