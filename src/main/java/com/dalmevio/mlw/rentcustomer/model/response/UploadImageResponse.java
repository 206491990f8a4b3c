package com.dalmevio.mlw.rentcustomer.model.response;

/**
 * Result of an image upload: the url the stored image is served from.
 */
public class UploadImageResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
