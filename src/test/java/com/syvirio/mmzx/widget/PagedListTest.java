/*
 * Seeds the test server's purchases table directly through purchase(), then opens
 * MyPurchasesActivity and drives its XRecyclerView. With 25 rows, the list shows a first page of
 * 20 and, after scrolling to the end, all 25. A new row plus a pull-down bring back a first page
 * of 20 that includes it. The second test closes one request through its row and checks, by the
 * intents started, that only that row stops opening the detail screen.
 */
package com.syvirio.mmzx.widget;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.ActivityMyPurchaseBinding;
import com.syvirio.mmzx.databinding.MyPurchaseItemBinding;
import com.syvirio.mmzx.ui.profile.purchase.MyPurchasesActivity;
import com.syvirio.mmzx.ui.purchase.detail.PurchasesDetailActivity;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * XRecyclerView as the app's lists use it (here the buyer's own requests): pulling down refreshes,
 * scrolling to the end loads the next page, and rows count from 1 below the refresh header.
 */
@Config(qualifiers = "h1500dp")
public class PagedListTest extends AppTest {

    @Test
    public void pullDownRefreshesAndScrollingLoadsNextPage() {
        Map<String, Object> user = signIn("13900000701", 1);
        for (int i = 1; i <= 25; i++) {
            purchase(user, "Request " + i);
        }
        XRecyclerView list = openList();
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        assertTrue(texts(list).contains("Request 25"));

        // Scrolling far past the end reaches the last row, which makes the list load the remaining
        // 25 - 20 = 5 rows.
        list.scrollBy(0, 100000);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 25);

        purchase(user, "Request 26");
        list.scrollToPosition(0);
        idle();
        // Dragging 400 from the top is the pull-down; the refresh replaces the 25 loaded rows with
        // a first page of 20 out of the 26.
        pull(list, 400);
        waitFor("the refreshed first page", () -> list.getAdapter().getItemCount() == 20);
        assertTrue(texts(list).contains("Request 26"));
        // After the refresh the list must be back at rest, with no drag offset left over.
        assertEquals(0, list.getTranslationY(), 0);
    }

    /**
     * Closing the second row (adapter position 2, item 1) closes that request, and only that row
     * stops opening its detail.
     */
    @Test
    public void rowActionReachesTheTappedRow() {
        Map<String, Object> user = signIn("13900000702", 1);
        Map<String, Object> older = purchase(user, "Older request");
        Map<String, Object> newer = purchase(user, "Newer request");
        XRecyclerView list = openList();
        waitFor("the list", () -> list.getAdapter().getItemCount() == 2);
        idle();
        View olderRow = row(list, "Older request");
        // The newer request comes first at position 1, below the header at 0, so the older one
        // sits at 2.
        assertEquals(2, list.getChildAdapterPosition(olderRow));

        ((MyPurchaseItemBinding) DataBindingUtil.getBinding(olderRow)).timeText.performClick();
        idle();
        // Confirms the close in the dialog that the tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        waitFor("the close", () -> ShadowToast.showedToast(context().getString(R.string.purchase_msg_close_suc)));
        // These are the maps purchase() returned, so the server's change shows in them: 2 for the
        // closed row, and still 1 for the other.
        assertEquals(2, older.get("status"));
        assertEquals(1, newer.get("status"));

        // Intents started so far are drained first, so nextStarted() below sees only what each row
        // click starts.
        while (nextStarted() != null) {
            idle();
        }
        row(list, "Older request").performClick();
        assertNull(nextStarted());
        idle();
        row(list, "Newer request").performClick();
        assertEquals(PurchasesDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Looks only at attached children, so the row must be on screen; the failure message lists
     * every text the list shows.
     */
    private static View row(XRecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    private static XRecyclerView openList() {
        MyPurchasesActivity screen = start(MyPurchasesActivity.class, new Intent(context(), MyPurchasesActivity.class));
        // The list is taken from the data binding of the content view's first child.
        return ((ActivityMyPurchaseBinding) DataBindingUtil.getBinding(
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0))).recyclerView;
    }

    /**
     * Inserted under the store's lock. insert fills in the row's id, which PhotoPickerTest reads
     * back from the same map, and returns the stored row. Times are in Unix seconds.
     */
    private static Map<String, Object> purchase(Map<String, Object> user, String title) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("title", title);
        row.put("description", title + " for the new plant");
        row.put("num", 2);
        row.put("unit", "台");
        row.put("budget", 5);
        row.put("status", 1);
        row.put("create_time", System.currentTimeMillis() / 1000);
        row.put("update_time", System.currentTimeMillis() / 1000);
        synchronized (server.store) {
            return server.store.insert("purchases", row);
        }
    }
}
