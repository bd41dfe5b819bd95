/*
 * Exercises the buyer's purchase list, reached through the profile tab. Rows are seeded straight
 * into the server store with published, the screen is opened with openMyPurchases, and rows are
 * found by the text they show. The first test shows that only the signed-in buyer's rows are
 * listed, and that a row click starts the detail screen for that purchase. The second test closes
 * a row, reopens the list to see that the close was kept, then deletes the row through its more
 * menu and a confirmation dialog.
 */
package com.syvirio.mmzx.purchase;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.profile.purchase.MyPurchasesActivity;
import com.syvirio.mmzx.ui.purchase.detail.PurchasesDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Accounts;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * J5.2: the buyer's own purchases, reached from the profile tab, with close and delete.
 */
public class MyPurchasesTest extends PurchaseTest {

    @Test
    public void buyerFindsOwnPurchaseAndOpensItsDetail() {
        // The other account's purchase is seeded before signing in, so the list passes only if it
        // filters by owner rather than showing every purchase in the store.
        published(Accounts.ensureUser(server, "13900000522", "secret1", 1), "Someone else's pumps", 2);
        Map<String, Object> buyer = signIn("13900000521", 1);
        Map<String, Object> mine = published(buyer, "Copper wire", 2);
        MyPurchasesActivity screen = openMyPurchases(MyPurchasesActivity.class);
        RecyclerView list = firstList(screen);
        // Rows are bound asynchronously, so the test polls until the seeded title appears before
        // asserting on the list's contents.
        waitFor("the list", () -> row(list, "Copper wire") != null);
        assertFalse(texts(list).contains("Someone else's pumps"));

        row(list, "Copper wire").performClick();
        Intent next = nextStarted();
        assertEquals(PurchasesDetailActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing PUBLISH_ID fails against the id the store
        // assigned on insert.
        assertEquals(mine.get("id"), next.getIntExtra("PUBLISH_ID", 0));
    }

    @Test
    public void closingMarksThePurchaseClosedAndDeleteRemovesIt() {
        Map<String, Object> buyer = signIn("13900000523", 1);
        Map<String, Object> row = published(buyer, "Cement bags", 2);
        MyPurchasesActivity screen = openMyPurchases(MyPurchasesActivity.class);
        RecyclerView list = firstList(screen);
        waitFor("the list", () -> row(list, "Cement bags") != null);

        // The close action is found as the TextView inside the row whose text exactly equals the
        // purchase_close string.
        View close = find(row(list, "Cement bags"), screen.getString(R.string.purchase_close));
        close.performClick();
        idle();
        confirm();
        waitFor("the close", () -> ShadowToast.showedToast(screen.getString(R.string.purchase_msg_close_suc)));
        // row is the map the store keeps, so the server's change shows up here: published set
        // status 1, and closing is expected to leave 2.
        assertEquals(2, row.get("status"));
        // the row turns closed at once
        waitFor("the closed row", () -> !texts(row(list, "Cement bags")).contains(screen.getString(R.string.purchase_close)));

        // A fresh screen loads from the store again, which proves the closed state was saved and
        // not only redrawn in the adapter.
        MyPurchasesActivity again = openMyPurchases(MyPurchasesActivity.class);
        RecyclerView reloaded = firstList(again);
        waitFor("the list", () -> row(reloaded, "Cement bags") != null);
        View closed = row(reloaded, "Cement bags");
        assertFalse(texts(closed).contains(again.getString(R.string.purchase_close)));
        // A closed row no longer offers close, so the remaining actions sit behind the button
        // whose content description is purchase_more.
        find(closed, v -> again.getString(R.string.purchase_more).equals(v.getContentDescription())).performClick();
        idle();
        // Position 1 of the popup menu is taken as delete; confirm then accepts the dialog that
        // follows.
        popupList(again).performItemClick(null, 1, 1);
        idle();
        confirm();
        waitFor("the delete", () -> row(reloaded, "Cement bags") == null);
        // The row must be gone from the store, not merely hidden from the list.
        assertNull(server.store.find("purchases", "id", row.get("id")));
    }
}
