/*
 * Registers two handlers that read the shared store: public/getHeader drops unknown ids without
 * error and keeps the order the ids were sent in, while the notice list builds the caller's
 * notices in reverse table order before Rows.page cuts the page.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's chat users' details and system notices.
 * <p>
 * public/getHeader answers, for the chat user names the app sends (a JSON list in the body; a
 * user's chat name is his users.id as text), each known user as the app's ImUserInfo: openid (the
 * chat name), id, name, header, role.
 * <p>
 * Table "notices" (a system notice to one user): id, user_id (int), title, content, create_time
 * (seconds), read (Boolean). Ucenter/systemNoticeList pages the caller's notices, newest first, as
 * the app's Article (title, content, create_time), and marks those it lists read; Accounts counts
 * the unread ones for the badges.
 */
final class Messages {

    static void register(BackendServer server) {
        BackendServer.Store store = server.store;
        server.register("public/getHeader", call -> {
            List<Map<String, Object>> users = new ArrayList<>();
            for (String id : ids(call)) {
                Map<String, Object> user = store.find("users", "id", id);
                if (user != null) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("openid", String.valueOf(user.get("id")));
                    info.put("id", user.get("id"));
                    info.put("name", user.get("name"));
                    info.put("header", user.get("header"));
                    info.put("role", user.get("role"));
                    users.add(info);
                }
            }
            return users;
        });
        server.register("Ucenter/systemNoticeList", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> notice : store.table("notices")) {
                if (user.get("id").equals(notice.get("user_id"))) {
                    mine.add(0, notice);
                }
            }
            Map<String, Object> data = Rows.page(call, mine);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object listed : (List<?>) data.get("list")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> notice = (Map<String, Object>) listed;
                notice.put("read", true);
                Map<String, Object> article = new LinkedHashMap<>();
                article.put("title", notice.get("title"));
                article.put("content", notice.get("content"));
                article.put("create_time", notice.get("create_time"));
                list.add(article);
            }
            data.put("list", list);
            return data;
        });
    }

    /** The chat user names of the request's JSON body (["12","15"]); none if there is no such body. */
    private static List<String> ids(BackendServer.Call call) throws BackendServer.Failure {
        String body = call.get("body");
        if (body == null || body.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<String> ids = new ArrayList<>();
            for (Object id : new Gson().fromJson(body, List.class)) {
                ids.add(String.valueOf(id));
            }
            return ids;
        } catch (JsonParseException | ClassCastException e) {
            throw new BackendServer.Failure("1", "a list of user ids is required");
        }
    }
}
