package com.syvirio.mmzx.message;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.message.chat.ChatActivity;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.NotificationUtil;

import java.util.ArrayList;

import dagger.android.DaggerBroadcastReceiver;

/**
 * Receives the chat messages that no open screen took (local broadcast "message_received") and
 * shows the newest one as a notification; tapping it opens the chat with its sender.
 */
public class MessageReceiver extends DaggerBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (!"message_received".equals(intent.getAction())) {
            return;
        }
        ArrayList<EMMessage> messages = intent.getParcelableArrayListExtra("msg");
        if (messages == null || messages.isEmpty()) {
            return;
        }
        EMMessage message = messages.get(messages.size() - 1);
        String from = message.getFrom();
        Intent chat = new Intent(context, ChatActivity.class);
        chat.putExtra("uid", ErrorUtils.parseLong(from));
        chat.putExtra("conversation_user", from);
        chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, from.hashCode(), chat,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.syvirio.mmzx.chat")
                .setSmallIcon(R.drawable.ic_notify_small)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message.getBody().getMessage())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationUtil.getInstance(context).notify(from.hashCode(), builder.build());
    }
}
