/*
 * Base share template that holds a context and optional data of type T and hands out one
 * IShareInfo per share scene. The first getShareInfo call invokes the five scene getters once and
 * caches their results, so later calls see the values fixed at that moment. Subclasses supply the
 * WeChat, QQ and SMS info, while Moments and Qzone default to the WeChat and QQ info.
 */
package com.dalmevio.mlw.rentcustomer.component.share.templet;

import android.content.Context;
import android.util.SparseArray;

import com.dalmevio.mlw.rentcustomer.component.share.info.IShareInfo;

public abstract class AbsWarpTemplateShare<T> implements IWarpTemplateShare {

    protected Context context;
    protected T data;

    private SparseArray<IShareInfo> shareInfoCache;


    private SparseArray<IShareInfo> buildShareInfos() {
        // key 为分享场景：1 微信，2 朋友圈，3 QQ，4 QQ空间，5 短信
        SparseArray<IShareInfo> shareArr = new SparseArray<>();
        shareArr.put(1, getWechatShareInfo());
        shareArr.put(2, getMomentsShareInfo());
        shareArr.put(3, getQqShareInfo());
        shareArr.put(4, getQzoneShareInfo());
        shareArr.put(5, getSmsShareInfo());
        return shareArr;
    }

    /**
     * 分享信息
     */
    public final IShareInfo getShareInfo(int sceneId) {
        if (shareInfoCache == null)
            shareInfoCache = buildShareInfos();
        // A scene id outside 1 to 5 finds no entry and returns null.
        return shareInfoCache.get(sceneId);
    }

    public AbsWarpTemplateShare(Context context) {
        this.context = context;
    }

    public AbsWarpTemplateShare(Context context, T data) {
        this(context);
        this.data = data;
    }

    @Override
    public IShareInfo getMomentsShareInfo() {
        return ShareTemplateUtil.getWechatShareInfo(this);
    }

    @Override
    public IShareInfo getQzoneShareInfo() {
        return ShareTemplateUtil.getQqShareInfo(this);
    }

}
