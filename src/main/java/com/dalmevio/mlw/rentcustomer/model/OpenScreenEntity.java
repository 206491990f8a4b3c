/*
 * Describes a launch-screen activity: its name, start and end, image, link and display time, all
 * stored as Strings. Only getDisplay_time changes what it returns.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.util.StringUtil;

/**
 * 实例化启动页活动
 */
public class OpenScreenEntity {
    private String activity_end;
    private String activity_start;
    private String activity_name;
    private String display_time;
    private String activity_img;
    private String activity_url;


    public String getActivity_end() {
        return activity_end;
    }

    public String getActivity_img() {
        return activity_img;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getActivity_start() {
        return activity_start;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public String getDisplay_time() {
        // When StringUtil.isBlank reports the stored value as blank, "0" is returned instead, so
        // callers never get a blank display time; any other value, whether a valid number or not,
        // is returned as is.
        if (StringUtil.isBlank(display_time)) {
            return "0";
        }
        return display_time;
    }

    public void setActivity_end(String activity_end) {
        this.activity_end = activity_end;
    }

    public void setActivity_img(String activity_img) {
        this.activity_img = activity_img;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setActivity_start(String activity_start) {
        this.activity_start = activity_start;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public void setDisplay_time(String display_time) {
        this.display_time = display_time;
    }
}
