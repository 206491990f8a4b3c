/*
 * Wraps a face verification result code; isSuccess treats 1 as success.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * @typename FaceVerifyResultEntity
 */
public class FaceVerifyResultEntity extends BaseEntity {

    private int result;

    /**
     * Only 1 counts as success; 0, the default of an unset int, and every other value mean
     * failure.
     */
    public boolean isSuccess(){
        return result==1;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
