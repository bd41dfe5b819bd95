package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for JPush's JPushInterface. No push server can be had: the alias is kept in the app's
 * preferences, and a host or test plays the server through {@link #pushFromServer}, which hands a
 * custom message to this app's receivers as the broadcast the real SDK sends.
 */
public final class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    private static final AtomicInteger lastMessageId = new AtomicInteger();

    private JPushInterface() {
    }

    /** Registration needs no server here. */
    public static void init(Context context) {
    }

    /**
     * The alias only goes to this app's preferences and sequence is ignored. The real SDK
     * registers the alias with JPush's server and reports the outcome later through its receiver
     * callback.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        preferences(context).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        preferences(context).edit().remove("alias").apply();
    }

    /**
     * Host/test entry: the push server sends a custom message to the given alias. It reaches this
     * app only while that alias is set. Returns whether it was delivered.
     */
    public static boolean pushFromServer(Context context, String alias, String title, String message, String extra) {
        if (alias == null || !alias.equals(preferences(context).getString("alias", null))) {
            return false;
        }
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extra);
        intent.putExtra(EXTRA_MSG_ID, String.valueOf(lastMessageId.incrementAndGet()));
        context.sendBroadcast(intent);
        return true;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
