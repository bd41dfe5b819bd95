package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's users: sign-in, sessions and the per-user message counters.
 * A row of table "users" holds the JSON keys of the app's UserEntity / UserInfoByPwdEntity
 * (id, user_id, phone, name, token, role, header, company, balance, beans, is_check, status, ...)
 * plus "password", which is never sent back.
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

    static void register(BackendServer server) {
        BackendServer.Store store = server.store;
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
            data.put("matching", false);
            return data;
        });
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
