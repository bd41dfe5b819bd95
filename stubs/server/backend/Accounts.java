package backend;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's users: sign-in, sessions and the per-user message counters.
 * A row of table "users" holds the JSON keys of the app's UserEntity / UserInfoByPwdEntity
 * (id, user_id, phone, name, token, role, header, company, balance, beans, is_check, status, ...)
 * plus "password", which is never sent back.
 * <p>
 * Other tables: "sms" (the last code sent to a phone: phone, code, send_type; the user reads it as
 * from an SMS, a test from this table), "resets" (phone: a code checked by common/callBackPwd, which
 * lets common/resetPwd set a new password once) and "third_party" (a QQ or WeChat account not yet
 * bound to a phone: token, type "qq"/"wx", openid, name, header).
 */
public final class Accounts {

    /** The user of this phone, made with the given password and role if new (auth status "ok"). */
    public static Map<String, Object> ensureUser(BackendServer server, String phone, String password, int role) {
        synchronized (server.store) {
            Map<String, Object> user = server.store.find("users", "phone", phone);
            if (user == null) {
                user = new LinkedHashMap<>();
                user.put("phone", phone);
                user.put("password", password);
                user.put("name", "User " + phone.substring(phone.length() - 4));
                user.put("role", role);
                user.put("is_check", 2);
                user.put("status", 1);
                user.put("balance", 0);
                user.put("beans", 0);
                user.put("regist_time", String.valueOf(System.currentTimeMillis() / 1000));
                server.store.insert("users", user);
                user.put("user_id", String.valueOf(user.get("id")));
            }
            return user;
        }
    }

    /** The user as the app sees it, with a new session token. */
    static Map<String, Object> signedIn(Map<String, Object> user) {
        user.put("token", "t" + user.get("id") + "-" + Long.toHexString(System.nanoTime()));
        return view(user);
    }

    /** The user's row without its password. */
    static Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>(user);
        copy.remove("password");
        return copy;
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        BackendServer.Store store = server.store;
        server.register("common/smsSend", call -> {
            String phone = phone(call);
            store.table("sms").removeIf(row -> phone.equals(row.get("phone")));
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("phone", phone);
            sms.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
            sms.put("send_type", call.get("send_type"));
            store.insert("sms", sms);
            return null;
        });
        // code login: a phone not known yet becomes a new user of the role sent
        server.register("common/login", call -> {
            String phone = phone(call);
            checkCode(store, phone, call.get("code"));
            Map<String, Object> user = store.find("users", "phone", phone);
            return signedIn(user != null ? user : newUser(server, phone, null, call.getInt("role", 1)));
        });
        server.register("common/registByPwd", call -> {
            String phone = phone(call);
            String password = password(call.get("password"));
            if (store.find("users", "phone", phone) != null) {
                throw new BackendServer.Failure("1", "this phone is already registered");
            }
            checkCode(store, phone, call.get("code"));
            return signedIn(newUser(server, phone, password, call.getInt("role", 1)));
        });
        server.register("common/callBackPwd", call -> {
            String phone = phone(call);
            if (store.find("users", "phone", phone) == null) {
                throw new BackendServer.Failure("1", "this phone is not registered");
            }
            checkCode(store, phone, call.get("code"));
            Map<String, Object> reset = new LinkedHashMap<>();
            reset.put("phone", phone);
            store.insert("resets", reset);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("phone", phone);
            return data;
        });
        server.register("common/resetPwd", call -> {
            String phone = call.require("phone");
            Map<String, Object> reset = store.find("resets", "phone", phone);
            if (reset == null) {
                throw new BackendServer.Failure("1", "verify the phone first");
            }
            String password = password(call.get("password"));
            if (!password.equals(call.get("repassword"))) {
                throw new BackendServer.Failure("1", "the passwords differ");
            }
            store.table("resets").remove(reset);
            Map<String, Object> user = store.find("users", "phone", phone);
            user.put("password", password);
            return view(user);
        });
        // QQ and WeChat: an account bound before signs in; a new one gets a token and no phone, and
        // user/bindphone binds it
        server.register("common/qqLogin", call -> thirdParty(store, "qq", call.require("openid"), call));
        server.register("common/wxLogin", call -> thirdParty(store, "wx", call.require("openid"), call));
        server.register("user/bindphone", call -> {
            String phone = phone(call);
            checkCode(store, phone, call.get("code"));
            Map<String, Object> user = store.find("users", "phone", phone);
            if (user == null) {
                user = newUser(server, phone, null, call.getInt("role", 1));
            }
            Map<String, Object> account = store.find("third_party", "token", call.get("token"));
            if (account != null) {
                store.table("third_party").remove(account);
                user.put("openid_" + ("qq".equals(account.get("type")) ? "qq" : "weixin"), account.get("openid"));
            }
            String header = call.get("header");
            if (header != null && !header.isEmpty()) {
                user.put("header", header);
            }
            return signedIn(user);
        });
        server.register("My/logout", call -> {
            Map<String, Object> user = store.find("users", "token", call.get("token"));
            if (user != null) {
                user.remove("token");
            }
            return null;
        });
        server.register("User/getUserinfo", call -> view(call.user()));
        server.register("user/changeHeader", call -> {
            call.user().put("header", call.require("header"));
            return null;
        });
        server.register("common/loginByPwd", call -> {
            Map<String, Object> user = store.find("users", "phone", call.require("phone"));
            if (user == null || !String.valueOf(user.get("password")).equals(call.get("password"))) {
                throw new BackendServer.Failure("1", "wrong phone or password");
            }
            return signedIn(user);
        });
        server.register("user/getMessageNum", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("messageNum", unread(store, user));
            return data;
        });
        server.register("Ucenter/hasMessage", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("message", unread(store, user) > 0);
            data.put("matching", Locations.newMatches(store, user));
            return data;
        });
    }

    /** A new user of this phone, not verified yet; a user of a code login or binding has no password. */
    private static Map<String, Object> newUser(BackendServer server, String phone, String password, int role) {
        Map<String, Object> user = ensureUser(server, phone, password, role);
        user.put("is_check", 0);
        return user;
    }

    /** The phone sent, a mainland mobile number (11 digits from 13 to 19). */
    private static String phone(BackendServer.Call call) throws BackendServer.Failure {
        String phone = call.require("phone");
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new BackendServer.Failure("1", "invalid phone number");
        }
        return phone;
    }

    private static String password(String password) throws BackendServer.Failure {
        if (password == null || password.length() < 6) {
            throw new BackendServer.Failure("1", "the password needs at least 6 characters");
        }
        return password;
    }

    /** Accepts the last code sent to the phone, once. */
    private static void checkCode(BackendServer.Store store, String phone, String code) throws BackendServer.Failure {
        for (Iterator<Map<String, Object>> it = store.table("sms").iterator(); it.hasNext(); ) {
            Map<String, Object> sms = it.next();
            if (phone.equals(sms.get("phone")) && sms.get("code").equals(code)) {
                it.remove();
                return;
            }
        }
        throw new BackendServer.Failure("1", "wrong verification code");
    }

    private static Map<String, Object> thirdParty(BackendServer.Store store, String type, String openid,
                                                  BackendServer.Call call) {
        Map<String, Object> user = store.find("users", "qq".equals(type) ? "openid_qq" : "openid_weixin", openid);
        if (user != null) {
            return signedIn(user);
        }
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("token", type + "-" + Long.toHexString(RANDOM.nextLong()));
        account.put("type", type);
        account.put("openid", openid);
        account.put("name", call.get("name"));
        account.put("header", call.get("header"));
        store.insert("third_party", account);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", account.get("token"));
        data.put("name", account.get("name"));
        data.put("header", account.get("header"));
        data.put("phone", "");
        return data;
    }

    /** Notices addressed to the user and not read yet. */
    static int unread(BackendServer.Store store, Map<String, Object> user) {
        int count = 0;
        for (Map<String, Object> notice : store.table("notices")) {
            if (user.get("id").equals(notice.get("user_id")) && !Boolean.TRUE.equals(notice.get("read"))) {
                count++;
            }
        }
        return count;
    }
}
