package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Rows.*;

/**
 * The backend stand-in's buyers' purchase requests.
 * <p>
 * A row of table "purchases" (one per news/publishRole1; times in seconds):
 * id (int), user_id (int, the buyer's users.id), title, description, num (int), unit,
 * budget (int, in 10 000 yuan), push_rule, duration (long, the deadline), phone, adr, province,
 * city, location_x (String, longitude), location_y (String, latitude), range_unique (int, the id
 * of the business range, a child node of News/getRange), father, child (range names), child_id
 * (String), img (comma-separated URLs), status (int: 1 open, 2 closed by the buyer),
 * create_time (long), update_time (long).
 * <p>
 * Table "units" (name): the units News/getUnit offers, filled once when the server starts.
 */
final class Purchases {

    private static final String[] KEYS = {"title", "description", "unit", "push_rule", "phone", "adr", "province",
            "city", "location_x", "location_y", "child_id", "img"};

    static void register(BackendServer server) {
        BackendServer.Store store = server.store;
        for (String unit : new String[]{"个", "台", "套", "件", "吨", "米", "平方米", "千克"}) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", unit);
            store.insert("units", row);
        }
        server.register("News/getUnit", call -> {
            List<String> units = new ArrayList<>();
            for (Map<String, Object> row : store.table("units")) {
                units.add((String) row.get("name"));
            }
            return units;
        });
        server.register("news/publishRole1", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("id"));
            row.put("status", 1);
            row.put("push_rule", "0");
            row.put("create_time", now());
            fill(store, row, call);
            return store.insert("purchases", row);
        });
        server.register("My/updaterole1MyPublish", call -> {
            Map<String, Object> row = own(store, call);
            fill(store, row, call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", row.get("id"));
            data.put("forms", "");
            return data;
        });
        server.register("My/role1MyPublishList", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> row : store.table("purchases")) {
                if (user.get("id").equals(row.get("user_id"))) {
                    mine.add(0, new LinkedHashMap<>(row));
                }
            }
            return page(mine, call.getInt("page", 1), call.getInt("page_size", 20));
        });
        server.register("My/role1MyPublishDetail", call -> own(store, call));
        server.register("My/closePublish1", call -> {
            Map<String, Object> row = own(store, call);
            row.put("status", 2);
            row.put("update_time", now());
            return row;
        });
        server.register("My/delPublish", call -> {
            Map<String, Object> row = own(store, call);
            store.table("purchases").remove(row);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", row.get("id"));
            return data;
        });
        server.register("news/smartPush", call -> {
            call.user();
            Map<String, Object> purchase = store.find("purchases", "id", call.require("id"));
            if (purchase == null) {
                throw new BackendServer.Failure("1", "no such purchase");
            }
            // The sellers with a product in the purchase's range, newest product first.
            Set<Object> sellers = new LinkedHashSet<>();
            List<Map<String, Object>> products = store.table("products");
            for (int i = products.size() - 1; i >= 0; i--) {
                Map<String, Object> product = products.get(i);
                if (String.valueOf(purchase.get("range_unique")).equals(String.valueOf(product.get("range_unique")))
                        && !String.valueOf(purchase.get("user_id")).equals(String.valueOf(product.get("user_id")))) {
                    sellers.add(String.valueOf(product.get("user_id")));
                }
            }
            List<Map<String, Object>> matches = new ArrayList<>();
            for (Object id : sellers) {
                Map<String, Object> seller = store.find("users", "id", id);
                if (seller != null) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("id", String.valueOf(seller.get("id")));
                    info.put("name", seller.get("name"));
                    info.put("phone", seller.get("phone"));
                    info.put("header", seller.get("header"));
                    info.put("company", seller.get("company"));
                    matches.add(info);
                }
            }
            Map<String, Object> paged = page(matches, call.getInt("page", 1), call.getInt("page_size", 20));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_count", matches.size());
            data.put("matches_num", matches.size());
            data.put("page", paged.get("page"));
            data.put("push_data", paged.get("list"));
            return data;
        });
    }

    /** The caller's purchase of the id sent. */
    private static Map<String, Object> own(BackendServer.Store store, BackendServer.Call call)
            throws BackendServer.Failure {
        Map<String, Object> user = call.user();
        Map<String, Object> row = store.find("purchases", "id", call.require("id"));
        if (row == null || !user.get("id").equals(row.get("user_id"))) {
            throw new BackendServer.Failure("1", "no such purchase");
        }
        return row;
    }

    /** Takes the form's fields into the row; the range names come from the range table. */
    private static void fill(BackendServer.Store store, Map<String, Object> row, BackendServer.Call call)
            throws BackendServer.Failure {
        call.require("title");
        int range = call.getInt("range_unique", 0);
        if (range <= 0) {
            throw new BackendServer.Failure("1", "range_unique is required");
        }
        for (String key : KEYS) {
            if (call.get(key) != null) {
                row.put(key, call.get(key));
            }
        }
        row.put("num", call.getInt("num", 0));
        row.put("budget", call.getInt("budget", 0));
        row.put("duration", (long) call.getDouble("duration"));
        row.put("range_unique", range);
        Map<String, Object> child = store.find("ranges", "id", range);
        Map<String, Object> father = child == null ? null : store.find("ranges", "id", child.get("pid"));
        row.put("child", child == null ? null : child.get("name"));
        row.put("father", father == null ? null : father.get("name"));
        row.put("update_time", now());
    }
}
