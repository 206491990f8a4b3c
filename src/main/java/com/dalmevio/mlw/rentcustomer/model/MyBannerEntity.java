/*
 * Describes a banner with a title, link, image and login requirement, compared by value.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class MyBannerEntity  extends BaseEntity{
    //是否需要登录	0 不需要登录 1 需要登录
    public int checkLogin;
    //标题
    public String title;
    //跳转页面
    public String link;
    //图片地址
    public String image;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyBannerEntity myBannerEntity = (MyBannerEntity) o;
        // Compares the same four fields that hashCode combines, so equal banners hash alike in
        // sets and maps.
        return checkLogin == myBannerEntity.checkLogin &&
                BaseEntity.equals(title, myBannerEntity.title) &&
                BaseEntity.equals(link, myBannerEntity.link) &&
                BaseEntity.equals(image, myBannerEntity.image);
    }

    @Override
    public int hashCode() {
        return BaseEntity.hash(title, checkLogin, link, image);
    }

    public boolean needLogin() {
        // Only 1 requires login; 0 and any other value count as no login.
        return checkLogin == 1;
    }
}
