/*
 * Describes share content: a title, a description, a target URL and an image given either by URL
 * or by resource id.
 */
package com.dalmevio.mlw.rentcustomer.component.share.info;

public interface IShareInfo {
    Integer getImageResId();

    String getImageUrl();

    String getTargetUrl();

    String getDescription();

    String getTitle();


}
