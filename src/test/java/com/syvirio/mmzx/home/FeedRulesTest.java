/*
 * Checks the home feed's paging, a seller's search and the share tip, on screens opened through
 * HomeTestBase. The paging check scrolls the list to its end until it holds every open purchase
 * request counted straight from the server's store, then checks that no more arrive and that each
 * id appears once. The search check types into the search screen's EditText and fires the IME
 * search action, first for a miss and then for a hit that opens the request. The share tip is
 * tapped once as a guest and once after signing in.
 */
package com.syvirio.mmzx.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.RequirementEntity;
import com.syvirio.mmzx.ui.adapter.BaseListAdapter;
import com.syvirio.mmzx.ui.opportunity.SharePurchaseActivity;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.ui.opportunity.search.SearchActvity;
import com.syvirio.mmzx.ui.user.login.LoginActivity;

import org.junit.Test;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the feeds rest on: paging, the role that picks what a list holds, the empty result and
 * the share tip's sign-in check.
 */
public class FeedRulesTest extends HomeTestBase {

    /** The home feed asks for the next page at the end of the list until a short page comes. */
    @Test
    public void homeFeedPagesThroughEveryOpenRequestOnce() {
        // 21 requests are seeded, so the store holds more than one page of 20 even with no other
        // rows.
        for (int i = 0; i < 21; i++) {
            HomeRows.purchase(server, String.format("137000006%02d", i), "Copper wire lot " + i,
                    HomeRows.range(server, "电线电缆"), "东莞");
        }
        signIn("13700000699", 2);
        // The list is the first visible RecyclerView under the home view, found depth-first.
        RecyclerView list = ofType(openHome(2), RecyclerView.class);
        // The seller's home list puts two header items before the requests, so every count adds
        // them. For example, a full first page is 2 + 20 = 22 items.
        int headers = 2;
        waitFor("the first page", () -> list.getAdapter().getItemCount() == headers + 20);

        // The total counts every open request in the store, including rows other tests left there,
        // so the loop does not assume 21.
        int total = openRequests();
        // Each round scrolls to the end and waits until the item count grows past what was shown
        // before the scroll.
        while (list.getAdapter().getItemCount() < headers + total) {
            int shown = list.getAdapter().getItemCount();
            list.scrollBy(0, 100000);
            waitFor("the next page", () -> list.getAdapter().getItemCount() > shown);
        }
        // One more scroll after the last, short page must add nothing.
        list.scrollBy(0, 100000);
        idle();
        assertEquals(headers + total, list.getAdapter().getItemCount());
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < total; i++) {
            // Each item's id goes into a set, so a duplicate id would leave the set smaller than
            // total.
            ids.add(((RequirementEntity) ((BaseListAdapter) list.getAdapter()).getItem(i)).getId());
        }
        assertEquals(total, ids.size());
    }

    /** A seller's search finds purchase requests, which open the request screen; no hit shows a note. */
    @Test
    public void sellerSearchFindsPurchaseRequests() {
        // A seller with "Obsidian" in its name checks that a seller's search does not return
        // seller rows.
        HomeRows.product(server, "13700000701", "Obsidian Trading", "Obsidian block", HomeRows.range(server, "石材"),
                "广州");
        Map<String, Object> purchase = HomeRows.purchase(server, "13700000702", "Obsidian for a garden",
                HomeRows.range(server, "石材"), "广州");
        signIn("13700000703", 2);
        withText(openHome(2), "搜索").performClick();
        SearchActvity search = start(SearchActvity.class, nextStarted());
        View screen = search.findViewById(android.R.id.content);
        EditText input = ofType(screen, EditText.class);
        RecyclerView list = ofType(screen, RecyclerView.class);

        input.setText("no such thing");
        // onEditorAction with IME_ACTION_SEARCH runs the search the same way the keyboard's search
        // key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query with no hit must show layout_data_empty.
        waitFor("the empty note", () -> search.findViewById(R.id.layout_data_empty).getVisibility() == View.VISIBLE);

        // The lowercase query must still find the capitalised title "Obsidian for a garden".
        input.setText("obsidian");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the request", () -> withText(list, "Obsidian for a garden, delivered") != null);
        assertFalse(texts(list).contains("Obsidian Trading"));
        row(withText(list, "Obsidian for a garden, delivered")).performClick();
        android.content.Intent next = nextStarted();
        assertEquals(OpportunityBuyerActivity.class.getName(), next.getComponent().getClassName());
        // The request id reaches the detail screen as the int extra OPPOR_ID.
        assertEquals(purchase.get("id"), next.getIntExtra("OPPOR_ID", 0));
    }

    /** The share tip sends a guest to sign in and a signed-in user to the shared leads; it then hides. */
    @Test
    public void shareTipAsksAGuestToSignIn() {
        // There is no signIn before this point, so the home tab is opened as a guest.
        View home = openHome(1);
        String tip = context().getString(R.string.home_share_tip);
        assertTrue(texts(home).contains(tip));
        withDescription(home, context().getString(R.string.share_purchasing_title)).performClick();
        // A guest's tap starts LoginActivity, and after idle the tip is gone from the home view.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        idle();
        assertFalse(texts(home).contains(tip));

        signIn("13700000704", 1);
        // The home tab is opened again after signing in, and the same tap now starts
        // SharePurchaseActivity.
        home = openHome(1);
        withDescription(home, context().getString(R.string.share_purchasing_title)).performClick();
        assertEquals(SharePurchaseActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Counts the purchases rows whose status is missing or 1. The store is read under its lock
     * because the server's threads use it too.
     */
    private static int openRequests() {
        int count = 0;
        synchronized (server.store) {
            for (Map<String, Object> row : server.store.table("purchases")) {
                // String.valueOf accepts a status stored either as the Integer 1, as HomeRows
                // stores it, or as the text "1".
                if (row.get("status") == null || "1".equals(String.valueOf(row.get("status")))) {
                    count++;
                }
            }
        }
        return count;
    }
}
