package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Rows.*;

/**
 * The backend stand-in's the profile tab, settings, feedback, favourites and ratings.
 * <p>
 * Tables kept here: "feedback" (user_id, desc, contact, email, wechat_id, create_time) and
 * "evaluations" (user_id, purchase_id, buyer_id, star, is_success, deal_money, disc,
 * not_deal_reason, others_not_deal_reason, beans, create_time: a seller's rating of a deal, which
 * earns beans, with a "score_records" row as Payments keeps them). The favourites (table
 * "favourites": user_id, purchase_id, create_time) are added and removed by Payments'
 * myRole2/addOrCancelFavourite. A seller's opportunities are the purchases whose contact the seller
 * unlocked (table "unlocks": user_id, purchase_id, price, kept by Payments). Paging: "page" from 1
 * and "page_size"; the answer is the app's PagedResult (page, page_size, total_count, totalPage,
 * list).
 */
final class Profiles {

    /** Beans a seller earns for rating a deal. */
    static final int EVALUATE_BEANS = 5;

    static void register(BackendServer server) {
        BackendServer.Store store = server.store;
        server.register("myRole2/feedback", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("id"));
            row.put("desc", call.require("desc"));
            row.put("contact", call.get("contact"));
            row.put("email", call.get("email"));
            row.put("wechat_id", call.get("wechat_id"));
            row.put("create_time", now());
            store.insert("feedback", row);
            return null;
        });
        server.register("myRole2/myFavouriteList", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> favourite : store.table("favourites")) {
                Map<String, Object> purchase = store.find("purchases", "id", favourite.get("purchase_id"));
                if (same(favourite.get("user_id"), user.get("id")) && purchase != null) {
                    Map<String, Object> buyer = store.find("users", "id", purchase.get("user_id"));
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", purchase.get("id"));
                    item.put("title", purchase.get("title"));
                    item.put("desc", purchase.get("description"));
                    item.put("city", purchase.get("city"));
                    item.put("img", firstImage(purchase.get("img")));
                    item.put("budget", toInt(purchase.get("budget")));
                    item.put("user_id", toInt(purchase.get("user_id")));
                    item.put("update_time", toLong(purchase.get("update_time")));
                    item.put("is_check", buyer == null ? 0 : toInt(buyer.get("is_check")));
                    item.put("tag", toInt(purchase.get("status")));
                    item.put("distance", distance(call, purchase));
                    list.add(0, item);
                }
            }
            return page(call, list);
        });
        server.register("MyRole2/myBusinessList", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> unlock : store.table("unlocks")) {
                Map<String, Object> purchase = store.find("purchases", "id", unlock.get("purchase_id"));
                if (same(unlock.get("user_id"), user.get("id")) && purchase != null) {
                    list.add(0, business(store, call, user, purchase, unlock));
                }
            }
            return page(call, list);
        });
        // a seller rates a deal of a purchase whose contact the seller unlocked, once
        server.register("my/evaluate", call -> {
            Map<String, Object> user = call.user();
            Object purchaseId = call.require("publish1_id");
            Map<String, Object> purchase = store.find("purchases", "id", purchaseId);
            if (purchase == null || unlock(store, user, purchaseId) == null) {
                throw new BackendServer.Failure("1", "no such opportunity");
            }
            if (evaluation(store, user, purchaseId) != null) {
                throw new BackendServer.Failure("1", "already rated");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("id"));
            row.put("purchase_id", purchaseId);
            row.put("buyer_id", call.get("id"));
            row.put("star", call.getDouble("star"));
            row.put("is_success", call.getInt("is_success", 2));
            row.put("deal_money", call.getInt("deal_money", 0));
            row.put("disc", call.get("disc"));
            row.put("not_deal_reason", call.get("not_deal_reason"));
            row.put("others_not_deal_reason", call.get("others_not_deal_reason"));
            row.put("beans", EVALUATE_BEANS);
            row.put("create_time", now());
            store.insert("evaluations", row);
            user.put("beans", toInt(user.get("beans")) + EVALUATE_BEANS);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("user_id", user.get("id"));
            record.put("name", "评价奖励");
            record.put("reason", purchase.get("title"));
            record.put("score", EVALUATE_BEANS);
            record.put("type", 1);
            record.put("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            store.insert("score_records", record);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("evaluate_given_beans", String.valueOf(EVALUATE_BEANS));
            return data;
        });
    }

    /** One of MyRole2/myBusinessList: the app's PublishEntity (user_id, publish, user). */
    private static Map<String, Object> business(BackendServer.Store store, BackendServer.Call call,
                                                Map<String, Object> seller, Map<String, Object> purchase,
                                                Map<String, Object> unlock) {
        Map<String, Object> buyer = store.find("users", "id", purchase.get("user_id"));
        Map<String, Object> publish = new LinkedHashMap<>();
        publish.put("id", purchase.get("id"));
        publish.put("title", purchase.get("title"));
        publish.put("desc", purchase.get("description"));
        publish.put("img", firstImage(purchase.get("img")));
        publish.put("location_x", toDouble(purchase.get("location_x")));
        publish.put("location_y", toDouble(purchase.get("location_y")));
        publish.put("time", toLong(purchase.get("create_time")));
        publish.put("time_range", new java.text.SimpleDateFormat("yyyy/MM/dd")
                .format(new java.util.Date(toLong(purchase.get("create_time")) * 1000L)));
        publish.put("budget", toInt(purchase.get("budget")));
        publish.put("push_price", String.valueOf(toInt(unlock.get("price"))));
        publish.put("range_name", purchase.get("child"));
        publish.put("tag", toInt(purchase.get("status")));
        publish.put("status", toInt(purchase.get("status")));
        publish.put("is_evaluate", evaluation(store, seller, purchase.get("id")) != null ? 1 : 0);
        publish.put("warning_words", "");
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("is_check", buyer == null ? 0 : toInt(buyer.get("is_check")));
        user.put("name", buyer == null ? "" : buyer.get("name"));
        user.put("phone", purchase.get("phone") != null ? purchase.get("phone") : buyer == null ? "" : buyer.get("phone"));
        user.put("company", buyer == null ? "" : buyer.get("company"));
        user.put("distance", String.valueOf(distance(call, purchase)));
        // 2: the contact is bought, so it can be viewed and contacted
        user.put("type", 2);
        user.put("price", String.valueOf(toInt(unlock.get("price"))));
        user.put("url", "tel:" + user.get("phone"));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("user_id", toInt(purchase.get("user_id")));
        item.put("publish", publish);
        item.put("user", user);
        return item;
    }

    private static Map<String, Object> unlock(BackendServer.Store store, Map<String, Object> user, Object purchaseId) {
        return mine(store, "unlocks", user, purchaseId);
    }

    private static Map<String, Object> evaluation(BackendServer.Store store, Map<String, Object> user, Object purchaseId) {
        return mine(store, "evaluations", user, purchaseId);
    }
}
