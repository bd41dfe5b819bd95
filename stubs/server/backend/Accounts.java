package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's users: sessions and the per-user message counters.
 */
final class Accounts {

    static void register(BackendServer server) {
        BackendServer.Store store = server.store;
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
