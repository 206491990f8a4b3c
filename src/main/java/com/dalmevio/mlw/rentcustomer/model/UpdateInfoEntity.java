/*
 * Holds the settings for an update prompt: dialog texts, a version, a download url, and three int
 * switches (force, updateFromStore and logout). No method here interprets them; each one is read
 * through its getter.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class UpdateInfoEntity extends BaseEntity {
    /**
     * type : update
     * force : 1
     * title : 版本更新
     * androidIntroduction : 1.宫格样式调整
     2.提示信息调整
     3.动态权限适配调整
     4.commit提交失败，改用commitAllowingStateLoss
     * button : 确认
     * version : 1.0.1
     */

    private String type;
    /**
     * An int rather than a boolean, so an unset value reads as 0; which numbers mean a forced
     * update is decided outside this class.
     */
    private int force;
    private String title;
    private String androidIntroduction;
    private String button;
    /**
     * Version kept as text and never compared here; a plain string comparison would put 1.0.10
     * before 1.0.9.
     */
    private String version;
    private String url;
    private int updateFromStore;
    private int logout;

    public String getType() {
        return type;
    }

    public int getForce() {
        return force;
    }

    public String getTitle() {
        return title;
    }

    public String getAndroidIntroduction() {
        return androidIntroduction;
    }

    public String getButton() {
        return button;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public int getUpdateFromStore() {
        return updateFromStore;
    }

    public int getLogout() {
        return logout;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAndroidIntroduction(String androidIntroduction) {
        this.androidIntroduction = androidIntroduction;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUpdateFromStore(int updateFromStore) {
        this.updateFromStore = updateFromStore;
    }

    public void setLogout(int logout) {
        this.logout = logout;
    }
}
