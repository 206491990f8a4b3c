/*
 * Static registry of share channels, plus a cached copy of the share settings. The channels are
 * built lazily on the first getShareWay call and keyed by integer id, and the context supplies
 * their localized titles. getShareWaysExcluding offers ids 1, 2 and 5, minus any excluded ones.
 * The text getters read the cached setting, so refreshSetting must run before any of them or they
 * throw NullPointerException.
 */
package com.dalmevio.mlw.rentcustomer.component.share;

import android.content.Context;

import com.dalmevio.mlw.rentcustomer.component.share.way.BaseShareWay;
import com.dalmevio.mlw.rentcustomer.component.share.way.MessageShareImpl;
import com.dalmevio.mlw.rentcustomer.component.share.way.QQShareImpl;
import com.dalmevio.mlw.rentcustomer.component.share.way.WechatShareImpl;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareManager {
    /**
     * Null until initShareWays runs; after that it holds ids 1 to 5.
     */
    private static Map<Integer, BaseShareWay> shareWays;
    /**
     * Null until refreshSetting is called, and every static getter below dereferences it.
     */
    private static ShareSetting setting;

    public static String getContentImageUrl() {
        return setting.getImageUrl();
    }


    public static String getTargetUrl() {
        return setting.getTargetUrl();
    }

    public static int getIconResId() {
        return setting.getIconResId();
    }

    public static String getTitle() {
        return setting.getTitle();
    }


    /**
     * Builds the map on the first call only, so the context passed on later calls is not used.
     * Returns null for any vendorId outside 1 to 5.
     */
    public static BaseShareWay getShareWay(Context context, int vendorId) {
        if (shareWays == null) {
            initShareWays(context);
        }
        return shareWays.get(vendorId);
    }

    /**
     * Only ids 1, 2 and 5 are candidates here; 3 and 4 are never offered. With null or empty
     * exclusions, all three are returned in that order.
     */
    public static List<BaseShareWay> getShareWaysExcluding(Context context, int[] excludeWayIds) {
        List<BaseShareWay> validShareWays = new ArrayList<>();
        validShareWays.add(getShareWay(context, 1));
        validShareWays.add(getShareWay(context, 2));
        validShareWays.add(getShareWay(context, 5));
        if (excludeWayIds != null && excludeWayIds.length != 0) {
            List<BaseShareWay> currShareWays = new ArrayList<>();
            for (int i = 0; i < validShareWays.size(); i++) {
                BaseShareWay shareWay = validShareWays.get(i);
                // Keeps a way unless its sceneId is found in excludeWayIds. For example, excluding
                // the sceneId of way 2 leaves ways 1 and 5, in the same order.
                if (CommonUtil.indexOfInt(excludeWayIds, shareWay.sceneId) < 0) {
                    currShareWays.add(shareWay);
                }
            }
            validShareWays = currShareWays;
        }
        return validShareWays;
    }

    public static String getContent() {
        return setting.getContent();
    }

    /**
     * Re-reads the singleton. ShareSetting holds one instance, so this mainly makes setting
     * non-null.
     */
    public static ShareSetting refreshSetting() {
        setting = ShareSetting.getInstance();
        return setting;
    }


    private static void initShareWays(Context context) {
        shareWays = new HashMap<Integer, BaseShareWay>();
        // Ids 1 and 2 both use WechatShareImpl, and 3 and 4 both use QQShareImpl; each pair
        // differs only in icon, title and last argument.
        shareWays.put(1, new WechatShareImpl(R.drawable.share_weixin, context.getString(R.string.title_share_weixin), 1));
        shareWays.put(2, new WechatShareImpl(R.drawable.share_momment, context.getString(R.string.title_share_momment), 2));
        shareWays.put(3, new QQShareImpl(R.drawable.share_qq, context.getString(R.string.title_share_qq), 3));
        shareWays.put(4, new QQShareImpl(R.drawable.share_qzeon, context.getString(R.string.title_share_qzeon), 4));
        shareWays.put(5, new MessageShareImpl(R.drawable.share_message, context.getString(R.string.title_share_message), 5));
    }
}
