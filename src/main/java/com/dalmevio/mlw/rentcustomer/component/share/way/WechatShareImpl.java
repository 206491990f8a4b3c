/*
 * Shares to WeChat chats or Moments through the WeChat open SDK. share first checks that WeChat is
 * installed and reports a high enough API level, then runs ShareAsyncTask. onPreExecute builds the
 * message on the main thread, doInBackground loads and shrinks a thumbnail off that thread, and
 * onPostExecute sets a transaction id and sends the request. The id is kept in transactionId, so
 * onActivityResult ignores responses to any other request and reports only the last share sent.
 */
package com.dalmevio.mlw.rentcustomer.component.share.way;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.component.share.ShareManager;
import com.dalmevio.mlw.rentcustomer.component.share.info.IShareInfo;
import com.dalmevio.mlw.rentcustomer.component.share.info.WeChatMiniProgramShareInfo;
import com.dalmevio.mlw.rentcustomer.util.BitmapUtils;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.jinxuan.rentcustomer.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class WechatShareImpl extends BaseShareWay {
    /**
     * Created and registered in the constructor with the app id from ShareManager.getContent().
     */
    private IWXAPI wxApi;
    /**
     * The id of the last request sent. A newer share overwrites it, so a response to an older
     * share is ignored.
     */
    private String transactionId;

    public WechatShareImpl(int iconResId, String nickName, int sceneId) {
        super(iconResId, nickName, sceneId);
        String appId = ShareManager.getContent();
        wxApi = WXAPIFactory.createWXAPI(App.getInstance(), appId, true);
        wxApi.registerApp(appId);
    }

    /**
     * Builds a request id from a prefix and the current time; for example, type "webpage" at 1000
     * ms gives "webpage1000", and a null type gives just "1000".
     */
    private static String transactionBuilder(String type) {
        if (type == null)
            return String.valueOf(System.currentTimeMillis());
        else
            return type + System.currentTimeMillis();
    }

    /**
     * Holds the chosen scene and the API passed in. message is created in onPreExecute and
     * completed in onPostExecute, and AsyncTask.execute runs them in that order.
     */
    private class ShareAsyncTask extends AsyncTask<Void, Void, byte[]> {
        private int scene;
        private IShareInfo shareInfo;
        private WXMediaMessage message;
        private IWXAPI api;

        public ShareAsyncTask(IShareInfo shareInfo, int scene, IWXAPI api) {
            this.scene = scene;
            this.shareInfo = shareInfo;
            this.api = api;
        }

        @Override
        protected byte[] doInBackground(Void... params) {
            // Runs in the background because loadThumbnail may download the image over the
            // network.
            Bitmap targetBitmap = loadThumbnail(shareInfo.getImageUrl(), shareInfo.getImageResId());
            return CommonUtil.bitmapToPngBytes(targetBitmap, true);
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            message.thumbData = bytes;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            String type = shareInfo instanceof WeChatMiniProgramShareInfo ? "miniProgram" : "webpage";
            // The id is saved before sending so onActivityResult can match the response; a plain
            // share gets "webpage" followed by the current milliseconds.
            transactionId = req.transaction = transactionBuilder(type);
            req.message = message;
            // 1: 微信好友，2: 朋友圈
            switch (scene) {
                case 1:
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    MobclickAgent.onEvent(App.getInstance(), "SHARE_WECHAT");
                    break;
                case 2:
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    MobclickAgent.onEvent(App.getInstance(), "SHARE_PENGYOUQUAN");
                    break;
                // Any other scene returns without sending, but transactionId already holds the new
                // id.
                default:
                    return;
            }
            api.sendReq(req);
        }

        @Override
        protected void onPreExecute() {
            message = new WXMediaMessage();
            message.title = shareInfo.getTitle();
            // truncateText shortens the description to below 1024 bytes.
            message.description = truncateText(shareInfo.getDescription(), 1024);
            // A WeChatMiniProgramShareInfo becomes a mini-program object carrying its userName and
            // path, with the target URL as webpageUrl. Anything else becomes a plain web page
            // link.
            if (shareInfo instanceof WeChatMiniProgramShareInfo) {
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = shareInfo.getTargetUrl();
                // 正式版小程序
                miniProgramObj.miniprogramType = 0;
                miniProgramObj.userName = ((WeChatMiniProgramShareInfo) shareInfo).userName;
                miniProgramObj.path = ((WeChatMiniProgramShareInfo) shareInfo).path;
                message.mediaObject = miniProgramObj;
            } else {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareInfo.getTargetUrl();
                message.mediaObject = webpage;
            }
        }
    }

    /**
     * 压缩
     */
    private static Bitmap compressBitmap(Bitmap bm, int limitSize) {
        int outSize = BitmapUtils.getBitmapSize(bm);
        // An image whose getBitmapSize is below limitSize KB is returned as is; with limitSize 32,
        // that means anything up to 32767.
        if (outSize < limitSize * 1024) {
            return bm;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The first pass of the loop repeats quality 100, and each later pass is 10 lower (90, 80,
        // ...) until the JPEG fits or quality 0 has been tried.
        int options = 100;
        while (baos.toByteArray().length > limitSize * 1024 && options >= 0) {
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        // The last encoding is decoded back into a Bitmap. If quality 0 was still over the limit,
        // that result is returned anyway.
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(bais, null, null);
    }

    /**
     * 获得bitmap
     */
    private static Bitmap loadThumbnail(String imageUrl, Integer defaultImageResId) {
        Bitmap targetBitmap = null;
        // Only a downloaded image is scaled to 150 by 150; the resource fallbacks keep their own
        // size until compressBitmap.
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                URL url = new URL(imageUrl);
                InputStream is = url.openStream();
                Bitmap sourceBitmap = BitmapFactory.decodeStream(is);
                targetBitmap = Bitmap.createScaledBitmap(sourceBitmap, 150, 150, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 操作有风险
        if (targetBitmap == null) {
            // The fallbacks are tried in order: the share's own resource id if it has one, then
            // ShareManager.getIconResId(), then the launcher icon.
            try {
                if (defaultImageResId != null)
                    targetBitmap = BitmapFactory.decodeResource(App.getInstance().getResources(), defaultImageResId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (targetBitmap == null) {
                try {
                    targetBitmap = BitmapFactory.decodeResource(App.getInstance().getResources(), ShareManager.getIconResId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (targetBitmap == null) {
                    targetBitmap = BitmapFactory.decodeResource(App.getInstance().getResources(), R.drawable.ic_launcher);
                }
            }
        }
        // Every path ends in compression to the 32 KB limit.
        return compressBitmap(targetBitmap, 32);
    }

    @Override
    public void share(Activity activity, IShareInfo product) {
        // Each check shows a toast and sends nothing. The second check compares
        // getWXAppSupportAPI() against a fixed threshold.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(activity, R.string.share_weixin_not_install, Toast.LENGTH_SHORT).show();
            return;
        }
        if (wxApi.getWXAppSupportAPI() < 553779201) {
            Toast.makeText(activity, R.string.share_weixin_not_support, Toast.LENGTH_SHORT).show();
            return;
        }
        // The way's sceneId becomes the task's scene, so a way built with 1 sends to a chat and a
        // way built with 2 sends to Moments.
        new ShareAsyncTask(product, sceneId, wxApi).execute();
    }

    @Override
    public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
        if (wxApi != null) {
            wxApi.handleIntent(data, new IWXAPIEventHandler() {
                @Override
                public void onReq(BaseReq req) {
                }

                @Override
                public void onResp(BaseResp resp) {
                    // Only a SendMessageToWX response whose transaction equals the last sent id is
                    // handled.
                    if (!(resp instanceof SendMessageToWX.Resp) || !TextUtils.equals(resp.transaction, transactionId))
                        return;
                    String sharingMessage = null;
                    // Defaults to -1 with no message. Codes other than the three listed report -1
                    // with a null message and show no toast.
                    int resultCode = -1;
                    switch (resp.errCode) {
                        case BaseResp.ErrCode.ERR_OK:
                            sharingMessage = activity.getString(R.string.msg_share_success);
                            resultCode = 0;
                            break;
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            sharingMessage = activity.getString(R.string.fail_auth);
                            break;
                        case BaseResp.ErrCode.ERR_SENT_FAILED:
                            sharingMessage = activity.getString(R.string.msg_share_fail);
                            break;
                    }
                    // A registered callback receives the code and the message. With EMPTY, only a
                    // non-empty message is shown as a toast.
                    if (callback != ShareResultCallback.EMPTY)
                        callback.onResult(resultCode, sharingMessage);
                    else {
                        if (!TextUtils.isEmpty(sharingMessage))
                            Toast.makeText(activity, sharingMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Drops two chars at a time until the default-charset byte length is below length; for
     * example, 1030 bytes of ASCII text loses 8 chars and ends at 1022 bytes. Empty or null text
     * is returned unchanged.
     */
    private static String truncateText(String description, int length) {
        if (TextUtils.isEmpty(description))
            return description;
        byte[] b = description.getBytes();
        while (b.length >= length) {
            description = description.substring(0, description.length() - 2);
            b = description.getBytes();
        }
        // Rebuilds the string from the final bytes using the default charset.
        description = new String(b);
        return description;
    }
}
