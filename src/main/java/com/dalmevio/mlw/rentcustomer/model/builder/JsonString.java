package com.dalmevio.mlw.rentcustomer.model.builder;

/**
 * A JSON text to be kept in ACache.
 */
public class JsonString {
    private String jsonStr;

    public JsonString(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public String getJsonStr() {
        return jsonStr;
    }
}
