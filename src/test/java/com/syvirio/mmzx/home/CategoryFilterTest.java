/*
 * Covers two ways into FilterResultActivity. In the first, a seller picks a range in
 * CategoryActivity. The results are then narrowed by city through a second CategoryActivity
 * started for a result, whose result is handed back by hand with receiveResult, and the city is
 * finally reset with "选择全国". In the second, a buyer taps a hot category on the home tab, and the
 * results page from 20 to 22 rows as the list is scrolled. List rows show the descriptions
 * HomeRows builds as the title plus ", delivered".
 */
package com.syvirio.mmzx.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.opportunity.category.CategoryActivity;
import com.syvirio.mmzx.ui.opportunity.filter.FilterResultActivity;
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J3.2 and J3.3: the category picker and the city picker ("whole country" undoes it) narrow the
 * filter results; a hot category of the home tab opens its results, which page as the list is
 * scrolled.
 */
public class CategoryFilterTest extends HomeTestBase {

    @Test
    public void sellerPicksACategoryAndThenACity() {
        // Two steel requests are seeded in different cities. A cement request in "珠海" checks that
        // the city filter alone does not bring in other ranges.
        int steel = HomeRows.range(server, "钢材");
        HomeRows.purchase(server, "13700000201", "Steel beams", steel, "佛山");
        HomeRows.purchase(server, "13700000202", "Steel pipes", steel, "珠海");
        HomeRows.purchase(server, "13700000203", "Cement bags", HomeRows.range(server, "水泥"), "珠海");
        signIn("13700000204", 2);
        View home = openHome(2);

        // The category entry is found by its content description, not by its text.
        withDescription(home, context().getString(R.string.opport_title_category)).performClick();
        CategoryActivity categories = start(CategoryActivity.class, nextStarted());
        RecyclerView ranges = categories.findViewById(R.id.listview_second);
        waitFor("the ranges", () -> withText(ranges, "钢材") != null);
        // The click goes to the whole row that holds the range text.
        row(withText(ranges, "钢材")).performClick();

        FilterResultActivity results = start(FilterResultActivity.class, nextStarted());
        View list = results.findViewById(R.id.xrecycle_empty);
        waitFor("the steel requests", () -> texts(list).contains("Steel pipes, delivered"));
        assertTrue(texts(list).contains("Steel beams, delivered"));
        assertFalse(texts(list).contains("Cement bags, delivered"));

        // The title's right-hand text starts the city picker for a result. The request is kept
        // because its intent is needed to answer it.
        results.findViewById(R.id.tv_title_right).performClick();
        ShadowActivity.IntentForResult request = shadowOf(results).getNextStartedActivityForResult();
        CategoryActivity cities = start(CategoryActivity.class, request.intent);
        ListView provinces = cities.findViewById(R.id.listView_main);
        waitFor("the provinces", () -> provinces.getCount() > 0);
        for (int i = 0; i < provinces.getCount(); i++) {
            // The province is matched by its text, since its position depends on the order of the
            // loaded list.
            if ("广东".equals(provinces.getItemAtPosition(i).toString())) {
                provinces.performItemClick(null, i, i);
            }
        }
        idle();
        // The tapped province stays marked in the list.
        View province = provinces.getChildAt(provinces.getCheckedItemPosition() - provinces.getFirstVisiblePosition());
        assertEquals("广东", ((TextView) province).getText().toString());
        assertTrue(((Checkable) province).isChecked());
        RecyclerView places = cities.findViewById(R.id.listview_second);
        // idle lets the city list fill for the tapped province before "珠海" is looked up.
        idle();
        row(withText(places, "珠海")).performClick();
        // Picking a city sets the picker's result and finishes it.
        assertTrue(cities.isFinishing());

        // The picker's result code and intent are passed to the results screen by hand;
        // Robolectric does not deliver the result on its own.
        shadowOf(results).receiveResult(request.intent, shadowOf(cities).getResultCode(),
                shadowOf(cities).getResultIntent());
        // The beams request is in "佛山", so waiting for it to leave the list shows that the list
        // has reloaded with the city filter.
        waitFor("the requests in Zhuhai", () -> !texts(list).contains("Steel beams, delivered"));
        assertTrue(texts(list).contains("Steel pipes, delivered"));
        TextView place = results.findViewById(R.id.tv_title_right);
        assertEquals("珠海", place.getText().toString());

        place.performClick();
        request = shadowOf(results).getNextStartedActivityForResult();
        cities = start(CategoryActivity.class, request.intent);
        // The reset option is found by its text anywhere in the picker.
        withText(cities.findViewById(android.R.id.content), "选择全国").performClick();
        shadowOf(results).receiveResult(request.intent, shadowOf(cities).getResultCode(),
                shadowOf(cities).getResultIntent());
        waitFor("the requests of all cities", () -> texts(list).contains("Steel beams, delivered"));
        assertEquals("全国", place.getText().toString());
    }

    @Test
    public void hotCategoryOpensItsSellersPageByPage() {
        // A new range under "建材" keeps these 22 products apart from rows that other tests seed.
        int granite = HomeRows.newRange(server, "花岗岩", "建材");
        for (int i = 0; i < 22; i++) {
            // The phones run from 13700000300 to 13700000321, one seller per product.
            HomeRows.product(server, String.format("137000003%02d", i), "Quarry " + i, "Granite slab " + i, granite,
                    "广州");
        }
        signIn("13700000399", 1);
        View home = openHome(1);

        waitFor("the hot categories", () -> withText(home, "花岗岩") != null);
        withText(home, "花岗岩").performClick();
        Intent next = nextStarted();
        assertEquals(FilterResultActivity.class.getName(), next.getComponent().getClassName());
        FilterResultActivity results = start(FilterResultActivity.class, next);
        RecyclerView list = results.findViewById(R.id.xrecycle_empty);
        // The first page holds 20 rows, and it includes "Quarry 21", which was inserted last.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        assertTrue(texts(list).contains("Quarry 21"));

        // The large scroll reaches the end and loads the next page. 22 is the first 20 plus the 2
        // left over.
        list.scrollBy(0, 100000);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 22);
        // Scrolling again after a short page must neither load more nor duplicate rows.
        list.scrollBy(0, 100000);
        idle();
        assertEquals(22, list.getAdapter().getItemCount());

        row(withText(list, "Quarry 0")).performClick();
        assertEquals(SupplyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
