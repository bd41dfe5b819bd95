/*
 * Builds and posts the system notification for one pushed message, whose tap starts PushService
 * with the message's SimpleInfo. onPushReceived copies a BaseInfo into a PushEvent, and onPushInfo
 * builds from it. Sound, vibration and channel come from the "notify_id" preference and the push
 * type. The SimpleInfo notificationId serves as both notification id and PendingIntent request
 * code, so a repeated id replaces the earlier notification and its extras.
 */
package com.syvirio.mmzx.jpush;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.jpush.event.PushEvent;
import com.syvirio.mmzx.jpush.info.BaseInfo;
import com.syvirio.mmzx.jpush.info.SimpleInfo;
import com.syvirio.mmzx.util.NotificationUtil;
import com.syvirio.mmzx.util.SharedPrefsUtil;

public class NotificationHelper {

    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    private void onPushInfo(PushEvent event) {
        // Notifications that neither branch below changes keep this channel, for example notify_id
        // 1 with a type 1 push.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "com.syvirio.mmzx.push");
        if (Build.VERSION.SDK_INT >= 21) {
            notification.setSmallIcon(R.drawable.ic_notify_small);
        } else {
            notification.setSmallIcon(R.mipmap.ic_launcher);
        }

        notification.setTicker(event.getContent()).setContentText(event.getContent());

        // A null or empty title falls back to the app name.
        if (!TextUtils.isEmpty(event.getTitle())) {
            notification.setContentTitle((CharSequence) event.getTitle());
        } else {
            notification.setContentTitle((CharSequence) context.getString(R.string.app_name));
        }
        notification.setContentText(event.getContent());

        if (event.getContentIcon() != null) {
            notification.setLargeIcon(event.getContentIcon());
        }
        SimpleInfo simpleInfo = event.getSimpleInfo();
        // "notify_id" defaults to 2. A value of 0 takes the setDefaults(-1) branch for every type.
        // Otherwise, only type 2 pushes get custom settings: 1 picks raw.man and any other value
        // picks raw.women.
        int SMSReminderType = SharedPrefsUtil.getInt2(context, "notify_id", 2);
        if (SMSReminderType == 0) {
            notification.setDefaults(-1);
            // From Android 8 the channel's sound and vibration play, not the builder's: a channel
            // for each choice.
            notification.setChannelId(NotificationUtil.getInstance(context).channel("com.syvirio.mmzx.push.0",
                    Settings.System.DEFAULT_NOTIFICATION_URI, null));
        } else {
            if (simpleInfo.getType() == 2) {
                int resid = (SMSReminderType == 1 ? R.raw.man : R.raw.women);
                // Android reads this as alternating off/on times in milliseconds: wait 200,
                // vibrate 100, pause 200, vibrate 100, pause 200.
                long[] vib = {200, 100, 200, 100, 200};
                notification.setVibrate(vib);
                // Points the sound at the raw resource by its numeric id inside this package.
                Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + resid);
                notification.setSound(sound);
                // The channel id carries the preference value, so notify_id 1 gives
                // "com.syvirio.mmzx.push.1" with the raw.man sound.
                notification.setChannelId(NotificationUtil.getInstance(context).channel(
                        "com.syvirio.mmzx.push." + SMSReminderType, sound, vib));
            }

        }

        notification.setAutoCancel(true);
        // A value of 1 is NotificationCompat.PRIORITY_HIGH.
        notification.setPriority(1);
        Intent intent = new Intent("com.syvirio.mmzx.PUSH_SERVICE");
        // Limiting the intent to this package means only this app's PushService handles the tap.
        intent.setPackage(context.getPackageName());
        intent.putExtra("EXTRA_PUSH_INFO", simpleInfo);
        intent.putExtra("extra_push_id", event.getSimpleInfo().getNotificationId());
        // The long id is cast to int. Distinct request codes keep one PendingIntent per message
        // instead of FLAG_UPDATE_CURRENT overwriting a shared one.
        PendingIntent pendingIntent = PendingIntent.getService(context, (int) event.getSimpleInfo().getNotificationId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setContentIntent(pendingIntent);
        notification.setShowWhen(true).setWhen(System.currentTimeMillis());
        NotificationUtil.getInstance(context).notify((int) event.getSimpleInfo().getNotificationId(), notification.build());
    }

    public void onPushReceived(BaseInfo<SimpleInfo> baseInfo) {
        PushEvent event = new PushEvent();
        event.setTitle(baseInfo.getTitle());
        event.setContent(baseInfo.getContent());
        event.setSimpleInfo(baseInfo.getExtra());
        onPushInfo(event);
    }
}
