/*
 * Holds two int counters, count and count_num. Both are 0 until set, so an unset value can't be
 * told apart from a real zero.
 */
package com.dalmevio.mlw.rentcustomer.model.response;

public class  Statistic{
    private int count;
    private int count_num;

    public int getCount() {
        return count;
    }

    public int getCount_num() {
        return count_num;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCount_num(int count_num) {
        this.count_num = count_num;
    }


}
