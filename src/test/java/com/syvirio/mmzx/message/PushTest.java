/*
 * Checks JPush delivery and routing. A push to the user's alias must post a notification whose
 * saved Intent is run through PushService. PushService must then start SupplyActivity for type 1
 * or OpportunityBuyerActivity for type 2, with objId passed as SALE_ID or OPPOR_ID. A push without
 * extras must post nothing, and a request's notification channel must carry the chosen sound. When
 * the app is marked as in the background, the tap must first start SplashActivity. Routing waits
 * until the main screen starts PushService again. importance fakes the process state, tap runs a
 * notification's Intent through the service, and route collects the page that gets opened.
 */
package com.syvirio.mmzx.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.jpush.PushService;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.SplashActivity;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12.4: a push to the user's alias shows a notification; tapping it opens the supplier's page
 * (type 1) or the purchase request (type 2), after the app has come up if it was in the background.
 */
public class PushTest extends AppTest {

    @Before
    public void freshNotifications() throws ReflectiveOperationException {
        Inbox.reset();
    }

    @Test
    public void pushOpensTheSupplierPageOrTheRequest() {
        Map<String, Object> user = signIn("13870000201", 1);
        String alias = String.valueOf(user.get("id"));

        // pushFromServer must report the push as delivered; the JSON extras carry type 1 and objId
        // 42, which the assertions below trace to SALE_ID 42.
        assertTrue(JPushInterface.pushFromServer(context(), alias, "New supplier", "A supplier matches your request",
                "{\"extras\":{\"type\":1,\"objId\":42}}"));
        Intent supply = tap(0, "A supplier matches your request");
        assertEquals(42, supply.getIntExtra("SALE_ID", 0));
        assertEquals(SupplyActivity.class.getName(), supply.getComponent().getClassName());

        // The second notification sits at index 1 because the first is still posted.
        JPushInterface.pushFromServer(context(), alias, "New request", "A buyer wants valves",
                "{\"extras\":{\"type\":2,\"objId\":43}}");
        Intent request = tap(1, "A buyer wants valves");
        assertEquals(OpportunityBuyerActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(43, request.getIntExtra("OPPOR_ID", 0));

        // J9.2: a request sounds with the voice chosen in Settings (notify_id 2 by default), which
        // its channel carries.
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // The request's notification is the second one; its channel is looked up from the manager
        // by the notification's channel id.
        NotificationChannel voice = manager.getNotificationChannel(Inbox.notifications().get(1).getChannelId());
        // The sound must be the android.resource URI of the R.raw.women resource in this package.
        assertEquals("android.resource://" + context().getPackageName() + "/" + R.raw.women, String.valueOf(voice.getSound()));
        assertTrue(voice.shouldVibrate());
    }

    /** A custom message without extras names no page: no notification, and the next push still shows. */
    @Test
    public void pushWithoutExtrasIsSkipped() {
        String alias = String.valueOf(signIn("13870000221", 1).get("id"));
        // The null extras are given first, so the following push proves the skipped one left
        // delivery working.
        JPushInterface.pushFromServer(context(), alias, "Hello", "No route", null);
        JPushInterface.pushFromServer(context(), alias, "New request", "A buyer wants sand",
                "{\"extras\":{\"type\":2,\"objId\":45}}");
        idle();
        // Only the push with extras yields a notification, so the single entry at index 0 is the
        // sand request.
        assertEquals(1, Inbox.notifications().size());
        assertEquals("A buyer wants sand", Inbox.text(Inbox.notifications().get(0)));
    }

    @Test
    public void pushTappedInTheBackgroundWaitsForTheMainScreen() {
        Map<String, Object> user = signIn("13870000211", 1);
        JPushInterface.pushFromServer(context(), String.valueOf(user.get("id")), "New request", "A buyer wants cement",
                "{\"extras\":{\"type\":2,\"objId\":44}}");
        idle();
        // The app is marked as in the background before the tap, so PushService has to bring the
        // app up instead of routing at once.
        importance(RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        Intent tapped = shadowOf(Inbox.notifications().get(0).contentIntent).getSavedIntent();
        // The service is built with the tapped Intent and given one start command, as the system
        // would run it for the notification.
        Robolectric.buildService(PushService.class, tapped).create().startCommand(0, 1);
        // Started Intents are consumed until SplashActivity appears; any other Intent seen in
        // between is discarded.
        waitFor("the app's start", () -> {
            Intent next = nextStarted();
            return next != null && next.getComponent().getClassName().equals(SplashActivity.class.getName());
        });

        // The app comes to the front: its main screen tells PushService, which routes the push.
        importance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        MainActivity.start(1, context());
        start(MainActivity.class, nextStarted());
        // The main screen starts PushService again, and that captured Intent is run through a new
        // service instance to do the routing.
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(PushService.class, again).create().startCommand(0, 1);
        Intent request = route();
        assertEquals(OpportunityBuyerActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(44, request.getIntExtra("OPPOR_ID", 0));
    }

    private static void importance(int importance) {
        // The process list is replaced by one entry for this package and process id, so
        // ActivityManager reports the given importance for the app.
        RunningAppProcessInfo app = new RunningAppProcessInfo(context().getPackageName(), Process.myPid(), new String[0]);
        app.importance = importance;
        ActivityManager manager = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(Collections.singletonList(app));
    }

    /** Taps the index-th notification: PushService routes it; returns the page then started. */
    private static Intent tap(int index, String text) {
        // Idling first ensures the pushed notification has been posted before it is read by index.
        idle();
        Notification notification = Inbox.notifications().get(index);
        assertEquals(text, Inbox.text(notification));
        Intent service = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildService(PushService.class, service).create().startCommand(0, 1);
        return route();
    }

    /** The supplier's page or the request PushRouter then opens. */
    private static Intent route() {
        // A one-element array carries the result out of the lambda, which can only capture
        // effectively final locals.
        Intent[] page = new Intent[1];
        waitFor("the page", () -> {
            // Each poll advances the clock by 100 ms, so routing posted with a delay gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // All started Intents are drained, keeping the last one for either page; an Intent
            // without a component is given an empty name so it never matches.
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                String name = next.getComponent() == null ? "" : next.getComponent().getClassName();
                if (name.equals(SupplyActivity.class.getName()) || name.equals(OpportunityBuyerActivity.class.getName())) {
                    page[0] = next;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }
}
