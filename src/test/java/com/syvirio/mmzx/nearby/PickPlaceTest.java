package com.syvirio.mmzx.nearby;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.common.SearchNearbyActivity;
import com.syvirio.mmzx.ui.company.auth.SimpleAuthActivity;
import com.syvirio.mmzx.ui.model.LocationInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J13.3: the address button of the company form opens the map, which lists the places around its
 * centre; the place tapped goes back to the form.
 */
public class PickPlaceTest extends AppTest {

    @Before
    public void freshDevice() {
        grantPermissions();
    }

    @Test
    public void pickedPlaceReturnsToTheForm() {
        signIn("13860000201", 2);
        AMapLocationClient.setHostLocation(30.2741, 120.1551, "Zhejiang", "Hangzhou", "1 Lake Road");
        // The Intent SimpleAuthActivity.start builds (its callers are activities).
        SimpleAuthActivity form = start(SimpleAuthActivity.class, new Intent(context(), SimpleAuthActivity.class));
        TextView address = form.findViewById(R.id.tv_simple_address);
        waitFor("the device's address", () -> "1 Lake Road".contentEquals(address.getText()));

        address.performClick();
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SearchNearbyActivity.class.getName(), request.intent.getComponent().getClassName());
        SearchNearbyActivity map = start(SearchNearbyActivity.class, request.intent);
        // The map looks up its centre once the camera has rested for 400 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ListView places = map.findViewById(R.id.listView);
        waitFor("the places", () -> places.getAdapter().getCount() > 1);
        // The centre's address first, then the places around it.
        assertTrue(((LocationInfo) places.getAdapter().getItem(0)).getName().startsWith("Near "));
        assertEquals("Place 1", ((LocationInfo) places.getAdapter().getItem(1)).getName());

        places.performItemClick(places.getChildAt(1), 1, 0);
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        LocationInfo picked = result.getParcelableExtra("search_poiitem");
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("Place 1", picked.getName());
        assertEquals(picked.getDisplayName(), address.getText().toString());
    }

    @Test
    public void typedSearchListsOnlyItsHits() {
        AMapLocationClient.setHostLocation(30.2741, 120.1551, "Zhejiang", "Hangzhou", "1 Lake Road");
        Intent intent = new Intent(context(), SearchNearbyActivity.class);
        intent.putExtra("SEARCH_LATITUE", 30.2741);
        intent.putExtra("SEARCH_LONGITUE", 120.1551);
        SearchNearbyActivity map = start(SearchNearbyActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ListView places = map.findViewById(R.id.listView);
        waitFor("the places", () -> places.getAdapter().getCount() > 1);

        Toolbar toolbar = map.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.ab_search).getActionView()).setQuery("Bank", false);
        waitFor("the hits", () -> "Bank 1".equals(((LocationInfo) places.getAdapter().getItem(0)).getName()));
        for (int i = 0; i < places.getAdapter().getCount(); i++) {
            assertTrue(((LocationInfo) places.getAdapter().getItem(i)).getName().startsWith("Bank "));
        }
    }
}
