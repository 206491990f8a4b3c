/*
 * Serializable base entity whose static equals and hash helpers only forward to CommonUtil.
 */
package com.dalmevio.mlw.rentcustomer.base;

import com.dalmevio.mlw.rentcustomer.util.CommonUtil;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    public static boolean equals(Object a, Object b) {
        return CommonUtil.objectsEqual(a, b);
    }

    public static int hash(Object... obj) {
        return CommonUtil.hashAll(obj);
    }

}
