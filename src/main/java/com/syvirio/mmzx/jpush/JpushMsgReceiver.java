/*
 * Receives JPush SDK broadcasts, logs them, and only for custom messages (MESSAGE_RECEIVED) turns
 * the payload into a SimpleInfo and hands it to NotificationHelper to post a notification.
 * Registration and notification-received broadcasts are only read and logged, and
 * notification-opened broadcasts are ignored. A custom message reaches the user only if its extra
 * JSON parses.
 */
package com.syvirio.mmzx.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvirio.mmzx.jpush.info.BaseInfo;
import com.syvirio.mmzx.jpush.info.SimpleInfo;
import com.syvirio.mmzx.util.ErrorUtils;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JpushMsgReceiver extends BroadcastReceiver {

    /**
     * Created on the first broadcast from the receiving context and reused for later broadcasts
     * handled by the same receiver instance.
     */
    private NotificationHelper notifier;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (notifier == null) {
            notifier = new NotificationHelper(context);
        }
        Bundle bundle;
        String action;
        action = intent.getAction();
        // Broadcasts without an action are dropped before any extras are read.
        if (action == null) return;
        Timber.d("JpushMsgReceiver-2-%s", action);
        switch (action) {
            case "cn.jpush.android.REGISTRATION_ID": {
                bundle = intent.getExtras();
                Timber.d("JpushMsgReceiver-3-%s", bundle.getString("cn.jpush.android.REGISTRATION_ID"));
                break;
            }
            case "cn.jpush.android.intent.MESSAGE_RECEIVED": {
                bundle = intent.getExtras();
                String title = bundle.getString("cn.jpush.android.TITLE");
                String msg = bundle.getString("cn.jpush.android.MESSAGE");
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                String messageId = bundle.getString("cn.jpush.android.MSG_ID");
                Timber.d("JpushMsgReceiver-4-%s-%s-%s,%s", title, msg, extra, messageId);
                dispatchMessage(title, msg, extra, messageId);
                break;
            }
            case "cn.jpush.android.intent.NOTIFICATION_RECEIVED": {
                bundle = intent.getExtras();
                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String alert = bundle.getString("cn.jpush.android.ALERT");
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                // These values are read here, but only title and extra go into the log.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                String messageId = bundle.getString("cn.jpush.android.MSG_ID");
                Timber.d("JpushMsgReceiver-5-" + title + "-" + extra);
                break;
            }
            case "cn.jpush.android.intent.NOTIFICATION_OPENED": {
                break;
            }

            default:

                break;
        }
    }

    /**
     * Wraps title and content in a BaseInfo, then needs extra to be a JSON object holding an
     * "extras" object. For example {"extras":{"type":2,"objId":15}} gives SimpleInfo(2, 15, parsed
     * message id). A missing "type" or "objId" becomes 0 through optInt, while a missing "extras"
     * or malformed JSON ends the call with no notification.
     */
    private void dispatchMessage(String title, String content, String extra, String messageId) {

        BaseInfo<SimpleInfo> baseInfo = new BaseInfo<>();
        baseInfo.setTitle(title);
        baseInfo.setContent(content);

        SimpleInfo sImpleInfo = null;
        // With no extra JSON there is nothing to route on, so no notification is posted.
        if (extra == null) return;
        try {
            JSONObject extraJson = new JSONObject(extra);
            JSONObject extrasJson = extraJson.getJSONObject("extras");
            sImpleInfo = new SimpleInfo(extrasJson.optInt("type"), extrasJson.optInt("objId"), ErrorUtils.parseMsgId(messageId));
        } catch (JSONException e) {
            Timber.w(e);
//            jsonobject对象转换异常
        }
        if (sImpleInfo == null) {
            return;
        }
        sImpleInfo.setNotificationId(ErrorUtils.parseMsgId(messageId));
        baseInfo.setExtra(sImpleInfo);
        Timber.d("JpushMsgReceiver-6-%s", baseInfo);
        // Title and content may still be null here; NotificationHelper falls back to the app name
        // for the title.
        notifier.onPushReceived(baseInfo);


    }
}
