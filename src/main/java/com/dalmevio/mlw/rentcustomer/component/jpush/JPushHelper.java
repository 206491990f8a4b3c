/*
 * Keeps the app's push tag set and wraps JPush alias and tag calls. The lazily created singleton
 * seeds the set with one login tag based on token validity. Callers change tags locally, and then
 * syncTags sends the whole set. Each alias or tag call pre-increments the shared static sequence,
 * so a result arriving in PushMessageReceiver can be matched to the request number that queryAlias
 * returns.
 */
package com.dalmevio.mlw.rentcustomer.component.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

import java.util.HashSet;

public class JPushHelper {
    private static JPushHelper instance;

    /**
     * Shared by every alias and tag call and pre-incremented before use, so the first request
     * carries 2; JPush reports this number back with the operation result.
     */
    public static int sequence = 1; // 用来区分别名和标签的操作结果的标记

    private HashSet<String> tags; // 保存推送的tags


    private JPushHelper() {
        tags = new HashSet<>();
        // Runs before any sync, so the first syncTags call already carries exactly one of the two
        // login tags.
        setLoginTags(RequestParamKeeper.getInstance().isTokenValid()); // 更新登录状态的标签
    }

    /**
     * 设置登录状态标签
     *
     * @param login
     */
    private void setLoginTags(boolean login) {
        if (login) {
            addTag("logined"); // 已登录标签
            removeTag("unlogined");// 未登录标签
        } else {
            addTag("unlogined");
            removeTag("logined");
        }
    }

    /**
     * Synchronized so two first callers cannot build separate instances, each with its own tag
     * set.
     */
    public static synchronized JPushHelper getInstance() {
        if (instance == null) {
            instance = new JPushHelper();
        }
        return instance;
    }

    public static void init(Context context) {
        JPushInterface.init(context);
    }

    public void addTag(String tag) {
        tags.add(tag);
    }

    public void deleteAlias(Context context) {
        JPushInterface.deleteAlias(context, ++sequence);
    }

    public void removeTag(String tag) {
        tags.remove(tag);
    }

    public void syncTags(Context context) {
        // Sends the full local set rather than a change list; addTag and removeTag reach the
        // server only when this runs.
        JPushInterface.setTags(context, ++sequence, tags);
    }

    public int queryAlias(Context context) {
        JPushInterface.getAlias(context, ++sequence);
        return sequence;
    }

    public void setAlias(Context context,String alias) {
        JPushInterface.setAlias(context, ++sequence, alias);
    }

    public void switchCityTag(Context context,String oldCity ,String city) {
        if (!StringUtil.isBlank(oldCity)) {
            removeTag("city_" + oldCity);
        }
        addTag("city_" + city);
        // A blank oldCity skips the removal, so the first switch only adds a tag; for example,
        // oldCity "" and city "X" leaves just "city_X" added.
        syncTags(context);
    }

    public void setLoginState(Context context,boolean isLogin) {
        setLoginTags(isLogin);
        syncTags(context);
    }

}
