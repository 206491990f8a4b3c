/*
 * Holds an int clamped at zero: construction, add and subtract turn any negative result into 0,
 * e.g. 3 minus 5 gives 0.
 */
package com.dalmevio.mlw.rentcustomer.util;

public class PositiveInteger {
    private int value;

    public PositiveInteger(int i) {
        value = Math.max(i, 0);
    }

    public void add(int i) {
        value = Math.max(value + i, 0);
    }

    public int getValue() {
        return value;
    }

    public void subtract(int i) {
        value = Math.max(value - i, 0);
    }
}
