/*
 * Builds store rows for the location tests. Each call ensures its user exists through Accounts and
 * inserts one row into the server's store. product also gives the seller a company name. purchase
 * returns the inserted purchase row so that callers can read its id or add fields to it.
 */
package com.syvirio.mmzx.nearby;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;

/**
 * Test data for the location tests: rows of the stand-in as other users' apps leave them.
 */
final class Places {

    private Places() {
    }

    /** A seller with one product in the range at the point (longitude, latitude). */
    static Map<String, Object> product(BackendServer server, String phone, int range, String name,
                                       double longitude, double latitude) {
        // The seller is ensured with role 2 and a fixed password. Calling again with the same
        // phone reuses that account.
        Map<String, Object> seller = Accounts.ensureUser(server, phone, "secret1", 2);
        Map<String, Object> row = new LinkedHashMap<>();
        // A product's user_id is written as a string. A purchase's user_id keeps the id's own
        // type.
        row.put("user_id", String.valueOf(seller.get("id")));
        row.put("name", name);
        row.put("range_unique", range);
        row.put("city", "Hangzhou");
        // A product's coordinates are stored as numbers here. A purchase's coordinates are stored
        // as strings.
        row.put("location_x", longitude);
        row.put("location_y", latitude);
        row.put("create_time", System.currentTimeMillis() / 1000);
        // The company change and the insert happen under the store's lock, so no other holder of
        // that lock sees one without the other.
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
        // The request stays open for seven days: 86400 seconds times 7, counted from now.
        row.put("duration", System.currentTimeMillis() / 1000 + 86400 * 7);
        row.put("create_time", System.currentTimeMillis() / 1000);
        row.put("update_time", System.currentTimeMillis() / 1000);
        synchronized (server.store) {
            return server.store.insert("purchases", row);
        }
    }
}
