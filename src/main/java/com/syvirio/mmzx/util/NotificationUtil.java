/*
 * Posts notifications through a process-wide singleton that holds the application context and
 * NotificationManager, creating the channels Android 8 requires as they are needed. Calling
 * channel() before building a notification fixes that channel's sound and vibration. notify()
 * creates any channel that is still missing with default settings, so a channel that notify()
 * creates first keeps the default sound for good.
 */
package com.syvirio.mmzx.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

public class NotificationUtil {

    /**
     * Created lazily by getInstance, which is synchronized, so only one instance ever exists.
     */
    private static NotificationUtil instance;

    private final Context context;
    private final NotificationManager manager;

    private NotificationUtil(Context context) {
        // Holding the application context lets the singleton outlive any Activity passed in.
        this.context = context.getApplicationContext();
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static synchronized NotificationUtil getInstance(Context context) {
        // Only the first caller's context is used; later contexts are ignored.
        if (instance == null) {
            instance = new NotificationUtil(context);
        }
        return instance;
    }

    /**
     * From Android 8 a notification shows only in an existing channel, so its channel is created
     * on first use, named after the app.
     */
    public void notify(int id, Notification notification) {
        // The SDK 26 check guards the channel APIs, which do not exist on earlier versions; a
        // notification with no channel id is posted as it is.
        if (Build.VERSION.SDK_INT >= 26 && notification.getChannelId() != null
                && manager.getNotificationChannel(notification.getChannelId()) == null) {
            // The channel's name, which the user sees in settings, is the app label; its
            // importance is the default.
            manager.createNotificationChannel(new NotificationChannel(notification.getChannelId(),
                    context.getApplicationInfo().loadLabel(context.getPackageManager()),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, notification);
    }

    /**
     * From Android 8 a notification sounds and vibrates as its channel does, not as it says itself:
     * the channel of this id is created on first use with this sound, vibrating in this pattern
     * (null: the device's own). Gives the id.
     */
    public String channel(String id, Uri sound, long[] vibration) {
        // An existing channel is left as it is, because the system keeps a channel's sound and
        // vibration once it has been created; other settings need a new id.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(id) == null) {
            NotificationChannel channel = new NotificationChannel(id,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()),
                    NotificationManager.IMPORTANCE_DEFAULT);
            // A null sound makes the channel silent rather than using the default sound.
            channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel.enableVibration(true);
            if (vibration != null) {
                channel.setVibrationPattern(vibration);
            }
            manager.createNotificationChannel(channel);
        }
        return id;
    }
}
