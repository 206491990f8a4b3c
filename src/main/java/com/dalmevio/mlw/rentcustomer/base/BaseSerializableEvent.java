/*
 * Serializable event contract holding one payload of type T, read with getData and replaced with
 * setData.
 */
package com.dalmevio.mlw.rentcustomer.base;

import java.io.Serializable;

public interface BaseSerializableEvent<T> extends Serializable {
    T getData();

    void setData(T data);
}
