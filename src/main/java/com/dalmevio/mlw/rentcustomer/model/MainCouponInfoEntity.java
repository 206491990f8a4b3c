/*
 * Holds a main-screen coupon campaign made of activity info, a coupon list and a show flag, with
 * helpers that derive a background color and decide whether to show the dialog and the share
 * button.
 */
package com.dalmevio.mlw.rentcustomer.model;

import android.graphics.Color;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;
import com.dalmevio.mlw.rentcustomer.component.wxapi.WeiXinUtils;

import java.util.List;

public class MainCouponInfoEntity extends BaseEntity {

    public ActivityInfo active_info;

    public List<CouponListEntity.CouponEntity> coupon_info;

    public int is_show;

    public Integer getBgColor() {
        // Any exception, whether from a malformed color string or a null active_info, is caught
        // and null is returned, so callers must handle null.
        try {
            return Color.parseColor(active_info.background_color);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean shouldShowDialog() {
        return is_show == 1 && coupon_info != null && !coupon_info.isEmpty();
    }


    public static class ActivityInfo extends BaseEntity {
        public String active_url;
        public String background_color;
        public String id;
        public String top_image_url;
        public String uid;
        public Integer if_share;

        public boolean showShareButton() {
            // The null check runs first, so the Integer is never unboxed when null.
            return if_share != null && WeiXinUtils.isWxInstalled() && if_share == 1;
        }
    }

}
