package com.dalmevio.mlw.rentcustomer.model;

/**
 * The pay result the WeChat mini program hands back as JSON in extMsg.
 */
public class WXPayResultEntity {
    private String result;

    public String getResult() {
        return result;
    }
}
