/*
 * Registers handlers that read and change the shared store, editing users rows in place for beans
 * and balance and writing a record row next to each change. An order made by wxPay, aliPay or the
 * charge calls stays unpaid until notifyPaid marks it paid. notifyPaid also credits a recharge or
 * stores an unlock. Only after that do isSuccess calls answer for that order. notifyPaid alone
 * locks the store while it works.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Rows.*;

/**
 * The backend stand-in's contact unlocking, payments, balance, score and share rewards.
 * <p>
 * A user's score ("beans") and balance (whole yuan) are kept on his "users" row. Tables kept here:
 * "unlocks" (user_id, purchase_id, price, create_time: a seller who bought a buyer's contact),
 * "orders" (out_trade_no, user_id, channel "wx" or "ali", purchase_id for an unlock or 0 for a
 * recharge, money, paid, create_time), "balance_records" (user_id, title, reason, banlance, type:
 * 1 in, 2 out, date), "score_records" (user_id, name, reason, score, type: 1 gain, 2 exchanged to
 * balance, 3 exchanged to cash, date), "favourites" (user_id, purchase_id, create_time) and
 * "shares" (user_id, purchase_id: a purchase whose share was rewarded).
 * <p>
 * WeChat Pay and Alipay cannot be had: an order is made and stays unpaid until the provider's
 * notice of it arrives (notifyPaid), which only a test sends.
 */
public final class Payments {

    /** Price of a buyer's contact when his purchase names none. */
    static final int PUSH_PRICE = 10;
    static final int BEANS_PER_YUAN = 100;
    static final int SHARE_BEANS = 20;
    static final int SIGN_IN_BEANS = 10;
    private static final int[] RECHARGE_AMOUNTS = {98, 298, 998};

    static void register(BackendServer server) {
        BackendServer.Store store = server.store;
        server.register("news/dataRole1Detail", call -> detail(store, call));
        server.register("news/getPayInfo", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("push_price", price(purchase(store, call)));
            data.put("rest_money", toInt(user.get("balance")));
            return data;
        });
        server.register("news/yuePay", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> purchase = purchase(store, call);
            int price = price(purchase);
            if (!canSee(store, user, purchase)) {
                if (tag(purchase) != 1) {
                    throw new BackendServer.Failure("1", "the purchase is no longer open");
                }
                if (toInt(user.get("balance")) < price) {
                    throw new BackendServer.Failure("1", "not enough balance");
                }
                changeBalance(store, user, -price, "购买联系方式", text(purchase.get("title")));
                unlock(store, user, purchase, price);
            }
            return paid(purchase.get("id"), price);
        });
        server.register("news/wxPay", call -> wxOrder(order(store, call.user(), "wx", purchase(store, call))));
        server.register("news/aliPay", call -> aliOrder(order(store, call.user(), "ali", purchase(store, call))));
        server.register("MyRole2/wxCharge", call -> wxOrder(order(store, call.user(), "wx", amount(call))));
        server.register("MyRole2/aliCharge", call -> aliOrder(order(store, call.user(), "ali", amount(call))));
        server.register("news/isSuccess", call -> paidOrder(store, call));
        server.register("myRole2/isSuccess", call -> paidOrder(store, call));
        server.register("myRole2/addOrCancelFavourite", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> purchase = purchase(store, call);
            Map<String, Object> favourite = mine(store, "favourites", user, purchase.get("id"));
            if (favourite != null) {
                store.table("favourites").remove(favourite);
            } else {
                favourite = new LinkedHashMap<>();
                favourite.put("user_id", user.get("id"));
                favourite.put("purchase_id", purchase.get("id"));
                favourite.put("create_time", now());
                store.insert("favourites", favourite);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", purchase.get("id"));
            data.put("is_favourite", mine(store, "favourites", user, purchase.get("id")) == null ? 0 : 1);
            return data;
        });
        // type 1 shares a product, 2 a purchase request
        server.register("common/shareConfig", call -> {
            boolean product = call.getInt("type", 2) == 1;
            Map<String, Object> row = store.find(product ? "products" : "purchases", "id", call.require("id"));
            if (row == null) {
                throw new BackendServer.Failure("1", "nothing to share");
            }
            String images = text(row.get("img"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", text(row.get(product ? "name" : "title")));
            data.put("content", text(row.get("description")));
            data.put("url", server.url() + "share?type=" + call.getInt("type", 2) + "&id=" + row.get("id"));
            data.put("img", images.contains(",") ? images.substring(0, images.indexOf(',')) : images);
            return data;
        });
        // the first share of each purchase earns beans
        server.register("Ucenter/sharePublish1GiveBeans", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> purchase = purchase(store, call);
            Map<String, Object> data = new LinkedHashMap<>();
            if (mine(store, "shares", user, purchase.get("id")) != null) {
                data.put("beans", 0);
                data.put("info", "这条采购信息已分享过");
                return data;
            }
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("user_id", user.get("id"));
            share.put("purchase_id", purchase.get("id"));
            store.insert("shares", share);
            addBeans(store, user, SHARE_BEANS, 1, "分享奖励", text(purchase.get("title")));
            data.put("beans", SHARE_BEANS);
            data.put("info", "分享采购信息获得" + SHARE_BEANS + "积分");
            return data;
        });
        server.register("Ucenter/signIn", call -> {
            Map<String, Object> user = call.user();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (today.equals(user.get("sign_in_date"))) {
                throw new BackendServer.Failure("1", "already signed in today");
            }
            user.put("sign_in_date", today);
            addBeans(store, user, SIGN_IN_BEANS, 1, "每日签到", "签到奖励");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("beans", SIGN_IN_BEANS);
            return data;
        });
        server.register("user/userScoreList", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> records = records(store, "score_records", user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", total(store, user));
            data.put("can_use", toInt(user.get("beans")));
            data.put("list", page(records, call.getInt("page", 1), call.getInt("pageSize", 20)).get("list"));
            return data;
        });
        server.register("Ucenter/beansToBalance", call -> {
            Map<String, Object> user = call.user();
            int beans = exchangeable(call, user);
            int money = beans / BEANS_PER_YUAN;
            addBeans(store, user, -beans, 2, "兑换余额", "积分兑换余额" + money + "元");
            changeBalance(store, user, money, "积分兑换", beans + "积分兑换余额");
            return exchanged(store, user, money);
        });
        server.register("Ucenter/beansToCash", call -> {
            Map<String, Object> user = call.user();
            int beans = exchangeable(call, user);
            String phone = call.require("phone");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new BackendServer.Failure("1", "invalid phone number");
            }
            int money = beans / BEANS_PER_YUAN;
            addBeans(store, user, -beans, 3, "兑换现金", "积分兑换" + money + "元现金至" + phone);
            return exchanged(store, user, money);
        });
        server.register("Ucenter/rechargeMoneyList", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> amounts = new ArrayList<>();
            for (int amount : RECHARGE_AMOUNTS) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("money", amount);
                item.put("privilege", "");
                amounts.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("unit", "元");
            data.put("balance", toInt(user.get("balance")));
            data.put("deadline", "余额长期有效，可用于购买采购联系方式");
            data.put("recharge_money_list", amounts);
            return data;
        });
        server.register("MyRole2/myMoney", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("money", toInt(call.user().get("balance")));
            data.put("recharge_money_list", RECHARGE_AMOUNTS);
            return data;
        });
        server.register("user/userBalanceList", call -> page(records(store, "balance_records", call.user()),
                call.getInt("page", 1), call.getInt("pageSize", 20)));
    }

    /** A purchase request as a seller sees it (OpportunityBuyer): the phone only once he bought it. */
    private static Map<String, Object> detail(BackendServer.Store store, BackendServer.Call call)
            throws BackendServer.Failure {
        String token = call.get("token");
        Map<String, Object> viewer = token == null || token.isEmpty() ? null : call.user();
        Map<String, Object> purchase = purchase(store, call);
        Map<String, Object> buyer = store.find("users", "id", purchase.get("user_id"));
        boolean canSee = canSee(store, viewer, purchase);
        String phone = text(purchase.get("phone")).isEmpty() && buyer != null ? text(buyer.get("phone"))
                : text(purchase.get("phone"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("tag", tag(purchase));
        info.put("is_favourite", viewer != null && mine(store, "favourites", viewer, purchase.get("id")) != null ? 1 : 0);
        info.put("img", text(purchase.get("img")));
        info.put("num", toInt(purchase.get("num")));
        info.put("adr", text(purchase.get("adr")));
        info.put("location_x", toDouble(purchase.get("location_x")));
        info.put("location_y", toDouble(purchase.get("location_y")));
        info.put("description", text(purchase.get("description")));
        info.put("title", text(purchase.get("title")));
        info.put("duration", toLong(purchase.get("duration")));
        info.put("unit", text(purchase.get("unit")));
        info.put("buy_range", toInt(purchase.get("range_unique")));
        info.put("buy_range_str", text(purchase.get("father")).isEmpty() ? text(purchase.get("child"))
                : purchase.get("father") + "-" + text(purchase.get("child")));
        info.put("update_time", toLong(purchase.get("update_time")));
        info.put("user_id", toInt(purchase.get("user_id")));
        info.put("phone", canSee ? phone : "");
        info.put("push_price", price(purchase));
        info.put("canSee", canSee ? 1 : 0);
        info.put("budget", toInt(purchase.get("budget")));
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("city", text(purchase.get("city")));
        user.put("name", buyer == null ? "" : text(buyer.get("name")));
        user.put("header", buyer == null ? "" : text(buyer.get("header")));
        user.put("company", buyer == null ? "" : text(buyer.get("company")));
        user.put("distance", distance(call, purchase));
        user.put("time_range", ago(purchase.get("create_time")));
        user.put("is_check", buyer == null ? 0 : toInt(buyer.get("is_check")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data_detail", info);
        data.put("user", user);
        return data;
    }

    private static Map<String, Object> purchase(BackendServer.Store store, BackendServer.Call call)
            throws BackendServer.Failure {
        Map<String, Object> purchase = store.find("purchases", "id", call.require("id"));
        if (purchase == null) {
            throw new BackendServer.Failure("1", "no such purchase");
        }
        return purchase;
    }

    static int price(Map<String, Object> purchase) {
        int price = toInt(purchase.get("push_price"));
        return price > 0 ? price : PUSH_PRICE;
    }

    /** 1 open, 2 closed by the buyer, 3 ended (its deadline passed). */
    private static int tag(Map<String, Object> purchase) {
        int status = purchase.get("status") == null ? 1 : toInt(purchase.get("status"));
        long deadline = toLong(purchase.get("duration"));
        return status == 1 && deadline > 0 && deadline < now() ? 3 : status;
    }

    /** The buyer himself and a seller who bought the contact see it. */
    private static boolean canSee(BackendServer.Store store, Map<String, Object> user, Map<String, Object> purchase) {
        if (user == null) {
            return false;
        }
        if (same(user.get("id"), purchase.get("user_id"))) {
            return true;
        }
        return mine(store, "unlocks", user, purchase.get("id")) != null;
    }

    /** The answer of a payment that went through (EmptyIdEntity). */
    private static Map<String, Object> paid(Object purchaseId, int price) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("publish_id", toInt(purchaseId));
        data.put("price", price);
        return data;
    }

    private static int amount(BackendServer.Call call) throws BackendServer.Failure {
        int money = call.getInt("money", 0);
        if (money <= 0) {
            throw new BackendServer.Failure("1", "invalid amount");
        }
        return money;
    }

    /** An unpaid order for a purchase's contact. */
    private static Map<String, Object> order(BackendServer.Store store, Map<String, Object> user, String channel,
                                             Map<String, Object> purchase) throws BackendServer.Failure {
        if (canSee(store, user, purchase) || tag(purchase) != 1) {
            throw new BackendServer.Failure("1", "nothing to pay for");
        }
        Map<String, Object> order = order(store, user, channel, price(purchase));
        order.put("purchase_id", purchase.get("id"));
        return order;
    }

    /** An unpaid order of money; a recharge unless a purchase is named. */
    private static Map<String, Object> order(BackendServer.Store store, Map<String, Object> user, String channel,
                                             int money) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("out_trade_no", UUID.randomUUID().toString().replace("-", ""));
        order.put("user_id", user.get("id"));
        order.put("channel", channel);
        order.put("purchase_id", 0);
        order.put("money", money);
        order.put("paid", false);
        order.put("create_time", now());
        return store.insert("orders", order);
    }

    /** WeChat's prepaid order as the app hands it to WeChat (WxPayEntity). */
    private static Map<String, Object> wxOrder(Map<String, Object> order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("out_trade_no", order.get("out_trade_no"));
        data.put("trade_type", "APP");
        data.put("package", "Sign=WXPay");
        // Both stay empty in this code, unlike WeChat Pay's app payment, which needs the
        // registered app id and the merchant id to open the payment.
        data.put("appid", "");
        data.put("partnerid", "");
        // The prepay id is built here from the local order id, unlike WeChat Pay, where the
        // prepay_id comes back from its unified order call.
        data.put("prepayid", "prepay" + order.get("id"));
        data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        data.put("timestamp", String.valueOf(now()));
        // The sign is the hex hash code of the map built so far. WeChat Pay instead signs the
        // sorted parameters with the merchant key, by MD5 or HMAC-SHA256, so this value would not
        // pass WeChat's own check.
        data.put("sign", Integer.toHexString(data.toString().hashCode()));
        return data;
    }

    /** Alipay's order string, which the app reads from "phone" (CallbackPwdEntity). */
    private static Map<String, Object> aliOrder(Map<String, Object> order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("out_trade_no", order.get("out_trade_no"));
        // The order string carries only the trade number, amount and subject. Alipay's app payment
        // string also needs app_id, method, biz_content and an RSA signature.
        data.put("phone", "out_trade_no=" + order.get("out_trade_no") + "&total_amount=" + order.get("money")
                + "&subject=" + (toInt(order.get("purchase_id")) == 0 ? "recharge" : "contact"));
        return data;
    }

    /**
     * The payment provider's notice that the order of this out_trade_no is paid, as WeChat Pay's or
     * Alipay's server sends it to the backend: the order is marked paid and applied, an unlock order
     * by storing the unlock, a recharge by crediting the balance. A repeated notice changes nothing.
     * Only a test sends it, beside the paid answer it sets on the SDK's stand-in.
     */
    public static void notifyPaid(BackendServer server, String outTradeNo) {
        BackendServer.Store store = server.store;
        synchronized (store) {
            Map<String, Object> order = store.find("orders", "out_trade_no", outTradeNo);
            if (Boolean.TRUE.equals(order.get("paid"))) {
                return;
            }
            order.put("paid", true);
            Map<String, Object> user = store.find("users", "id", order.get("user_id"));
            if (toInt(order.get("purchase_id")) == 0) {
                changeBalance(store, user, toInt(order.get("money")), "充值",
                        ("wx".equals(order.get("channel")) ? "微信" : "支付宝") + "充值");
                return;
            }
            Map<String, Object> purchase = store.find("purchases", "id", order.get("purchase_id"));
            if (!canSee(store, user, purchase)) {
                unlock(store, user, purchase, toInt(order.get("money")));
            }
        }
    }

    /** Stores that the user bought the purchase's contact at this price. */
    private static void unlock(BackendServer.Store store, Map<String, Object> user, Map<String, Object> purchase,
                               int price) {
        Map<String, Object> unlock = new LinkedHashMap<>();
        unlock.put("user_id", user.get("id"));
        unlock.put("purchase_id", purchase.get("id"));
        unlock.put("price", price);
        unlock.put("create_time", now());
        store.insert("unlocks", unlock);
    }

    /** The caller's order of the out_trade_no sent, if paid. */
    private static Map<String, Object> paidOrder(BackendServer.Store store, BackendServer.Call call)
            throws BackendServer.Failure {
        Map<String, Object> user = call.user();
        Map<String, Object> order = store.find("orders", "out_trade_no", call.require("out_trade_no"));
        if (order == null || !same(order.get("user_id"), user.get("id"))) {
            throw new BackendServer.Failure("1", "no such order");
        }
        if (!Boolean.TRUE.equals(order.get("paid"))) {
            throw new BackendServer.Failure("1", "the order is not paid");
        }
        return paid(order.get("purchase_id"), toInt(order.get("money")));
    }

    private static int exchangeable(BackendServer.Call call, Map<String, Object> user) throws BackendServer.Failure {
        int beans = call.getInt("beans", 0);
        if (beans <= 0 || beans % BEANS_PER_YUAN != 0) {
            throw new BackendServer.Failure("1", "beans must be a multiple of " + BEANS_PER_YUAN);
        }
        if (beans > toInt(user.get("beans"))) {
            throw new BackendServer.Failure("1", "not enough beans");
        }
        return beans;
    }

    /** The answer of an exchange (ScoreRecord). */
    private static Map<String, Object> exchanged(BackendServer.Store store, Map<String, Object> user, int money) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", total(store, user));
        data.put("can_use", toInt(user.get("beans")));
        data.put("money", money);
        return data;
    }

    /** All the beans a user has had: those he has and those he exchanged. */
    private static int total(BackendServer.Store store, Map<String, Object> user) {
        int total = toInt(user.get("beans"));
        for (Map<String, Object> record : records(store, "score_records", user)) {
            total += toInt(record.get("type")) == 1 ? 0 : toInt(record.get("score"));
        }
        return total;
    }

    /** Adds (or takes, when negative) beans and records it under its type. */
    private static void addBeans(BackendServer.Store store, Map<String, Object> user, int beans, int type,
                                 String name, String reason) {
        user.put("beans", toInt(user.get("beans")) + beans);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("user_id", user.get("id"));
        record.put("name", name);
        record.put("reason", reason);
        record.put("score", Math.abs(beans));
        record.put("type", type);
        record.put("date", date());
        store.insert("score_records", record);
    }

    private static void changeBalance(BackendServer.Store store, Map<String, Object> user, int money, String title,
                                      String reason) {
        user.put("balance", toInt(user.get("balance")) + money);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("user_id", user.get("id"));
        record.put("title", title);
        record.put("reason", reason);
        record.put("banlance", Math.abs(money));
        record.put("type", money >= 0 ? 1 : 2);
        record.put("date", date());
        store.insert("balance_records", record);
    }

    /** A user's records, newest first, without user_id. */
    private static List<Map<String, Object>> records(BackendServer.Store store, String table, Map<String, Object> user) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> row : store.table(table)) {
            if (same(row.get("user_id"), user.get("id"))) {
                Map<String, Object> record = new LinkedHashMap<>(row);
                record.remove("user_id");
                records.add(0, record);
            }
        }
        return records;
    }

    private static String date() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
