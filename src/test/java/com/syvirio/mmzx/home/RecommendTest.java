/*
 * Checks the "guess you like" entries: a seeded product for a buyer, or a seeded request for a
 * seller. Each is found first in the home tab's preview and then in RecommendActivity, which "更多"
 * opens. Each tap is checked by the id extra of the intent it starts: USER_ID carries the product
 * id for a buyer, and OPPOR_ID carries the request id for a seller.
 */
package com.syvirio.mmzx.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.syvirio.mmzx.ui.opportunity.RecommendActivity;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.ui.purchase.supply.product.details.ProductDetailActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * J3.5: "guess you like": an entry of the home tab's preview, or of the whole list its "more"
 * opens, opens its detail screen: products for a buyer, purchase requests for a seller.
 */
public class RecommendTest extends HomeTestBase {

    @Test
    public void buyerOpensALikedProduct() {
        Map<String, Object> product = HomeRows.product(server, "13700000501", "Basalt Works", "Basalt tile",
                HomeRows.range(server, "石材"), "广州");
        signIn("13700000502", 1);
        View home = openHome(1);

        waitFor("the preview", () -> withText(home, "Basalt tile") != null);
        ((View) withText(home, "Basalt tile").getParent()).performClick();
        // The click goes to the preview text's parent, and the product id arrives as USER_ID.
        assertEquals(product.get("id"), nextStarted().getIntExtra("USER_ID", 0));
        // "更多" on the home tab opens the full list in RecommendActivity.
        withText(home, "更多").performClick();
        Intent next = nextStarted();
        assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
        View liked = start(RecommendActivity.class, next).findViewById(android.R.id.content);
        RecyclerView list = ofType(liked, RecyclerView.class);
        waitFor("the liked products", () -> withText(list, "Basalt tile") != null);
        withText(list, "Basalt tile").performClick();
        next = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // From the full list, the same product id goes to ProductDetailActivity under USER_ID.
        assertEquals(product.get("id"), next.getIntExtra("USER_ID", 0));
    }

    @Test
    public void sellerOpensALikedPurchaseRequest() {
        Map<String, Object> purchase = HomeRows.purchase(server, "13700000503", "Marble for a lobby",
                HomeRows.range(server, "石材"), "广州");
        signIn("13700000504", 2);
        View home = openHome(2);

        waitFor("the preview", () -> texts(home).contains("Marble for a lobby"));
        // For a seller, the preview entry is the first visible ImageView in the row that holds
        // "更多".
        ofType(row(withText(home, "更多")), ImageView.class).performClick();
        assertEquals(purchase.get("id"), nextStarted().getIntExtra("OPPOR_ID", 0));
        withText(home, "更多").performClick();
        View liked = start(RecommendActivity.class, nextStarted()).findViewById(android.R.id.content);
        RecyclerView list = ofType(liked, RecyclerView.class);
        // The list shows the request's description, which HomeRows builds as the title plus ",
        // delivered".
        waitFor("the liked requests", () -> withText(list, "Marble for a lobby, delivered") != null);
        row(withText(list, "Marble for a lobby, delivered")).performClick();
        Intent next = nextStarted();
        assertEquals(OpportunityBuyerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(purchase.get("id"), next.getIntExtra("OPPOR_ID", 0));
    }
}
