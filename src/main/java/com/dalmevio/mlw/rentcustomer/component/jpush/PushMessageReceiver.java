/*
 * Receives JPush callbacks and logs each one. It turns an opened notification's extras into a
 * Message for NotificationRouterActivity, and posts each arrived notification on RxBus. It also
 * keeps the server-side alias equal to the logged-in user's uid. On connection with a valid token
 * it asks JPushHelper for the alias and stores the returned sequence in aliasSequence.
 * onAliasOperatorResult acts only on a successful result carrying that sequence: it loads the
 * stored user and sets the alias when it is empty or differs. setAlias uses a newer sequence, so
 * its own result does not start another check.
 */
package com.dalmevio.mlw.rentcustomer.component.jpush;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.Message;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.event.ReceiveNotificationMessageEvent;
import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.ui.activity.NotificationRouterActivity;
import com.dalmevio.mlw.rentcustomer.util.LogUtils;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class PushMessageReceiver extends JPushMessageReceiver {
    /**
     * Set only in onConnected. Alias results with any other sequence, such as those from setAlias
     * or deleteAlias, are ignored.
     */
    public static int aliasSequence = 1; // 查询别名请求的序号

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtils.logError(PushMessageReceiver.class.getSimpleName(), "[onMessage]" + customMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtils.logError(PushMessageReceiver.class.getSimpleName(), "[onNotifyMessageOpened]" + notificationMessage.toString());
        // Extras are read as a JSON object string; blank extras open the router with no message.
        String extraInfo = notificationMessage.notificationExtras;
        if (!StringUtil.isBlank(extraInfo)) {
            try {
                // Malformed JSON throws here and is swallowed by the catch below, so no activity
                // is started in that case.
                JSONObject jsonObject = new JSONObject(extraInfo);
                // An empty object also opens the router with null, the same as blank extras.
                if (jsonObject.length() > 0) {
                    Message message = new Message();
                    // optString yields an empty string for a missing key, so absent fields become
                    // "" rather than null.
                    message.setContent(jsonObject.optString("content"));
                    message.setDirection(jsonObject.optString("direction"));
                    message.setUrl(jsonObject.optString("url"));
                    String type = jsonObject.optString("type");
                    message.setId(jsonObject.optString("id"));
                    message.setFromNotification(true);
                    if (!StringUtil.isBlank(type)) {
                        // type is expected to be numeric text; other text leaves the type unset.
                        try {
                            message.setType(Integer.valueOf(type));
                        } catch (NumberFormatException e) {
                            // NumberFormatException ignoring;
                        }
                    }
                    // A Dictionary is always attached, even when the payload has no "dictionary"
                    // object; in that case it gets no id.
                    Message.Dictionary dictionary = new Message.Dictionary();
                    JSONObject usageObject = jsonObject.optJSONObject("dictionary");
                    if (usageObject != null) {
                        dictionary.setId(usageObject.optString("id"));
                    }
                    message.setDictionary(dictionary);
                    // The message is flagged as coming from a notification before it is handed to
                    // the router.
                    NotificationRouterActivity.start(context, message);
                } else {
                    NotificationRouterActivity.start(context, null);
                }
            } catch (JSONException e) {
                // JSONException ignoring;
            }
        } else {
            NotificationRouterActivity.start(context, null);
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtils.logError(PushMessageReceiver.class.getSimpleName(), "[onNotifyMessageArrived]" + notificationMessage.toString());
        ReceiveNotificationMessageEvent messageEvent = new ReceiveNotificationMessageEvent(notificationMessage); // 发送收到推送消息的事件
        // Subscribers receive the raw NotificationMessage; no UI is opened for a notification that
        // only arrived.
        RxBus.getInstance().post(messageEvent);
    }

    @Override
    public void onRegister(Context context, String s) {
        LogUtils.logError(PushMessageReceiver.class.getSimpleName(), "[onRegister]" + s);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        LogUtils.logError(PushMessageReceiver.class.getSimpleName(), "[onRegister]" + isConnected);
        if (isConnected && RequestParamKeeper.getInstance().isTokenValid()) { // 如果连接上极光sdk了,查询别名是否与当前登录用户一致
            // queryAlias returns the sequence it just used, and storing it lets the matching
            // result be recognized later.
            aliasSequence = JPushHelper.getInstance().queryAlias(context);
        }
    }

    @Override
    public void onAliasOperatorResult(final Context context, final JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        LogUtils.logError(PushMessageReceiver.class.getSimpleName(), "[onAliasOperatorResult]" + jPushMessage.toString());
        // A result with a non-zero error code is dropped without a retry.
        if (jPushMessage.getErrorCode() == 0) {
            if (aliasSequence == jPushMessage.getSequence()) { // 是否为查询别名的结果
                if (RequestParamKeeper.getInstance().isTokenValid()) { // 测试是否仍然登录
                    UserRepository
                            .getInstance()
                            .getNativeUserInfo()
                            .subscribe(new Action1<UserEntity>() {
                                @Override
                                public void call(UserEntity entity) { // 同步本地用户的uid与别名
                                    // An empty alias, or one that differs from the local uid,
                                    // triggers setAlias; a match does nothing. For example, alias
                                    // "" and uid "42" leads to setAlias(context, "42").
                                    if (TextUtils.isEmpty(jPushMessage.getAlias()) || !jPushMessage.getAlias().equals(entity.getUid())) {
                                        JPushHelper.getInstance().setAlias(context, entity.getUid());
                                    }
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag results are only logged, and a failed syncTags is not retried here.
        super.onTagOperatorResult(context, jPushMessage);
        LogUtils.logError(PushMessageReceiver.class.getSimpleName(), "[onTagOperatorResult]" + jPushMessage.toString());
    }
}
