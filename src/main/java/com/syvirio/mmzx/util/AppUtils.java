/*
 * Wraps everyday Android system actions for the app: opening the dialer or a URL, copying text,
 * and asking which process and activity run and whether the app is in front. The methods that
 * start activities share the private startActivity helper, which adds FLAG_ACTIVITY_NEW_TASK for
 * any context that is not an Activity, so they can be called from an Application or Service
 * context. The process and task queries go straight to ActivityManager and keep no state between
 * calls.
 */
package com.syvirio.mmzx.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import java.util.List;

public class AppUtils {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(context, intent);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static void openUrl(Context context, String url) {
        // Uri.parse does not check the text; if no installed app handles the URI,
        // context.startActivity throws ActivityNotFoundException.
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The name of the process this code runs in, or null when the system does not list it.
     */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            // The running processes are matched on this process's pid, and the first match gives
            // the name.
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        // Only the process named exactly as the package counts as main; a secondary process such
        // as "package:remote", or a null name, gives false.
        return context.getPackageName().equals(getProcessName(context));
    }

    /**
     * The top activity of the task in front, when it belongs to this app; otherwise null.
     */
    public static ComponentName getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the frontmost task is requested, so entry 0 is that task.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName top = tasks.get(0).topActivity;
            // When another app's activity is on top, the result is null, the same as when there is
            // no task at all.
            if (top != null && context.getPackageName().equals(top.getPackageName())) {
                return top;
            }
        }
        return null;
    }

    /**
     * True unless this app's process is the one in the foreground.
     */
    public static boolean isInBackground(Application application) {
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Entries are matched on the package name, so only the main process is looked at;
                // when no entry matches, the method falls through to true.
                if (info.processName.equals(application.getPackageName())) {
                    // Any importance other than IMPORTANCE_FOREGROUND, for example a visible or a
                    // service process, counts as background.
                    return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

    /**
     * Starts the launcher activity, or brings the app's task to the front when it already runs.
     */
    public static void launchApp(Application application) {
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // A package with no launcher activity gives a null intent, and then nothing happens.
        if (intent != null) {
            // NEW_TASK is required to start from an Application context; RESET_TASK_IF_NEEDED lets
            // an existing task come forward the way the launcher would bring it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            application.startActivity(intent);
        }
    }

    private static void startActivity(Context context, Intent intent) {
        // A non-Activity context has no task to place the new activity in, so without NEW_TASK
        // context.startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
