/*
 * Holds the checkout date bounds, the checkout reasons, the customer name and overdue details for
 * a surrender or sublet check.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

import java.util.ArrayList;

public class MondifySurrenderSubletCheckResult extends BaseEntity {
    public long checkout_end_date;

    public long checkout_start_date;

    public ArrayList<String> checkout_reason_list;

    public String customer_name;

    public String overdue_cost_id;

    public String overdue_tip;

    public long getCheckout_end_dateMS() {
        // Scales by 1000 in long arithmetic, so 1500000000 becomes 1500000000000 without int
        // overflow.
        return checkout_end_date *1000;
    }

    public long getCheckout_start_dateMS() {
        return checkout_start_date *1000;
    }
}
