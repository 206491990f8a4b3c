/*
 * Plain holder of a title, a type, a job end time and a rent period, all stored as Strings.
 */
package com.dalmevio.mlw.rentcustomer.model;

public class MyFragmentEntity {
    public String title;

    public String type;

    public String job_end_time;

    public String rent_start_date;

    public String rent_end_date;
}
