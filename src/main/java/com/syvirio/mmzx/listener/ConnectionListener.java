/*
 * Turns EMClient connection problems into a forced logout. Disconnect codes 206 and 217 are
 * handled the same way as token invalidation. The logout clears the users table and the EMClient
 * session off the main thread. On the main thread it then shows a toast, clears UserSession and
 * opens MainActivity. Reports arriving within 2000 ms of a handled one are ignored.
 */
package com.syvirio.mmzx.listener;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.network.Callback;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.util.ThreadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConnectionListener implements EMConnectionListener, Callback {

    private Context context;
    private UserDao userDao;
    private UserSession session;
    /**
     * Time of the last handled logout in milliseconds; it starts at zero, so the first report
     * always passes the 2000 ms check.
     */
    private long lastKickTime;

    public ConnectionListener(Context context, UserDao userDao, UserSession session) {
        this.context = context;
        this.userDao = userDao;
        this.session = session;
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected(int error) {
        // 206: logged in on another device, 217: kicked by another device
        if (error == 206
                || error == 217){
            onTokenInvalid();
        }
    }

    @Override
    public void onTokenInvalid() {
        // Calls at t and t+1500 run once, because the second call returns here; a call at t+2500
        // runs again.
        if ((System.currentTimeMillis() - lastKickTime) < 2000) {
            return;
        }
        lastKickTime = System.currentTimeMillis();
        // Off the main thread, the table delete and logout run directly; on it, they move to a
        // background thread so neither blocks the UI.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            userDao.deleteAll();
            EMClient.getInstance().logout(true);
        } else {
            ThreadUtils.runInBackground(() -> {
                userDao.deleteAll();
                EMClient.getInstance().logout(true);
            });
        }

        // Queued on the main thread in both branches, with no ordering against the background
        // delete and logout.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            Toast.makeText(context, R.string.msg_token_invalid, Toast.LENGTH_SHORT).show();
            session.clear();
            MainActivity.start(context);
        });

    }
}
