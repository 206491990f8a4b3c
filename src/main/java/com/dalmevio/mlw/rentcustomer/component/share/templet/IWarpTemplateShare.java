package com.dalmevio.mlw.rentcustomer.component.share.templet;

import com.dalmevio.mlw.rentcustomer.component.share.info.IShareInfo;

/**
 * 分享模板
 */
public interface IWarpTemplateShare {
    /**
     * 微信分享
     */
    IShareInfo getWechatShareInfo();

    /**
     * 朋友圈分享
     */
    IShareInfo getMomentsShareInfo();

    /**
     * QQ 分享
     */
    IShareInfo getQqShareInfo();

    /**
     * QQ空间分享
     */
    IShareInfo getQzoneShareInfo();

    /**
     * 短信分享
     */
    IShareInfo getSmsShareInfo();
}
