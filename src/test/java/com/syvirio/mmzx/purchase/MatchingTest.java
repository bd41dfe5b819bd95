/*
 * Checks supplier matching for a published purchase. Nine sellers get a product in range 12 and
 * one seller gets a product in range 13. The buyer also owns a range-12 product and publishes a
 * range-12 purchase. The match effect screen must report 9. After 1100 ms of main-looper time it
 * must show Mill 9 and Mill 8, the last two sellers created, and not Mill 7. The full list must
 * then load 7 rows first and reach 9 after scrolling to the end.
 */
package com.syvirio.mmzx.purchase;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.profile.purchase.MyPurchasesActivity;
import com.syvirio.mmzx.ui.purchase.match.effect.MatchEffectActivity;
import com.syvirio.mmzx.ui.purchase.match.list.MatchListActivity;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

import org.junit.Test;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J5.4: the sellers whose products are in the purchase's range, shown first two at a time and
 * then as a paged list.
 */
public class MatchingTest extends PurchaseTest {

    @Test
    public void buyerSeesMatchingSuppliersAndPagesThroughThem() {
        for (int i = 1; i <= 9; i++) {
            // Phones run from 13900000551 to 13900000559, and each seller gets one range-12
            // product.
            product(seller("1390000055" + i, "Mill " + i), 12);
        }
        // This seller is in range 13 and must not be counted.
        product(seller("13900000560", "Far away mill"), 13);
        Map<String, Object> buyer = signIn("13900000541", 1);
        // The buyer's own range-12 product must not count either, which is why the expected total
        // is 9 and not 10.
        product(buyer, 12);
        published(buyer, "Window frames", 12);

        MyPurchasesActivity purchases = openMyPurchases(MyPurchasesActivity.class);
        RecyclerView rows = firstList(purchases);
        waitFor("the list", () -> row(rows, "Window frames") != null);
        find(row(rows, "Window frames"), purchases.getString(R.string.purchase_matching)).performClick();
        Intent next = nextStarted();
        assertEquals(MatchEffectActivity.class.getName(), next.getComponent().getClassName());
        MatchEffectActivity effect = start(MatchEffectActivity.class, next);
        waitFor("the matches", () -> texts(effect.getWindow().getDecorView()).contains("9"));
        // Advancing the main looper by 1100 ms lets the delayed display finish before the names
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        List<String> shown = texts(effect.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Mill 9", "Mill 8")));
        assertFalse(shown.contains("Mill 7"));

        effect.findViewById(R.id.btn_match_effect_more).performClick();
        MatchListActivity list = start(MatchListActivity.class, nextStarted());
        XRecyclerView suppliers = list.findViewById(R.id.xrecycle_empty);
        waitFor("the first page", () -> suppliers.getAdapter().getItemCount() > 0);
        // The first page holds 7 rows, and the remaining 2 must come as a second page.
        assertEquals(7, suppliers.getAdapter().getItemCount());
        // Scrolling past the last item and then reporting the idle scroll state is what asks the
        // list for more. The 100 ms of looper time lets the scroll settle.
        suppliers.scrollToPosition(suppliers.getAdapter().getItemCount());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        suppliers.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor("the second page", () -> suppliers.getAdapter().getItemCount() > 7);
        assertEquals(9, suppliers.getAdapter().getItemCount());
    }

    private static Map<String, Object> seller(String phone, String company) {
        // Role 2 makes a seller. The name and company set on the returned map are what the match
        // screens show as Mill n.
        Map<String, Object> seller = Accounts.ensureUser(server, phone, "secret1", 2);
        seller.put("name", company);
        seller.put("company", company + " Ltd");
        return seller;
    }

    private static void product(Map<String, Object> seller, int range) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", seller.get("id"));
        row.put("name", "Glass");
        row.put("rangeName", "Glass");
        row.put("range_unique", range);
        // Every product gets sale_range 3 and a creation time in epoch seconds, so the rows differ
        // only by owner and range.
        row.put("sale_range", 3);
        row.put("create_time", System.currentTimeMillis() / 1000);
        synchronized (server.store) {
            server.store.insert("products", row);
        }
    }
}
