/*
 * Checks the location tracking the splash screen starts. Before each test, permissions are granted
 * and the publicity preference is set to 1. The fake AMap client then reports a host location.
 * Each fix must be stored in shared preferences as latitude and longitude strings. While a user is
 * signed in, the fix must also reach the server's locations table, and a later host location must
 * replace it. For a guest the table must not grow.
 */
package com.syvirio.mmzx.nearby;

import com.amap.api.location.AMapLocationClient;
import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.ui.SplashActivity;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J13.1: once the permissions are granted the splash screen starts locating; each fix is stored
 * where the lists read it and, while a user is logged in, sent to the server.
 */
public class LocationTrackingTest extends AppTest {

    @Before
    public void freshDevice() {
        grantPermissions();
        SharedPrefsUtil.putInt2(context(), "publicity", 1);
    }

    @Test
    public void fixIsStoredAndSentForTheLoggedInUser() {
        Map<String, Object> user = signIn("13860000101", 1);
        // The fake AMap client reports this position as the next fix.
        AMapLocationClient.setHostLocation(30.2741, 120.1551, "Zhejiang", "Hangzhou", "1 Lake Road");
        start(SplashActivity.class, null);
        // Advancing the clock 200 ms gives the splash screen time to start locating and receive
        // the first fix.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals("30.2741", SharedPrefsUtil.getString(context(), "latitude", ""));
        assertEquals("120.1551", SharedPrefsUtil.getString(context(), "longitude", ""));
        waitFor("the upload", () -> location(user) != null);
        // location_x holds the longitude and location_y the latitude, compared within 1e-9.
        assertEquals(120.1551, (double) location(user).get("location_x"), 1e-9);
        assertEquals(30.2741, (double) location(user).get("location_y"), 1e-9);
        assertEquals("Hangzhou", location(user).get("city"));

        // The device moves: the tracking goes on.
        AMapLocationClient.setHostLocation(31.2304, 121.4737, "Shanghai", "Shanghai", "2 Bund");
        // A changed host location must reach the server without restarting the splash screen, so
        // the client keeps tracking.
        waitFor("the new fix", () -> "Shanghai".equals(location(user).get("city")));
        assertEquals("31.2304", SharedPrefsUtil.getString(context(), "latitude", ""));
    }

    @Test
    public void guestFixIsStoredButNotSent() {
        AMapLocationClient.setHostLocation(22.5431, 114.0579, "Guangdong", "Shenzhen", "3 Bay Road");
        // The table's size before the start is the baseline, so rows left by other tests do not
        // matter.
        int before = server.store.table("locations").size();
        start(SplashActivity.class, null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals("22.5431", SharedPrefsUtil.getString(context(), "latitude", ""));
        assertEquals(before, server.store.table("locations").size());
    }

    private static Map<String, Object> location(Map<String, Object> user) {
        // The first locations row for the user, read under the store's lock; null until the upload
        // has happened.
        synchronized (server.store) {
            return server.store.find("locations", "user_id", user.get("id"));
        }
    }
}
