/*
 * Wraps another IShareInfo and forwards all five getters to it, adding the userName and path that
 * WechatShareImpl reads when it sends a mini-program message instead of a web page.
 */
package com.dalmevio.mlw.rentcustomer.component.share.info;

public class WeChatMiniProgramShareInfo implements IShareInfo {
    /**
     * Must be non-null, because every getter calls through it.
     */
    private IShareInfo shareInfo;
    public final String userName;
    public final String path;

    public WeChatMiniProgramShareInfo(IShareInfo shareInfo, String userName, String path) {
        this.shareInfo = shareInfo;
        this.userName = userName;
        this.path = path;
    }

    @Override
    public Integer getImageResId() {
        return shareInfo.getImageResId();
    }

    @Override
    public String getImageUrl() {
        return shareInfo.getImageUrl();
    }

    @Override
    public String getTargetUrl() {
        return shareInfo.getTargetUrl();
    }

    @Override
    public String getDescription() {
        return shareInfo.getDescription();
    }

    @Override
    public String getTitle() {
        return shareInfo.getTitle();
    }
}
