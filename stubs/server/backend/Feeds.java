package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Rows.*;

/**
 * The backend stand-in's the home feeds, categories, search and recommendations.
 * <p>
 * Lists answer from the shared tables: buyers (role 1) find sellers and their "products", sellers
 * (role 2) find the open "purchases". Tables kept here: "ranges" (the business-range tree of
 * News/getRange: id, name, pid, with pid 0 for a top node; the server starts with a small tree,
 * which news/addRange extends) and "cities" (the place tree of News/getAdr: id, name, pid, with
 * pid 0 for a province), which grows with the provinces and cities the rows name.
 * Paging: "page" from 1 and "page_size"; the answer is the app's PagedResult
 * (page, page_size, total_count, totalPage, list).
 */
final class Feeds {

    private static final String[][] RANGES = {
            {"建材", "钢材", "水泥", "木材", "石材"},
            {"机械设备", "工程机械", "机床", "泵阀"},
            {"电子电工", "电线电缆", "照明", "开关插座"},
            {"办公用品", "办公家具", "文具", "打印耗材"},
    };

    static void register(BackendServer server) {
        BackendServer.Store store = server.store;
        if (store.table("ranges").isEmpty()) {
            for (String[] group : RANGES) {
                Object pid = node(store, "ranges", group[0], 0).get("id");
                for (int i = 1; i < group.length; i++) {
                    node(store, "ranges", group[i], pid);
                }
            }
        }
        server.register("News/getRange", call -> tree(store, "ranges"));
        server.register("News/getAdr", call -> {
            for (String table : new String[]{"purchases", "products", "users"}) {
                for (Map<String, Object> row : store.table(table)) {
                    place(store, row);
                }
            }
            return tree(store, "cities");
        });
        server.register("news/hot", call -> hot(store, call.getInt("role", 1)));
        server.register("news/listRole1Data", call -> page(call, purchases(store, call, null)));
        server.register("news/listRole2Data", call -> page(call, sellers(store, call)));
        server.register("My/Role1Like", call -> page(call, likedProducts(store, call, caller(call))));
        server.register("myRole2/Role2Like", call -> {
            Map<String, Object> user = caller(call);
            return page(call, purchases(store, call, user == null ? null : user.get("id")));
        });
    }

    /** The signed-in caller, or null when no token is sent (the home tab is open to guests). */
    private static Map<String, Object> caller(BackendServer.Call call) throws BackendServer.Failure {
        String token = call.get("token");
        return token == null || token.isEmpty() ? null : call.user();
    }

    private static Map<String, Object> node(BackendServer.Store store, String table, String name, Object pid) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", name);
        row.put("pid", pid);
        return store.insert(table, row);
    }

    /** The top nodes of a tree table, each with its "children" (TreeNode: name, id, children). */
    private static List<Map<String, Object>> tree(BackendServer.Store store, String table) {
        List<Map<String, Object>> top = new ArrayList<>();
        for (Map<String, Object> row : store.table(table)) {
            if (toInt(row.get("pid")) == 0) {
                List<Map<String, Object>> children = new ArrayList<>();
                for (Map<String, Object> child : store.table(table)) {
                    if (same(child.get("pid"), row.get("id"))) {
                        children.add(treeNode(child, null));
                    }
                }
                top.add(treeNode(row, children));
            }
        }
        return top;
    }

    /**
     * Enters the row's province and city into "cities" if they are new; gives the city's node, else
     * the province's, else null.
     */
    static Map<String, Object> place(BackendServer.Store store, Map<String, Object> row) {
        String province = text(row.get("province"));
        String city = text(row.get("city"));
        Map<String, Object> node = null;
        if (!province.isEmpty()) {
            node = cityNode(store, province, 0);
            node = node == null ? node(store, "cities", province, 0) : node;
        }
        if (!city.isEmpty()) {
            Map<String, Object> cityNode = cityNode(store, city, null);
            node = cityNode == null ? node(store, "cities", city, node == null ? 0 : node.get("id")) : cityNode;
        }
        return node;
    }

    private static Map<String, Object> cityNode(BackendServer.Store store, String name, Object pid) {
        for (Map<String, Object> row : store.table("cities")) {
            if (name.equals(row.get("name")) && (pid == null || same(pid, row.get("pid")))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Hot categories for a role: the business ranges with the most products (role 1, a buyer's
     * home) or open purchases (role 2), each with the image of its newest row; pid is the range's
     * top node.
     */
    private static List<Map<String, Object>> hot(BackendServer.Store store, int role) {
        Map<Object, List<Map<String, Object>>> byRange = new LinkedHashMap<>();
        for (Map<String, Object> row : newestFirst(store.table(role == 2 ? "purchases" : "products"))) {
            if ((role != 2 || open(row)) && store.find("ranges", "id", row.get("range_unique")) != null) {
                byRange.computeIfAbsent(toInt(row.get("range_unique")), key -> new ArrayList<>()).add(row);
            }
        }
        List<Map.Entry<Object, List<Map<String, Object>>>> ranked = new ArrayList<>(byRange.entrySet());
        ranked.sort(Comparator.comparingInt(entry -> -entry.getValue().size()));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<Object, List<Map<String, Object>>> entry : ranked.subList(0, Math.min(6, ranked.size()))) {
            Map<String, Object> range = store.find("ranges", "id", entry.getKey());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("img", firstImage(entry.getValue().get(0).get("img")));
            item.put("intro", String.format(Locale.ROOT, role == 2 ? "%d条采购" : "%d个产品",
                    entry.getValue().size()));
            item.put("name", range.get("name"));
            item.put("pid", toInt(range.get("pid")) == 0 ? range.get("id") : range.get("pid"));
            items.add(item);
        }
        return items;
    }

    /**
     * Open purchase requests (RequirementEntity) matching the filters sent: keywords (in the
     * title, description or range names), range_unique (a range or its top node), adr (a city or
     * province of News/getAdr), newest first. With a seller given (the "guess you like" list),
     * his own requests are left out and those in the ranges of his products come first.
     */
    private static List<Map<String, Object>> purchases(BackendServer.Store store, BackendServer.Call call,
                                                       Object seller) {
        List<Map<String, Object>> liked = new ArrayList<>();
        List<Map<String, Object>> others = new ArrayList<>();
        List<Object> ranges = seller == null ? List.of() : ranges(store, "products", seller);
        for (Map<String, Object> row : newestFirst(store.table("purchases"))) {
            if (!open(row) || (seller != null && same(seller, row.get("user_id")))
                    || !matches(store, call, row, text(row.get("title")), text(row.get("description")))) {
                continue;
            }
            (ranges.contains(toInt(row.get("range_unique"))) ? liked : others).add(requirement(store, call, row));
        }
        liked.addAll(others);
        return liked;
    }

    /**
     * Sellers (SalesRecord.SalesInfo) with products matching the filters sent (keywords in the
     * product or the seller's name and company, range_unique, pid: the top range, adr), each
     * with up to three of those products, the seller of the newest product first.
     */
    private static List<Map<String, Object>> sellers(BackendServer.Store store, BackendServer.Call call) {
        Map<String, Map<String, Object>> sellers = new LinkedHashMap<>();
        int pid = call.getInt("pid", 0);
        for (Map<String, Object> product : newestFirst(store.table("products"))) {
            Map<String, Object> user = store.find("users", "id", product.get("user_id"));
            if (user == null || (pid != 0 && !inRange(store, product.get("range_unique"), pid))
                    || !matches(store, call, product, text(product.get("name")), text(product.get("description"))
                    + " " + text(user.get("name")) + " " + text(user.get("company")))) {
                continue;
            }
            Map<String, Object> seller = sellers.get(String.valueOf(user.get("id")));
            if (seller == null) {
                seller = new LinkedHashMap<>();
                seller.put("id", String.valueOf(user.get("id")));
                seller.put("name", user.get("name"));
                seller.put("header", text(user.get("header")));
                seller.put("company", text(user.get("company")));
                seller.put("is_check", toInt(user.get("is_check")));
                seller.put("city", text(product.get("city")).isEmpty() ? text(user.get("city")) : product.get("city"));
                seller.put("distance", distance(call, product));
                seller.put("products", new ArrayList<Map<String, Object>>());
                sellers.put(String.valueOf(user.get("id")), seller);
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> products = (List<Map<String, Object>>) seller.get("products");
            if (products.size() < 3) {
                Map<String, Object> shown = new LinkedHashMap<>();
                shown.put("name", product.get("name"));
                shown.put("img", firstImage(product.get("img")));
                products.add(shown);
            }
        }
        return new ArrayList<>(sellers.values());
    }

    /**
     * A buyer's "guess you like" products (ProductItem), newest first, those in the ranges of his
     * purchase requests first and his own left out; for a guest all products.
     */
    private static List<Map<String, Object>> likedProducts(BackendServer.Store store, BackendServer.Call call,
                                                           Map<String, Object> buyer) {
        List<Object> ranges = buyer == null ? List.of() : ranges(store, "purchases", buyer.get("id"));
        List<Map<String, Object>> liked = new ArrayList<>();
        List<Map<String, Object>> others = new ArrayList<>();
        for (Map<String, Object> product : newestFirst(store.table("products"))) {
            if (buyer != null && same(buyer.get("id"), product.get("user_id"))) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("img", firstImage(product.get("img")));
            item.put("name", product.get("name"));
            item.put("id", product.get("id"));
            item.put("user_id", toLong(product.get("user_id")));
            item.put("distance", distance(call, product));
            item.put("desc", text(product.get("description")));
            item.put("city", text(product.get("city")));
            (ranges.contains(toInt(product.get("range_unique"))) ? liked : others).add(item);
        }
        liked.addAll(others);
        return liked;
    }

    /** The ranges of a user's rows in a table. */
    private static List<Object> ranges(BackendServer.Store store, String table, Object userId) {
        List<Object> ranges = new ArrayList<>();
        for (Map<String, Object> row : store.table(table)) {
            if (same(userId, row.get("user_id"))) {
                ranges.add(toInt(row.get("range_unique")));
            }
        }
        return ranges;
    }

    /** The filters keywords, range_unique and adr; "0" or empty is no filter. */
    private static boolean matches(BackendServer.Store store, BackendServer.Call call, Map<String, Object> row,
                                   String title, String more) {
        int range = call.getInt("range_unique", 0);
        if (range != 0 && !inRange(store, row.get("range_unique"), range)) {
            return false;
        }
        int adr = call.getInt("adr", 0);
        if (adr != 0) {
            Map<String, Object> place = store.find("cities", "id", adr);
            if (place == null || !(place.get("name").equals(row.get("province"))
                    || place.get("name").equals(row.get("city")))) {
                return false;
            }
        }
        String keywords = text(call.get("keywords")).trim().toLowerCase(Locale.ROOT);
        if (keywords.isEmpty()) {
            return true;
        }
        StringBuilder haystack = new StringBuilder(title).append(' ').append(more);
        Map<String, Object> node = store.find("ranges", "id", row.get("range_unique"));
        for (int depth = 0; node != null && depth < 3; depth++) {
            haystack.append(' ').append(node.get("name"));
            node = store.find("ranges", "id", node.get("pid"));
        }
        String text = haystack.toString().toLowerCase(Locale.ROOT);
        for (String word : keywords.split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Whether a row's range is the range asked for or lies under it. */
    private static boolean inRange(BackendServer.Store store, Object rowRange, int range) {
        Map<String, Object> node = store.find("ranges", "id", rowRange);
        return toInt(rowRange) == range || (node != null && toInt(node.get("pid")) == range);
    }

    private static boolean open(Map<String, Object> purchase) {
        return purchase.get("status") == null || toInt(purchase.get("status")) == 1;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((Map<String, Object> row) -> -toLong(row.get("create_time")))
                .thenComparingLong(row -> -toLong(row.get("id"))));
        return sorted;
    }
}
