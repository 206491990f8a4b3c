/*
 * Adds a single public has_card_image string to the fields inherited from AccountCardInfo.
 */
package com.dalmevio.mlw.rentcustomer.model;

public class UserIdCardInfoEntity extends AccountCardInfo {

    public String has_card_image;

}
