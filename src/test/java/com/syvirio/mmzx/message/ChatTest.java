package com.syvirio.mmzx.message;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.message.chat.ChatActivity;
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;
import com.syvirio.mmzx.ui.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Accounts;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12.1: a buyer opens a chat from a supplier's page, sends a text and sees it; the supplier's
 * answer shows in the open chat. Nobody chats with himself, and a guest logs in first.
 */
public class ChatTest extends AppTest {

    @Test
    public void chatFromTheSupplierPage() {
        Map<String, Object> seller = Accounts.ensureUser(server, "13870000002", "secret1", 2);
        Map<String, Object> buyer = signIn("13870000001", 1);
        String sellerId = String.valueOf(seller.get("id"));
        waitFor("the chat login", () -> String.valueOf(buyer.get("id")).equals(EMClient.getInstance().getCurrentUser()));

        SupplyActivity.start(context(), ((Number) seller.get("id")).intValue());
        SupplyActivity supply = start(SupplyActivity.class, nextStarted());
        TextView name = supply.findViewById(R.id.tv_supply_name);
        waitFor("the supplier", () -> "User 0002".contentEquals(name.getText()));
        supply.findViewById(R.id.tv_supply_msg).performClick();
        Intent next = nextStarted();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ChatActivity chat = start(ChatActivity.class, next);

        ((EditText) chat.findViewById(R.id.chat_input_text)).setText("Do you have DN50 pipes?");
        chat.findViewById(R.id.chat_send).performClick();
        idle();
        RecyclerView list = chat.findViewById(R.id.chat_listview);
        assertTrue(texts(list).contains("Do you have DN50 pipes?"));
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(sellerId);
        assertEquals(1, conversation.getAllMsgCount());

        EMClient.getInstance().chatManager().receiveFromServer(sellerId, "Yes, 500 m in stock.");
        waitFor("the answer", () -> texts(list).contains("Yes, 500 m in stock."));
        assertEquals(0, conversation.getUnreadMsgCount());
    }

    @Test
    public void messageCanBeCopiedAndDeleted() {
        Map<String, Object> seller = Accounts.ensureUser(server, "13870000022", "secret1", 2);
        Map<String, Object> buyer = signIn("13870000021", 1);
        String sellerId = String.valueOf(seller.get("id"));
        waitFor("the chat login", () -> String.valueOf(buyer.get("id")).equals(EMClient.getInstance().getCurrentUser()));
        EMClient.getInstance().chatManager().receiveFromServer(sellerId, "Call me at 9.");
        Intent intent = new Intent(context(), ChatActivity.class).putExtra("uid", ((Number) seller.get("id")).longValue());
        ChatActivity chat = start(ChatActivity.class, intent);
        RecyclerView list = chat.findViewById(R.id.chat_listview);
        // The chat starts once the profile has been read.
        waitFor("the history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        pickFromMenu(list.getChildAt(0), R.id.menu_action_copy);
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Call me at 9.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        pickFromMenu(list.getChildAt(0), R.id.menu_action_delete);
        assertEquals(0, list.getAdapter().getItemCount());
        waitFor("the removal", () -> EMClient.getInstance().chatManager().getConversation(sellerId).getAllMsgCount() == 0);
    }

    /** A send's status and a push still pending when the chat closes are dropped with it. */
    @Test
    public void closingTheChatDropsWhatIsPending() {
        Map<String, Object> seller = Accounts.ensureUser(server, "13870000032", "secret1", 2);
        Map<String, Object> buyer = signIn("13870000031", 1);
        String sellerId = String.valueOf(seller.get("id"));
        waitFor("the chat login", () -> String.valueOf(buyer.get("id")).equals(EMClient.getInstance().getCurrentUser()));
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Intent intent = new Intent(context(), ChatActivity.class).putExtra("uid", ((Number) seller.get("id")).longValue());
            ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
            ChatActivity chat = controller.get();
            waitFor("the chat", () -> ((RecyclerView) chat.findViewById(R.id.chat_listview)).getAdapter() != null);
            ((EditText) chat.findViewById(R.id.chat_input_text)).setText("Yes");
            chat.findViewById(R.id.chat_send).performClick();
            EMClient.getInstance().chatManager().receiveFromServer(sellerId, "Good.");
            controller.pause().stop().destroy();
            long end = System.currentTimeMillis() + 500;
            while (System.currentTimeMillis() < end) {
                idle();
            }
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** A chat opened while the chat login is out still shows an answer that comes after it. */
    @Test
    public void chatOpenedBeforeTheChatLoginTakesAnswers() {
        Map<String, Object> seller = Accounts.ensureUser(server, "13870000042", "secret1", 2);
        Map<String, Object> buyer = signIn("13870000041", 1);
        String buyerId = String.valueOf(buyer.get("id"));
        waitFor("the chat login", () -> buyerId.equals(EMClient.getInstance().getCurrentUser()));
        EMClient.getInstance().logout(false);
        Intent intent = new Intent(context(), ChatActivity.class).putExtra("uid", ((Number) seller.get("id")).longValue());
        ChatActivity chat = start(ChatActivity.class, intent);
        RecyclerView list = chat.findViewById(R.id.chat_listview);
        waitFor("the chat", () -> list.getAdapter() != null);

        EMClient.getInstance().login(buyerId, "", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().receiveFromServer(String.valueOf(seller.get("id")), "Still there?");
        waitFor("the answer", () -> texts(list).contains("Still there?"));
    }

    @Test
    public void sellerCannotChatWithHimself() {
        Map<String, Object> seller = signIn("13870000011", 2);
        SupplyActivity.start(context(), ((Number) seller.get("id")).intValue());
        SupplyActivity supply = start(SupplyActivity.class, nextStarted());
        waitFor("the supplier", () -> "User 0011".contentEquals(((TextView) supply.findViewById(R.id.tv_supply_name)).getText()));
        supply.findViewById(R.id.tv_supply_msg).performClick();

        ChatActivity chat = start(ChatActivity.class, nextStarted());
        waitFor("the refusal", chat::isFinishing);
        assertTrue(ShadowToast.showedToast(chat.getString(R.string.chat_tip_forbbid)));
    }

    @Test
    public void guestIsSentToLogin() {
        // The Intent ChatActivity.start builds (its callers are activities).
        Intent intent = new Intent(context(), ChatActivity.class).putExtra("uid", 5L).putExtra("conversation_user", "User 0005");
        ChatActivity chat = start(ChatActivity.class, intent);
        waitFor("the login", chat::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Long-presses the message and picks the item of its popup menu. */
    private static void pickFromMenu(View message, int itemId) {
        message.performLongClick();
        idle();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = find(popup.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, 0);
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + itemId);
    }

    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
