/*
 * Holds the unbind time returned after unbinding a card and formats it for display.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

public class UnbindAuthCardResultEntity extends BaseEntity{
    //解绑认证卡后返回的unbind_time
    public String unbind_time;

    public String getFormatUnbindTime(){
        if(StringUtil.isBlank(unbind_time)){
            return "";
        }
        // Long.valueOf throws NumberFormatException on non-numeric text; the check above only
        // catches blank values.
        return DateUtil.formatSeconds(Long.valueOf(unbind_time), "yyyy-MM-dd HH:mm:ss");
    }
}
