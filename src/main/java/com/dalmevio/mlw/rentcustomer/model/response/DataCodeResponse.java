package com.dalmevio.mlw.rentcustomer.model.response;

/**
 * Payload of the favourite toggle; callers read nothing from it.
 */
public class DataCodeResponse {
}
