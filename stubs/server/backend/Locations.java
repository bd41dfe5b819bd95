package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Rows.*;

/**
 * The backend stand-in's user locations and the matching lists.
 * <p>
 * Table "locations" (one row per user, the last fix user/userLocation sent): user_id (int),
 * location_x (double, longitude), location_y (double, latitude), city, update_time (seconds).
 * Note that user/userLocation itself sends the latitude as location_x and the longitude as
 * location_y (as the app declares it); the stored row and the lists use longitude/latitude.
 * <p>
 * The matching lists answer from "purchases" and "products": a buyer (My/matchesRole2) gets the
 * sellers whose products lie in the ranges of his open purchases (MatchedSale), a seller
 * (MyRole2/matchesPublish1) the open purchases of others in the ranges of his products
 * (OpportunityItem); nearest first, measured from the point sent (location_x longitude,
 * location_y latitude) or else from the caller's stored location. Paging: "page" from 1 and
 * "page_size". Each fetch is kept on the user's row ("matches_fetched_role2",
 * "matches_fetched_publish1": seconds), against which newMatches dates his matches.
 */
final class Locations {

    static void register(BackendServer server) {
        BackendServer.Store store = server.store;
        server.register("user/userLocation", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> row = store.find("locations", "user_id", user.get("id"));
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("user_id", user.get("id"));
                store.insert("locations", row);
            }
            row.put("location_x", call.getDouble("location_y"));
            row.put("location_y", call.getDouble("location_x"));
            row.put("city", call.get("city"));
            row.put("update_time", now());
            return row;
        });
        server.register("My/matchesRole2", call -> {
            Map<String, Object> buyer = call.user();
            return fetched(call, buyer, "matches_fetched_role2", sellersMatched(store, buyer, origin(store, call, buyer)));
        });
        server.register("MyRole2/matchesPublish1", call -> {
            Map<String, Object> seller = call.user();
            return fetched(call, seller, "matches_fetched_publish1",
                    purchasesMatched(store, seller, origin(store, call, seller)));
        });
    }

    /**
     * Whether the user has matches newer than his last fetch of their list: the "matching" flag of
     * Ucenter/hasMessage. A match dates from the later of its purchase and product.
     */
    static boolean newMatches(BackendServer.Store store, Map<String, Object> user) {
        return newer(sellersMatched(store, user, new double[2]), user.get("matches_fetched_role2"))
                || newer(purchasesMatched(store, user, new double[2]), user.get("matches_fetched_publish1"));
    }

    private static boolean newer(List<Map<String, Object>> matches, Object fetched) {
        for (Map<String, Object> match : matches) {
            if (toLong(match.get("matched")) > toLong(fetched)) {
                return true;
            }
        }
        return false;
    }

    /** One page of a match list, nearest first; the time is kept on the user as his last fetch of it. */
    private static Map<String, Object> fetched(BackendServer.Call call, Map<String, Object> user, String list,
                                               List<Map<String, Object>> matches) {
        user.put(list, now());
        matches.forEach(match -> match.remove("matched"));
        return page(call, nearestFirst(matches));
    }

    /**
     * A buyer's matches (MatchedSale): one row per seller, his product nearest to the buyer among
     * those in the ranges of the buyer's open purchases; "matched" is the newest of the seller's matches.
     */
    private static List<Map<String, Object>> sellersMatched(BackendServer.Store store, Map<String, Object> buyer,
                                                            double[] from) {
        Map<Object, Long> since = new LinkedHashMap<>();
        Map<Object, String> titles = new LinkedHashMap<>();
        for (Map<String, Object> purchase : store.table("purchases")) {
            if (same(buyer.get("id"), purchase.get("user_id")) && open(purchase)) {
                since.merge(toInt(purchase.get("range_unique")), toLong(purchase.get("create_time")), Math::max);
                titles.putIfAbsent(toInt(purchase.get("range_unique")), text(purchase.get("title")));
            }
        }
        Map<String, Map<String, Object>> sellers = new LinkedHashMap<>();
        for (Map<String, Object> product : store.table("products")) {
            Object range = toInt(product.get("range_unique"));
            Map<String, Object> seller = store.find("users", "id", product.get("user_id"));
            if (seller == null || same(buyer.get("id"), seller.get("id")) || !since.containsKey(range)) {
                continue;
            }
            int distance = distance(from, place(store, product, seller.get("id")));
            long matched = Math.max(since.get(range), toLong(product.get("create_time")));
            Map<String, Object> known = sellers.get(text(seller.get("id")));
            if (known != null) {
                matched = Math.max(matched, toLong(known.get("matched")));
                known.put("matched", matched);
                if (!nearer(distance, toInt(known.get("distance")))) {
                    continue;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", toLong(seller.get("id")));
            item.put("name", seller.get("name"));
            item.put("header", text(seller.get("header")));
            item.put("company", text(seller.get("company")));
            item.put("title", titles.get(range));
            item.put("ranges_name", rangeName(store, range));
            item.put("city", text(product.get("city")).isEmpty() ? text(seller.get("city")) : product.get("city"));
            item.put("distance", distance);
            item.put("update_time", String.valueOf(toLong(product.get("create_time"))));
            item.put("matched", matched);
            sellers.put(text(seller.get("id")), item);
        }
        return new ArrayList<>(sellers.values());
    }

    /** A seller's matches (OpportunityItem): the open purchases of others in the ranges of his products. */
    private static List<Map<String, Object>> purchasesMatched(BackendServer.Store store, Map<String, Object> seller,
                                                              double[] from) {
        Map<Object, Long> since = new LinkedHashMap<>();
        for (Map<String, Object> product : store.table("products")) {
            if (same(seller.get("id"), product.get("user_id"))) {
                since.merge(toInt(product.get("range_unique")), toLong(product.get("create_time")), Math::max);
            }
        }
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Map<String, Object> purchase : store.table("purchases")) {
            Object range = toInt(purchase.get("range_unique"));
            if (same(seller.get("id"), purchase.get("user_id")) || !open(purchase) || !since.containsKey(range)) {
                continue;
            }
            Map<String, Object> buyer = store.find("users", "id", purchase.get("user_id"));
            long deadline = toLong(purchase.get("duration"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", text(purchase.get("id")));
            item.put("img", firstImage(purchase.get("img")));
            item.put("title", purchase.get("title"));
            item.put("desc", text(purchase.get("description")));
            item.put("budget", toInt(purchase.get("budget")));
            item.put("city", text(purchase.get("city")));
            item.put("is_check", buyer == null ? 0 : toInt(buyer.get("is_check")));
            item.put("is_dead", deadline > 0 && deadline < now() ? 1 : 0);
            item.put("time_range", ago(purchase.get("create_time")));
            item.put("distance", distance(from, place(store, purchase, purchase.get("user_id"))));
            item.put("update_time", toLong(purchase.get("update_time")));
            item.put("matched", Math.max(since.get(range), toLong(purchase.get("create_time"))));
            matches.add(item);
        }
        return matches;
    }

    /** The point the distances are measured from: the one sent, else the caller's stored location. */
    private static double[] origin(BackendServer.Store store, BackendServer.Call call, Map<String, Object> user) {
        double[] sent = {call.getDouble("location_x"), call.getDouble("location_y")};
        if (sent[0] != 0 || sent[1] != 0) {
            return sent;
        }
        return stored(store, user.get("id"));
    }

    /** A row's own place (location_x longitude, location_y latitude), else its owner's stored one. */
    private static double[] place(BackendServer.Store store, Map<String, Object> row, Object userId) {
        double[] own = {toDouble(row.get("location_x")), toDouble(row.get("location_y"))};
        if (own[0] != 0 || own[1] != 0) {
            return own;
        }
        return stored(store, userId);
    }

    private static double[] stored(BackendServer.Store store, Object userId) {
        Map<String, Object> row = store.find("locations", "user_id", userId);
        return row == null ? new double[2] : new double[]{toDouble(row.get("location_x")), toDouble(row.get("location_y"))};
    }

    /** Metres between two points (longitude, latitude), or -1 if either is unknown. */
    private static int distance(double[] from, double[] to) {
        if ((from[0] == 0 && from[1] == 0) || (to[0] == 0 && to[1] == 0)) {
            return -1;
        }
        double dLat = Math.toRadians(to[1] - from[1]);
        double dLng = Math.toRadians(to[0] - from[0]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(from[1]))
                * Math.cos(Math.toRadians(to[1])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private static boolean nearer(int distance, int than) {
        return distance >= 0 && (than < 0 || distance < than);
    }

    /** Known distances first, nearest first; the order of the rest is kept. */
    private static List<Map<String, Object>> nearestFirst(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparingLong(row -> {
            int distance = toInt(row.get("distance"));
            return distance < 0 ? Long.MAX_VALUE : distance;
        }));
        return rows;
    }

    private static String rangeName(BackendServer.Store store, Object range) {
        Map<String, Object> node = store.find("ranges", "id", range);
        return node == null ? "" : text(node.get("name"));
    }

    private static boolean open(Map<String, Object> purchase) {
        return purchase.get("status") == null || toInt(purchase.get("status")) == 1;
    }
}
