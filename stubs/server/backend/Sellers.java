package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Rows.*;

/**
 * The backend stand-in's sellers' pages, products, project cases and business ranges, and the
 * public page of a buyer.
 * <p>
 * A row of table "products" (one per product of news/publishRole2; times in seconds):
 * id (int), user_id (int, the seller's users.id), name (the product's name: the name of its
 * range), rangeName (the same), range_unique (int, a child node of "ranges"), sale_range (int:
 * 1 city, 2 province, 3 country), sale_range_str, img (comma-separated URLs), description, phone,
 * adr, province, city, location_x (String, longitude), location_y (String, latitude),
 * create_time (long). news/Role2Product answers it as the app's ProductDetail, whose name, header,
 * company and is_check are the seller's.
 * <p>
 * A row of table "cases" (one per project case of news/projectRole2): id (int), user_id (int),
 * title, description, img (comma-separated URLs), create_time (long).
 * <p>
 * news/addRange adds a child to table "ranges" (id, name, pid), which Feeds keeps and serves
 * through News/getRange.
 */
final class Sellers {

    private static final String[] SALE_RANGES = {"", "同城", "同省", "全国"};
    private static final String[] PRODUCT_KEYS = {"img", "description", "phone", "adr", "province", "city",
            "location_x", "location_y"};
    private static final String[] CASE_KEYS = {"title", "description", "img"};

    static void register(BackendServer server) {
        BackendServer.Store store = server.store;
        // the public pages of a user
        server.register("news/Role2DetailUser", call -> userDetail(store, user(store, call.require("id"))));
        server.register("news/Role2DetailProducts", call -> {
            Object userId = user(store, call.require("id")).get("id");
            return page(call, products(store, userId));
        });
        server.register("news/Role2DetailProjects", call -> {
            Object userId = user(store, call.require("id")).get("id");
            return page(call, cases(store, userId));
        });
        server.register("news/Role2Product", call -> productDetail(store, row(store, "products", call)));
        server.register("news/Role2Project", call -> caseDetail(store, row(store, "cases", call)));
        server.register("news/role1AllPublish", call -> {
            Object userId = user(store, call.require("user_id")).get("id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.table("purchases")) {
                if (same(userId, row.get("user_id")) && toInt(row.get("status")) == 1) {
                    rows.add(0, requirement(store, call, row));
                }
            }
            return page(call, rows);
        });
        // a seller's own products
        server.register("news/publishRole2", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> added = new ArrayList<>();
            for (JsonElement form : forms(call)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", user.get("id"));
                row.put("create_time", now());
                fillProduct(store, row, form.getAsJsonObject());
                added.add(row);
            }
            for (Map<String, Object> row : added) {
                store.insert("products", row);
            }
            return null;
        });
        server.register("myRole2/updateMyProduct", call -> {
            Map<String, Object> row = own(store, "products", call);
            fillProduct(store, row, new JsonParser().parse(call.require("forms")).getAsJsonObject());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", row.get("id"));
            data.put("forms", call.get("forms"));
            return data;
        });
        server.register("myRole2/delMyProduct", call -> {
            store.table("products").remove(own(store, "products", call));
            return null;
        });
        server.register("myRole2/myProductsList", call -> page(call, products(store, call.user().get("id"))));
        // a seller's own project cases
        server.register("news/projectRole2", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> added = new ArrayList<>();
            for (JsonElement form : forms(call)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", user.get("id"));
                row.put("create_time", now());
                fillCase(row, form.getAsJsonObject());
                added.add(row);
            }
            for (Map<String, Object> row : added) {
                store.insert("cases", row);
            }
            return null;
        });
        server.register("myRole2/updateMyProject", call -> {
            Map<String, Object> row = own(store, "cases", call);
            fillCase(row, new JsonParser().parse(call.require("forms")).getAsJsonObject());
            return caseDetail(store, row);
        });
        server.register("myRole2/delMyProject", call -> {
            store.table("cases").remove(own(store, "cases", call));
            return null;
        });
        server.register("myRole2/myProjectList", call -> page(call, cases(store, call.user().get("id"))));
        // a child added to a top node of the business-range tree
        server.register("news/addRange", call -> {
            Map<String, Object> parent = store.find("ranges", "id", call.require("id"));
            String name = call.require("add_name").trim();
            if (parent == null || toInt(parent.get("pid")) != 0) {
                throw new BackendServer.Failure("1", "no such range");
            }
            for (Map<String, Object> row : store.table("ranges")) {
                if (same(row.get("pid"), parent.get("id")) && name.equals(row.get("name"))) {
                    throw new BackendServer.Failure("1", "this range exists already");
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", name);
            row.put("pid", parent.get("id"));
            return new LinkedHashMap<>(store.insert("ranges", row));
        });
    }

    /** The user of an id sent. */
    private static Map<String, Object> user(BackendServer.Store store, String id) throws BackendServer.Failure {
        Map<String, Object> user = store.find("users", "id", id);
        if (user == null) {
            throw new BackendServer.Failure("1", "no such user");
        }
        return user;
    }

    /** The row of the id sent. */
    private static Map<String, Object> row(BackendServer.Store store, String table, BackendServer.Call call)
            throws BackendServer.Failure {
        Map<String, Object> row = store.find(table, "id", call.require("id"));
        if (row == null) {
            throw new BackendServer.Failure("1", "no such " + (table.equals("cases") ? "case" : "product"));
        }
        return row;
    }

    /** The caller's row of the id sent. */
    private static Map<String, Object> own(BackendServer.Store store, String table, BackendServer.Call call)
            throws BackendServer.Failure {
        Map<String, Object> user = call.user();
        Map<String, Object> row = row(store, table, call);
        if (!same(user.get("id"), row.get("user_id"))) {
            throw new BackendServer.Failure("1", "not yours");
        }
        return row;
    }

    /** The JSON array sent as "forms". */
    private static JsonArray forms(BackendServer.Call call) throws BackendServer.Failure {
        JsonArray forms = new JsonParser().parse(call.require("forms")).getAsJsonArray();
        if (forms.size() == 0) {
            throw new BackendServer.Failure("1", "forms is required");
        }
        return forms;
    }

    /** Takes a ProductInfo sent into the row; its name is the name of its range. */
    private static void fillProduct(BackendServer.Store store, Map<String, Object> row, JsonObject form)
            throws BackendServer.Failure {
        Map<String, Object> range = store.find("ranges", "id", string(form, "range_unique"));
        if (range == null || toInt(range.get("pid")) == 0) {
            throw new BackendServer.Failure("1", "range_unique is required");
        }
        int saleRange = toInt(string(form, "sale_range"));
        if (saleRange < 1 || saleRange > 3) {
            throw new BackendServer.Failure("1", "sale_range is required");
        }
        if (string(form, "img").isEmpty()) {
            throw new BackendServer.Failure("1", "img is required");
        }
        for (String key : PRODUCT_KEYS) {
            row.put(key, string(form, key));
        }
        row.put("name", range.get("name"));
        row.put("rangeName", range.get("name"));
        row.put("range_unique", range.get("id"));
        row.put("sale_range", saleRange);
        row.put("sale_range_str", SALE_RANGES[saleRange]);
    }

    /** Takes a ProjectCaseInfo sent into the row. */
    private static void fillCase(Map<String, Object> row, JsonObject form) throws BackendServer.Failure {
        for (String key : CASE_KEYS) {
            if (string(form, key).isEmpty()) {
                throw new BackendServer.Failure("1", key + " is required");
            }
            row.put(key, string(form, key));
        }
    }

    /** A user's products, newest first, as the app's ProductItem. */
    private static List<Map<String, Object>> products(BackendServer.Store store, Object userId) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> row : store.table("products")) {
            if (same(userId, row.get("user_id"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("img", firstImage(row.get("img")));
                item.put("name", row.get("name"));
                item.put("id", row.get("id"));
                item.put("user_id", row.get("user_id"));
                item.put("distance", -1);
                item.put("desc", row.get("description"));
                item.put("city", row.get("city"));
                items.add(0, item);
            }
        }
        return items;
    }

    /** A user's project cases, newest first, as the app's SupplyCaseInfo. */
    private static List<Map<String, Object>> cases(BackendServer.Store store, Object userId) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> row : store.table("cases")) {
            if (same(userId, row.get("user_id"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"id", "title", "description", "img"}) {
                    item.put(key, row.get(key));
                }
                items.add(0, item);
            }
        }
        return items;
    }

    /** A product as the app's ProductDetail, with its seller's name, header, company and check state. */
    private static Map<String, Object> productDetail(BackendServer.Store store, Map<String, Object> row) {
        Map<String, Object> seller = store.find("users", "id", row.get("user_id"));
        Map<String, Object> data = new LinkedHashMap<>(row);
        data.put("user_id", String.valueOf(row.get("user_id")));
        data.put("name", seller == null ? null : seller.get("name"));
        data.put("header", seller == null ? null : seller.get("header"));
        data.put("company", seller == null ? null : seller.get("company"));
        data.put("is_check", seller == null ? 0 : toInt(seller.get("is_check")));
        data.put("location_x", toDouble(row.get("location_x")));
        data.put("location_y", toDouble(row.get("location_y")));
        data.put("distance", -1);
        return data;
    }

    /** A case as the app's CasesDetailEntity, with its seller's phone. */
    private static Map<String, Object> caseDetail(BackendServer.Store store, Map<String, Object> row) {
        Map<String, Object> seller = store.find("users", "id", row.get("user_id"));
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"id", "title", "description", "img"}) {
            data.put(key, row.get(key));
        }
        data.put("phone", seller == null ? null : seller.get("phone"));
        data.put("user_id", String.valueOf(row.get("user_id")));
        return data;
    }

    /**
     * A user's company profile as the app's RoleDetailUser: what the company form sent (Companies'
     * table "companies"), the ranges it named, else those of the user's products.
     */
    private static Map<String, Object> userDetail(BackendServer.Store store, Map<String, Object> user) {
        Map<String, Object> company = store.find("companies", "user_id", user.get("id"));
        if (company == null) {
            company = new LinkedHashMap<>();
        }
        List<Object> rangeIds = new ArrayList<>();
        for (String id : text(company.get("range")).split(",")) {
            if (!id.trim().isEmpty()) {
                rangeIds.add(id.trim());
            }
        }
        if (rangeIds.isEmpty()) {
            for (Map<String, Object> product : store.table("products")) {
                if (same(user.get("id"), product.get("user_id"))) {
                    rangeIds.add(product.get("range_unique"));
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.get("id"));
        data.put("name", user.get("name"));
        data.put("header", user.get("header"));
        data.put("phone", user.get("phone"));
        data.put("company", user.get("company"));
        data.put("company_adr", company.containsKey("company_adr") ? company.get("company_adr") : user.get("company_adr"));
        data.put("company_size", toInt(company.get("company_size")));
        data.put("money", toInt(company.get("money")));
        data.put("regist_time", (long) toDouble(company.get("regist_time")));
        data.put("intro", company.get("intro"));
        data.put("advantage", company.get("advantage"));
        data.put("range", rangeTree(store, rangeIds));
        return data;
    }

    /** The chosen children of the range tree under their top nodes (TreeNode: id, name, children). */
    private static List<Map<String, Object>> rangeTree(BackendServer.Store store, List<Object> ids) {
        Map<Object, List<Map<String, Object>>> children = new LinkedHashMap<>();
        List<Map<String, Object>> top = new ArrayList<>();
        for (Object id : ids) {
            Map<String, Object> child = store.find("ranges", "id", id);
            Map<String, Object> parent = child == null ? null : store.find("ranges", "id", child.get("pid"));
            if (parent == null) {
                continue;
            }
            List<Map<String, Object>> list = children.get(parent.get("id"));
            if (list == null) {
                list = new ArrayList<>();
                children.put(parent.get("id"), list);
                top.add(treeNode(parent, list));
            }
            if (!list.contains(treeNode(child, null))) {
                list.add(treeNode(child, null));
            }
        }
        return top;
    }

    private static String string(JsonObject form, String key) {
        JsonElement value = form.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }
}
