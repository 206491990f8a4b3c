/*
 * Static helper whose getDefaultImageResId returns null for every share info passed to it.
 */
package com.dalmevio.mlw.rentcustomer.component.share.info;

public final class ShareInfoUtil {

    public static Integer getDefaultImageResId(IShareInfo shareInfo) {
        return null;
    }
}
