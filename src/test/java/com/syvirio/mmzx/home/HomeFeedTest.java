/*
 * Seeds one product or one purchase request through HomeRows, signs in with the other role, opens
 * the home tab and taps the row. It then checks which detail screen starts and which id it
 * receives. Role 1 expects the seller row to open SupplyActivity with the seller's user id as
 * SALE_ID. Role 2 expects the request to open OpportunityBuyerActivity with the request id as
 * OPPOR_ID.
 */
package com.syvirio.mmzx.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * J3.1: the home tab of the main screen: a buyer finds sellers with their products, a seller finds
 * buyers' purchase requests, each above the hot categories and the "guess you like" preview; a
 * row opens its detail screen.
 */
public class HomeFeedTest extends HomeTestBase {

    @Test
    public void buyerSeesSellersAndOpensTheSupplierPage() {
        Map<String, Object> product = HomeRows.product(server, "13700000101", "Acme Steel Co", "Rebar HRB400",
                HomeRows.range(server, "钢材"), "深圳");
        signIn("13700000102", 1);
        View home = openHome(1);

        waitFor("the sellers", () -> texts(home).contains("Acme Steel Co"));
        // The hot categories load separately, so a non-empty first name shows that they have
        // arrived.
        TextView hot = home.findViewById(R.id.popular_name1);
        waitFor("the hot categories", () -> hot.getText().length() > 0);
        row(withText(home, "Acme Steel Co")).performClick();
        Intent next = nextStarted();
        assertEquals(SupplyActivity.class.getName(), next.getComponent().getClassName());
        // SALE_ID carries the seller's user_id, not the product's id.
        assertEquals(product.get("user_id"), next.getIntExtra("SALE_ID", 0));
    }

    @Test
    public void sellerSeesPurchaseRequestsAndOpensOne() {
        Map<String, Object> purchase = HomeRows.purchase(server, "13700000103", "Need 20t rebar",
                HomeRows.range(server, "钢材"), "深圳");
        signIn("13700000104", 2);
        View home = openHome(2);

        // The request row shows the description, which HomeRows builds as the title plus ",
        // delivered".
        waitFor("the purchase requests", () -> texts(home).contains("Need 20t rebar, delivered"));
        row(withText(home, "Need 20t rebar, delivered")).performClick();
        Intent next = nextStarted();
        assertEquals(OpportunityBuyerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(purchase.get("id"), next.getIntExtra("OPPOR_ID", 0));
    }
}
