/*
 * Adds appointment data to a rental listing entry: an if_cancel_button int, reserve time and
 * status texts, and a String id.
 */
package com.dalmevio.mlw.rentcustomer.model;

public class AppointmentHouseEntity extends RentHouseListEntity {
    public int if_cancel_button;
    public String reserve_time_text;
    public String reserve_status_msg;
    public String id;
}
