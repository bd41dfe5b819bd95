package com.syvirio.mmzx.jpush;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.syvirio.mmzx.jpush.info.SimpleInfo;
import com.syvirio.mmzx.util.AppUtils;

import timber.log.Timber;

/**
 * Started by tapping a push notification, this IntentService reads the push id and SimpleInfo and
 * routes through PushRouter. In the foreground with a top activity it routes at once; with no top
 * activity it launches the app and routes 500 ms later. In the background it launches the app and
 * waits for a local START_APP broadcast, which restarts the service with the saved push.
 * pendingPushId, pendingPushInfo and waitingForApp are shared between the worker thread and
 * main-thread callbacks.
 */
public class PushService extends IntentService {

    /**
     * -1 means no push is pending; the receiver checks this before restarting.
     */
    private Long pendingPushId = -1L;
    private SimpleInfo pendingPushInfo;
    private boolean waitingForApp = false;
    /**
     * Delayed routing runs on the main thread, since the worker thread of onHandleIntent may end
     * before the delay passes.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BroadcastReceiver startAppReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("PushService PushService-6-" + intent.getAction());
            if ("com.syvirio.mmzx.receiver.START_APP".equals(intent.getAction())) {
                // Acts only while a background push is deferred, then unregisters itself so a
                // later START_APP does not resend it.
                if (waitingForApp && pendingPushId != -1L) {
                    waitingForApp = false;
                    restartPush(pendingPushId);
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                }
            }
        }
    };

    public PushService() {
        super("PushService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerStartReceiver();
    }

    @Override
    public void onDestroy() {
        // A deferred push still needs START_APP, so its receiver is released once that arrives.
        if (!waitingForApp) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(startAppReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.d("PushService-0-" + intent.hasExtra("extra_push_id") + "-" + intent.getLongExtra("extra_push_id", -1));
        // Needs both the extra and a value other than -1, the default getLongExtra returns; an id
        // of 0 still proceeds.
        if (intent.hasExtra("extra_push_id") && Long.valueOf(intent.getLongExtra("extra_push_id", -1)) != -1) {
            SimpleInfo imSimpleInfo = (SimpleInfo) intent.getSerializableExtra("EXTRA_PUSH_INFO");
            Timber.d("PushService-1-" + imSimpleInfo);
            if (imSimpleInfo != null) {
                // Stored so restartPush can resend the same id after the app starts.
                pendingPushId = intent.getLongExtra("extra_push_id", -1);
                handlePush(imSimpleInfo);
            }
        }
    }

    private void handlePush(SimpleInfo simpleInfo) {
        Timber.d("PushService-2-" + simpleInfo.toString());
        if (!AppUtils.isInBackground(getApplication())) {
            if (AppUtils.getTopActivity(getApplicationContext()) != null) {
                PushRouter.getInstance().route(getApplicationContext(), simpleInfo);
                // Cleared once routed, so the START_APP receiver has nothing to resend.
                pendingPushId = -1L;
            } else {
                // Launch the app first, then route once it has had time to start
                AppUtils.launchApp(getApplication());
                // The 500 ms delay gives the launched app time to start before the route opens a
                // screen or toast.
                mainHandler.postDelayed(() -> {
                    Timber.d("PushService-5-" + simpleInfo.toString());
                    PushRouter.getInstance().route(getApplicationContext(), simpleInfo);
                    pendingPushId = -1L;
                }, 500L);
            }
        } else {
            Timber.d("PushService-2-3-" + simpleInfo.toString());
            // Flags that a push is deferred and saves its info for restartPush, which the
            // START_APP receiver triggers.
            waitingForApp = true;
            pendingPushInfo = simpleInfo;
            AppUtils.launchApp(getApplication());
        }
    }

    /**
     * Uses the same action and extra keys as NotificationHelper's tap intent, so the new run goes
     * through onHandleIntent again, now with the app started.
     */
    private void restartPush(Long pushId) {
        Intent intent = new Intent("com.syvirio.mmzx.PUSH_SERVICE");
        intent.setPackage(getPackageName());
        intent.putExtra("extra_push_id", pushId);
        intent.putExtra("EXTRA_PUSH_INFO", pendingPushInfo);
        startService(intent);
    }

    private void registerStartReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.syvirio.mmzx.receiver.START_APP");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(startAppReceiver, intentFilter);
    }

}
