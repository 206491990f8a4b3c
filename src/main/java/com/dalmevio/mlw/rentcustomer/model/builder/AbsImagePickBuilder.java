/*
 * Collects image-pick options through chained setters that each return this, so calls can be
 * strung together before the getters read the values back.
 */
package com.dalmevio.mlw.rentcustomer.model.builder;

public class AbsImagePickBuilder {
    private boolean mCropAble = false;
    /**
     * Compression width and height stay 0 until compressSize sets both; setting them does not turn
     * isCompress on.
     */
    private int mCompressX;
    private int mCompressY;
    private boolean isCompress = false;

    public AbsImagePickBuilder compressSize(int x, int y) {
        this.mCompressX = x;
        this.mCompressY = y;
        return this;
    }

    public AbsImagePickBuilder cropAble(boolean b) {
        this.mCropAble = b;
        return this;
    }

    public int getCompressX() {
        return mCompressX;
    }

    public int getCompressY() {
        return mCompressY;
    }

    public boolean isCropAble() {
        return mCropAble;
    }

    public AbsImagePickBuilder isCompress(boolean compress) {
        isCompress = compress;
        return this;
    }

    public boolean isCompress() {
        return isCompress;
    }
}
