/*
 * Each helper calls the template's own WeChat or QQ getter, so AbsWarpTemplateShare's defaults
 * make Moments reuse the WeChat info and Qzone reuse the QQ info.
 */
package com.dalmevio.mlw.rentcustomer.component.share.templet;

import com.dalmevio.mlw.rentcustomer.component.share.info.IShareInfo;

/**
 * 模板辅助 方便设置默认值
 */
public final class ShareTemplateUtil {

    public static IShareInfo getQqShareInfo(IWarpTemplateShare shareTemplate) {
        return shareTemplate.getQqShareInfo();
    }

    public static IShareInfo getWechatShareInfo(IWarpTemplateShare shareTemplate) {
        return shareTemplate.getWechatShareInfo();
    }

}
