/*
 * Tests the matching tab of the main screen. Products and purchases are seeded with ranges and
 * coordinates, then the tab is opened for a buyer (role 1, MainActivity) or a seller (role 2,
 * SalesMainActivity). For buyers, sellers in the purchase's range are listed nearest first; for
 * sellers, other users' purchases in the product's range are listed. Rows must open the matching
 * page with its id, and the list must page after 10 rows and refresh on pull. The badge is read by
 * reflection once the view model has its message flags, and it must clear after the list has been
 * fetched.
 */
package com.syvirio.mmzx.nearby;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.MainIndexViewModel;
import com.syvirio.mmzx.ui.MainTabActivity;
import com.syvirio.mmzx.ui.SalesMainActivity;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;
import com.syvirio.mmzx.ui.widget.MainNavItemView;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import backend.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J13.2: the matching tab of the main screen lists, nearest first, the sellers whose products match
 * a buyer's purchases, or the purchases matching a seller's products; a row opens its page. The
 * tab's badge shows while there are matches newer than the last fetch of the list.
 */
@Config(qualifiers = "h1500dp")
public class MatchingTabTest extends AppTest {

    @Test
    public void buyerSeesMatchedSellersNearestFirst() throws ReflectiveOperationException {
        // Two sellers share range 9602 at different distances and a third has range 9603, so only
        // two rows may match the buyer's 9602 purchase.
        Places.product(server, "13860000002", 9602, "Far pipes", 120.30, 30.40);
        Map<String, Object> near = Places.product(server, "13860000003", 9602, "Near pipes", 120.16, 30.28);
        Places.product(server, "13860000004", 9603, "Cement", 120.16, 30.28);
        Map<String, Object> buyer = signIn("13860000001", 1);
        Places.purchase(server, buyer, 9602, "Seamless tubes", 120.15, 30.27);
        // The device position is stored where the list reads it. From 120.15, 30.27 the near
        // seller at 120.16, 30.28 lies about 1.47 km away (1.11 km north, 0.96 km east), which the
        // row shows as 1.5km.
        SharedPrefsUtil.putString2(context(), "longitude", "120.15");
        SharedPrefsUtil.putString2(context(), "latitude", "30.27");

        FragmentActivity main = mainScreen(1);
        // The badge must show before the list has been fetched.
        assertTrue(matchingBadge(main));
        RecyclerView list = matchingTab(main);
        waitFor("the matches", () -> list.getAdapter().getItemCount() == 2);
        List<String> first = texts(row(list, 0));
        assertTrue(first.toString(), first.contains("User 0003") && first.contains("Near pipes Co.")
                && first.contains("采购：Seamless tubes") && first.contains("Hangzhou 1.5km"));
        assertTrue(texts(row(list, 1)).contains("User 0002"));

        row(list, 0).performClick();
        Intent next = nextStarted();
        assertEquals(SupplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(((Number) near.get("id")).intValue(), next.getIntExtra("SALE_ID", 0));
        // the matches are fetched: no badge on the next main screen
        assertFalse(matchingBadge(mainScreen(1)));
    }

    @Test
    public void sellerSeesMatchedPurchasesOfOthers() throws ReflectiveOperationException {
        Map<String, Object> buyer = Accounts.ensureUser(server, "13860000011", "secret1", 1);
        // Only the 9612 purchase matches the seller's 9612 product; the 9613 one must stay out.
        Map<String, Object> wanted = Places.purchase(server, buyer, 9612, "Cables wanted", 120.15, 30.27);
        Places.purchase(server, buyer, 9613, "Not my range", 120.15, 30.27);
        Places.product(server, "13860000012", 9612, "Cables", 120.15, 30.27);
        signIn("13860000012", 2);

        FragmentActivity main = mainScreen(2);
        assertTrue(matchingBadge(main));
        RecyclerView list = matchingTab(main);
        waitFor("the matches", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).contains("Cables wanted"));
        // a new match shows once the list is pulled down
        Places.purchase(server, buyer, 9612, "More cables", 120.15, 30.27);
        // The pull of 400 px refreshes the list, picking up the purchase added after the first
        // fetch.
        pull(list, 400);
        waitFor("the refreshed matches", () -> list.getAdapter().getItemCount() == 2);

        row(list, 0).performClick();
        Intent next = nextStarted();
        assertEquals(OpportunityBuyerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(((Number) wanted.get("id")).intValue(), next.getIntExtra("OPPOR_ID", 0));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Eleven sellers with phone endings 40 to 50 step 0.01 further east, so seller 10 (ending
        // 50, at 120.25) is the farthest and is the only row left for the second page after a
        // first page of 10.
        for (int i = 0; i < 11; i++) {
            Places.product(server, String.format("138600000%02d", 40 + i), 9641, "Valves " + i, 120.15 + i * 0.01, 30.27);
        }
        Map<String, Object> buyer = signIn("13860000031", 1);
        Places.purchase(server, buyer, 9641, "Valves", 120.15, 30.27);

        RecyclerView list = matchingTab(mainScreen(1));
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 5000);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, 5000);
        // The row of the farthest seller, User 0050, must show only after the second page is
        // loaded and scrolled into view.
        assertTrue(texts(list).contains("User 0050"));
    }

    @Test
    public void guestSeesNoMatches() {
        RecyclerView list = matchingTab(mainScreen(1));
        // The empty-state view sits next to the list in its parent, not inside it.
        View empty = ((View) list.getParent()).findViewById(R.id.tv_nearby_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Opens the main screen of the role as the app does. */
    private static FragmentActivity mainScreen(int role) {
        // Leftover started Intents are drained, idling between them, so the nextStarted below
        // returns the main screen's own Intent.
        while (nextStarted() != null) {
            idle();
        }
        MainActivity.start(role, context());
        Intent intent = nextStarted();
        // Role 2 opens SalesMainActivity and every other role opens MainActivity.
        Class<? extends FragmentActivity> type = role == 2 ? SalesMainActivity.class : MainActivity.class;
        return start(type, intent);
    }

    private static RecyclerView matchingTab(FragmentActivity main) {
        // Tapping the tab and idling lets its page be built before its list is looked up.
        main.findViewById(R.id.main_matching).performClick();
        idle();
        return main.findViewById(R.id.recycler_nearby);
    }

    /** Whether the matching tab shows its badge, once the screen has the flags of Ucenter/hasMessage. */
    private static boolean matchingBadge(FragmentActivity main) throws ReflectiveOperationException {
        // The view model and the nav item's showRedIcon are private, so both are read by
        // reflection; the wait ensures the flags have arrived before the badge is read.
        Field model = MainTabActivity.class.getDeclaredField("mainViewModel");
        model.setAccessible(true);
        MainIndexViewModel flags = (MainIndexViewModel) model.get(main);
        waitFor("the flags", () -> flags.getMessageStatus().getValue() != null);
        Field badge = MainNavItemView.class.getDeclaredField("showRedIcon");
        badge.setAccessible(true);
        return badge.getBoolean(main.findViewById(R.id.main_matching));
    }

    /** The index-th item row shown (the list's header row left out). */
    private static View row(RecyclerView list, int index) {
        int seen = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only item rows contain tv_item_supply_title, so the header is skipped; the
            // post-increment counts matching rows, and only rows laid out as children are seen.
            if (list.getChildAt(i).findViewById(R.id.tv_item_supply_title) != null && seen++ == index) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + index);
    }
}
