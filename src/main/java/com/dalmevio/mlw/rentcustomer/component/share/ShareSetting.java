/*
 * Process-wide singleton holding the title, text, target URL, image URL and icon used when
 * sharing. Setters change the one instance and return it so calls can be chained, for example
 * getInstance().setTitle(t).setContent(c). ShareManager reads these values once refreshSetting has
 * cached the instance.
 */
package com.dalmevio.mlw.rentcustomer.component.share;

import com.jinxuan.rentcustomer.R;

public class ShareSetting {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static ShareSetting instance = new ShareSetting();
    /**
     * Text fields default to empty strings and the icon defaults to the launcher drawable, so
     * getters return null only if a setter stored null.
     */
    private String content = "";
    private String title = "";
    private String targetUrl = "";
    private int iconResId = R.drawable.ic_launcher;
    private String imageUrl = "";

    private ShareSetting() {
    }

    public synchronized static ShareSetting getInstance() {
        return instance;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the shared instance, which is the same object as this.
     */
    public ShareSetting setImageUrl(String url) {
        this.imageUrl = url;
        return instance;
    }

    public ShareSetting setIconResId(int resId) {
        this.iconResId = resId;
        return instance;
    }

    public ShareSetting setTargetUrl(String url) {
        this.targetUrl = url;
        return instance;
    }

    public ShareSetting setTitle(String title) {
        this.title = title;
        return instance;
    }

    // The text is ignored; only the instance is returned for chaining.
    public ShareSetting setWechatText(String text) {
        return instance;
    }

    // The text is ignored; only the instance is returned for chaining.
    public ShareSetting setWeiboText(String text) {
        return instance;
    }

    public ShareSetting setContent(String text) {
        this.content = text;
        return instance;
    }

    // The text is ignored; only the instance is returned for chaining.
    public ShareSetting setQzoneText(String text) {
        return instance;
    }
}
