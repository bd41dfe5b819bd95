/*
 * Drives a keyword search end to end against the test server. It seeds 21 sellers of one product
 * range, signs in a buyer and opens the search screen from the home tab, then submits a keyword.
 * The results must arrive as a page of 20, and scrolling to the end must load a second page of 1.
 * Tapping a row must start the supplier page for that seller. The seeding helpers, sign-in, screen
 * starting and waiting all come from HomeTestBase and its ancestors.
 */
package com.syvirio.mmzx.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.syvirio.mmzx.ui.opportunity.search.SearchActvity;
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J3.4: a keyword search from the home tab, paged as the list is scrolled; a result opens its
 * detail screen.
 */
public class SearchTest extends HomeTestBase {

    @Test
    public void buyerSearchesAKeywordAndPagesThroughSellers() {
        int steel = HomeRows.range(server, "钢材");
        // The seller numbered 0 is kept apart because its user id is what the detail Intent must
        // carry at the end.
        Map<String, Object> first = HomeRows.product(server, "13700000400", "Zircon Metals 0", "Zircon alloy bar",
                steel, "广州");
        // Counting from 1 to 20 adds 20 sellers to the first, 21 in all, one more than a page of
        // 20, so exactly one row is left for the second page; %02d pads the index so every phone
        // number has the same length.
        for (int i = 1; i < 21; i++) {
            HomeRows.product(server, String.format("137000004%02d", i), "Zircon Metals " + i, "Zircon alloy bar",
                    steel, "广州");
        }
        signIn("13700000499", 1);
        View home = openHome(1);

        withText(home, "搜索").performClick();
        Intent next = nextStarted();
        assertEquals(SearchActvity.class.getName(), next.getComponent().getClassName());
        SearchActvity search = start(SearchActvity.class, next);
        View screen = search.findViewById(android.R.id.content);
        EditText input = ofType(screen, EditText.class);
        input.setText("zircon alloy");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = ofType(screen, RecyclerView.class);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        // Seller 20 is on the first page while seller 0 is only reached after paging, which the
        // click below relies on.
        assertTrue(texts(list).contains("Zircon Metals 20"));

        // A distance far beyond the list's height reaches its end and triggers the load of the
        // next page.
        list.scrollBy(0, 100000);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 21);
        // The second scroll brings the newly appended row into view, since a RecyclerView only has
        // child views for laid-out rows and withText searches those children.
        list.scrollBy(0, 100000);
        row(withText(list, "Zircon Metals 0")).performClick();
        next = nextStarted();
        assertEquals(SupplyActivity.class.getName(), next.getComponent().getClassName());
        // SALE_ID is compared with the seller's user_id, not with a product id.
        assertEquals(first.get("user_id"), next.getIntExtra("SALE_ID", 0));
    }
}
