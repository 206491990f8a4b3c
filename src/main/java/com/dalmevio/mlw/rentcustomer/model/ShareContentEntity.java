/*
 * Carries what a share action needs: a type choosing an H5 page or a mini program, plus image,
 * title, text and target URLs.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class ShareContentEntity extends BaseEntity {
    public static final int SHARE_TYPE_H5                = 0;//分享H5
    public static final int SHARE_TYPE_WX_MINI_PROGRAM   = 1;//分享微信小程序

    /**
     * Holds SHARE_TYPE_H5 or SHARE_TYPE_WX_MINI_PROGRAM; when unset it is 0, which is the H5 type.
     */
    public int shareType;
    public String shareImageUrl;//分享图片的路径
    public String shareTitle;
    public String shareContent;
    public String activeUrl;
    public String wxActiveUrl;//微信小程序跳转路径
}
