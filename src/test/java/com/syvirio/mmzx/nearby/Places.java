package com.syvirio.mmzx.nearby;

import com.amap.api.location.AMapLocationClient;
import com.syvirio.mmzx.location.LocationHelper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;

/**
 * Test data for the location tests: rows of the stand-in as other users' apps leave them, and a
 * fresh device. Robolectric keeps statics between tests, so the app's location singleton and the
 * AMap stand-in's host fix and started clients are reset as a new process would have them.
 */
final class Places {

    private Places() {
    }

    /** No fix, no started client, and a LocationHelper of this test's application. */
    static void newDevice() throws ReflectiveOperationException {
        Field hostLocation = AMapLocationClient.class.getDeclaredField("hostLocation");
        hostLocation.setAccessible(true);
        hostLocation.set(null, null);
        Field started = AMapLocationClient.class.getDeclaredField("STARTED");
        started.setAccessible(true);
        ((List<?>) started.get(null)).clear();

        Field instance = LocationHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        LocationHelper old = (LocationHelper) instance.get(null);
        instance.set(null, null);
        LocationHelper fresh = LocationHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // The application injected the old instance at its start: its services are this test's.
        for (String name : new String[]{"apiService", "userSession"}) {
            Field field = LocationHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(fresh, field.get(old));
        }
    }

    /** A seller with one product in the range at the point (longitude, latitude). */
    static Map<String, Object> product(BackendServer server, String phone, int range, String name,
                                       double longitude, double latitude) {
        Map<String, Object> seller = Accounts.ensureUser(server, phone, "secret1", 2);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", String.valueOf(seller.get("id")));
        row.put("name", name);
        row.put("range_unique", range);
        row.put("city", "Hangzhou");
        row.put("location_x", longitude);
        row.put("location_y", latitude);
        row.put("create_time", System.currentTimeMillis() / 1000);
        synchronized (server.store) {
            seller.put("company", name + " Co.");
            server.store.insert("products", row);
        }
        return seller;
    }

    /** An open purchase request of the buyer in the range at the point (longitude, latitude). */
    static Map<String, Object> purchase(BackendServer server, Map<String, Object> buyer, int range, String title,
                                        double longitude, double latitude) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", buyer.get("id"));
        row.put("title", title);
        row.put("description", title + " wanted");
        row.put("budget", 5);
        row.put("range_unique", range);
        row.put("city", "Hangzhou");
        row.put("location_x", String.valueOf(longitude));
        row.put("location_y", String.valueOf(latitude));
        row.put("status", 1);
        row.put("duration", System.currentTimeMillis() / 1000 + 86400 * 7);
        row.put("create_time", System.currentTimeMillis() / 1000);
        row.put("update_time", System.currentTimeMillis() / 1000);
        synchronized (server.store) {
            return server.store.insert("purchases", row);
        }
    }
}
