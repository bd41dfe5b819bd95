/*
 * Checks that a seller who holds an unlock for a purchase can open its location on the map. The
 * test writes the buyer, the purchase, the company, the address and the unlock row straight into
 * the store. It signs in as the seller, starts the buyer's detail from the intent that
 * OpportunityBuyerActivity.start fires, and waits for the address and company to load. It then
 * taps the address and starts the map from the next started intent. Last, it inspects the single
 * marker for position, title, snippet and an open info window.
 */
package com.syvirio.mmzx.nearby;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.common.ViewLocationActivity;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J13.4: the address of a purchase whose contact the seller has bought opens the map with one
 * marker there, named by the buyer's company and the address.
 */
public class ViewLocationTest extends AppTest {

    @Test
    public void addressOpensTheMapWithOneMarker() {
        // Role 1 marks the buyer. The seller below signs in with role 2.
        Map<String, Object> buyer = Accounts.ensureUser(server, "13860000301", "secret1", 1);
        Map<String, Object> purchase = Places.purchase(server, buyer, 9631, "Glass panes", 120.1551, 30.2741);
        Map<String, Object> seller = signIn("13860000302", 2);
        Map<String, Object> unlock = new LinkedHashMap<>();
        // The company, the address and the unlock row are written under the store's lock, so they
        // land together before the detail asks for them.
        synchronized (server.store) {
            buyer.put("company", "Lake Glass Co.");
            purchase.put("adr", "1 Lake Road");
            unlock.put("user_id", seller.get("id"));
            unlock.put("purchase_id", purchase.get("id"));
            // This unlock row makes the seller count as having bought the contact, so the address
            // can be tapped.
            server.store.insert("unlocks", unlock);
        }

        OpportunityBuyerActivity.start(context(), (int) purchase.get("id"));
        // OpportunityBuyerActivity.start only fires an intent, so the activity is started from the
        // next started intent.
        OpportunityBuyerActivity detail = start(OpportunityBuyerActivity.class, nextStarted());
        TextView address = detail.findViewById(R.id.tv_oppor_address);
        waitFor("the address", () -> address.getText().toString().contains("1 Lake Road"));
        // The marker title is the buyer's company, so the test waits until the detail has loaded
        // it too.
        waitFor("the company", () -> texts(detail.getWindow().getDecorView()).contains("Lake Glass Co."));

        address.performClick();
        Intent next = nextStarted();
        assertEquals(ViewLocationActivity.class.getName(), next.getComponent().getClassName());
        ViewLocationActivity map = start(ViewLocationActivity.class, next);
        List<Marker> markers = ((MapView) map.findViewById(R.id.mapView)).getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        Marker marker = markers.get(0);
        // A tolerance of 1e-4 degrees covers the coordinates, which Places.purchase stored as
        // strings.
        assertEquals(30.2741, marker.getPosition().latitude, 1e-4);
        assertEquals(120.1551, marker.getPosition().longitude, 1e-4);
        assertEquals("Lake Glass Co.", marker.getTitle());
        assertEquals("1 Lake Road", marker.getSnippet());
        assertTrue(marker.isInfoWindowShown());
    }
}
