package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Rows.*;

/**
 * The backend stand-in's company authentication, company info, invitations and shared purchase leads.
 * <p>
 * Table "companies" (one row per user: user_id plus the keys of the app's CompanyRegistInfo as sent:
 * name, card, company, company_short, company_size, money, regist_time (the founding date), charter,
 * company_adr, range (comma-separated ids of "ranges" children), intro, advantage). A submission sets
 * the user's is_check to 1 (under review); a reviewer of the real server sets 2 (verified).
 * Table "invites" (user_id, new_user_name, new_user_phone, create_time): whether the invitee is
 * unregistered (2), registered (3) or verified (4) follows from "users".
 * Table "leads" (a shared purchase: user_id, title, desc, budget, num, unit, contact, company,
 * address, status 1 under review / 2 accepted, score, create_time).
 */
final class Companies {

    private static final String[] COMPANY_KEYS = {"name", "card", "company", "company_short", "company_size",
            "money", "regist_time", "charter", "company_adr", "range", "intro", "advantage"};
    private static final String[] LEAD_KEYS = {"title", "desc", "unit", "contact", "company", "address"};
    private static final String[] STATUS_TAGS = {"", "", "未注册", "已注册", "已认证"};

    static void register(BackendServer server) {
        BackendServer.Store store = server.store;
        // quick authentication
        server.register("User/inputCompanyInfo", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> company = company(store, user);
            for (String key : new String[]{"name", "company", "company_adr"}) {
                company.put(key, call.require(key));
            }
            company.put("charter", call.get("charter"));
            for (String key : new String[]{"name", "company", "company_adr", "city", "location_x", "location_y"}) {
                user.put(key, call.get(key));
            }
            user.put("is_check", 1);
            return Accounts.view(user);
        });
        // the company info form of a buyer or a seller
        server.register("user/register", call -> {
            Map<String, Object> user = call.user();
            call.require("name");
            call.require("company");
            call.require("company_adr");
            Map<String, Object> company = company(store, user);
            for (String key : COMPANY_KEYS) {
                if (call.get(key) != null) {
                    company.put(key, call.get(key));
                }
            }
            for (String key : new String[]{"name", "company", "company_adr"}) {
                user.put(key, company.get(key));
            }
            user.put("role", call.getInt("role", toInt(user.get("role"))));
            user.put("is_check", 1);
            // the app's CompanyRegEntity: every value a string
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"id", "role", "is_check", "name", "phone", "header", "status"}) {
                data.put(key, user.get(key) == null ? null : String.valueOf(user.get(key)));
            }
            for (String key : new String[]{"charter", "card", "money", "range"}) {
                data.put(key, company.get(key) == null ? null : String.valueOf(company.get(key)));
            }
            return data;
        });
        // the verification detail: what the user sent, with the review state
        server.register("My/roleInfo", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> data = new LinkedHashMap<>(company(store, user));
            data.remove("user_id");
            data.remove("id");
            data.put("is_check", user.get("is_check"));
            data.put("role", user.get("role"));
            data.put("header", user.get("header"));
            data.put("contact", user.get("phone"));
            data.put("company_size", toInt(data.get("company_size")));
            data.put("money", toInt(data.get("money")));
            data.put("range", ranges(store, (String) data.get("range")));
            // the company's place: the id of the user's city in the place tree of News/getAdr
            Map<String, Object> place = Feeds.place(store, user);
            data.put("address_code", place == null ? 0 : place.get("id"));
            return data;
        });
        server.register("User/inviteNewUser", call -> {
            Map<String, Object> user = call.user();
            String name = call.require("new_user_name");
            String phone = call.require("new_user_phone");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new BackendServer.Failure("1", "invalid phone number");
            }
            if (phone.equals(user.get("phone"))) {
                throw new BackendServer.Failure("1", "you cannot invite yourself");
            }
            if (store.find("users", "phone", phone) != null) {
                throw new BackendServer.Failure("1", "this phone is already registered");
            }
            Map<String, Object> invite = invite(store, user, phone);
            if (invite == null) {
                invite = new LinkedHashMap<>();
                invite.put("user_id", user.get("id"));
                invite.put("new_user_phone", phone);
                store.insert("invites", invite);
            }
            invite.put("new_user_name", name);
            invite.put("create_time", now());
            return null;
        });
        server.register("User/inviteInfo", call -> {
            Map<String, Object> user = call.user();
            int[] counts = new int[5];
            for (Map<String, Object> invite : store.table("invites")) {
                if (user.get("id").equals(invite.get("user_id"))) {
                    counts[status(store, invite)]++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("not_registed_num", counts[2]);
            data.put("is_registed_num", counts[3]);
            data.put("is_checked_num", counts[4]);
            data.put("beans", user.get("beans"));
            return data;
        });
        // type 1 all, 2 unregistered, 3 registered, 4 verified; newest first
        server.register("User/inviteList", call -> {
            Map<String, Object> user = call.user();
            int type = call.getInt("type", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> invite : store.table("invites")) {
                int status = status(store, invite);
                if (user.get("id").equals(invite.get("user_id")) && (type == 1 || type == status)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    Map<String, Object> invitee = store.find("users", "phone", invite.get("new_user_phone"));
                    row.put("new_user_name", invite.get("new_user_name"));
                    row.put("new_user_phone", invite.get("new_user_phone"));
                    row.put("new_user_id", invitee == null ? 0 : invitee.get("id"));
                    row.put("status", status);
                    row.put("tag", STATUS_TAGS[status]);
                    // an unregistered invitee can be invited again; no beans are given here
                    row.put("beans", status == 2 ? "再次邀请" : "0");
                    row.put("create_time", invite.get("create_time"));
                    rows.add(0, row);
                }
            }
            return page(rows, call.getInt("page", 1), call.getInt("page_size", 20));
        });
        // the contacts of the phone (JSON rows with "phone") → their state for this user: 1 can be
        // invited, 2 invited, 3 registered, 4 invited by someone else
        server.register("Ucenter/checkInvited", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonElement element : new Gson().fromJson(call.require("json"), JsonElement.class).getAsJsonArray()) {
                JsonObject contact = element.getAsJsonObject();
                if (!contact.has("phone") || contact.get("phone").isJsonNull()) {
                    continue;
                }
                String phone = contact.get("phone").getAsString();
                int status = 1;
                if (store.find("users", "phone", phone) != null) {
                    status = 3;
                } else if (invite(store, user, phone) != null) {
                    status = 2;
                } else if (store.find("invites", "new_user_phone", phone) != null) {
                    status = 4;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("phone", phone);
                row.put("status", status);
                data.add(row);
            }
            return data;
        });
        server.register("Ucenter/uploadBusiness", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> lead = new LinkedHashMap<>();
            lead.put("user_id", user.get("id"));
            for (String key : LEAD_KEYS) {
                lead.put(key, call.require(key));
            }
            lead.put("budget", call.getInt("budget", 0));
            lead.put("num", call.getInt("num", 0));
            if (toInt(lead.get("budget")) <= 0 || toInt(lead.get("num")) <= 0) {
                throw new BackendServer.Failure("1", "budget and num must be above 0");
            }
            lead.put("status", 1);
            lead.put("score", 0);
            lead.put("create_time", now());
            return store.insert("leads", lead);
        });
        server.register("Ucenter/uploadBusinessList", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> lead : store.table("leads")) {
                if (user.get("id").equals(lead.get("user_id"))) {
                    rows.add(0, lead);
                }
            }
            return page(rows, call.getInt("page", 1), call.getInt("page_size", 20));
        });
    }

    /** The user's company row, made empty if there is none yet. */
    private static Map<String, Object> company(BackendServer.Store store, Map<String, Object> user) {
        Map<String, Object> company = store.find("companies", "user_id", user.get("id"));
        if (company == null) {
            company = new LinkedHashMap<>();
            company.put("user_id", user.get("id"));
            store.insert("companies", company);
        }
        return company;
    }

    /** The range tree (TreeNode: id, name, children) of the chosen children, under their parents. */
    private static List<Map<String, Object>> ranges(BackendServer.Store store, String ids) {
        Map<Object, Map<String, Object>> parents = new LinkedHashMap<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            Map<String, Object> child = store.find("ranges", "id", id.trim());
            Map<String, Object> parent = child == null ? null : store.find("ranges", "id", child.get("pid"));
            if (parent == null) {
                continue;
            }
            Map<String, Object> node = parents.computeIfAbsent(parent.get("id"), key -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", parent.get("id"));
                row.put("name", parent.get("name"));
                row.put("children", new ArrayList<Map<String, Object>>());
                return row;
            });
            Map<String, Object> leaf = new LinkedHashMap<>();
            leaf.put("id", child.get("id"));
            leaf.put("name", child.get("name"));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> children = (List<Map<String, Object>>) node.get("children");
            children.add(leaf);
        }
        return new ArrayList<>(parents.values());
    }

    /** The user's invitation of this phone, or null. */
    private static Map<String, Object> invite(BackendServer.Store store, Map<String, Object> user, String phone) {
        for (Map<String, Object> invite : store.table("invites")) {
            if (user.get("id").equals(invite.get("user_id")) && phone.equals(invite.get("new_user_phone"))) {
                return invite;
            }
        }
        return null;
    }

    /** 2 unregistered, 3 registered, 4 verified. */
    private static int status(BackendServer.Store store, Map<String, Object> invite) {
        Map<String, Object> invitee = store.find("users", "phone", invite.get("new_user_phone"));
        if (invitee == null) {
            return 2;
        }
        return toInt(invitee.get("is_check")) == 2 ? 4 : 3;
    }
}
