/*
 * Holds one shared picker setting, the most images a single selection may take; callers set it
 * before opening the grid screen, which reads it once when it is created.
 */
package com.dalmevio.mlw.rentcustomer.component.image_pick;

/**
 * 图片选择的配置（单例）：打开 ImageGridActivity 之前设置本次最多可选的张数
 */
public class ImagePicker {
    private static ImagePicker instance;

    /**
     * 本次最多可选的张数
     */
    private int selectLimit = 9;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    // Created on the first call and reused afterwards, so a limit set by one
                    // caller stays in force until another caller changes it.
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }
}
