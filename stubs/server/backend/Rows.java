package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the backend stand-in's areas share: paging in the app's PagedResult shape, the purchase row of
 * the lists, the distance and age texts of the lists, and reading the loosely typed values of the
 * tables.
 */
final class Rows {

    private Rows() {
    }

    /** One page (numbered from 1) of the rows, in the app's PagedResult shape. */
    static Map<String, Object> page(List<Map<String, Object>> rows, int page, int size) {
        page = Math.max(page, 1);
        size = size <= 0 ? 20 : size;
        int from = Math.min((page - 1) * size, rows.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", page);
        data.put("page_size", size);
        data.put("total_count", rows.size());
        data.put("totalPage", (rows.size() + size - 1) / size);
        data.put("list", new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size()))));
        return data;
    }

    /** The page the call asks for ("page" from 1, "page_size"). */
    static Map<String, Object> page(BackendServer.Call call, List<Map<String, Object>> rows) {
        return page(rows, call.getInt("page", 1), call.getInt("page_size", 20));
    }

    /** The user's row of the table for this purchase, or null. */
    static Map<String, Object> mine(BackendServer.Store store, String table, Map<String, Object> user,
                                    Object purchaseId) {
        for (Map<String, Object> row : store.table(table)) {
            if (same(row.get("user_id"), user.get("id")) && same(row.get("purchase_id"), purchaseId)) {
                return row;
            }
        }
        return null;
    }

    /**
     * A purchase request as the app's RequirementEntity (its images all sent, as the lists show the
     * first), with the distance from the caller's point if he sends one.
     */
    static Map<String, Object> requirement(BackendServer.Store store, BackendServer.Call call, Map<String, Object> row) {
        Map<String, Object> user = store.find("users", "id", row.get("user_id"));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", String.valueOf(row.get("id")));
        item.put("title", row.get("title"));
        item.put("time_range", ago(row.get("create_time")));
        item.put("distance", distance(call, row));
        item.put("img", text(row.get("img")));
        item.put("push_price", text(row.get("push_price")));
        item.put("description", text(row.get("description")));
        item.put("budget", toInt(row.get("budget")));
        item.put("city", text(row.get("city")));
        item.put("status", toInt(row.get("status")));
        item.put("is_check", user == null ? 0 : toInt(user.get("is_check")));
        item.put("user_id", toInt(row.get("user_id")));
        item.put("create_time", toLong(row.get("create_time")));
        item.put("update_time", toLong(row.get("update_time")));
        return item;
    }

    /** A node of a tree for the app's TreeNode: id, name, children. */
    static Map<String, Object> treeNode(Map<String, Object> row, List<Map<String, Object>> children) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("id", row.get("id"));
        node.put("name", row.get("name"));
        node.put("children", children);
        return node;
    }

    /** Metres from the caller's location_x/location_y (longitude/latitude), or -1 if either is unknown. */
    static int distance(BackendServer.Call call, Map<String, Object> row) {
        double lng = call.getDouble("location_x");
        double lat = call.getDouble("location_y");
        double rowLng = toDouble(row.get("location_x"));
        double rowLat = toDouble(row.get("location_y"));
        if ((lng == 0 && lat == 0) || (rowLng == 0 && rowLat == 0)) {
            return -1;
        }
        double dLat = Math.toRadians(rowLat - lat);
        double dLng = Math.toRadians(rowLng - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(rowLat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** How long ago a time in seconds was, as the lists show it. */
    static String ago(Object time) {
        long seconds = now() - toLong(time);
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        }
        return seconds / 86400 + "天前";
    }

    /** The first of comma-separated image URLs. */
    static String firstImage(Object images) {
        String text = text(images);
        return text.contains(",") ? text.substring(0, text.indexOf(',')) : text;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && text(a).equals(text(b));
    }

    static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    static int toInt(Object value) {
        return (int) toDouble(value);
    }

    static long toLong(Object value) {
        return (long) toDouble(value);
    }

    static double toDouble(Object value) {
        try {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(text(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
