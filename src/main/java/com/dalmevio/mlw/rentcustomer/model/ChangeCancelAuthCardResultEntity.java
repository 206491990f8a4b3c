/*
 * Wraps a cancel time string and turns it into a "yyyy-MM-dd HH:mm:ss" display text.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

public class ChangeCancelAuthCardResultEntity extends BaseEntity {

    public String cancel_time;

    public String getFormatTime() {
        // Null or blank input returns an empty string before any number parsing.
        if (StringUtil.isBlank(cancel_time)) return "";
        // Long.valueOf throws NumberFormatException for a non-blank value that is not a decimal
        // integer, such as "12a". A valid value is passed to DateUtil.formatSeconds.
        return DateUtil.formatSeconds(Long.valueOf(cancel_time), "yyyy-MM-dd HH:mm:ss");
    }
}
