package com.syvirio.mmzx.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.cache.impl.FileCacheStoreFactory;
import com.syvirio.mmzx.data.exception.ApiException;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.ui.company.auth.SimpleAuthActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.HttpException;

/**
 * Error text for the user, plus the lenient number parsing and id and distance formatting the
 * screens share. Parsing never throws: null or malformed input gives 0.
 */
public class ErrorUtils {

    public static String getErrorMessage(Context context, Throwable throwable) {
        // The fallback text when the error is neither a server message nor a transport failure is
        // data_error_wait.
        return getErrorMessage(context, throwable, R.string.data_error_wait);
    }

    /**
     * A server-side failure keeps the server's message; a failed transport (no connection,
     * timeout, HTTP error) gives net_error; anything else gives the fallback resource.
     */
    public static String getErrorMessage(Context context, Throwable throwable, int fallbackResId) {
        // An ApiException with an empty message falls through to the checks below.
        if (throwable instanceof ApiException && !TextUtils.isEmpty(throwable.getMessage())) {
            return throwable.getMessage();
        }
        // IOException covers a missing connection and timeouts; Retrofit's HttpException stands
        // for a non-2xx response.
        if (throwable instanceof IOException || throwable instanceof HttpException) {
            return context.getString(R.string.net_error);
        }
        return context.getString(fallbackResId);
    }

    /**
     * Returns true when the user may not go on: a company authentication under review shows
     * auth_submited, one that is missing or failed opens the authentication screen. A user not
     * loaded yet, or with any other state, may go on.
     */
    public static boolean checkUserState(Activity activity, UserInfo user) {
        // A null user gives false, so the caller goes on without any check.
        if (user == null) {
            return false;
        }
        // A true result means the caller must stop; the toast or the authentication screen has
        // already told the user why.
        switch (user.getAuthStatus()) {
            case UserInfo.AUTH_STATUS_PROCESSING:
                ToastUtil.showShortToast(activity.getString(R.string.auth_submited), activity);
                return true;
            case UserInfo.AUTH_STATUS_NO:
            case UserInfo.AUTH_STATUS_FAILED:
                SimpleAuthActivity.start(activity);
                return true;
            default:
                return false;
        }
    }

    /**
     * Null, empty and blank text count as empty.
     */
    public static boolean isEmpty(String text) {
        // String.trim strips every character up to and including space, so "  \t" counts as empty.
        return text == null || text.trim().length() == 0;
    }

    public static int toInt(String text) {
        try {
            // The text is trimmed first, so " 42 " gives 42. Null throws NullPointerException, and
            // "4.2", "abc" or an out-of-range "3000000000" throw NumberFormatException; both are
            // caught as RuntimeException and give 0.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static double toDouble(String text) {
        try {
            // Double.parseDouble also accepts forms such as "1e3", which gives 1000.0, and "NaN",
            // which gives NaN rather than 0.
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0D;
        }
    }

    public static int parseId(String id) {
        return toInt(id);
    }

    public static int toIntId(String id) {
        return toInt(id);
    }

    public static long parseLongId(String id) {
        return parseLong(id);
    }

    public static long parseMsgId(String id) {
        return parseLong(id);
    }

    /**
     * Accepts a number or its text, e.g. a value read from a JSON map, where Gson gives numbers
     * as Double.
     */
    public static int parseInt(Object value) {
        // A Double is cut by intValue, so 12.0 and 12.9 both give 12; null becomes the text
        // "null", which parses to 0.
        return value instanceof Number ? ((Number) value).intValue() : toInt(String.valueOf(value));
    }

    public static long toLong(Object value) {
        // Same rule as parseInt but with long, so a Double 1.5E10 gives 15000000000 without
        // overflow.
        return value instanceof Number ? ((Number) value).longValue() : parseLong(String.valueOf(value));
    }

    public static int encodeId(Object id) {
        return parseInt(id);
    }

    public static String convertId(Object id) {
        // Null gives empty text; a Gson Double 12.0 gives "12.0", not "12".
        return id == null ? "" : String.valueOf(id);
    }

    /**
     * The IM account of a user is named after the user id; a chat's conversation id is the
     * peer's IM account.
     */
    public static String toImUsername(long uid) {
        return String.valueOf(uid);
    }

    /**
     * The password is the same text as the username: the uid in decimal.
     */
    public static String toImPassword(long uid) {
        return String.valueOf(uid);
    }

    public static String toConversationId(long uid) {
        return toImUsername(uid);
    }

    /**
     * "city 850m" or "city 1.2km"; the city is left out when empty, the distance when not
     * positive.
     */
    public static String formatDistance(Context context, String city, int meters) {
        // For example, 850 gives "850m", 999 stays "999m" and 1234 gives 1.234F printed as
        // "1.2km". Locale.US keeps the decimal point a dot on every device.
        String distance = meters <= 0 ? ""
                : meters < 1000 ? meters + "m" : String.format(Locale.US, "%.1fkm", meters / 1000F);
        if (TextUtils.isEmpty(city)) {
            return distance;
        }
        // Both parts present are joined by one space, for example "city 850m"; a city with no
        // distance gives the city alone.
        return distance.isEmpty() ? city : city + " " + distance;
    }

    public static String formatLocation(Context context, String city, int meters) {
        return formatDistance(context, city, meters);
    }

    /**
     * The name of the place whose id in the place tree (News/getAdr, as the app caches it) is the
     * code; no code (0 or less) or an unknown one gives "".
     */
    public static String formatAddress(Context context, int addressCode) {
        // blockingGet waits on the calling thread until the cache read finishes; a code of 0 or
        // less skips the read completely.
        return addressCode > 0 ? placeName(FileCacheStoreFactory.create(() -> context).get().load(1).blockingGet(),
                addressCode) : "";
    }

    private static String placeName(List<TreeNode> places, int id) {
        // A null list at any level counts as empty, so a leaf whose children are null ends the
        // recursion.
        for (TreeNode place : places == null ? Collections.<TreeNode>emptyList() : places) {
            // Depth-first: a node's own id is checked before its subtree, and the first non-empty
            // name wins, so a match with an empty name lets the search go on.
            String name = place.getId() == id ? place.getName() : placeName(place.getChildren(), id);
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        return "";
    }
}
