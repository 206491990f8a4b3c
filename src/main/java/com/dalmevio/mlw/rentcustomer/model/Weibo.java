/*
 * Plain holder for five strings (openid, platform, content, weibo_token, url) with getters and
 * setters. It does not extend BaseEntity.
 */
package com.dalmevio.mlw.rentcustomer.model;

public class Weibo {
    private String openid;
    private String platform;
    private String content;
    private String weibo_token;
    private String url;

    /**
     * Returns true for null or the empty string. A string of only spaces counts as present,
     * because it is not equal to "".
     */
    private boolean isNull(String s){
        if(s == null || "".equals(s)){
            return true;
        }
        return false;
    }

    public String getContent() {
        return content;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUrl() {
        return url;
    }

    public String getWeibo_token() {
        return weibo_token;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeibo_token(String weibo_token) {
        this.weibo_token = weibo_token;
    }
}
