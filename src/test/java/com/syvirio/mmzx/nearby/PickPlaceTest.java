/*
 * Drives the company form's address picker from end to end, with the places each test registers
 * with the host before it runs. The first test sets the host location and starts the form. It taps
 * the address and keeps the request the form starts for a result, then starts the map from that
 * request. It pans the map and reads the nearby list. It taps a row and hands the map's result
 * back to the form. The second test skips the form, passes the map its centre in extras, and types
 * a search into the toolbar.
 */
package com.syvirio.mmzx.nearby;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.poisearch.PoiSearch;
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
 * J13.3: the address button of the company form opens the map, which lists the places the host
 * set around its centre, nearest first; a typed search lists those it names; the place tapped goes
 * back to the form.
 */
public class PickPlaceTest extends AppTest {

    @Before
    public void freshDevice() {
        grantPermissions();
        // around 1 Lake Road (30.2741, 120.1551): 110 m north, 290 m east, 25 km east
        PoiSearch.addHostPlace("Lake Hotel", "5 Lake Road", 30.2741, 120.1581);
        // A step of 0.001° in latitude is about 111 m, so this is the nearest place. Lake Hotel's
        // 0.003° in longitude shrinks by cos 30.27° ≈ 0.864 to about 290 m.
        PoiSearch.addHostPlace("West Lake Bank", "2 Lake Road", 30.2751, 120.1551);
        // This place is about 0.045° south and 0.28° east, some 25 km away. It lies far outside
        // the 1500 m circle, so only a typed search can list it.
        PoiSearch.addHostPlace("Airport Bank", "Terminal 3", 30.2295, 120.4344);
    }

    @Test
    public void pickedPlaceReturnsToTheForm() {
        // Signs in with role 2, the role the other tests give sellers.
        signIn("13860000201", 2);
        AMapLocationClient.setHostLocation(30.2741, 120.1551, "Zhejiang", "Hangzhou", "1 Lake Road");
        // The Intent SimpleAuthActivity.start builds (its callers are activities).
        SimpleAuthActivity form = start(SimpleAuthActivity.class, new Intent(context(), SimpleAuthActivity.class));
        TextView address = form.findViewById(R.id.tv_simple_address);
        // The form fills its address from the host location after it starts, so the click waits
        // until that text is there.
        waitFor("the device's address", () -> "1 Lake Road".contentEquals(address.getText()));

        address.performClick();
        // The request is kept so that its intent can be passed back with the result to the form's
        // receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SearchNearbyActivity.class.getName(), request.intent.getComponent().getClassName());
        SearchNearbyActivity map = start(SearchNearbyActivity.class, request.intent);
        // The map opens where the map library starts (it cannot locate the device here); the user
        // pans it to the lake. The map looks up its centre once the camera has rested for 400 ms.
        ((MapView) map.findViewById(R.id.mapView)).getMap()
                .moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.2741, 120.1551)));
        // Idling 500 ms passes the 400 ms the camera must rest, so the lookup of the centre fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ListView places = map.findViewById(R.id.listView);
        // More than one row means the places have joined the centre's own address row.
        waitFor("the places", () -> places.getAdapter().getCount() > 1);
        // The centre's address first, then the places within 1500 m of it, nearest first.
        assertTrue(((LocationInfo) places.getAdapter().getItem(0)).getName().startsWith("Near "));
        assertEquals("West Lake Bank", ((LocationInfo) places.getAdapter().getItem(1)).getName());
        assertEquals("Lake Hotel", ((LocationInfo) places.getAdapter().getItem(2)).getName());
        // A count of 3 shows the airport place, 25 km out, is left out of the 1500 m circle.
        assertEquals(3, places.getAdapter().getCount());

        // Position 1 is the first place after the centre row, so West Lake Bank at about 111 m is
        // the one picked.
        places.performItemClick(places.getChildAt(1), 1, 0);
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        LocationInfo picked = result.getParcelableExtra("search_poiitem");
        // Hands the map's result to the form as its activity result, which makes the form rewrite
        // its address field.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("West Lake Bank", picked.getName());
        // The picked address joins the host location's province and city to the place's own
        // address with no separator.
        assertEquals("ZhejiangHangzhou2 Lake Road", picked.getAddress());
        assertEquals(picked.getDisplayName(), address.getText().toString());
    }

    @Test
    public void typedSearchListsOnlyItsHits() {
        AMapLocationClient.setHostLocation(30.2741, 120.1551, "Zhejiang", "Hangzhou", "1 Lake Road");
        // The centre goes in the extras under these keys instead of being set by panning the map.
        Intent intent = new Intent(context(), SearchNearbyActivity.class);
        intent.putExtra("SEARCH_LATITUE", 30.2741);
        intent.putExtra("SEARCH_LONGITUE", 120.1551);
        SearchNearbyActivity map = start(SearchNearbyActivity.class, intent);
        // As in the first test, idling past the 400 ms rest starts the lookup of the centre.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ListView places = map.findViewById(R.id.listView);
        waitFor("the places", () -> places.getAdapter().getCount() > 1);

        Toolbar toolbar = map.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.ab_search).getActionView()).setQuery("Bank", false);
        // a typed search is not bound to the map's circle
        waitFor("the hits", () -> "West Lake Bank".equals(((LocationInfo) places.getAdapter().getItem(0)).getName()));
        // Airport Bank, 25 km out, is still listed, while the nearer Lake Hotel does not match
        // "Bank". That leaves exactly 2 rows.
        assertEquals("Airport Bank", ((LocationInfo) places.getAdapter().getItem(1)).getName());
        assertEquals(2, places.getAdapter().getCount());
    }
}
