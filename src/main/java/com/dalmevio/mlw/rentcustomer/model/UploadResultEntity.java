/*
 * Plain result of one upload: the request code, a url and an error message.
 */
package com.dalmevio.mlw.rentcustomer.model;

public class UploadResultEntity {
    public int requestCode;
    public String url;
    public String errorMsg;

}
