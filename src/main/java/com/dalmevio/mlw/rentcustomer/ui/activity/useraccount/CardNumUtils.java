/*
 * Checks identity-document numbers by length only, choosing the rule by the document-type label.
 * An ID card needs 18 characters. A passport or a Hong Kong/Macao permit needs a length that
 * CommonUtil.isInRange accepts for 8 to 9. A Taiwan permit needs 8.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount;

import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

public class CardNumUtils {
    public static boolean isValidCardNumber(String type, String cardNum) {
        if (StringUtil.isBlank(cardNum)) {
            return false;
        }
        // Switching on a null type throws NullPointerException. Any label that is not listed is
        // invalid.
        switch (type) {
            case "身份证":
                return cardNum.length() == 18;
            case "护照":
                return CommonUtil.isInRange(cardNum.length(), 8, 9);
            case "港澳居民来往内地通行证":
                return CommonUtil.isInRange(cardNum.length(), 8, 9);
            case "台湾居民来往大陆通行证":
                return cardNum.length() == 8;
            default:
                return false;
        }
    }

    public static int getCardNumberLength(String type) {
        switch (type) {
            case "身份证":
                return 18;
            case "护照":
                return 9;
            case "港澳居民来往内地通行证":
                return 9;
            case "台湾居民来往大陆通行证":
                return 8;
        }
        // An unlisted type returns Integer.MAX_VALUE, which in effect puts no limit on the length.
        return Integer.MAX_VALUE;
    }
}
