package com.syvirio.mmzx.message;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMClient;
import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.repository.UserRepository;
import com.syvirio.mmzx.event.UnreadMessageEvent;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.adapter.ConversationAdapter;
import com.syvirio.mmzx.ui.message.chat.ChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12.2/J12.3: a chat message that no open chat takes shows as a notification, which opens its
 * chat, and in the chats page of the messages tab with its unread mark; the notices page lists
 * the user's system notices; a conversation's row swipes open to its delete button.
 */
@Config(qualifiers = "h1500dp")
public class MessagesTabTest extends AppTest {

    @Before
    public void freshNotifications() throws ReflectiveOperationException {
        Inbox.reset();
    }

    @Test
    public void incomingMessageShowsAsNotificationAndInTheChatsPage() {
        Map<String, Object> seller = Accounts.ensureUser(server, "13870000102", "secret1", 2);
        String sellerId = String.valueOf(seller.get("id"));
        MainActivity main = mainScreen(signIn("13870000101", 1));

        EMClient.getInstance().chatManager().receiveFromServer(sellerId, "New stock of valves");
        idle();
        List<Notification> notifications = Inbox.notifications();
        assertEquals(1, notifications.size());
        assertEquals("New stock of valves", Inbox.text(notifications.get(0)));

        RecyclerView chats = page(main, 1);
        waitFor("the conversation", () -> texts(chats).contains("New stock of valves"));
        assertTrue(texts(chats).contains("User 0102"));
        assertEquals(View.VISIBLE, chats.findViewById(R.id.conversation_new_tip).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.unread_flag).getVisibility());

        Intent tapped = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), tapped.getComponent().getClassName());
        ChatActivity chat = start(ChatActivity.class, tapped);
        waitFor("the history", () -> texts(chat.findViewById(R.id.chat_listview)).contains("New stock of valves"));
        assertEquals(EMClient.getInstance().chatManager().getAllConversations().keySet().toString(), 0,
                EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    @Test
    public void deletingAConversationRemovesIt() {
        Map<String, Object> seller = Accounts.ensureUser(server, "13870000132", "secret1", 2);
        MainActivity main = mainScreen(signIn("13870000131", 1));
        EMClient.getInstance().chatManager().receiveFromServer(String.valueOf(seller.get("id")), "Price list attached");
        RecyclerView chats = page(main, 1);
        waitFor("the conversation", () -> texts(chats).contains("Price list attached"));

        // A drag to the left opens the row as far as its delete button.
        View delete = chats.findViewById(R.id.item_action_delete);
        View row = (View) delete.getParent();
        float x = row.getRight() - 20;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        chats.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            chats.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        chats.dispatchTouchEvent(MotionEvent.obtain(time, time + 550, MotionEvent.ACTION_UP, x - 400, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(row.getScrollX() > 0 && row.getScrollX() == delete.getWidth());

        delete.performClick();
        waitFor("the removal", () -> chats.getAdapter().getItemCount() == 0);
        assertTrue(EMClient.getInstance().chatManager().getAllConversations().isEmpty());
    }

    @Test
    public void notificationOpensTheChatAtAColdStart() throws ReflectiveOperationException {
        Map<String, Object> seller = Accounts.ensureUser(server, "13870000122", "secret1", 2);
        MainActivity main = mainScreen(signIn("13870000121", 1));
        EMClient.getInstance().chatManager().receiveFromServer(String.valueOf(seller.get("id")), "Still interested?");
        idle();
        Intent tapped = shadowOf(Inbox.notifications().get(0).contentIntent).getSavedIntent();

        // A new process keeps the stored login, but the profile is read from the database anew.
        Field holder = BaseActivity.class.getDeclaredField("userStateHolder");
        holder.setAccessible(true);
        Field cached = UserRepository.class.getDeclaredField("cachedLiveData");
        cached.setAccessible(true);
        cached.set(holder.get(main), null);

        ChatActivity chat = start(ChatActivity.class, tapped);
        waitFor("the chat", () -> texts(chat.findViewById(R.id.chat_listview)).contains("Still interested?"));
        assertFalse(chat.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void noticesPageListsTheUsersNotices() {
        Map<String, Object> user = signIn("13870000111", 1);
        notice(user, "Your request matched", "3 suppliers match Steel pipes.");
        notice(Accounts.ensureUser(server, "13870000112", "secret1", 1), "Not yours", "Someone else's notice.");
        View page = page(mainScreen(user), 0);
        waitFor("the notices", () -> texts(page).contains("Your request matched"));
        assertTrue(texts(page).contains("3 suppliers match Steel pipes."));
        assertFalse(texts(page).contains("Not yours"));
        // Listed notices count as read for the badges.
        synchronized (server.store) {
            assertEquals(true, server.store.find("notices", "title", "Your request matched").get("read"));
        }
    }

    private static void notice(Map<String, Object> user, String title, String content) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("title", title);
        row.put("content", content);
        row.put("create_time", System.currentTimeMillis() / 1000 - 60);
        row.put("read", false);
        synchronized (server.store) {
            server.store.insert("notices", row);
        }
    }

    /** The buyer's main screen, once the chat client has logged him in. */
    private static MainActivity mainScreen(Map<String, Object> user) {
        waitFor("the chat login", () -> String.valueOf(user.get("id")).equals(EMClient.getInstance().getCurrentUser()));
        while (nextStarted() != null) {
            idle();
        }
        MainActivity.start(1, context());
        // The screen posts the server's message count as the unread state when it resumes; a chat
        // message received before that answer would have its state overwritten.
        EventBus.getDefault().removeStickyEvent(UnreadMessageEvent.class);
        MainActivity main = start(MainActivity.class, nextStarted());
        waitFor("the message count", () -> EventBus.getDefault().getStickyEvent(UnreadMessageEvent.class) != null);
        return main;
    }

    /**
     * Taps the messages tab and then the title of its page: 0 the notices, 1 the chats. Returns
     * that page's list.
     */
    private static RecyclerView page(MainActivity main, int index) {
        main.findViewById(R.id.main_messages).performClick();
        idle();
        ((ViewGroup) main.findViewById(R.id.message_title_strip)).getChildAt(index).performClick();
        idle();
        ViewPager pager = main.findViewById(R.id.message_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.xrecycle_empty);
            if (list != null && (list.getAdapter() instanceof ConversationAdapter) == (index == 1)) {
                return list;
            }
        }
        throw new AssertionError("no page " + index);
    }
}
