/*
 * Seeds the server's in-memory tables for the feed tests. It looks up or adds business ranges, and
 * adds one product for a seller or one open purchase request for a buyer. Each row is tied to the
 * user map that Accounts.ensureUser returns for the phone. Every access to server.store happens
 * inside a synchronized block on it, because the server reads the same tables while answering.
 */
package com.syvirio.mmzx.home;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Accounts;
import backend.BackendServer;

/**
 * Rows the feeds answer from, put into the stand-in's shared tables in their documented shape.
 */
final class HomeRows {

    private HomeRows() {
    }

    /** The id of a business range of News/getRange. */
    static int range(BackendServer server, String name) {
        synchronized (server.store) {
            // The id is the one the store assigned, and the cast expects an Integer.
            return (Integer) server.store.find("ranges", "name", name).get("id");
        }
    }

    /** A new business range under the top range of this name, for rows no other test has. */
    static int newRange(BackendServer server, String name, String parent) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", name);
        // range takes the lock itself, so the parent id is looked up before this method takes its
        // own lock.
        row.put("pid", range(server, parent));
        synchronized (server.store) {
            return (Integer) server.store.insert("ranges", row).get("id");
        }
    }

    /** A seller of this phone with one product in the range. */
    static Map<String, Object> product(BackendServer server, String phone, String company, String product, int range,
                                       String city) {
        // Sellers are made with role 2.
        Map<String, Object> seller = Accounts.ensureUser(server, phone, "secret1", 2);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", seller.get("id"));
        row.put("name", product);
        row.put("description", product + " in stock");
        row.put("img", "");
        row.put("range_unique", range);
        row.put("province", "广东");
        row.put("city", city);
        // Times are seconds since the epoch.
        row.put("create_time", System.currentTimeMillis() / 1000);
        synchronized (server.store) {
            // The company is set on the user map that ensureUser returned, not on the product row,
            // and it is set under the lock.
            seller.put("company", company);
            return server.store.insert("products", row);
        }
    }

    /** An open purchase request of the buyer of this phone. */
    static Map<String, Object> purchase(BackendServer server, String phone, String title, int range, String city) {
        // Buyers are made with role 1.
        Map<String, Object> buyer = Accounts.ensureUser(server, phone, "secret1", 1);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", buyer.get("id"));
        row.put("title", title);
        // The description is the title plus ", delivered", which is the text the tests look for in
        // lists.
        row.put("description", title + ", delivered");
        row.put("budget", 5);
        row.put("img", "");
        row.put("range_unique", range);
        row.put("province", "广东");
        row.put("city", city);
        // The status is 1, which is among the values that FeedRulesTest counts as open.
        row.put("status", 1);
        row.put("create_time", System.currentTimeMillis() / 1000);
        row.put("update_time", System.currentTimeMillis() / 1000);
        synchronized (server.store) {
            return server.store.insert("purchases", row);
        }
    }
}
