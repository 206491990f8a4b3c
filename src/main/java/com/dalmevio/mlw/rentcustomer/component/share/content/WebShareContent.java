/*
 * Shares server-supplied web content: all four channels return the same info built from the
 * entity's title, content, active URL and image URL. Each call creates a new SimpleShareText and
 * reads the entity fields at that moment.
 */
package com.dalmevio.mlw.rentcustomer.component.share.content;

import android.content.Context;

import com.dalmevio.mlw.rentcustomer.component.share.info.IShareInfo;
import com.dalmevio.mlw.rentcustomer.component.share.info.SimpleShareText;
import com.dalmevio.mlw.rentcustomer.component.share.templet.AbsWarpTemplateShare;
import com.dalmevio.mlw.rentcustomer.model.ShareContentEntity;

public class WebShareContent extends AbsWarpTemplateShare<ShareContentEntity> {
    public WebShareContent(Context context, ShareContentEntity shareContentEntity) {
        super(context, shareContentEntity);
    }

    @Override
    public IShareInfo getMomentsShareInfo() {
        // Field order matters: title, description, target URL, then image URL, matching the other
        // SimpleShareText uses.
        return new SimpleShareText(data.shareTitle, data.shareContent, data.activeUrl, data.shareImageUrl);
    }

    @Override
    public IShareInfo getSmsShareInfo() {
        return getMomentsShareInfo();
    }

    @Override
    public IShareInfo getWechatShareInfo() {
        return getMomentsShareInfo();
    }

    @Override
    public IShareInfo getQqShareInfo() {
        return getMomentsShareInfo();
    }
}
