/*
 * Helpers shared by the message tests. reset clears NotificationUtil's private static instance by
 * reflection, so its next use builds it again for the current test application. notifications
 * returns everything posted to the NotificationManager through Robolectric's shadow, and text
 * reads a notification's body. Tests call reset in a @Before method so nothing posted by an
 * earlier test leaks in.
 */
package com.syvirio.mmzx.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.syvirio.mmzx.util.NotificationUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The notifications the app shows. Robolectric keeps statics between tests: the app's
 * NotificationUtil singleton is reset to this test's application, as a new process would have it.
 */
final class Inbox {

    private Inbox() {
    }

    static void reset() throws ReflectiveOperationException {
        Field instance = NotificationUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the receiver is null; the value null drops the held instance.
        instance.set(null, null);
    }

    static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** The text of a notification. */
    static String text(Notification notification) {
        // String.valueOf turns a missing text into the string "null" instead of throwing, so an
        // assertion reports a plain mismatch.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
