package com.dalmevio.mlw.rentcustomer.component.image_pick.bean;

import java.io.Serializable;

/**
 * 选中或已上传的图片：本地文件路径和上传后的地址
 */
public class ImageItem implements Serializable {
    /**
     * 本地文件路径
     */
    public String path;
    /**
     * 上传后的图片地址
     */
    public String url;
    /**
     * 是否已处理过上传（成功或失败）
     */
    public boolean isUpLoad;
}
