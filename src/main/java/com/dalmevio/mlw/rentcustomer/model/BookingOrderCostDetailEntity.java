/*
 * Extends booking details with a list of fee lines, each a fee type and a price, plus a total
 * price and an amount to pay.
 */
package com.dalmevio.mlw.rentcustomer.model;

import java.util.ArrayList;

public class BookingOrderCostDetailEntity extends BookingDetailEntity {
    public ArrayList<Fees> fees;
    public String total_price;
    public String need_pay;

    public static class Fees {
        public String fee_type;
        public String fee_price;
    }
}
